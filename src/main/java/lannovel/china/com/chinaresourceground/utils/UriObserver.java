/*
 * Receives content change notifications for a stored Uri on the given Handler and passes onChange
 * straight to ContentObserver's default handling.
 */
package lannovel.china.com.chinaresourceground.utils;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

/**
 * <p>类描述：ContentProvider监听器</p>
 */
public class UriObserver extends ContentObserver{

    private Uri uri;

    public UriObserver(Handler handler, Uri uri) {
        super(handler);
        this.uri = uri;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
    }
}
