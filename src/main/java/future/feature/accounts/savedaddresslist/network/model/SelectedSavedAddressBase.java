/*
 * Concrete state, equality and construction for SelectedSavedAddress. The constructor stores
 * seventeen values and throws NullPointerException for any of the nine required ones that is null,
 * so accessors, equals and hashCode can rely on them being set. The nested builder gathers values
 * one setter at a time and rejects null for the same nine fields. Its build() reports every
 * required field never set in one IllegalStateException before passing all values to
 * SelectedSavedAddressValue. The equals, hashCode and toString methods walk the fields in the same
 * order.
 */
package future.feature.accounts.savedaddresslist.network.model;

import future.feature.accounts.editdeliveryaddress.AddressState;

/**
 * Package-private and abstract: it cannot be instantiated itself, and only classes in this package
 * can extend it.
 */
abstract class SelectedSavedAddressBase extends SelectedSavedAddress {

    /**
     * The nullable parameters are addressId, address2, city, pincode, lat, lon, region and
     * country. The rest are checked in parameter order, so with several nulls the message names
     * only the first; a null tag plus a null landmark reports "Null tag".
     */
    SelectedSavedAddressBase(String addressId, String tag, String address1, String address2, String address3, String locality, String subLocality, String landmark, String city, String pincode, String lat, String lon, String isDefaultBilling, String isDefaultShipping, String region, String country, AddressState addressState) {
        // addressId is stored without a check; the create overloads that build NEW addresses pass
        // null here.
        this.addressIdValue = addressId;
        if (tag == null) {
            throw new NullPointerException("Null tag");
        }
        this.tagValue = tag;
        if (address1 == null) {
            throw new NullPointerException("Null address1");
        }
        this.address1Value = address1;
        // address2 may be null, unlike address1 and address3.
        this.address2Value = address2;
        if (address3 == null) {
            throw new NullPointerException("Null address3");
        }
        this.address3Value = address3;
        if (locality == null) {
            throw new NullPointerException("Null locality");
        }
        this.localityValue = locality;
        if (subLocality == null) {
            throw new NullPointerException("Null subLocality");
        }
        this.subLocalityValue = subLocality;
        if (landmark == null) {
            throw new NullPointerException("Null landmark");
        }
        this.landmarkValue = landmark;
        // City, pincode, lat and lon are stored without a null check, so equals and hashCode treat
        // them as nullable.
        this.cityValue = city;
        this.pincodeValue = pincode;
        this.latValue = lat;
        this.lonValue = lon;
        if (isDefaultBilling == null) {
            throw new NullPointerException("Null isDefaultBilling");
        }
        this.isDefaultBillingValue = isDefaultBilling;
        if (isDefaultShipping == null) {
            throw new NullPointerException("Null isDefaultShipping");
        }
        this.isDefaultShippingValue = isDefaultShipping;
        this.regionValue = region;
        this.countryValue = country;
        if (addressState == null) {
            throw new NullPointerException("Null addressState");
        }
        this.addressStateValue = addressState;
    }


    /**
     * Backing fields are final and set only in the constructor, so an instance's values never
     * change after it is built.
     */
    private final String addressIdValue;


    private final String tagValue;


    private final String address1Value;


    private final String address2Value;


    private final String address3Value;


    private final String localityValue;


    private final String subLocalityValue;


    private final String landmarkValue;


    private final String cityValue;


    private final String pincodeValue;


    private final String latValue;


    private final String lonValue;


    private final String isDefaultBillingValue;


    private final String isDefaultShippingValue;


    private final String regionValue;


    private final String countryValue;


    private final AddressState addressStateValue;

    /**
     * Accessors return the stored values directly. Only addressId, address2, city, pincode, lat,
     * lon, region and country can return null.
     */
    @Override
    public String addressId() {
        return addressIdValue;
    }

    @Override
    public String tag() {
        return tagValue;
    }

