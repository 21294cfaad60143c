package future.commons;

/**
 * App-wide settings read by views: where API-relative and image paths are resolved.
 *
 * <p>Base URL: every API and image URL comes from the one setting {@link #BASE_URL_PROPERTY}
 * (a system property holding e.g. {@code http://127.0.0.1:PORT/}); tests and the start command
 * set it to the local backend. The code itself holds only the placeholder host.
 */
public final class AppConfig {

    /** The one base-URL setting: system property {@value}. */
    public static final String BASE_URL_PROPERTY = "future.base_url";
    private static final String DEFAULT_BASE_URL = "https://api.store.example/";

    private static final AppConfig INSTANCE = new AppConfig();

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Ends with "/", so relative paths are appended directly.
     */
    public String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Images are served by the same host, under images/.
     */
    public String getImageBaseUrl() {
        return getBaseUrl() + "images/";
    }

    /**
     * Whether images are requested through the CDN's resizing path; the app's own server has none.
     */
    public boolean isCdnEnabled() {
        return false;
    }
}
