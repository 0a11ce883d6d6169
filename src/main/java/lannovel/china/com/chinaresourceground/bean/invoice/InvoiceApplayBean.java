/*
 * Holds one invoice application header as a mutable, serializable bean. It carries buyer and
 * seller references, invoice identifiers and dates, approval state, a total amount, a PDF as
 * base64 text, query filters such as a date range and status lists, and six lists of line beans
 * split by business segment. Values pass through plain getters and setters that store and return
 * references unchanged, so a List or Date handed over stays shared between caller and bean.
 * Nothing is computed or checked here: the header total, flags and statuses are independent of
 * each other and of the lines.
 */
package lannovel.china.com.chinaresourceground.bean.invoice;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Java serialization walks every non-transient field, so writing an instance succeeds only if the
 * line lists, the title object and every element in them are serializable; InvoiceApplayLineBean
 * implements Serializable, and ArrayList does too.
 */
public class InvoiceApplayBean implements Serializable {
    /**
     * Has no default and no link to InvoiceApplayLineBean's own headerId; neither class copies one
     * into the other, so lines carry this value only if it is set on them separately.
     */
    private Long headerId;
    //客户ID
    private Long customerId;
    //账单编码
    private String orderNumber;
    //抬头ID
    private Long invoiceTitleId;
    //销售方ID
    private Long invoiceSalerId;
    //发票类型
    private Long invoiceType;
    //发票种类
    private String invoiceLine;
    //开票申请日期
    private Date invoiceApplyDate;
    //开票日期
    private Date invoiceDate;
    //发票代码
    private String invoiceCode;
    //发票号码
    private String invoiceNumber;
    //发票份数
    private String invoiceNum;
    //清单项目标识(判断无折扣是否显示清单项目名称)
    private Long listFlag;
    //开票方式(1-按账单申请)
    private Long pushMode;
    //所属部门
    private String departmentId;
    /**
     * Kept as a String while customerId and the other ids are Long; it is a separate field from
     * clerk, and neither is filled from the other here.
     */
    private String clerkId;
    //备注
    private String remark;
    //复核人
    private String checker;
    //收款人
    private String payee;
    //电子邮箱
    private String email;
    //手机
    private String buyerPhone;
    //异步回调地址
    private String callBackUrl;
    //开票员
    private String clerk;
    //清单项目名称(判断无折扣是否显示清单项目名称)
    private String listName;
    //代开发票标识(判断代开则必填)
    private Long proxyInvoiceFlag;
    //开票申请状态
    private String applyStatus;
    //审批状态
    private String appStatus;
    //字体颜色
    private String textColor;
    //审批意见
    private String approvalOpinion;
    //仓库组织ID
    private Long storeUnitId;
    // 原账单号（调账流程传递）
    private String originalOrderNumber;
    // 调账附件（调账流程传递）
    private String attachmentUrl;

    // 开票申请来源
    private String applySource;
    // 价税合计
    private BigDecimal invoiceAmount;
    // 特殊税率标识
    private String specialFlag;
    // 有无抬头标识
    private Long invoiceTitleSign;
    // 项目名称
    private String projectName;
    // 红字数电票发票号码
    private String invoiceInfoNumber;
    // 红字数电票发票代码
    private String invoiceInfoCode;
    // 发票行集合
    private List<FilterItemBean> list;
    // 发票抬头
    private InvoiceBuyerTitleBean invoiceTitle;
    // 抬头名称
    private String invoiceTitleName;
    // 开票申请日期--开始
    private String invoiceApplyDateFrom;
    // 开票申请日期--结束
    private String invoiceApplyDateTo;
    // 开票票种
    private List<String> ticketList;
    // 开票状态
    private List<String> typeList;
    // 开票审批状态
    private List<String> appStatusList;
    /**
     * Has no default, so it stays null until setCreationDate is called, and toString then prints
     * null for it.
     */
    private Date creationDate;
    // 发票pdf文件base64编码
    private String invoiceFilePdf;
    // 项目信息发生变化引起的审批流程变化标识
    private String edit = "N";


    // 租赁发票行实体
    List<InvoiceApplayLineBean> invoiceLines;
    // 住宿服务发票行实体
    List<InvoiceApplayLineBean> accommodationList;
    // 建筑服务发票行实体
    List<InvoiceApplayLineBean> incrementList;
    // 水费板块
    List<InvoiceApplayLineBean> waterList;
    // 水电板块
    List<InvoiceApplayLineBean> electricList;
    // 其他板块
    List<InvoiceApplayLineBean> otherList;

