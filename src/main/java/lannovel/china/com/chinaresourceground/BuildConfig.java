package lannovel.china.com.chinaresourceground;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "lannovel.china.com.chinaresourceground";
  public static final String BUILD_TYPE = "release";
  public static final String OAK = "YOUR_OAK_KEY";
  public static final String UTSVersion = "31464630443435";
  public static final int VERSION_CODE = 21076;
  public static final String VERSION_NAME = "2.1.076";
}
