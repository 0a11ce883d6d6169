/*
 * Downloads one file on a background thread into the app's temp directory, then lets the caller
 * show it in the TBS reader or a PDF view. onPreExecute shows the loading view. doInBackground
 * returns the local path at once if a file of that name already exists, and otherwise calls
 * fetchToFile with the connection given to execute. onPostExecute hands the outcome to
 * deliverResult, which hides loading and calls resolve or reject. A POST body must be set with
 * setPostData before execute, and openDocument reads the same local path, so it belongs after
 * resolve.
 */
package lannovel.china.com.chinaresourceground.utils;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.base.RequestCallback;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;

/**
 * 下载文件并调用TBS打开
 * 依赖@see #AppDataCache.getTempDirPath()
 * activity必须为BaseActivity
 */

public class FileDownloadTask extends AsyncTask<HttpURLConnection, String, String> {
    public static final int MODE_TBS = 0;
    public static final int MODE_PDF = 1;
    private final String url;
    private final BaseActivity activity;
    /**
     * Set by fetchToFile only after a 200 response; it stays null when the request fails earlier,
     * which makes doInBackground return null.
     */
    private File file;
    private RequestCallback callback;
    /**
     * Sent as the UTF-8 request body only when the connection's method is POST and this is
     * non-empty.
     */
    private String postData;
    private int mode = MODE_TBS;

    public FileDownloadTask(BaseActivity activity, String url, RequestCallback callback) {
        this.activity = activity;
        this.url = url;
        this.callback = callback;
    }

    /**
     * Builds a GET connection to the URL resolved by ApiClient, with caching off and a 10 s
     * connect timeout, but does not connect it; fetchToFile connects it. If opening throws, the
     * exception is printed and null is returned.
     */
    public static HttpURLConnection openGetConnection(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(ApiClient.resolveUrl(url)).openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.addRequestProperty("Connection", "Keep-Alive");
            conn.addRequestProperty("cache-control", "no-cache");
            conn.setUseCaches(false);
            conn.setDefaultUseCaches(false);
            conn.setDoInput(true);
            conn.setConnectTimeout(10000);
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return conn;
    }

    /**
     * Same as the GET variant plus a JSON Content-Type; fetchToFile enables output later, and only
     * when there is a body to write.
     */
    public static HttpURLConnection openPostConnection(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(ApiClient.resolveUrl(url)).openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.addRequestProperty("Connection", "Keep-Alive");
            conn.addRequestProperty("Content-Type", "application/json");
            conn.addRequestProperty("cache-control", "no-cache");
            conn.setUseCaches(false);
            conn.setDefaultUseCaches(false);
            conn.setDoInput(true);
            conn.setConnectTimeout(10000);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return conn;
    }