    @Override
    public String address1() {
        return address1Value;
    }

    @Override
    public String address2() {
        return address2Value;
    }

    @Override
    public String address3() {
        return address3Value;
    }

    @Override
    public String locality() {
        return localityValue;
    }

    @Override
    public String subLocality() {
        return subLocalityValue;
    }

    @Override
    public String landmark() {
        return landmarkValue;
    }

    @Override
    public String city() {
        return cityValue;
    }

    @Override
    public String pincode() {
        return pincodeValue;
    }

    @Override
    public String lat() {
        return latValue;
    }

    @Override
    public String lon() {
        return lonValue;
    }

    @Override
    public String isDefaultBilling() {
        return isDefaultBillingValue;
    }

    @Override
    public String isDefaultShipping() {
        return isDefaultShippingValue;
    }

    @Override
    public String region() {
        return regionValue;
    }

    @Override
    public String country() {
        return countryValue;
    }

    @Override
    public AddressState addressState() {
        return addressStateValue;
    }

    /**
     * Lists every field in declaration order; null fields print as "null", so a NEW address shows
     * addressId=null.
     */
    @Override
    public String toString() {
        return "SelectedSavedAddress{"
                + "addressId=" + addressIdValue + ", "
                + "tag=" + tagValue + ", "
                + "address1=" + address1Value + ", "
                + "address2=" + address2Value + ", "
                + "address3=" + address3Value + ", "
                + "locality=" + localityValue + ", "
                + "subLocality=" + subLocalityValue + ", "
                + "landmark=" + landmarkValue + ", "
                + "city=" + cityValue + ", "
                + "pincode=" + pincodeValue + ", "
                + "lat=" + latValue + ", "
                + "lon=" + lonValue + ", "
                + "isDefaultBilling=" + isDefaultBillingValue + ", "
                + "isDefaultShipping=" + isDefaultShippingValue + ", "
                + "region=" + regionValue + ", "
                + "country=" + countryValue + ", "
                + "addressState=" + addressStateValue
                + "}";
    }