    //0-换开、1-新开
    private String isShow;

    /**
     * Every accessor in this class is a bare field read or write, with no validation, trimming or
     * defaulting, so null and empty values pass straight through in both directions.
     */
    public Long getHeaderId() {
        return headerId;
    }

    public void setHeaderId(Long headerId) {
        this.headerId = headerId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Long getInvoiceTitleId() {
        return invoiceTitleId;
    }

    public void setInvoiceTitleId(Long invoiceTitleId) {
        this.invoiceTitleId = invoiceTitleId;
    }

    public Long getInvoiceSalerId() {
        return invoiceSalerId;
    }

    public void setInvoiceSalerId(Long invoiceSalerId) {
        this.invoiceSalerId = invoiceSalerId;
    }

    /**
     * Returns a boxed Long that is null until set; a caller that unboxes it to a long, for example
     * in a switch or arithmetic, gets a NullPointerException on a fresh bean.
     */
    public Long getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(Long invoiceType) {
        this.invoiceType = invoiceType;
    }

    /**
     * A single String, unrelated in type to the invoiceLines list of line beans; the two are set
     * independently and neither is derived from the other.
     */
    public String getInvoiceLine() {
        return invoiceLine;
    }

    public void setInvoiceLine(String invoiceLine) {
        this.invoiceLine = invoiceLine;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it changes this bean's value
     * too.
     */
    public Date getInvoiceApplyDate() {
        return invoiceApplyDate;
    }

    /**
     * Stores the caller's Date reference as is; later changes the caller makes to that Date show
     * up here.
     */
    public void setInvoiceApplyDate(Date invoiceApplyDate) {
        this.invoiceApplyDate = invoiceApplyDate;
    }

    public Date getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(Date invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    /**
     * Stored as a String and never parsed here, so a non-numeric count is accepted and returned
     * unchanged.
     */
    public String getInvoiceNum() {
        return invoiceNum;
    }

    public void setInvoiceNum(String invoiceNum) {
        this.invoiceNum = invoiceNum;
    }

    public Long getListFlag() {
        return listFlag;
    }

    public void setListFlag(Long listFlag) {
        this.listFlag = listFlag;
    }

    /**
     * Compare this Long with equals or after a null check; == between two Long objects compares
     * references, which for boxed values outside the cached range -128 to 127 can be false even
     * when the numbers match.
     */
    public Long getPushMode() {
        return pushMode;
    }

    public void setPushMode(Long pushMode) {
        this.pushMode = pushMode;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getClerkId() {
        return clerkId;
    }

    public void setClerkId(String clerkId) {
        this.clerkId = clerkId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getChecker() {
        return checker;
    }

    public void setChecker(String checker) {
        this.checker = checker;
    }

    public String getPayee() {
        return payee;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCallBackUrl() {
        return callBackUrl;
    }

    public void setCallBackUrl(String callBackUrl) {
        this.callBackUrl = callBackUrl;
    }

    public String getClerk() {
        return clerk;
    }

    public void setClerk(String clerk) {
        this.clerk = clerk;
    }

    public String getListName() {
        return listName;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public Long getProxyInvoiceFlag() {
        return proxyInvoiceFlag;
    }

    public void setProxyInvoiceFlag(Long proxyInvoiceFlag) {
        this.proxyInvoiceFlag = proxyInvoiceFlag;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    /**
     * applyStatus, appStatus and textColor are three independent fields; setting one never updates
     * another, so keeping a colour in step with a status is up to the caller.
     */
    public String getAppStatus() {
        return appStatus;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setAppStatus(String appStatus) {
        this.appStatus = appStatus;
    }

    public String getApprovalOpinion() {
        return approvalOpinion;
    }

    public void setApprovalOpinion(String approvalOpinion) {
        this.approvalOpinion = approvalOpinion;
    }

    public Long getStoreUnitId() {
        return storeUnitId;
    }

    public void setStoreUnitId(Long storeUnitId) {
        this.storeUnitId = storeUnitId;
    }

    public String getOriginalOrderNumber() {
        return originalOrderNumber;
    }

    public void setOriginalOrderNumber(String originalOrderNumber) {
        this.originalOrderNumber = originalOrderNumber;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public String getApplySource() {
        return applySource;
    }

    public void setApplySource(String applySource) {
        this.applySource = applySource;
    }

    /**
     * Stored without any scale or rounding, and not recomputed from the line lists: a header total
     * of 100.00 stays 100.00 even if its lines add up to something else.
     */
    public BigDecimal getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(BigDecimal invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getSpecialFlag() {
        return specialFlag;
    }

    public void setSpecialFlag(String specialFlag) {
        this.specialFlag = specialFlag;
    }

    /**
     * invoiceTitleSign, invoiceTitleId, invoiceTitleName and the invoiceTitle object are set
     * separately; none of them is derived from or checked against the others here.
     */
    public Long getInvoiceTitleSign() {
        return invoiceTitleSign;
    }

    public void setInvoiceTitleSign(Long invoiceTitleSign) {
        this.invoiceTitleSign = invoiceTitleSign;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getInvoiceInfoNumber() {
        return invoiceInfoNumber;
    }

    public void setInvoiceInfoNumber(String invoiceInfoNumber) {
        this.invoiceInfoNumber = invoiceInfoNumber;
    }

    public String getInvoiceInfoCode() {
        return invoiceInfoCode;
    }

    public void setInvoiceInfoCode(String invoiceInfoCode) {
        this.invoiceInfoCode = invoiceInfoCode;
    }

    /**
     * Returns the same List object that was set, so adding or removing items through the returned
     * reference changes the bean's contents.
     */
    public List<FilterItemBean> getList() {
        return list;
    }

    public void setList(List<FilterItemBean> list) {
        this.list = list;
    }

    public InvoiceBuyerTitleBean getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(InvoiceBuyerTitleBean invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getInvoiceTitleName() {
        return invoiceTitleName;
    }

    public void setInvoiceTitleName(String invoiceTitleName) {
        this.invoiceTitleName = invoiceTitleName;
    }

    /**
     * Both ends of the range are plain Strings, not parsed and not compared with invoiceApplyDate
     * or with each other here, so a "from" later than the "to" is kept as given.
     */
    public String getInvoiceApplyDateFrom() {
        return invoiceApplyDateFrom;
    }

    public void setInvoiceApplyDateFrom(String invoiceApplyDateFrom) {
        this.invoiceApplyDateFrom = invoiceApplyDateFrom;
    }

    public String getInvoiceApplyDateTo() {
        return invoiceApplyDateTo;
    }

    public void setInvoiceApplyDateTo(String invoiceApplyDateTo) {
        this.invoiceApplyDateTo = invoiceApplyDateTo;
    }

    /**
     * ticketList, typeList and appStatusList are not normalized: null and an empty list are stored
     * as given and stay distinguishable.
     */
    public List<String> getTicketList() {
        return ticketList;
    }

    public void setTicketList(List<String> ticketList) {
        this.ticketList = ticketList;
    }

    public List<String> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<String> typeList) {
        this.typeList = typeList;
    }

    public List<String> getAppStatusList() {
        return appStatusList;
    }

    public void setAppStatusList(List<String> appStatusList) {
        this.appStatusList = appStatusList;
    }

    /**
     * The six line lists are declared without private, so classes in this package can read or
     * replace them directly as well as through these accessors; each starts as null.
     */
    public List<InvoiceApplayLineBean> getInvoiceLines() {
        return invoiceLines;
    }

    public void setInvoiceLines(List<InvoiceApplayLineBean> invoiceLines) {
        this.invoiceLines = invoiceLines;
    }

    public List<InvoiceApplayLineBean> getAccommodationList() {
        return accommodationList;
    }

    public void setAccommodationList(List<InvoiceApplayLineBean> accommodationList) {
        this.accommodationList = accommodationList;
    }

    public List<InvoiceApplayLineBean> getIncrementList() {
        return incrementList;
    }

    public void setIncrementList(List<InvoiceApplayLineBean> incrementList) {
        this.incrementList = incrementList;
    }

    public List<InvoiceApplayLineBean> getWaterList() {
        return waterList;
    }

    public void setWaterList(List<InvoiceApplayLineBean> waterList) {
        this.waterList = waterList;
    }

    public List<InvoiceApplayLineBean> getElectricList() {
        return electricList;
    }

    public void setElectricList(List<InvoiceApplayLineBean> electricList) {
        this.electricList = electricList;
    }

    public List<InvoiceApplayLineBean> getOtherList() {
        return otherList;
    }

    public void setOtherList(List<InvoiceApplayLineBean> otherList) {
        this.otherList = otherList;
    }

    /**
     * Starts as "N" on every new instance, because the field initializer runs at construction.
     */
    public String getEdit() {
        return edit;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    /**
     * Accepts any String, null included; after setEdit(null), getEdit returns null instead of the
     * "N" default.
     */
    public void setEdit(String edit) {
        this.edit = edit;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public void setBuyerPhone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }

    /**
     * Holds the whole encoded file in memory as one String, and toString writes it out in full.
     */
    public String getInvoiceFilePdf() {
        return invoiceFilePdf;
    }

    public void setInvoiceFilePdf(String invoiceFilePdf) {
        this.invoiceFilePdf = invoiceFilePdf;
    }

    /**
     * Stored as given; a value other than the two documented codes, or null, is not rejected here.
     */
    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    /**
     * Builds the text by concatenation; String fields are wrapped in single quotes, so a null
     * String prints as 'null' and a null Long or Date as null. Lists print through their own
     * toString, and InvoiceApplayLineBean does not override toString, so each line appears as its
     * class name followed by @ and a hash code. otherList and isShow do not appear in the output,
     * and invoiceFilePdf is included in full, so a large PDF makes the string just as large.
     */
    @Override
    public String toString() {
        return "InvoiceApplayBean{" +
                "headerId=" + headerId +
                ", customerId=" + customerId +
                ", orderNumber='" + orderNumber + '\'' +
                ", invoiceTitleId=" + invoiceTitleId +
                ", invoiceSalerId=" + invoiceSalerId +
                ", invoiceType=" + invoiceType +
                ", invoiceLine='" + invoiceLine + '\'' +
                ", invoiceApplyDate=" + invoiceApplyDate +
                ", invoiceDate=" + invoiceDate +
                ", invoiceCode='" + invoiceCode + '\'' +
                ", invoiceNumber='" + invoiceNumber + '\'' +
                ", invoiceNum='" + invoiceNum + '\'' +
                ", listFlag=" + listFlag +
                ", pushMode=" + pushMode +
                ", departmentId='" + departmentId + '\'' +
                ", clerkId='" + clerkId + '\'' +
                ", remark='" + remark + '\'' +
                ", checker='" + checker + '\'' +
                ", payee='" + payee + '\'' +
                ", email='" + email + '\'' +
                ", buyerPhone='" + buyerPhone + '\'' +
                ", callBackUrl='" + callBackUrl + '\'' +
                ", clerk='" + clerk + '\'' +
                ", listName='" + listName + '\'' +
                ", proxyInvoiceFlag=" + proxyInvoiceFlag +
                ", applyStatus='" + applyStatus + '\'' +
                ", appStatus='" + appStatus + '\'' +
                ", textColor='" + textColor + '\'' +
                ", approvalOpinion='" + approvalOpinion + '\'' +
                ", storeUnitId=" + storeUnitId +
                ", originalOrderNumber='" + originalOrderNumber + '\'' +
                ", attachmentUrl='" + attachmentUrl + '\'' +
                ", applySource='" + applySource + '\'' +
                ", invoiceAmount=" + invoiceAmount +
                ", specialFlag='" + specialFlag + '\'' +
                ", invoiceTitleSign=" + invoiceTitleSign +
                ", projectName='" + projectName + '\'' +
                ", invoiceInfoNumber='" + invoiceInfoNumber + '\'' +
                ", invoiceInfoCode='" + invoiceInfoCode + '\'' +
                ", list=" + list +
                ", invoiceTitle=" + invoiceTitle +
                ", invoiceTitleName='" + invoiceTitleName + '\'' +
                ", invoiceApplyDateFrom='" + invoiceApplyDateFrom + '\'' +
                ", invoiceApplyDateTo='" + invoiceApplyDateTo + '\'' +
                ", ticketList=" + ticketList +
                ", typeList=" + typeList +
                ", appStatusList=" + appStatusList +
                ", creationDate=" + creationDate +
                ", invoiceFilePdf='" + invoiceFilePdf + '\'' +
                ", edit='" + edit + '\'' +
                ", invoiceLines=" + invoiceLines +
                ", accommodationList=" + accommodationList +
                ", incrementList=" + incrementList +
                ", waterList=" + waterList +
                ", electricList=" + electricList +
                '}';
    }
}
