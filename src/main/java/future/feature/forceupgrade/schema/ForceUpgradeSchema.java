/*
 * Holds the decoded reply of a force-upgrade call: a response code and message plus a nested block
 * with the version name, code and severity, a download link and an upgrade flag. Moshi maps the
 * snake_case JSON keys onto the nested fields through @Json, and @Validated lets the RAVE
 * validator factory check both classes.
 */
package future.feature.forceupgrade.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class ForceUpgradeSchema {

    private String responseCode;

    private ResponseData responseData;

    private String responseMessage;

    @Validated(factory = RaveValidatorFactory.class)
    public static class ResponseData {

        @Json(name = "version_name")
        private String versionName;
        @Json(name = "is_version_upgrade")
        private String isVersionUpgrade;
        @Json(name = "version_code")
        private String versionCode;
        @Json(name = "version_severity")
        private String versionSeverity;
        @Json(name = "app_download_url")
        private String appDownloadUrl;

        public String getAppDownloadUrl() {
            return appDownloadUrl;
        }

        /**
         * Turns the text flag into a boolean: "Yes" in any case, such as "YES", gives true, while
         * null or any other text gives false.
         */
        public boolean getIsVersionUpgrade() {
            return isVersionUpgrade != null && isVersionUpgrade.equalsIgnoreCase("Yes");
        }

        public String getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getVersionSeverity() {
            return versionSeverity;
        }

    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

}
