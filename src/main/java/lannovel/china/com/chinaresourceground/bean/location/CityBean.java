/*
 * Holds one city record: a name, its spelling and initials, numeric ids, a version number, an
 * enabled flag and a loosely typed city code, each reached through a plain getter and setter.
 */
package lannovel.china.com.chinaresourceground.bean.location;

public class CityBean {
    private String citySpell;
    private String initials;
    private String cityName;

   /**
    * Fills only the spelling, initials and name, so the int fields stay 0 and cityCode and
    * enabledFlag stay null until their setters run.
    */
   public CityBean(String citySpell, String initials, String cityName) {
      this.citySpell = citySpell;
      this.initials = initials;
      this.cityName = cityName;
   }

   public CityBean() {
   }

   /**
    * The int fields default to 0, so an unset id and a real id of 0 read the same.
    */
   private int objectVersionNumber;
   private int cityId;
   private int cityDataId;
   /**
    * Declared as Object, so getCityCode returns whatever was stored and callers must check its
    * type before using it.
    */
   private Object cityCode;

   public int getObjectVersionNumber() {
      return objectVersionNumber;
   }

   public void setObjectVersionNumber(int objectVersionNumber) {
      this.objectVersionNumber = objectVersionNumber;

   }

   public int getCityId() {
      return cityId;
   }

   public void setCityId(int cityId) {
      this.cityId = cityId;
   }

   public int getCityDataId() {
      return cityDataId;
   }

   public void setCityDataId(int cityDataId) {
      this.cityDataId = cityDataId;
   }

   public Object getCityCode() {
      return cityCode;
   }

   public void setCityCode(Object cityCode) {
      this.cityCode = cityCode;
   }

   public String getCityName() {
      return cityName;
   }

   public void setCityName(String cityName) {
      this.cityName = cityName;
   }

   public String getEnabledFlag() {
      return enabledFlag;
   }

   public void setEnabledFlag(String enabledFlag) {
      this.enabledFlag = enabledFlag;
   }

   private String enabledFlag;

   public String getCitySpell() {
      return citySpell;
   }

   public void setCitySpell(String citySpell) {
      this.citySpell = citySpell;
   }

   public String getInitials() {
      return initials;
   }

   public void setInitials(String initials) {
      this.initials = initials;
   }
}
