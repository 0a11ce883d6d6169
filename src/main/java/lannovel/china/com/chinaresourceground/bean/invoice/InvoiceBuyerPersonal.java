package lannovel.china.com.chinaresourceground.bean.invoice;

/**
 * Person buyer details, held by InvoiceContractInfo beside InvoiceBuyerCompany.
 */
public class InvoiceBuyerPersonal {

    private String invoiceTitle;
    private String buyerIdCard;

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public String getBuyerIdCard() {
        return buyerIdCard;
    }
}
