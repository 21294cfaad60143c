/*
 * Mutable request body with a getter and setter per field, filled in by the caller before the
 * request is made. Every getter returns the stored value unchanged except getTag. No field is
 * validated or required here, so checks such as a non-empty address or postcode must happen before
 * sending.
 */
package future.feature.accounts.editdeliveryaddress.network.schema;

/**
 * Body of POST api/v2/customer/{customerId}/address. A null addressId adds a new address.
 */
public class SaveAddressRequest {
    private String addressId;
    private String tag;
    private String address1;
    private String address2;
    private String address3;
    private String postcode;
    private String city;
    private String region;
    private String country;
    /**
     * Latitude and longitude are kept as strings, so any number formatting is up to the caller.
     */
    private String latitude;
    private String longitude;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getTag() {
        // A missing tag reads as "", so callers never get null from this getter, although the
        // field itself can still be null.
        return tag != null ? tag : "";
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getAddress3() {
        return address3;
    }

    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
