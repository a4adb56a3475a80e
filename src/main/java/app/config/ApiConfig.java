package app.config;

/**
 * Server addresses. baseUrl is a setting (system property api.base.url) that a run points at its server.
 */
public class ApiConfig {
    public static String baseUrl = System.getProperty("api.base.url", "http://localhost:8080");
    /** Images, joined to a relative name */
    public static String imageBaseUrl = baseUrl + "/images/";
    /** Prefix cut off an image url to get its name */
    public static String imageHost = baseUrl + "/";
    /** The ad list of the game wall (AdListFragment) */
    public static String adListUrl = System.getProperty("adlist.url", baseUrl + "/IFS/SDK/SDK_Api_AdList.ashx");
}
