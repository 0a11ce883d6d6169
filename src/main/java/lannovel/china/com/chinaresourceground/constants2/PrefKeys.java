/*
 * Holds string constants only: four values carry an xml_ prefix and the rest do not. Nothing here
 * ties any of them to another, so which name is used together with which is decided wherever they
 * are read.
 */
package lannovel.china.com.chinaresourceground.constants2;

public class PrefKeys {
    //userInfo
    public static final String userInfoFileName="xml_userinfo";
    public static final String userInfoKey="key_userinfo";
    //first launch flag
    public final static String firstLaunchFlag = "firstLaunch";
    public static final String firstLaunchKey="key_firstLaunch";
    //login user name and password
    public static final String loginCredentialsFileName = "xml_name_username_pwd_save";
    public final static String configFileName = "xml_config";
    public final static String policyKey = "policy";
    public static final String showLifeServiceKey = "showLifeService";
    public final static String selectCityFileName="xml_select_city";
    public static final String selectCityIdKey="select_city_id";
    public static final String firstSelectCityKey="is_first_select_city";
    public static final String inputAddressKey="input_address";
    public static final String addressKey="address";
    public static final String confirmContractKey="confirm_contract";
    public static final String deviceTimeKey="device_time";
    public static final String deviceKey="key_device";
    public static final String isConfirmKey="is_confirm";
    public static final String houseBeanKey="houseBean";
    public static final String createContractBeanKey="creatContractBean";
    public static final String orderIdKey="orderId";
    public static final String orderAmountKey="orderAmount";
    public static final String contractIdKey="contractId";
    /**
     * billIdKey's value is all lower case, billid, unlike contractIdKey's contractId, so any
     * lookup that writes the text directly must match that case exactly.
     */
    public static final String billIdKey="billid";
    public static final String contractPdfUrlKey="contractPdfUrl";
}