    /**
     * Compares against any SelectedSavedAddress through its accessor methods, not its fields, so
     * two different subclasses holding equal values are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any object that is not a SelectedSavedAddress, including null, falls through to false.
        if (o instanceof SelectedSavedAddress) {
            SelectedSavedAddress that = (SelectedSavedAddress) o;
            // Nullable fields use a null-safe test where two nulls match. Required fields call
            // equals directly because the constructor guarantees they are non-null on this side.
            return (this.addressIdValue == null ? that.addressId() == null : this.addressIdValue.equals(that.addressId()))
                    && (this.tagValue.equals(that.tag()))
                    && (this.address1Value.equals(that.address1()))
                    && (this.address2Value == null ? that.address2() == null : this.address2Value.equals(that.address2()))
                    && (this.address3Value.equals(that.address3()))
                    && (this.localityValue.equals(that.locality()))
                    && (this.subLocalityValue.equals(that.subLocality()))
                    && (this.landmarkValue.equals(that.landmark()))
                    && (this.cityValue == null ? that.city() == null : this.cityValue.equals(that.city()))
                    && (this.pincodeValue == null ? that.pincode() == null : this.pincodeValue.equals(that.pincode()))
                    && (this.latValue == null ? that.lat() == null : this.latValue.equals(that.lat()))
                    && (this.lonValue == null ? that.lon() == null : this.lonValue.equals(that.lon()))
                    && (this.isDefaultBillingValue.equals(that.isDefaultBilling()))
                    && (this.isDefaultShippingValue.equals(that.isDefaultShipping()))
                    && (this.regionValue == null ? that.region() == null : this.regionValue.equals(that.region()))
                    && (this.countryValue == null ? that.country() == null : this.countryValue.equals(that.country()))
                    && (this.addressStateValue.equals(that.addressState()));
        }
        return false;
    }

    /**
     * Folds the same seventeen fields that equals compares, so equal objects get equal hashes; int
     * overflow in the multiply wraps silently.
     */
    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in one field's hash, using 0 for a null
        // field. With a null addressId, the first two steps give 1 * 1000003 = 1000003, then
        // 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (addressIdValue == null) ? 0 : this.addressIdValue.hashCode();
        h *= 1000003;
        h ^= this.tagValue.hashCode();
        h *= 1000003;
        h ^= this.address1Value.hashCode();
        h *= 1000003;
        h ^= (address2Value == null) ? 0 : this.address2Value.hashCode();
        h *= 1000003;
        h ^= this.address3Value.hashCode();
        h *= 1000003;
        h ^= this.localityValue.hashCode();
        h *= 1000003;
        h ^= this.subLocalityValue.hashCode();
        h *= 1000003;
        h ^= this.landmarkValue.hashCode();
        h *= 1000003;
        h ^= (cityValue == null) ? 0 : this.cityValue.hashCode();
        h *= 1000003;
        h ^= (pincodeValue == null) ? 0 : this.pincodeValue.hashCode();
        h *= 1000003;
        h ^= (latValue == null) ? 0 : this.latValue.hashCode();
        h *= 1000003;
        h ^= (lonValue == null) ? 0 : this.lonValue.hashCode();
        h *= 1000003;
        h ^= this.isDefaultBillingValue.hashCode();
        h *= 1000003;
        h ^= this.isDefaultShippingValue.hashCode();
        h *= 1000003;
        h ^= (regionValue == null) ? 0 : this.regionValue.hashCode();
        h *= 1000003;
        h ^= (countryValue == null) ? 0 : this.countryValue.hashCode();
        h *= 1000003;
        h ^= this.addressStateValue.hashCode();
        return h;
    }

    /**
     * Mutable collector for SelectedSavedAddress values. Nothing is validated across fields until
     * build(), and build() does not reset state, so the same builder can produce further objects
     * with the values already set.
     */
    static final class SelectedSavedAddressBuilder extends SelectedSavedAddress.Builder {
        /**
         * All values start null. For the nine required ones, null therefore means never set, which
         * build() checks.
         */
        private String addressIdValue;
        private String tagValue;
        private String address1Value;
        private String address2Value;
        private String address3Value;
        private String localityValue;
        private String subLocalityValue;
        private String landmarkValue;
        private String cityValue;
        private String pincodeValue;
        private String latValue;
        private String lonValue;
        private String isDefaultBillingValue;
        private String isDefaultShippingValue;
        private String regionValue;
        private String countryValue;
        private AddressState addressStateValue;

        /**
         * Accepts null, which the create overloads for new addresses use.
         */
        @Override
        public SelectedSavedAddress.Builder addressId(String addressId) {
            this.addressIdValue = addressId;
            return this;
        }

        /**
         * Required setters throw NullPointerException at once on null, so a required value can
         * never be set back to null after being given.
         */
        @Override
        public SelectedSavedAddress.Builder tag(String tag) {
            if (tag == null) {
                throw new NullPointerException("Null tag");
            }
            this.tagValue = tag;
            return this;
        }

        @Override
        public SelectedSavedAddress.Builder address1(String address1) {
            if (address1 == null) {
                throw new NullPointerException("Null address1");
            }
            this.address1Value = address1;
            return this;
        }

        /**
         * Nullable setters such as this one and city, pincode, lat, lon, region and country store
         * whatever is passed, including null.
         */
        @Override
        public SelectedSavedAddress.Builder address2(String address2) {
            this.address2Value = address2;
            return this;
        }

        @Override
        public SelectedSavedAddress.Builder address3(String address3) {
            if (address3 == null) {
                throw new NullPointerException("Null address3");
            }
            this.address3Value = address3;
            return this;
        }

        @Override
        public SelectedSavedAddress.Builder locality(String locality) {
            if (locality == null) {
                throw new NullPointerException("Null locality");
            }
            this.localityValue = locality;
            return this;
        }

        @Override
        public SelectedSavedAddress.Builder subLocality(String subLocality) {
            if (subLocality == null) {
                throw new NullPointerException("Null subLocality");
            }
            this.subLocalityValue = subLocality;
            return this;
        }

        @Override
        public SelectedSavedAddress.Builder landmark(String landmark) {
            if (landmark == null) {
                throw new NullPointerException("Null landmark");
            }
            this.landmarkValue = landmark;
            return this;
        }

        @Override
        public SelectedSavedAddress.Builder city(String city) {
            this.cityValue = city;
            return this;
        }

        @Override
        public SelectedSavedAddress.Builder pincode(String pincode) {
            this.pincodeValue = pincode;
            return this;
        }

        @Override
        public SelectedSavedAddress.Builder lat(String lat) {
            this.latValue = lat;
            return this;
        }

        @Override
        public SelectedSavedAddress.Builder lon(String lon) {
            this.lonValue = lon;
            return this;
        }

        /**
         * The create overloads for new addresses pass "" here instead of null, since a null flag
         * would throw.
         */
        @Override
        public SelectedSavedAddress.Builder isDefaultBilling(String isDefaultBilling) {
            if (isDefaultBilling == null) {
                throw new NullPointerException("Null isDefaultBilling");
            }
            this.isDefaultBillingValue = isDefaultBilling;
            return this;
        }

        @Override
        public SelectedSavedAddress.Builder isDefaultShipping(String isDefaultShipping) {
            if (isDefaultShipping == null) {
                throw new NullPointerException("Null isDefaultShipping");
            }
            this.isDefaultShippingValue = isDefaultShipping;
            return this;
        }

        @Override
        public SelectedSavedAddress.Builder region(String region) {
            this.regionValue = region;
            return this;
        }

        @Override
        public SelectedSavedAddress.Builder country(String country) {
            this.countryValue = country;
            return this;
        }

        @Override
        public SelectedSavedAddress.Builder addressState(AddressState addressState) {
            if (addressState == null) {
                throw new NullPointerException("Null addressState");
            }
            this.addressStateValue = addressState;
            return this;
        }

        /**
         * Collects the names of all unset required fields before failing, so one error lists every
         * gap. For example, builder().tag("").build() throws "Missing required properties:
         * address1 address3 locality subLocality landmark isDefaultBilling isDefaultShipping
         * addressState".
         */
        @Override
        public SelectedSavedAddress build() {
            // Each missing name is appended with a leading space, which separates it from the
            // colon in the message.
            String missing = "";
            if (this.tagValue == null) {
                missing += " tag";
            }
            if (this.address1Value == null) {
                missing += " address1";
            }
            if (this.address3Value == null) {
                missing += " address3";
            }
            if (this.localityValue == null) {
                missing += " locality";
            }
            if (this.subLocalityValue == null) {
                missing += " subLocality";
            }
            if (this.landmarkValue == null) {
                missing += " landmark";
            }
            if (this.isDefaultBillingValue == null) {
                missing += " isDefaultBilling";
            }
            if (this.isDefaultShippingValue == null) {
                missing += " isDefaultShipping";
            }
            if (this.addressStateValue == null) {
                missing += " addressState";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Passes all seventeen values in constructor parameter order. Swapping two String
            // arguments here would still compile yet silently mix up fields.
            return new SelectedSavedAddressValue(this.addressIdValue, this.tagValue, this.address1Value, this.address2Value, this.address3Value, this.localityValue, this.subLocalityValue, this.landmarkValue, this.cityValue, this.pincodeValue, this.latValue, this.lonValue, this.isDefaultBillingValue, this.isDefaultShippingValue, this.regionValue, this.countryValue, this.addressStateValue);
        }
    }

}
