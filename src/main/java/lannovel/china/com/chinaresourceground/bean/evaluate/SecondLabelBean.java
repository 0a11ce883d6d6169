package lannovel.china.com.chinaresourceground.bean.evaluate;

import java.util.Map;

/**
 * Second-level labels of a store evaluation. data holds secondLabelMap and detailSecondLabelMap,
 * keyed by label id and then by score; callers read it through org.json.
 */
public class SecondLabelBean {

    private Map<String, Object> data;

    public Map<String, Object> getData() {
        return data;
    }

    public static class SecondLabel {

        private String labelId;
        private String score;
        private String value;
        private String meaning;

        public String getLabelId() {
            return labelId;
        }

        public String getScore() {
            return score;
        }

        public String getValue() {
            return value;
        }

        public String getMeaning() {
            return meaning;
        }
    }
}
