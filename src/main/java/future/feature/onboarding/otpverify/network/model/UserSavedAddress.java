/*
 * Holds one user's saved delivery address as plain strings, filled from one of three sources. The
 * sources are the default shipping address inside a UserDefaultSavedAddress response, a
 * SelectedSavedAddress picked from the saved-address list, or nothing at all. Some fields can be
 * changed later through setters, while the rest are fixed when the object is built.
 * HomeDeliverableStoreList.StoreDetails can be built from an instance of this class and reads its
 * id, region, address lines, city, landmark and coordinates.
 */
package future.feature.onboarding.otpverify.network.model;

import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;
import future.feature.onboarding.otpverify.network.schema.UserDefaultSavedAddress;

public class UserSavedAddress {

    /**
     * The fields with setters (tag, the three address lines, city, pincode, lat, lon, region,
     * country and addressId) stay editable after construction; the final ones are set once by a
     * constructor and never change.
     */
    private String tag;
    private String address1;
    private String address2;
    private String address3;
    private final String locality;
    private final String subLocality;
    private final String landmark;
    private String city;
    private final String countryId;
    private final String regionId;
    private final String regionName;
    private String pincode;
    private String lat;
    private String lon;
    private final String prefix;
    private final String company;
    private final String isDefaultBilling;
    private final String isDefaultShipping;
    private String region;
    private String country;
    private final String totalAddresses;
    /**
     * The no-argument constructor leaves this null, unlike every other field there, so
     * getAddressId on an empty address returns null until setAddressId runs.
     */
    private String addressId;

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAddress3() {
        return address3;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getCity() {
        return city;
    }

    public String getCompany() {
        return company;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getIsDefaultBilling() {
        return isDefaultBilling;
    }

    public String getIsDefaultShipping() {
        return isDefaultShipping;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getLat() {
        return lat;
    }

    public String getLocality() {
        return locality;
    }

    public String getLon() {
        return lon;
    }

    public String getPincode() {
        return pincode;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getRegion() {
        return region;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getSubLocality() {
        return subLocality;
    }

    public String getTag() {
        return tag;
    }

    public String getTotalAddresses() {
        return totalAddresses;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Copies every field from the response's default shipping address, reaching it through
     * getResponseData().getDefaultShippingAddress() each time. Only address3 is guarded and
     * becomes an empty string when the response has none; the other values are stored as received,
     * null included.
     */
    public UserSavedAddress(UserDefaultSavedAddress data) {
        this.addressId = data.getResponseData().getDefaultShippingAddress().getAddressId();
        this.tag = data.getResponseData().getDefaultShippingAddress().getTag();
        this.address1 = data.getResponseData().getDefaultShippingAddress().getAddress1();
        this.address2 = data.getResponseData().getDefaultShippingAddress().getAddress2();
        if(data.getResponseData().getDefaultShippingAddress().getAddress3() != null) {
            this.address3 = data.getResponseData().getDefaultShippingAddress().getAddress3();
        }
        else {
            this.address3 = "";
        }
        this.locality = data.getResponseData().getDefaultShippingAddress().getLocality();
        this.subLocality = data.getResponseData().getDefaultShippingAddress().getSubLocality();
        this.landmark = data.getResponseData().getDefaultShippingAddress().getLandmark();
        this.city = data.getResponseData().getDefaultShippingAddress().getCity();
        this.countryId = data.getResponseData().getDefaultShippingAddress().getCountryId();
        this.regionId = data.getResponseData().getDefaultShippingAddress().getRegionId();
        this.regionName = data.getResponseData().getDefaultShippingAddress().getRegionName();
        this.pincode = data.getResponseData().getDefaultShippingAddress().getPincode();
        this.lat = data.getResponseData().getDefaultShippingAddress().getLat();
        this.lon = data.getResponseData().getDefaultShippingAddress().getLon();
        this.prefix = data.getResponseData().getDefaultShippingAddress().getPrefix();
        this.company = data.getResponseData().getDefaultShippingAddress().getCompany();
        this.isDefaultBilling = data.getResponseData().getDefaultShippingAddress().getIsDefaultBilling();
        this.isDefaultShipping = data.getResponseData().getDefaultShippingAddress().getIsDefaultShipping();
        this.region = data.getResponseData().getDefaultShippingAddress().getRegion();
        this.country = data.getResponseData().getDefaultShippingAddress().getCountry();
        this.totalAddresses = data.getResponseData().getDefaultShippingAddress().getTotalAddresses();
    }

    /**
     * Builds an empty address where every field except addressId is an empty string, so all
     * getters other than getAddressId return empty text instead of null.
     */
    public UserSavedAddress() {
        this.tag = "";
        this.address1 = "";
        this.address2 = "";
        this.address3 = "";
        this.locality = "";
        this.subLocality = "";
        this.landmark = "";
        this.city = "";
        this.countryId = "";
        this.regionId = "";
        this.regionName = "";
        this.pincode = "";
        this.lat = "";
        this.lon = "";
        this.prefix = "";
        this.company = "";
        this.isDefaultBilling = "";
        this.isDefaultShipping = "";
        this.region = "";
        this.country = "";
        this.totalAddresses = "";
    }


    /**
     * Maps an address picked from the saved list. countryId and regionId take the same country and
     * region values as country and region, while regionName, prefix, company and totalAddresses
     * are left empty.
     */
    public UserSavedAddress(SelectedSavedAddress selectedSavedAddress, boolean isDefault) {
        this.tag = selectedSavedAddress.tag();
        this.address1 = selectedSavedAddress.address1();
        this.address2 = selectedSavedAddress.address2();
        this.address3 = selectedSavedAddress.address3();
        this.locality = selectedSavedAddress.locality();
        this.subLocality = selectedSavedAddress.subLocality();
        this.landmark = selectedSavedAddress.landmark();
        this.city = selectedSavedAddress.city();
        this.countryId = selectedSavedAddress.country();
        this.regionId = selectedSavedAddress.region();
        this.regionName = "";
        this.pincode = selectedSavedAddress.pincode();
        this.lat = selectedSavedAddress.lat();
        this.lon = selectedSavedAddress.lon();
        this.prefix = "";
        this.company = "";
        // Both default flags come from one input and are stored as text: isDefault true gives 1
        // for billing and for shipping, and false gives 0 for both.
        this.isDefaultBilling = isDefault? "1":"0";
        this.isDefaultShipping = isDefault? "1":"0";
        this.region = selectedSavedAddress.region();
        this.country = selectedSavedAddress.country();
        this.totalAddresses = "";
        this.addressId = selectedSavedAddress.addressId();
    }

}