    public String getFileName() {
        String name = "";
        try {
            String path = new URL(url).getPath();
            name = path.substring(path.lastIndexOf("/") + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * Same directory and name that fetchToFile writes to, so the cache check, the download and
     * openDocument all use one file.
     */
    public String getLocalPath() {
        return AppDataCache.getInstance().getTempDirPath() + "/" + getFileName();
    }

    private String findCachedFile() {
        String path = getLocalPath();
        return new File(path).exists() ? path : "";
    }

    @Override
    protected String doInBackground(HttpURLConnection... connections) {
        // Any existing file with this name counts as a finished download, and the connection is
        // then never connected.
        String existsPath = findCachedFile();
        if (!existsPath.equals("")) {
            return existsPath;
        }

        fetchToFile(connections[0]);
        // A failed download leaves no file here: a non-200 reply never sets file, and I/O errors
        // delete it, so null leads deliverResult to reject.
        if (file != null && file.exists()) {
            return file.getPath();
        } else {
            return null;
        }
    }

    private void fetchToFile(HttpURLConnection conn) {
        try {
            // The body is written before the response code is requested; setDoOutput has to
            // precede getOutputStream.
            if ("POST".equals(conn.getRequestMethod())) {
                if (postData != null && postData.length() > 0) {
                    conn.setDoOutput(true);
                    conn.getOutputStream().write(postData.getBytes("UTF-8"));
                }
            }

            conn.connect();

            int responseCode = conn.getResponseCode();
            if (HttpURLConnection.HTTP_OK == responseCode) {
                LoadingView.setLoading(activity, false);

                byte[] buffer = new byte[1024];

                // Overwrites whatever is at this path; FileOutputStream truncates it, so the
                // createNewFile result can be ignored.
                file = new File(AppDataCache.getInstance().getTempDirPath(), getFileName());

                if (!file.exists()) {
                    boolean ignore = file.createNewFile();
                }

                // Both streams are closed even when the copy throws, and the IOException then
                // reaches the catches below.
                try (InputStream is = conn.getInputStream(); FileOutputStream fos = new FileOutputStream(file)) {
                    int length;
                    while ((length = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, length);
                    }

                    fos.flush();
                }
            } else {
                LoadingView.setLoading(activity, false);
            }
        } catch (FileNotFoundException fe) {
            fe.printStackTrace();
            deleteFile(file);
        } catch (ProtocolException e) {
            e.printStackTrace();
            deleteFile(file);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            deleteFile(file);
        } catch (IOException e) {
            e.printStackTrace();
            deleteFile(file);
        } finally {
            // Runs on every path, so loading is hidden and the connection released even after an
            // exception.
            LoadingView.setLoading(activity, false);
            conn.disconnect();
        }
    }

    private void deleteFile(File file) {
        if (file != null && file.exists()) {
            boolean ignore = file.delete();
        }
    }

    @Override
    protected void onPostExecute(String path) {
        deliverResult(path);
    }

    /**
     * A non-empty path means success, so resolve is called and then loading is hidden; null or ""
     * hides loading and calls reject. Neither callback receives the path, so callers read it
     * through getLocalPath.
     */
    protected void deliverResult(String result) {
        if (result != null && !TextUtils.isEmpty(result)) {
            callback.resolve();
            LoadingView.setLoading(activity, false);
            super.onPostExecute(result);
        } else {
            LoadingView.setLoading(activity, false);
            callback.reject();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        LoadingView.setLoading(activity, true);
    }

    /**
     * In MODE_TBS, preOpen is asked about the file's extension. If it accepts, the file and temp
     * directory are passed in a Bundle; otherwise the PDF view is made visible and loads the file
     * from the first page with vertical swiping. MODE_PDF loads the PDF view without changing its
     * visibility.
     */
    public void openDocument(TbsReaderView readerView, PDFView pdfView) {
        String fileName = getFileName();
        if (mode == MODE_TBS) {
            Bundle bundle = new Bundle();
            bundle.putString("filePath", getLocalPath());
            bundle.putString("tempPath", AppDataCache.getInstance().getTempDirPath());
            boolean res = readerView.preOpen(getExtension(fileName), false);
            if (res) {
                readerView.openFile(bundle);
            } else {
                pdfView.setVisibility(View.VISIBLE);
                pdfView.fromFile(new File(getLocalPath())).enableSwipe(true).swipeHorizontal(false).
                        defaultPage(0).enableDoubletap(true).enableAnnotationRendering(false).password(null).scrollHandle(null).
                        enableAntialiasing(true).spacing(0).load();
            }
        } else if (mode == MODE_PDF) {
            pdfView.fromFile(new File(getLocalPath())).enableSwipe(true).swipeHorizontal(false).
                    defaultPage(0).enableDoubletap(true).enableAnnotationRendering(false).password(null).scrollHandle(null).
                    enableAntialiasing(true).spacing(0).load();
        }
    }

    /**
     * Text after the last dot, e.g. "a.pdf" gives "pdf"; with no dot lastIndexOf is -1, so the
     * whole name comes back.
     */
    private String getExtension(String fileName) {
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    public void setPostData(String postData) {
        this.postData = postData;
    }
}
