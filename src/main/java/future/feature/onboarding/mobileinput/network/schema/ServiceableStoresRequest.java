/*
 * Request body for a serviceable-stores lookup by pincode or by coordinates, always carrying
 * storeType "bigbazaar".
 */
package future.feature.onboarding.mobileinput.network.schema;

import com.squareup.moshi.Json;

public class ServiceableStoresRequest {
    @Json(name = "latitude")
    private String latitude;
    @Json(name = "longitude")
    private String longitude;
    @Json(name = "pincode")
    private String pincode;
    @Json(name = "storeType")
    private final String storeType;

    public ServiceableStoresRequest() {
        storeType = "bigbazaar";
    }

    public static class Builder {
        String latitude;
        String longitude;
        String pincode;

        /**
         * A non-empty pincode wins and the coordinates are dropped; with a null or empty pincode,
         * latitude and longitude are copied and pincode stays null. Example: pincode "" with both
         * coordinates set sends only the coordinates.
         */
        public ServiceableStoresRequest build() {
            ServiceableStoresRequest request = new ServiceableStoresRequest();
            if (pincode==null  || pincode.isEmpty()){
                request.latitude = latitude;
                request.longitude = longitude;
            }else {
                request.pincode = pincode;
            }

            return request;
        }

        public Builder setLatitude(String latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder setLongitude(String longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder setPinCode(String pincode) {
            this.pincode = pincode;
            return this;
        }
    }
}
