package app.config;

/**
 * App settings. The key and the sign salt are system properties; every sign uses the one salt.
 */
public class AppConfig {
    /** 16-char AES key of the encrypted replies and json params */
    public static String key = System.getProperty("app.key", "0123456789abcdef");
    /** Salt of the md5 signs */
    public static String signKey = System.getProperty("app.sign.key", "model1-sign-salt");
    public static String signKeyPrefix = signKey;
    public static String SIGN_SALT = signKey;
    /** Part of the game wall's keycode */
    public static String suffix = System.getProperty("app.suffix", "");
    /** Image upload (multipart POST) */
    public static String uploadPath = ApiConfig.baseUrl + "/upload";
    /** Device id, filled by OaidHelper */
    public static String oaid;
}
