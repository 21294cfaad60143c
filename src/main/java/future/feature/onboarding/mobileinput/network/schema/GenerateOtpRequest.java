/*
 * JSON request body with mobile_number and tenant keys, assembled through a fluent builder.
 */
package future.feature.onboarding.mobileinput.network.schema;

import com.squareup.moshi.Json;

public class GenerateOtpRequest {

    @Json(name = "mobile_number")
    private String mobileNumber;

    @Json(name = "tenant")
    private String tenant;

    public static class Builder {

        String mobileNumber;
        String tenant;


        /**
         * Copies whatever was set, so unset fields stay null; each call returns a new request, so
         * one builder can build several.
         */
        public GenerateOtpRequest build() {
            GenerateOtpRequest generateOtpRequest = new GenerateOtpRequest();
            generateOtpRequest.mobileNumber = mobileNumber;
            generateOtpRequest.tenant = tenant;
            return generateOtpRequest;
        }

        public Builder setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
            return this;
        }

        public Builder setTenant(String tenant) {
            this.tenant = tenant;
            return this;
        }
    }
}
