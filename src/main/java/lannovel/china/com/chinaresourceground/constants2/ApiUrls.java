/*
 * Collects the server endpoints and web pages the app addresses as public static final constants.
 * Nearly all are formed by appending a path that begins with a slash to baseUrl, which itself has
 * no trailing slash. Because baseUrl and each literal are constants, every such sum is a
 * compile-time constant string that javac copies into the classes that read it, so editing baseUrl
 * only takes effect in those callers once they are recompiled. A few entries join cloudBaseUrl
 * instead, and a handful are complete absolute addresses that ignore both bases. The class holds
 * no state besides these values and has no methods or required call order.
 */
package lannovel.china.com.chinaresourceground.constants2;

import lannovel.china.com.chinaresourceground.AppConfig;

public class ApiUrls {
    /**
     * Root of every endpoint built by plain concatenation. It ends without a slash, so each
     * appended path supplies its own leading slash, and loginUrl reads as baseUrl followed by
     * /rent/csr/user/login with exactly one slash at the join. Changing it moves all
     * baseUrl-derived constants together but none of the absolute addresses further down.
     */
    public static final String baseUrl="https://rent-api.example/api/public";
    /**
     * Takes its value from AppConfig.DEBUG_ENABLED when this class is initialized. No constant
     * here is chosen by it: userAgreementUrl and userAgreementDevUrl both stay defined whatever
     * its value. If AppConfig declares the flag as a compile-time constant, classes reading this
     * field inline it as well and only see a new value after recompiling.
     */
    public static final boolean debugEnabled=AppConfig.DEBUG_ENABLED;
    /**
     * Second root, used in this class only by vipPageUrl and merchantAuthUrl. Unlike baseUrl it
     * ends with a slash, so the paths joined to it start without one, and adding a leading slash
     * there would produce a doubled slash.
     */
    public static final String cloudBaseUrl="https://cloud.member-portal.example/";
    /**
     * Entries under /rent/csr/user sit outside the /app prefix most other constants use. A server
     * change to that prefix must be applied to each of them, including ones declared much later
     * such as thirdPartyLoginUrl, accountCancelUrl and userTokenUrl.
     */
    public static final String sendSmsCodeUrl=baseUrl+"/rent/csr/user/sendMessageCode";
    public static final String judgeSmsCodeUrl=baseUrl+"/rent/csr/user/judgeMessageCode";
    public static final String createUserUrl=baseUrl+"/rent/csr/user/createUser";
    public static final String sendPhotoCodeUrl=baseUrl+"/rent/csr/user/sendPhotoCode";
    public static final String judgePhotoCodeUrl=baseUrl+"/rent/csr/user/judgePhotoCode";
    public static final String loginUrl=baseUrl+"/rent/csr/user/login";
    public static final String tokenQueryUrl=baseUrl+"/rent/csr/user/queryUserToken";
    public static final String ifRelateRedeemStoreUrl=baseUrl+"/point/ifRelateWithRedeemStore";
    public static final String availablePointsUrl=baseUrl+"/app/queryAvailablePoints";
    public static final String couponsForUserUrl=baseUrl+"/app/rent/mar/coupon/record/queryCouponsForUser";
    public static final String unpaidBillsUrl=baseUrl+"/app/rent/csh/bill/header/queryUnpaidBillsForUser";
    public static final String contractInfoForUserUrl=baseUrl+"/app/contract/queryContractInfoForUser";
    public static final String tagListUrl=baseUrl+"/app/rent/hl/tag/queryAllTag";
    /**
     * Everything after the # is a fragment that the browser keeps on the page rather than sending
     * to the server, so the part after it is a client-side route inside the page at cloudBaseUrl
     * plus web/m/wechat/.
     */
    public static final String vipPageUrl=cloudBaseUrl+"web/m/wechat/#rentapp/vip";
    public static final String districtListUrl=baseUrl+"/app/rent/fnd/district/queryDistrictByCityName";
    public static final String projectListUrl=baseUrl+"/app/project/querAllPro";
    public static final String subwayListUrl=baseUrl+"/app/rent/fnd/subway/querySubwayByCityName";
    public static final String houseQueryUrl=baseUrl+"/app/house/query";
    public static final String hotHousesUrl=baseUrl+"/app/house/queryHotHouses";
    public static final String cityListUrl=baseUrl+"/app/rent/fnd/city/queryAllCity";
    public static final String resetPasswordUrl=baseUrl+"/rent/csr/user/resetPassword";
    public static final String houseByIdUrl=baseUrl+"/app/house/queryById";
    public static final String roomsByHouseUrl=baseUrl+"/app/house/room/queryByHouseId";
    public static final String projectDetailUrl=baseUrl+"/app/project/querProDetail";
    public static final String projectHouseUrl=baseUrl+"/app/project/querProHouse";
    public static final String uploadUrl=baseUrl+"/app/customer/Upload";
    public static final String userQueryUrl=baseUrl+"/app/customer/queryUser";
    public static final String userInfoUpdateUrl=baseUrl+"/app/customer/userInfoUpdate";
    public static final String userNameUpdateUrl=baseUrl+"/app/customer/updatUserName";
    public static final String orderInsertUrl=baseUrl+"/app/order/insertOrderFromApp";
    public static final String orderJudgeUrl=baseUrl+"/app/order/judgeUserAndHouse";
    public static final String cityNameUrl = baseUrl + "/app/project/selectCityName";
    /**
     * Absolute address on an external OCR host, not under baseUrl. It is unaffected by changes to
     * either base and follows that host's own path layout.
     */
    public static final String ocrIdCardUrl="https://dm-51.data.aliyun.com/rest/160601/ocr/ocr_idcard.json";
    public static final String uploadIdUrl=baseUrl+"/app/customer/UploadId";
    public static final String lockPasswordUpdateUrl=baseUrl+"/app/lock/updateLockPassword";
    public static final String activityListUrl=baseUrl+"/app/activity/querAllActivity";
    public static final String layoutDetailUrl=baseUrl+"/app/house/layout/queryDetail";
    public static final String layoutQueryUrl=baseUrl+"/app/house/layout/query";
    public static final String coefficientUrl = baseUrl + "/app/contract/getCoefficient";
    public static final String payInfoUrl = baseUrl + "/app/contract/getPayInfoForApp";
    public static final String leaseCoefficientUrl = baseUrl + "/app/contract/getLeaseCoefficient";
    public static final String keepDaysUrl = baseUrl + "/app/keep/days/queryKeepDayForNewContract";
    public static final String contractContentUrl = baseUrl + "/app/contract/getContractContentData";
    public static final String contractInsertUrl = baseUrl + "/app/contract/insert";
    public static final String qualityListUrl = baseUrl + "/app/project/appQueryAllQuality";
    public static final String equipmentIdJudgeUrl = baseUrl + "/rent/csr/user/judgeEquipmentId";
    public static final String userNameJudgeUrl = baseUrl + "/rent/csr/user/judgeUserName";
    /**
     * The collection insert, delete and query constants share one path prefix. A changed character
     * produces a different request path, so all three must change together if that prefix does.
     */
    public static final String collectionInsertUrl = baseUrl + "/app/rent/my/collenction/inset";
    public static final String collectionDeleteUrl = baseUrl + "/app/rent/my/collenction/delete";
    /**
     * The only non-String constant here: an int of 20 declared among the URLs. Being a
     * compile-time constant, it is copied into each class that reads it.
     */
    public static final int defaultPageSize=20;
    public static final String complainQueryUrl=baseUrl+"/app/hlComplain/hlcomplainQuery";
    public static final String complainDetailUrl=baseUrl+"/app/hlcomplain/hlComplainQueryDetail";
    public static final String discountQueryUrl=baseUrl+"/app/discount/queryDiscount";
    public static final String workOrderInsertUrl=baseUrl+"/app/work/order/insertWorkOrderFromApp";
    public static final String workOrderInfoUrl=baseUrl+"/app/work/order/qureyWorkOrderInfo";
    public static final String workOrderDetailUrl=baseUrl+"/app/work/order/qureyWorkOrderDetail";
    /**
     * The weixin and alipay entries sit directly under baseUrl, outside the /app prefix used by
     * most other entries. rewardPayInfoUrl and its two neighbours later use yet another top-level
     * segment.
     */
    public static final String wechatPrepayUrl=baseUrl+"/weixin/pay/getPrepareInfo";
    public static final String alipaySignUrl=baseUrl+"/alipay/getAliPaySign";
    public static final String bankCodeUrl=baseUrl+"/app/bank/queryBankCodeInfo";
    public static final String tssAreaUrl=baseUrl+"/app/bank/queryTssArea";
    public static final String pictureQueryUrl=baseUrl+"/app/picture/query";
    public static final String payInfoByBillUrl=baseUrl+"/alipay/getPayInfoByBillIdAndType";
    public static final String customIsContractUrl=baseUrl+"/app/activity/customIsContract";
    /**
     * The privacy and agreement pages from here on are absolute addresses on hosts other than
     * baseUrl's. privacyPolicyPageUrl routes through a #/ fragment resolved by the page itself,
     * while privacyAgreementUrl names a static HTML file.
     */
    public static final String privacyPolicyPageUrl="https://m.rent-app.example/#/home/privacyPolicy";
    public static final String privacyAgreementUrl="https://m.rent-app.example/static/pages/privacyAgreement.html";
    public static final String smallProgramUrl=baseUrl+"/app/smallProgram/querySmallProgramForApp";
    public static final String emergencyContactUrl=baseUrl+"/app/emergencyContact";
    public static final String roommateUrl=baseUrl+"/app/roommate";
    public static final String couponQueryUrl=baseUrl+"/app/marCoupon/queryCoupon";
    public static final String couponBeforePayUrl=baseUrl+"/app/marCoupon/querCouponBeforePay";
    public static final String pointRedeemUrl=baseUrl+"/app/pointRedeemInfo";
    public static final String chooseCouponUrl=baseUrl+"/app/marCoupon/chooseCoupon";
    /**
     * Fixed address of a single image file rather than an endpoint, so it does not change with
     * baseUrl.
     */
    public static final String sampleImageUrl="http://files.rent-app.example/file_1536566577069.jpg";
    public static final String advanceOrderJudgeUrl=baseUrl+"/app/contract/JudgeAdvanceOrder";
    public static final String thirdPartyLoginUrl=baseUrl+"/rent/csr/user/thirdPartyLogin";
    public static final String thirdPartyRegisterUrl=baseUrl+"/rent/csr/user/thirdPartyRegistered";
    public static final String sysCodesUrl=baseUrl+"/app/common/qureySysCodes";
    public static final String collectionQueryUrl=baseUrl+"/app/rent/my/collenction/query";
    public static final String orderQueryUrl=baseUrl+"/app/order/hlOrderQuery";
    public static final String orderDetailUrl=baseUrl+"/app/order/hlOrderQueryDetail";
    public static final String billContractQueryUrl=baseUrl+"/app/bill/header/queryContract";
    public static final String billContractDetailUrl=baseUrl+"/app/bill/header/queryContractDetail";
    public static final String appointmentCreateUrl=baseUrl+"/app/appointment/appointmentCreate";
    public static final String appointmentQueryUrl=baseUrl+"/app/appointment/appointmentQuery";
    public static final String appointmentHistoryUrl=baseUrl+"/app/appointment/appointmentQueryHis";
    public static final String appointmentDetailUrl=baseUrl+"/app/appointment/appointmentDetail";
    public static final String unreadCheckUrl=baseUrl+"/app/message/selectWhetherHaveUnread";
    public static final String sentMessageUrl=baseUrl+"/app/message/selectSendMessage";
    public static final String messageDetailUrl=baseUrl+"/app/message/viewMessageDetails";
    public static final String activityByIdUrl=baseUrl+"/app/activity/querActivityById";
    public static final String contractsQueryUrl=baseUrl+"/app/contract/queryContracts";
    public static final String contractByIdUrl=baseUrl+"/app/contract/queryByContractId";
    public static final String changeInsertUrl=baseUrl+"/app/contract/change/insert";
    public static final String contractPdfListUrl=baseUrl+"/app/contract/pdfList";
    public static final String changePdfUrl=baseUrl+"/app/change/getChangePdfUrl";
    public static final String agreementTextUrl=baseUrl+"/app/contract/getAgreementText";
    public static final String roomsByUuidUrl=baseUrl+"/app/house/room/queryRoomsUuid";
    public static final String cityNameUpdateUrl=baseUrl+"/app/customer/updatCityName";
    public static final String rentalAmountUrl=baseUrl+"/app/house/getCoefficientRentalAmount";
    public static final String whetherUpdateUrl=baseUrl+"/app/basics/whetherUpdate";
    public static final String billReviewUrl=baseUrl+"/app/bill/header/reviewBill";
    public static final String orderPayUrl=baseUrl+"/app/order/orderPay";
    public static final String differentLeaseAmountUrl=baseUrl+"/app/contract/computeDifferentLeaseMonthsAmount";
    /**
     * Already carries the query string code=COMPLAINT_TYPE. Any further parameter must therefore
     * follow an & rather than a second ?, and no path segment can be appended after it.
     */
    public static final String complaintTypeUrl=baseUrl+"/app/getKeyValue?code=COMPLAINT_TYPE";
    public static final String complaintCreateUrl=baseUrl+"/app/hlComplain/hlcomplainCreate";
    /**
     * roommateUrl above is the bare prefix that roommateListUrl, roommateInsertUrl and the later
     * byCustomer, byContract, forContract and submit entries extend.
     */
    public static final String roommateListUrl=baseUrl+"/app/roommate/list";
    public static final String roommateInsertUrl=baseUrl+"/app/roommate/insert/forApp";
    public static final String materialListUrl=baseUrl+"/app/communityActivity/queryMaterialList";
    public static final String materialDetailUrl=baseUrl+"/app/communityActivity/queryMaterialDetail";
    public static final String visitorCodeListUrl=baseUrl+"/app/visitor/selectCodeList";
    public static final String stewardVisitorUrl=baseUrl+"/app/visitor/query/steward";
    public static final String visitVisitorUrl=baseUrl+"/app/visitor/query/visit";
    public static final String visitorContractUpdateUrl=baseUrl+"/app/visitor/update/contract";
    public static final String previewFileUrl=baseUrl+"/app/contract/queryPreviewFile";
    public static final String executeUrl=baseUrl+"/app/contract/queryExecuteUrl";
    public static final String agreeSignUrl=baseUrl+"/app/contract/agreeSign";
    public static final String actInfoUrl=baseUrl+"/app/contract/queryActInfo";
    public static final String shortRentPriceUrl=baseUrl+"/app/shortRent/house/queryPrice";
    public static final String shortTermOrderUrl=baseUrl+"/app/shorttermOrder";
    public static final String shortTermOrderListUrl=baseUrl+"/app/QueryShorttermOrderList";
    /**
     * The trailing v2 segment is part of the path the server receives, so dropping it addresses a
     * different route.
     */
    public static final String popupPictureUrl=baseUrl+"/app/popupPicture/query/v2";
    public static final String bannerPictureUrl=baseUrl+"/app/banner/picture/query";
    public static final String startingPageUrl=baseUrl+"/app/self/starting/query";
    public static final String advertisingUrl=baseUrl+"/app/third/advertising/query";
    public static final String orderPersonInfoUrl=baseUrl+"/app/orderPersonInfo";
    public static final String customerCommentUrl=baseUrl+"/app/work/order/customerComment";
    public static final String customerCommentQueryUrl=baseUrl+"/app/work/order/queryCustomerComment";
    public static final String shareUrl=baseUrl+"/app/path/APPShare/H5OrSmallProgram";
    public static final String storeCommentQueryUrl=baseUrl+"/app/comment/queryStore";
    public static final String commentSubmitUrl=baseUrl+"/app/comment/insertComment";
    public static final String personCommentQueryUrl=baseUrl+"/app/comment/queryPerson";
    public static final String lastShortRentOrderUrl=baseUrl+"/app/comment/queryLastShortRentOrder";
    public static final String orderByIdUrl=baseUrl+"/app/queryOrderById";
    public static final String equipmentListUrl=baseUrl+"/app/EquipmentInfo/queryEquipmentListAll";
    public static final String equipmentByRoomUrl=baseUrl+"/app/EquipmentInfo/queryByRoomID";
    /**
     * userAgreementUrl and userAgreementDevUrl point to different hosts, and nothing in this
     * class, debugEnabled included, picks one of them.
     */
    public static final String userAgreementUrl="https://wx.rent-app.example/static/page/user-agreement.html";
    public static final String userAgreementDevUrl="https://dev99.member-portal.example/web/activity/rentapp/user-agreement.html";
    public static final String judgeAgeUrl=baseUrl+"/app/customer/judgeAge";
    public static final String receiptPdfUrl=baseUrl+"/app/bill/createReceiptPdf";
    public static final String contractPropertyUrl=baseUrl+"/app/contract/property/queryContractProperty";
    public static final String contractPropertyConfirmUrl=baseUrl+"/app/contract/property/confirm";
    public static final String communityActivityListUrl=baseUrl+"/app/communityActivity/activityList";
    public static final String activityDetailUrl=baseUrl+"/app/communityActivity/queryActivityDetail";
    public static final String activityMessageUrl=baseUrl+"/app/communityActivity/queryActivityMessage";
    public static final String commentInsertUrl=baseUrl+"/app/communityActivity/insertComment";
    public static final String commentListUrl=baseUrl+"/app/communityActivity/queryCommentList";
    public static final String commentDetailUrl=baseUrl+"/app/communityActivity/queryCommentDetail";
    public static final String activityMessageInsertUrl=baseUrl+"/app/communityActivity/insertActivityMessage";
    public static final String activityApplyUrl=baseUrl+"/app/communityActivity/insertActivityApply";
    public static final String agreeButtonUrl=baseUrl+"/app/communityActivity/pressAgreeeButton";
    public static final String activityNeedUrl=baseUrl+"/app/communityActivity/insertActivityNeed";
    /**
     * Extends the changeInsertUrl path by one more segment, /form. Since the server receives whole
     * path strings, the two are different request paths rather than one path with an option.
     */
    public static final String changeInsertFormUrl=baseUrl+"/app/contract/change/insert/form";
    public static final String userInfoQueryUrl=baseUrl+"/rent/csr/user/queryUserInfo";
    public static final String customerByIdUrl=baseUrl+"/group/customer/queryByCustomerId";
    public static final String customerAuthUrl=baseUrl+"/group/customer/submitAuth";
    public static final String equipmentConfigUrl=baseUrl+"/app/EquipmentInfo/config";
    public static final String equipmentIntellectUrl=baseUrl+"/app/EquipmentInfo/intellect";
    public static final String accountCancelCheckUrl=baseUrl+"/rent/csr/user/accountCancelCheck";
    public static final String accountCancelUrl=baseUrl+"/rent/csr/user/accountCancel";
    /**
     * Ends with a slash, unlike every other baseUrl entry, so a value appended directly becomes
     * the next path segment. For an id of 12 the result ends in queryDetail/12, whereas appending
     * a string that starts with a slash gives queryDetail//12.
     */
    public static final String assignDetailUrl=baseUrl+"/app/assign/agreement/queryDetail/";
    public static final String assignPreviewUrl=baseUrl+"/app/assign/agreement/previewAssignFile";
    public static final String assignSelectFileUrl=baseUrl+"/app/assign/agreement/selectFile";
    public static final String assignSubmitUrl=baseUrl+"/app/assign/agreement/submitAssignAgreement";
    public static final String visitorIconUrl=baseUrl+"/app/visitor/arrive/isShowVisitorIcon";
    public static final String customerHouseListUrl=baseUrl+"/app/visitor/arrive/getCustomerHouseList";
    public static final String visitorArriveListUrl=baseUrl+"/app/visitor/arrive/list";
    public static final String visitorArriveSubmitUrl=baseUrl+"/app/visitor/arrive/submit";
    /**
     * Builds exactly the same string as tokenQueryUrl. The two are separate constants, so editing
     * one path leaves the other unchanged.
     */
    public static final String userTokenUrl=baseUrl+"/rent/csr/user/queryUserToken";
    public static final String roommateByCustomerUrl=baseUrl+"/app/roommate/list/byCustomer";
    public static final String roommateByContractUrl=baseUrl+"/app/roommate/list/byContract";
    public static final String roommateForContractUrl=baseUrl+"/app/roommate/list/forContract";
    public static final String roommateSubmitUrl=baseUrl+"/app/roommate/submit/forContract";
    public static final String invoiceTitleQueryUrl=baseUrl+"/app/invoice/title/querys";
    public static final String invoiceTitleInvalidUrl=baseUrl+"/app/invoice/title/invalid";
    public static final String invoiceTitleDefaultUrl=baseUrl+"/app/invoice/title/default";
    public static final String invoiceTitleInsertUrl=baseUrl+"/app/invoice/title/insert";
    /**
     * applyCreateUrl, applyListUrl, applyDeleteUrl and the later applyStoreListUrl, applySaveUrl,
     * applyLineListUrl and applyChooseSubmitUrl all sit under /app/applay, so a change to that
     * prefix touches seven constants.
     */
    public static final String applyCreateUrl=baseUrl+"/app/applay/create";
    public static final String applyListUrl=baseUrl+"/app/applay/list";
    public static final String applyDeleteUrl=baseUrl+"/app/applay/delete";
    public static final String secondLabelUrl=baseUrl+"/app/comment/secondLabel";
    /**
     * The rewardPay entries sit directly under baseUrl rather than under /app.
     */
    public static final String rewardPayInfoUrl=baseUrl+"/rewardPay/getPayInfo";
    public static final String rewardAlipaySignUrl=baseUrl+"/rewardPay/getAlipaySign";
    public static final String rewardWeixinSignUrl=baseUrl+"/rewardPay/getWeiXinSign";
    public static final String commodityCouponUrl=baseUrl+"/app/marCoupon/queryCommodityCoupon";
    public static final String giveCouponUrl=baseUrl+"/app/marCoupon/giveCouponTo";
    /**
     * Ends with an empty authCode parameter, so the code value is concatenated straight onto the
     * string. The ?# sequence leaves an empty query before the fragment, and the merchant and
     * authCode pairs come after the #, so the browser keeps them on the page instead of sending
     * them to the server.
     */
    public static final String merchantAuthUrl=cloudBaseUrl+"web/m/wechat/?#/getTokenAuth?merchant=rentapp&authCode=";
    public static final String appletsQrUrl=baseUrl+"/app/get/applets/qr";
    public static final String appletsQrPictureUrl=baseUrl+"/app/submit/appletsQrPicture";
    public static final String invalidTokenUrl=baseUrl+"/app/customer/invalidToken";
    public static final String workBillListUrl=baseUrl+"/app/queryWorkBillList";
    public static final String networkQueryUrl=baseUrl+"/app/queryNetWork";
    public static final String contractUnitListUrl=baseUrl+"/app/getContractUnitList";
    public static final String contractHouseListUrl=baseUrl+"/app/getContractHouseList";
    public static final String contractExtraBillUrl=baseUrl+"/app/getContractExtraBill";
    public static final String networkSaveUrl=baseUrl+"/app/saveNetWork";
    public static final String networkAlipaySignUrl=baseUrl+"/app/netWork/getAlipaySign";
    public static final String networkWeixinSignUrl=baseUrl+"/app/netWork/getWeiXinSign";
    public static final String networkRoleCheckUrl=baseUrl+"/app/checkNetWorkRole";
    public static final String networkDeleteUrl=baseUrl+"/app/deleteNetWork";
    /**
     * networkPageUrl and versionPageUrl are absolute static pages on the same host as
     * userAgreementUrl, independent of baseUrl.
     */
    public static final String networkPageUrl="https://wx.rent-app.example/static/page/netWork.html";
    public static final String versionPageUrl="https://wx.rent-app.example/static/page/7.1.html";
    /**
     * The student and group entries sit directly under baseUrl at /student and /group/customer.
     * customerByIdUrl and customerAuthUrl above use the /group/customer prefix too.
     */
    public static final String studentStoreListUrl=baseUrl+"/student/queryStoreList";
    public static final String groupListUrl=baseUrl+"/group/customer/queryGroupList";
    public static final String studentQueryUrl=baseUrl+"/student/queryStudent";
    public static final String studentAuthUrl=baseUrl+"/student/submitAuth";
    public static final String applyStoreListUrl=baseUrl+"/app/applay/storeList";
    public static final String applySaveUrl=baseUrl+"/app/applay/save";
    public static final String applyLineListUrl=baseUrl+"/app/applay/lineList";
    public static final String applyChooseSubmitUrl=baseUrl+"/app/applay/chooseSubmit";
    /**
     * The invoice application entries sit under /invoice/app/apply, outside the /app prefix.
     * invoiceContractsUrl in the middle of the group stays under /app/contract, and the invoice
     * title entries above live under /app/invoice/title.
     */
    public static final String invoiceChooseSubmitUrl=baseUrl+"/invoice/app/apply/chooseSubmit";
    public static final String invoiceApplyListUrl=baseUrl+"/invoice/app/apply/list";
    public static final String invoiceApplySaveUrl=baseUrl+"/invoice/app/apply/save";
    public static final String invoiceApplySubmitUrl=baseUrl+"/invoice/app/apply/submit";
    public static final String invoiceApplyDetailUrl=baseUrl+"/invoice/app/apply/detail";
    public static final String invoiceContractSelectUrl=baseUrl+"/invoice/app/apply/contract/select";
    public static final String invoiceTitleValidateUrl=baseUrl+"/invoice/app/apply/getTitleAndValidate";
    public static final String invoiceApplyDeleteUrl=baseUrl+"/invoice/app/apply/delete";
    public static final String invoiceContractsUrl=baseUrl+"/app/contract/contractsForInvoice";
    public static final String invoiceLineInitUrl=baseUrl+"/invoice/app/apply/lineInit";
    public static final String invoiceLineQueryUrl=baseUrl+"/invoice/app/apply/lineQuery";
    public static final String invoiceHeaderDeleteUrl=baseUrl+"/invoice/app/apply/deleteApplyHeader";
    public static final String invoiceStartDateUrl=baseUrl+"/invoice/app/apply/startDate";
    /**
     * Every URL here is a constant expression, so declaration order does not affect any value. A
     * new entry joined to baseUrl or cloudBaseUrl can go anywhere in the class.
     */
    public static final String contractAfterSignUrl=baseUrl+"/app/contract/doAfterSign";
}
