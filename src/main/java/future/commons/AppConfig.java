package future.commons;

import future.commons.di.AppContainer;

/**
 * App-wide settings read by views: where API-relative and image paths are resolved.
 */
public final class AppConfig {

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
        return AppContainer.getBaseUrl();
    }

    public String getImageBaseUrl() {
        return AppContainer.getImageBaseUrl();
    }

    /**
     * Whether images are requested through the CDN's resizing path; the app's own server has none.
     */
    public boolean isCdnEnabled() {
        return false;
    }
}
