/*
 * Plain ListView subclass: the one- and two-argument constructors chain to the three-argument one
 * with null attributes and style 0, which then calls init, an empty hook.
 */
package lannovel.china.com.chinaresourceground.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NodeListView extends ListView {

    public NodeListView(Context context) {
        this(context, null);
    }

    public NodeListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NodeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
    }

}
