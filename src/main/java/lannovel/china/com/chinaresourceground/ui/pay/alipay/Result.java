package lannovel.china.com.chinaresourceground.ui.pay.alipay;

import android.text.TextUtils;

/**
 * The string PayTask.pay returns, "resultStatus={9000};memo={...};result={...}", split into its
 * parts. A missing part (or an empty string) leaves that field null.
 */
public class Result {
    public String resultStatus;
    public String result;
    public String memo;

    public Result(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // Split only before a known key, so a ';' inside a value stays in it.
        String[] parts = rawResult.split(";(?=(resultStatus|memo|result)=\\{)");
        for (String part : parts) {
            if (part.startsWith("resultStatus=")) {
                resultStatus = getValue(part, "resultStatus");
            } else if (part.startsWith("result=")) {
                result = getValue(part, "result");
            } else if (part.startsWith("memo=")) {
                memo = getValue(part, "memo");
            }
        }
    }

    /**
     * The text between "key={" and the last '}'.
     */
    private static String getValue(String part, String key) {
        String prefix = key + "={";
        int end = part.lastIndexOf("}");
        if (!part.startsWith(prefix) || end < prefix.length()) {
            return null;
        }
        return part.substring(prefix.length(), end);
    }
}
