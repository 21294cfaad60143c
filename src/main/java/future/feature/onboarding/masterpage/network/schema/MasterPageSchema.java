/*
 * Models the response envelope of code, message and data around the image list, with getters and
 * no setters or constructors, so field values can only be set by reflection.
 */
package future.feature.onboarding.masterpage.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

/**
 * Onboarding content: responseData.images, each with url, header and subheader.
 */
@Validated(factory = RaveValidatorFactory.class)
public class MasterPageSchema {

    /**
     * A primitive int, so a code that was never set reads as 0 rather than null.
     */
    private int responseCode;
    private String responseMessage;
    private ResponseData responseData;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    @Validated(factory = RaveValidatorFactory.class)
    public static class ResponseData {

        /**
         * Stays null unless set, so check it before iterating.
         */
        private List<Images> images;

        public List<Images> getImages() {
            return images;
        }

        @Validated(factory = RaveValidatorFactory.class)
        public static class Images {
            private String url;
            private String header;
            private String subheader;

            public String getUrl() {
                return url;
            }

            public String getHeader() {
                return header;
            }

            public String getSubheader() {
                return subheader;
            }
        }
    }
}
