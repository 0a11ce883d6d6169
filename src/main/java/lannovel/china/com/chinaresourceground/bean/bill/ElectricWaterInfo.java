/*
 * One breakdown item of a hydro-power fee entry, with price, dosage and amount all kept as text
 * and none computed from the others.
 */
package lannovel.china.com.chinaresourceground.bean.bill;

public class ElectricWaterInfo {

    private String expenseTypeItem;
    private String price;
    private String dosage;
    private String amount;

    public String getExpenseTypeItem() {
        return expenseTypeItem;
    }

    public String getPrice() {
        return price;
    }

    public String getDosage() {
        return dosage;
    }

    public String getAmount() {
        return amount;
    }
}
