/*
 * Serializable key/value row shared by filter lists and detail lines. It has a no-arg constructor
 * and setters for every field, so it can be filled by a parser or built by hand.
 */
package lannovel.china.com.chinaresourceground.bean.invoice;

import java.io.Serializable;

/**
 * A key/value row: a filter choice (key is the label shown, value the code sent) or a detail line.
 */
public class FilterItemBean implements Serializable {

    private String key;
    private String value;
    private String invoiceFilePdf;
    /**
     * Defaults to false. It carries whether the row is chosen and is independent of key and value.
     */
    private boolean select;

    public FilterItemBean() {
    }

    /**
     * The arguments come value first and key second, the reverse of the field order, so new
     * FilterItemBean("A", "B") gives key "B" and value "A".
     */
    public FilterItemBean(String value, String key) {
        this.value = value;
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getInvoiceFilePdf() {
        return invoiceFilePdf;
    }

    public void setInvoiceFilePdf(String invoiceFilePdf) {
        this.invoiceFilePdf = invoiceFilePdf;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
