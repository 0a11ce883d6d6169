/*
 * Runs HTTP requests over HttpURLConnection on a shared thread pool and reports the results
 * through the callback interfaces. The parameter builders all start from commonValues, which is
 * rebuilt from the cached user, device and city on every call. The JSON posts go through send,
 * while uploadFileWithParams, get, downloadImage and download each run their own worker following
 * the same pattern. Every worker opens its connection through open, which applies resolveUrl and
 * the timeouts, and reads the answer through readBytes, which rejects a non-2xx status before
 * reading. Results and errors are posted to a Handler on the main looper, and onStart runs at once
 * when the caller is already on the main thread.
 */
package lannovel.china.com.chinaresourceground.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.app.common.http.IDownloadCallback;
import com.app.common.http.IDownloadImgCallback;
import com.app.common.http.IResponseCallback;
import com.app.common.http.IResponseCallback2;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.BuildConfig;
import lannovel.china.com.chinaresourceground.MyApplication;
import lannovel.china.com.chinaresourceground.bean.person.UserBean;
import lannovel.china.com.chinaresourceground.parser.JSONBeanParser;
import lannovel.china.com.chinaresourceground.utils.DeviceUtils;
import lannovel.china.com.chinaresourceground.utils.SharedPrefsUtil;

/**
 * Every request of the app. The work runs on a background thread; the callbacks run on the main
 * thread: onStart first, then onFinish with the result, or onError when the request could not be
 * sent, the server answered with a status other than 2xx, or the answer could not be read.
 * <p>
 * Callers pass complete URLs. When the setting "xml_config"/"baseUrl" holds a base
 * ("http://127.0.0.1:8080", no trailing "/"), it replaces the scheme, host and port of each URL;
 * see {@link #resolveUrl(String)}.
 */
public class ApiClient {

    /**
     * Milliseconds, so the connect timeout is 15 seconds.
     */
    private static final int CONNECT_TIMEOUT = 15000;
    /**
     * Milliseconds; this is the longest wait between reads, not a limit on the whole transfer.
     */
    private static final int READ_TIMEOUT = 30000;
    private static final String CHARSET = "UTF-8";
    private static final String JSON_TYPE = "application/json;charset=UTF-8";

    /**
     * A cached pool starts a new thread when no thread is idle, so concurrent requests run side by
     * side instead of queuing; idle threads are reused.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * url with its "scheme://host[:port]" replaced by the base set in "xml_config"/"baseUrl";
     * path, query and fragment are kept. Without that setting, or for a url with no scheme, url
     * is returned as it is.
     */
    public static String resolveUrl(String url) {
        // A null url gives null back; open would then fail when it builds the URL, and that
        // failure goes to onError.
        if (url == null) {
            return null;
        }
        // Before the application object exists, there is no preference to read, so the url is used
        // as given.
        Context context = MyApplication.getApplication();
        if (context == null) {
            return url;
        }
        String base = SharedPrefsUtil.getStringPreference(context, "xml_config", "baseUrl", "");
        if (TextUtils.isEmpty(base)) {
            return url;
        }
        int schemeEnd = url.indexOf("://");
        if (schemeEnd < 0) {
            return url;
        }
        int restStart = url.length();
        // The earliest '/', '?' or '#' after "://" marks where the host and port end.
        for (char c : new char[]{'/', '?', '#'}) {
            int index = url.indexOf(c, schemeEnd + 3);
            if (index >= 0 && index < restStart) {
                restStart = index;
            }
        }
        // Trailing slashes are removed because the kept rest already begins with '/', '?' or '#';
        // otherwise a base ending in "/" would produce "//" in the path.
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + url.substring(restStart);
    }

    // ---------------------------------------------------------------- parameters

