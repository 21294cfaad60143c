/*
 * Immutable value type for one delivery address chosen in the saved-address flow, built only
 * through the abstract Builder, whose concrete form is
 * SelectedSavedAddressBase.SelectedSavedAddressBuilder. Four static create overloads map a
 * UserSavedAddress, an AddressGeocoder result, or raw text and coordinates into that builder. They
 * mark the result AddressState.EDIT for an already saved address and AddressState.NEW for every
 * other source. Callers then read the values through the abstract accessors and isDefaultAddress.
 */
package future.feature.accounts.savedaddresslist.network.model;

import android.os.Parcelable;

import future.feature.accounts.editdeliveryaddress.AddressState;
import future.feature.onboarding.otpverify.network.model.UserSavedAddress;
import future.feature.userrespository.AddressGeocoder;

public abstract class SelectedSavedAddress implements Parcelable {

    /**
     * Null for every address made by the geocoder or coordinate overloads of create; only the
     * UserSavedAddress overload fills it.
     */
    public abstract String addressId();


    public abstract String tag();


    public abstract String address1();


    public abstract String address2();


    public abstract String address3();


    public abstract String locality();


    public abstract String subLocality();


    public abstract String landmark();


    public abstract String city();


    public abstract String pincode();


    public abstract String lat();


    public abstract String lon();


    /**
     * Holds a string flag rather than a boolean; isDefaultAddress treats only "1" as set, and the
     * builder rejects null here.
     */
    public abstract String isDefaultBilling();


    public abstract String isDefaultShipping();

    public abstract String region();

    public abstract String country();

    /**
     * EDIT when built from a UserSavedAddress, NEW from every other create overload; never null
     * once built.
     */
    public abstract AddressState addressState();


    /**
     * True only when both flags equal "1", ignoring case. Shipping "1" with billing "0" gives
     * false, and the empty flags written by the geocoder and coordinate overloads always give
     * false.
     */
    public boolean isDefaultAddress() {
        return "1".equalsIgnoreCase(isDefaultShipping()) && "1".equalsIgnoreCase(isDefaultBilling());
    }

    /**
     * Copies a saved address field by field. Tag, locality, subLocality and landmark are turned
     * from null into "" because their builder setters throw on null. A null address1, address3 or
     * either default flag still throws NullPointerException here.
     */
    public static SelectedSavedAddress create(UserSavedAddress savedAddress) {
        return builder().
                addressId(savedAddress.getAddressId())
                .tag(savedAddress.getTag() != null ? savedAddress.getTag() : "")
                .address1(savedAddress.getAddress1())
                .address2(savedAddress.getAddress2())
                .address3(savedAddress.getAddress3())
                .locality(savedAddress.getLocality() != null ? savedAddress.getLocality() : "")
                .subLocality(savedAddress.getSubLocality() != null ? savedAddress.getSubLocality() : "")
                .landmark(savedAddress.getLandmark() != null ? savedAddress.getLandmark() : "")
                .city(savedAddress.getCity())
                .pincode(savedAddress.getPincode())
                .lat(savedAddress.getLat())
                .lon(savedAddress.getLon())
                .isDefaultBilling(savedAddress.getIsDefaultBilling())
                .isDefaultShipping(savedAddress.getIsDefaultShipping())
                .region(savedAddress.getRegion())
                .country(savedAddress.getCountry())
                .addressState(AddressState.EDIT)
                .build();
    }

    /**
     * Starts a new, unsaved address from a geocoder lookup. The geocoder's address text goes into
     * address3, so a null getAddress() throws, and the empty flags make isDefaultAddress false.
     */
    public static SelectedSavedAddress create(AddressGeocoder addressGeocoder) {
        return builder().
                addressId(null)
                .tag("")
                .address1("")
                .address2("")
                .address3(addressGeocoder.getAddress())
                .locality("")
                .subLocality("")
                .landmark("")
                .city(addressGeocoder.getCity())
                .pincode(addressGeocoder.getPincode())
                .lat(addressGeocoder.getLatitude())
                .lon(addressGeocoder.getLongitude())
                .isDefaultBilling("")
                .isDefaultShipping("")
                .region(addressGeocoder.getRegion())
                .country(addressGeocoder.getCountry())
                .addressState(AddressState.NEW)
                .build();
    }

    /**
     * Like the geocoder overload, but the address text and coordinates come from the arguments,
     * while city, pincode, region and country still come from the geocoder.
     */
    public static SelectedSavedAddress create(String address, String lat, String lon, AddressGeocoder addressGeocoder) {
        return builder().
                addressId(null)
                .tag("")
                .address1("")
                .address2("")
                .address3(address)
                .locality("")
                .subLocality("")
                .landmark("")
                .city(addressGeocoder.getCity())
                .pincode(addressGeocoder.getPincode())
                .lat(lat)
                .lon(lon)
                .isDefaultBilling("")
                .isDefaultShipping("")
                .region(addressGeocoder.getRegion())
                .country(addressGeocoder.getCountry())
                .addressState(AddressState.NEW)
                .build();

    }

    /**
     * Used when no geocoder result is given. City, pincode, region and country become empty
     * strings rather than null, so they compare equal only to other empty values.
     */
    public static SelectedSavedAddress create(String address, String lat, String lon) {
        return builder().
                addressId(null)
                .tag("")
                .address1("")
                .address2("")
                .address3(address)
                .locality("")
                .subLocality("")
                .landmark("")
                .city("")
                .pincode("")
                .lat(lat)
                .lon(lon)
                .isDefaultBilling("")
                .isDefaultShipping("")
                .region("")
                .country("")
                .addressState(AddressState.NEW)
                .build();
    }

    /**
     * Returns a fresh builder on each call, so builders are never shared between create calls.
     */
    public static Builder builder() {
        return new SelectedSavedAddressBase.SelectedSavedAddressBuilder();
    }

    public abstract static class Builder {

        public abstract Builder addressId(String addressId);

        public abstract Builder tag(String tag);

        public abstract Builder address1(String address1);

        public abstract Builder address2(String address2);

        public abstract Builder address3(String address3);

        public abstract Builder locality(String locality);

        public abstract Builder subLocality(String subLocality);

        public abstract Builder landmark(String landmark);

        public abstract Builder city(String city);

        public abstract Builder pincode(String pincode);

        public abstract Builder lat(String lat);

        public abstract Builder lon(String lon);

        public abstract Builder isDefaultBilling(String isDefaultBilling);

        public abstract Builder isDefaultShipping(String isDefaultShipping);

        public abstract Builder region(String region);

        public abstract Builder country(String country);

        public abstract Builder addressState(AddressState addressState);

        public abstract SelectedSavedAddress build();
    }
}
