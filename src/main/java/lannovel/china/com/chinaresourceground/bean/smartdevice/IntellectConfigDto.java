/*
 * Holds one configuration row of name, interval count, quantum and price, all kept as text with
 * getters only, so callers must parse any numbers themselves.
 */
package lannovel.china.com.chinaresourceground.bean.smartdevice;

public class IntellectConfigDto {

    private String expenseTypeName;
    private String intervalCount;
    private String quantum;
    private String price;

    public String getExpenseTypeName() {
        return expenseTypeName;
    }

    public String getIntervalCount() {
        return intervalCount;
    }

    public String getQuantum() {
        return quantum;
    }

    public String getPrice() {
        return price;
    }
}