    /**
     * The fields every request carries: token, userId, equipmentId, deviceTypeYoutha, version,
     * cityName, cityId, cityDataId, latitude and longitude. Callers add their own fields, and
     * some copy these into a map of their own. Without a logged-in user, token and userId are "".
     */
    public static JSONObject commonJsonParams() {
        // Builds a new JSONObject on each call, so one caller's added fields never leak into
        // another request.
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : commonValues().entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * The common fields plus customerId, the logged-in user's id.
     */
    public static JSONObject customerJsonParams() {
        JSONObject json = commonJsonParams();
        try {
            // userId is always present because commonValues always puts it, so get never throws
            // for a missing key; when nobody is logged in, customerId is "" too.
            json.put("customerId", json.get("userId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Like the aliases that follow it, this returns a new object from commonJsonParams on each
     * call.
     */
    public static JSONObject createParams() {
        return commonJsonParams();
    }

    public static JSONObject buildParams() {
        return commonJsonParams();
    }

    public static JSONObject getBaseParams() {
        return commonJsonParams();
    }

    public static JSONObject createRequestParams() {
        return commonJsonParams();
    }

    public static JSONObject createRequestJson() {
        return commonJsonParams();
    }

    /**
     * Adds nothing beyond commonJsonParams, since the token is already one of the common fields.
     */
    public static JSONObject tokenJsonParams() {
        return commonJsonParams();
    }

    public static JSONObject createBaseJson() {
        return commonJsonParams();
    }

    public static JSONObject createBasicParams() {
        return commonJsonParams();
    }

    /**
     * The common fields as strings, for a query string (see {@link #get}).
     */
    public static Map<String, String> commonParams() {
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, Object> entry : commonValues().entrySet()) {
            // String.valueOf turns a null value into the text "null"; the fields this class
            // defaults to "" never do, but cityId and cityDataId come from AppDataCache as they
            // are.
            params.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return params;
    }

    /**
     * The common fields as a HashMap, for {@link #uploadFileWithParams} or {@link #postJsonMap}.
     */
    public static HashMap<String, Object> commonParamsMap() {
        // Returns the freshly built map itself, so callers may add their own entries to it.
        return commonValues();
    }

    /**
     * Rebuilt from current state on every call, so a login, a logout or a city change takes effect
     * in the next request.
     */
    private static HashMap<String, Object> commonValues() {
        HashMap<String, Object> values = new HashMap<>();
        UserBean.UserInfo userInfo = AppDataCache.getInstance().getUserInfo();
        // A missing user or a null field becomes "", so the token and userId keys are present in
        // every request.
        String token = userInfo == null ? null : userInfo.getToken();
        String userId = userInfo == null ? null : userInfo.getUserId();
        values.put("token", token == null ? "" : token);
        values.put("userId", userId == null ? "" : userId);
        MyApplication application = MyApplication.getApplication();
        // equipmentId is "" while the application object is not available.
        values.put("equipmentId", application == null ? "" : DeviceUtils.getDeviceId(application));
        values.put("deviceTypeYoutha", "android");
        values.put("version", BuildConfig.VERSION_NAME);
        values.put("cityName", MyApplication.LOC_CITY == null ? "" : MyApplication.LOC_CITY);
        values.put("cityId", AppDataCache.getInstance().getCityId());
        values.put("cityDataId", AppDataCache.getInstance().selectedAreaId);
        // The app keeps no position of its own; the server takes "" as unknown.
        values.put("latitude", "");
        values.put("longitude", "");
        return values;
    }

    /**
     * The "msg" of a response, or its "message", or fallback when both are empty.
     */
    public static String optMessage(JSONObject json, String fallback) {
        if (json == null) {
            return fallback;
        }
        String msg = json.optString("msg", "");
        // optString returns the text "null" for a JSON null, so that text counts as empty. For
        // example, {"msg":"null","message":"busy"} gives "busy", and {} gives fallback.
        if (TextUtils.isEmpty(msg) || "null".equals(msg)) {
            msg = json.optString("message", "");
        }
        return TextUtils.isEmpty(msg) || "null".equals(msg) ? fallback : msg;
    }

    /**
     * null when the response reports success; otherwise the text to show for it.
     */
    public static String getErrorMessage(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // optBoolean is false when "success" is missing, so a response without it counts as a
            // failure, and its message or the first fixed text is returned.
            if (json.optBoolean("success")) {
                return null;
            }
            return optMessage(json, "请求失败");
        } catch (Exception e) {
            return "数据解析失败";
        }
    }

    // ---------------------------------------------------------------- requests

    /**
     * POSTs params as the JSON body; onFinish gets the response body.
     */
    public static void postJson(String url, JSONObject params, IResponseCallback2 callback) {
        // A null params still sends "{}", so the body is always valid JSON; the bytes are UTF-8
        // and sent with a fixed length.
        send(url, "POST", JSON_TYPE, toBytes(params == null ? "{}" : params.toString()), callback);
    }

    /**
     * The same as {@link #postJson}.
     */
    public static void post(String url, JSONObject params, IResponseCallback2 callback) {
        postJson(url, params, callback);
    }

    /**
     * The same as {@link #postJson}.
     */
    public static void request(String url, JSONObject params, IResponseCallback2 callback) {
        postJson(url, params, callback);
    }

    /**
     * POSTs the map as a JSON object. Nested maps and lists become JSON objects and arrays, and
     * beans are written with their fields.
     */
    public static void postJsonMap(String url, Map<String, ?> params, IResponseCallback2 callback) {
        String body;
        try {
            // The conversion runs on the caller's thread before any network work is started.
            body = String.valueOf(toJsonValue(params == null ? new HashMap<String, Object>() : params));
        } catch (JSONException e) {
            // failNow still calls onStart before onError, so a conversion failure reaches the
            // callback in the same order as a network failure.
            failNow(callback, e);
            return;
        }
        send(url, "POST", JSON_TYPE, toBytes(body), callback);
    }

    /**
     * POSTs body, already a JSON text, as it is.
     */
    public static void postJsonString(String url, String body, IResponseCallback2 callback) {
        // A null body becomes an empty POST body of zero length.
        send(url, "POST", JSON_TYPE, toBytes(body == null ? "" : body), callback);
    }

    /**
     * A multipart/form-data POST: each file of files as a part named "file", each File value of
     * params as a file part under its key, and every other value as a text field (null values
     * are left out). files may be null.
     */
    public static void uploadFileWithParams(final String url, final List<File> files,
                                            final Map<String, ?> params, final IResponseCallback2 callback) {
        // This Handler is bound to the main looper whatever thread the caller is on.
        final Handler main = new Handler(Looper.getMainLooper());
        runOnMain(main, new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    // A random boundary made from a UUID without dashes, which makes a clash with
                    // the bytes of the uploaded content very unlikely.
                    String boundary = "----ApiClient" + UUID.randomUUID().toString().replace("-", "");
                    conn = open(url, "POST");
                    conn.setDoOutput(true);
                    // Chunked mode with the default chunk size, because the total size of the
                    // parts is never computed; it also avoids buffering the whole body in memory.
                    conn.setChunkedStreamingMode(0);
                    conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    OutputStream out = conn.getOutputStream();
                    // The parts from the map are written first, then the files from the list, all
                    // under the same boundary.
                    if (params != null) {
                        for (Map.Entry<String, ?> entry : params.entrySet()) {
                            Object value = entry.getValue();
                            if (value instanceof File) {
                                writeFilePart(out, boundary, entry.getKey(), (File) value);
                            } else if (value != null) {
                                writeTextPart(out, boundary, entry.getKey(), value.toString());
                            }
                        }
                    }
                    if (files != null) {
                        for (File file : files) {
                            writeFilePart(out, boundary, "file", file);
                        }
                    }
                    // The closing delimiter "--boundary--" ends the multipart body; without it the
                    // server sees an incomplete form.
                    out.write(toBytes("--" + boundary + "--\r\n"));
                    out.close();
                    // readBody checks the status first, so a non-2xx answer goes to onError rather
                    // than onFinish.
                    finish(main, callback, readBody(conn));
                } catch (final Exception e) {
                    fail(main, callback, e);
                } finally {
                    // disconnect runs on both success and failure, releasing the connection either
                    // way.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }

    /**
     * GETs url with params added to its query; parser turns the body into the object onFinish
     * gets. A body the parser cannot read goes to onError.
     */
    public static void get(String url, Map<String, String> params, final JSONBeanParser parser,
                           final IResponseCallback callback) {
        // The query string is built on the caller's thread, before onStart is posted.
        StringBuilder fullUrl = new StringBuilder(url);
        if (params != null && !params.isEmpty()) {
            // A url that already has a query gets '&'. For example, "a?x=1" with {y: "b c"} gives
            // "a?x=1&y=b+c", because URLEncoder encodes a space as '+'.
            char separator = url.indexOf('?') >= 0 ? '&' : '?';
            try {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    fullUrl.append(separator)
                            .append(URLEncoder.encode(entry.getKey(), CHARSET))
                            .append('=')
                            .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), CHARSET));
                    separator = '&';
                }
            } catch (IOException e) {
                // UnsupportedEncodingException cannot occur for UTF-8, which every Java platform
                // supports.
                throw new IllegalStateException(e);
            }
        }
        final String requestUrl = fullUrl.toString();
        final Handler main = new Handler(Looper.getMainLooper());
        runOnMain(main, new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = open(requestUrl, "GET");
                    // parser.parse runs on the worker thread; any exception it throws, including
                    // for a body it rejects, lands in the catch and becomes onError.
                    final Object result = parser.parse(readBody(conn));
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFinish(result);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e);
                        }
                    });
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }

    /**
     * POSTs params as JSON and decodes the answer into a picture (the captcha). onFinish gets
     * null when the body is no image, e.g. when the server needs no captcha.
     */
    public static void downloadImage(final String url, final JSONObject params, final IDownloadImgCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        runOnMain(main, new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = open(url, "POST");
                    // readBytes below checks the status, so a non-2xx answer goes to onError, not
                    // to onFinish with null.
                    writeBody(conn, JSON_TYPE, toBytes(params == null ? "{}" : params.toString()));
                    byte[] bytes = readBytes(conn);
                    // decodeByteArray returns null instead of throwing for bytes that are no
                    // image; that is how a non-image body reaches onFinish as null.
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFinish(bitmap);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e);
                        }
                    });
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }

    /**
     * GETs url into the file savePath, reporting each chunk to onProgress. A failed download
     * deletes the partial file.
     */
    public static void download(final String url, final String savePath, final IDownloadCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        runOnMain(main, new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                File file = new File(savePath);
                try {
                    conn = open(url, "GET");
                    // The status is checked before anything is written, so an error page is never
                    // saved to the file.
                    checkStatus(conn);
                    // getContentLength is -1 when the server sends no length, for example with
                    // chunked transfer, so onProgress may receive -1 as the total.
                    final long total = conn.getContentLength();
                    InputStream in = conn.getInputStream();
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        int current = 0;
                        int length;
                        while ((length = in.read(buffer)) != -1) {
                            out.write(buffer, 0, length);
                            current += length;
                            // done is captured for each chunk, so every progress callback sees the
                            // count as it stood after that chunk.
                            final int done = current;
                            // The copy is needed because the next read reuses buffer before the
                            // posted Runnable runs on the main thread.
                            final byte[] chunk = Arrays.copyOf(buffer, length);
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onProgress(total, done, chunk);
                                }
                            });
                        }
                        out.flush();
                    } finally {
                        // Both streams are closed before onFinish is posted, so the file is
                        // complete and released by the time the callback runs.
                        out.close();
                        in.close();
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFinish();
                        }
                    });
                } catch (final Exception e) {
                    // Removes the partial file; the result of delete is ignored.
                    if (file.exists()) {
                        boolean ignore = file.delete();
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e);
                        }
                    });
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }

    // ---------------------------------------------------------------- plumbing

    private static void send(final String url, final String method, final String contentType, final byte[] body,
                             final IResponseCallback2 callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        runOnMain(main, new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    // open is inside the try, so a bad URL or a failed connection also reaches
                    // onError.
                    conn = open(url, method);
                    // When body is null, nothing is written and the request goes out without a
                    // body.
                    if (body != null) {
                        writeBody(conn, contentType, body);
                    }
                    finish(main, callback, readBody(conn));
                } catch (Exception e) {
                    fail(main, callback, e);
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }

    private static HttpURLConnection open(String url, String method) throws IOException {
        // Every request path comes through here, so the base override from resolveUrl applies to
        // all of them, downloads and uploads included.
        HttpURLConnection conn = (HttpURLConnection) new URL(resolveUrl(url)).openConnection();
        conn.setRequestMethod(method);
        conn.setConnectTimeout(CONNECT_TIMEOUT);
        conn.setReadTimeout(READ_TIMEOUT);
        // Caching is turned off, so each call goes to the server.
        conn.setUseCaches(false);
        conn.setDoInput(true);
        conn.setRequestProperty("Accept-Charset", CHARSET);
        return conn;
    }

    private static void writeBody(HttpURLConnection conn, String contentType, byte[] body) throws IOException {
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", contentType);
        // A fixed length lets the connection send Content-Length and stream the body without
        // buffering; writing a different number of bytes makes the write or the close fail.
        conn.setFixedLengthStreamingMode(body.length);
        OutputStream out = conn.getOutputStream();
        try {
            out.write(body);
        } finally {
            out.close();
        }
    }

    private static void writeTextPart(OutputStream out, String boundary, String name, String value) throws IOException {
        // Multipart requires CRLF line ends, and the blank line separates the part headers from
        // the value.
        out.write(toBytes("--" + boundary + "\r\n"
                + "Content-Disposition: form-data; name=\"" + name + "\"\r\n"
                + "Content-Type: text/plain; charset=UTF-8\r\n\r\n"
                + value + "\r\n"));
    }

    private static void writeFilePart(OutputStream out, String boundary, String name, File file) throws IOException {
        // guessContentTypeFromName maps a known file extension to a MIME type and returns null for
        // any other, hence the octet-stream fallback.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        out.write(toBytes("--" + boundary + "\r\n"
                + "Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + file.getName() + "\"\r\n"
                + "Content-Type: " + (type == null ? "application/octet-stream" : type) + "\r\n\r\n"));
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
        } finally {
            in.close();
        }
        // A CRLF after the file bytes makes the next "--boundary" start on its own line.
        out.write(toBytes("\r\n"));
    }

    private static void checkStatus(HttpURLConnection conn) throws IOException {
        int code = conn.getResponseCode();
        // Example: 404 throws "HTTP 404 from" followed by the URL, while 204 passes and gives an
        // empty body.
        if (code < 200 || code >= 300) {
            throw new IOException("HTTP " + code + " from " + conn.getURL());
        }
    }

    private static byte[] readBytes(HttpURLConnection conn) throws IOException {
        // The status is checked before getInputStream, so a failure carries the status code in its
        // message.
        checkStatus(conn);
        InputStream in = conn.getInputStream();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private static String readBody(HttpURLConnection conn) throws IOException {
        // The whole body is decoded as UTF-8, whatever charset the server declares.
        return new String(readBytes(conn), CHARSET);
    }

    private static byte[] toBytes(String text) {
        try {
            return text.getBytes(CHARSET);
        } catch (IOException e) {
            // UTF-8 is always available, so this exception is not expected to be thrown.
            throw new IllegalStateException(e);
        }
    }

    /**
     * value as org.json: maps and beans become objects, collections and arrays become arrays.
     */
    private static Object toJsonValue(Object value) throws JSONException {
        if (value == null) {
            // A Java null becomes JSONObject.NULL, so the key is kept with a JSON null;
            // JSONObject.put with a plain null would remove the key.
            return JSONObject.NULL;
        }
        if (value instanceof JSONObject || value instanceof JSONArray || value instanceof String
                || value instanceof Number || value instanceof Boolean) {
            // org.json types, Strings, Numbers and Booleans pass through unchanged; JSONObject.put
            // still rejects a NaN or infinite number.
            return value;
        }
        if (value instanceof CharSequence || value instanceof Character || value instanceof Enum) {
            // Other CharSequences, Characters and enums are written as their toString text.
            return value.toString();
        }
        if (value instanceof Map) {
            JSONObject json = new JSONObject();
            for (Object o : ((Map) value).entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                // Keys are turned into strings with String.valueOf, so an Integer key 5 becomes
                // "5" and a null key becomes "null"; keys that map to the same text overwrite each
                // other.
                json.put(String.valueOf(entry.getKey()), toJsonValue(entry.getValue()));
            }
            return json;
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection) value) {
                array.put(toJsonValue(item));
            }
            return array;
        }
        // Reflection covers primitive arrays too; for example, int[]{1, 2} becomes [1,2].
        if (value.getClass().isArray()) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < Array.getLength(value); i++) {
                array.put(toJsonValue(Array.get(value, i)));
            }
            return array;
        }
        // Any other object is written by Gson and read back with JSONTokener, so its fields follow
        // Gson's naming, and its null fields are left out by Gson's default.
        return new JSONTokener(new Gson().toJson(value)).nextValue();
    }

    private static void runOnMain(Handler main, Runnable runnable) {
        // On the main thread the Runnable runs at once, so onStart happens before the request
        // method returns; from other threads it is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            main.post(runnable);
        }
    }

    private static void finish(Handler main, final IResponseCallback2 callback, final String body) {
        // Posted rather than run directly, because workers call this off the main thread; the
        // Handler's FIFO order keeps onFinish after an onStart posted earlier.
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onFinish(body);
            }
        });
    }

    private static void fail(Handler main, final IResponseCallback2 callback, final Exception e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(e);
            }
        });
    }

    private static void failNow(final IResponseCallback2 callback, final Exception e) {
        final Handler main = new Handler(Looper.getMainLooper());
        // Used before any worker starts: onStart runs first, then onError is posted, so even an
        // immediate failure follows the usual callback order.
        runOnMain(main, new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });
        fail(main, callback, e);
    }
}
