package pro.zensatro.zensatro;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "pro.zensatro.avangard";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "1.5";
  public static final Boolean IS_BRENDING = true;
  public static final int BRENDING_ORG_ID = 33;
  public static final String HOST = System.getProperty("zensatro.host", "https://org.eventhub.example/");
  public static final Boolean IS_CRASHLYTICS_ENABLED = true;
  public static final Boolean IS_TRACKING_ENABLED = true;
  public static final int BRENDING_EVENT_ID = 0;
}
