// Stand-in for the Tencent TBS (X5) SDK's TbsReaderView, a document renderer whose engine (the X5
// core) is fetched from its maker onto a phone and is not here: it is an empty view that renders
// nothing and answers preOpen false for every file type, so FileDownloadTask.openDocument shows
// the document in PDFView instead.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class TbsReaderView extends FrameLayout {

    /** The reader's events (page changes, menu actions) go to this callback; this one sends none. */
    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
    }

    /**
     * Whether the reader can show files of this extension (e.g. "pdf"), loading its engine if
     * download is true. No engine here: always false.
     */
    public boolean preOpen(String fileExtension, boolean download) {
        return false;
    }

    /** Shows the file given by "filePath" (with "tempPath" for the engine's temporary files). */
    public void openFile(Bundle args) {
    }

    /** Closes the open file and frees the engine. */
    public void onStop() {
    }
}
