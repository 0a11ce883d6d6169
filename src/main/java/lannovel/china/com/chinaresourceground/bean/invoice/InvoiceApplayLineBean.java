/*
 * Holds one invoice line as a mutable, serializable bean: references to its header, bill line,
 * contract and house, a billing period, goods and unit data, a tax rate and policy flags, several
 * amounts, and a selection flag. Each getter returns the stored value and each setter replaces it,
 * with no checks or arithmetic, so price, quantity, tax and the various totals are kept as given
 * and are never reconciled against each other. Only the selection flag has an initial value; every
 * other field starts as null.
 */
package lannovel.china.com.chinaresourceground.bean.invoice;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Its fields are String, Long, BigDecimal and boolean, all serializable by the platform, so an
 * instance inside a header bean's line list can be written out along with the header.
 */
public class InvoiceApplayLineBean implements Serializable {
    private Long lineId;
    /**
     * Same type as the header bean's headerId, but nothing here copies or checks it, so a line
     * points at a header only when this is set explicitly.
     */
    private Long headerId;
    private Long billLineId;
    //仓库组织ID
    private Long storeUnitId;
    /**
     * Primitive, so it is never null and starts false. Its accessors are isSelect() and
     * setSelect(boolean), so JavaBeans introspection sees a property named select, not isSelect.
     */
    private boolean isSelect = false;

    // 合同编号
    private String contractNumber;
    // 合同ID
    private Long contractId;
    // 单元ID
    private Long houseId;
    // 起始日期
    private String dateFrom;
    // 账单费项
    private String billNumber;
    // 截止日期
    private String dateTo;
    // 费用类型
    private String expenseType;
    // 价税合计
    private BigDecimal invoiceAmount;
    // 特定税率
    private String specType;
    // 不含税金额
    private BigDecimal taxExcludedAmount;
    // 发票行性质
    private Long invoiceLineProperty;
    // 优惠政策名称编码
    private Long favouredPolicyName;
    // 租赁行-数量
    private Long num;
    // 是否佣金房表头含税标识
    private Long withTaxFlag;
    // 租赁行-税额
    private BigDecimal tax;
    // 优惠政策标识
    private Long favouredPolicyFlag;
    // 租赁行-税率
    private BigDecimal taxRate;
    // 租赁行-计量单位
    private String unit;
    // 抵扣额
    private BigDecimal deduction;
    // 租赁行-单价
    private BigDecimal price;
    // 零税率标识
    private Long zeroRateFlag;
    // 租赁行-商品编号
    private String goodsCode;
    // 商品名称
    private String goodsName;
    // 租赁行-含税金额
    private BigDecimal taxIncludedAmount;
    // 行状态
    private String status;
    // 行备注
    private String remark;
    // 房屋信息
    private String houseInfo;
    // 实际开票金额
    private BigDecimal actualInvoiceAmount;

    public Long getLineId() {
        return lineId;
    }

    public void setLineId(Long lineId) {
        this.lineId = lineId;
    }

    public Long getHeaderId() {
        return headerId;
    }

    public void setHeaderId(Long headerId) {
        this.headerId = headerId;
    }

    public Long getBillLineId() {
        return billLineId;
    }

    public void setBillLineId(Long billLineId) {
        this.billLineId = billLineId;
    }

    public Long getStoreUnitId() {
        return storeUnitId;
    }

    public void setStoreUnitId(Long storeUnitId) {
        this.storeUnitId = storeUnitId;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public Long getHouseId() {
        return houseId;
    }

    public void setHouseId(Long houseId) {
        this.houseId = houseId;
    }

    /**
     * dateFrom and dateTo are Strings that are never parsed, so any format is accepted and a start
     * after the end is not rejected.
     */
    public String getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public String getDateTo() {
        return dateTo;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    /**
     * invoiceAmount, taxIncludedAmount and actualInvoiceAmount are three separate values; none is
     * computed from another or from taxExcludedAmount plus tax.
     */
    public BigDecimal getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(BigDecimal invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getSpecType() {
        return specType;
    }

    public void setSpecType(String specType) {
        this.specType = specType;
    }

    public BigDecimal getTaxExcludedAmount() {
        return taxExcludedAmount;
    }

    public void setTaxExcludedAmount(BigDecimal taxExcludedAmount) {
        this.taxExcludedAmount = taxExcludedAmount;
    }

    public Long getInvoiceLineProperty() {
        return invoiceLineProperty;
    }

    public void setInvoiceLineProperty(Long invoiceLineProperty) {
        this.invoiceLineProperty = invoiceLineProperty;
    }

    public Long getFavouredPolicyName() {
        return favouredPolicyName;
    }

    public void setFavouredPolicyName(Long favouredPolicyName) {
        this.favouredPolicyName = favouredPolicyName;
    }

    /**
     * A boxed Long that is null until set; unboxing it throws a NullPointerException, and num
     * times price is never computed here, so an amount need not match the product.
     */
    public Long getNum() {
        return num;
    }

    public void setNum(Long num) {
        this.num = num;
    }

    public Long getWithTaxFlag() {
        return withTaxFlag;
    }

    public void setWithTaxFlag(Long withTaxFlag) {
        this.withTaxFlag = withTaxFlag;
    }

    public BigDecimal getTax() {
        return tax;
    }

    public void setTax(BigDecimal tax) {
        this.tax = tax;
    }

    public Long getFavouredPolicyFlag() {
        return favouredPolicyFlag;
    }

    public void setFavouredPolicyFlag(Long favouredPolicyFlag) {
        this.favouredPolicyFlag = favouredPolicyFlag;
    }

    /**
     * Stored without scale or rounding; tax is not derived from it, so a rate and a tax amount
     * that disagree are both kept.
     */
    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public BigDecimal getDeduction() {
        return deduction;
    }

    public void setDeduction(BigDecimal deduction) {
        this.deduction = deduction;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    /**
     * zeroRateFlag, withTaxFlag and favouredPolicyFlag are boxed Longs with no default, so a check
     * like flag == 1 on an unset flag throws a NullPointerException when the Long is unboxed.
     */
    public Long getZeroRateFlag() {
        return zeroRateFlag;
    }

    public void setZeroRateFlag(Long zeroRateFlag) {
        this.zeroRateFlag = zeroRateFlag;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public BigDecimal getTaxIncludedAmount() {
        return taxIncludedAmount;
    }

    public void setTaxIncludedAmount(BigDecimal taxIncludedAmount) {
        this.taxIncludedAmount = taxIncludedAmount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getHouseInfo() {
        return houseInfo;
    }

    public void setHouseInfo(String houseInfo) {
        this.houseInfo = houseInfo;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this qualifier.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Kept alongside invoiceAmount with no rule tying them; for example, an actual amount larger
     * than the line's invoice amount is stored without complaint.
     */
    public BigDecimal getActualInvoiceAmount() {
        return actualInvoiceAmount;
    }

    public void setActualInvoiceAmount(BigDecimal actualInvoiceAmount) {
        this.actualInvoiceAmount = actualInvoiceAmount;
    }
}
