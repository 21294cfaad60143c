/*
 * Describes the reply to a request for a user's default saved address: a code, a message and a
 * nested bean holding one shipping address. Each level's no-argument constructor fills in
 * defaults. On a fresh instance, getResponseData().getDefaultShippingAddress() therefore yields a
 * bean of empty strings instead of null. That holds until setResponseData or
 * setDefaultShippingAddress replaces a level.
 */
package future.feature.onboarding.otpverify.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

/**
 * Pojo for api call default Saved address for user id
 */
@Validated(factory = RaveValidatorFactory.class)
public class UserDefaultSavedAddress {
  /**
   * Set to -1 by the constructor, and the class offers no setter for it or for the message.
   */
  private final int responseCode;
  private final String responseMessage;
  /**
   * Not final, unlike the code and message, so setResponseData can swap the whole nested bean; a
   * null passed there is returned as is by getResponseData.
   */
  private ResponseDataBean responseData;

  public UserDefaultSavedAddress() {
    responseCode = -1;
    responseMessage = "";
    responseData = new ResponseDataBean();
  }

  public int getResponseCode() {
    return responseCode;
  }

  public ResponseDataBean getResponseData() {
    return responseData;
  }

  public String getResponseMessage() {
    return responseMessage;
  }

  public void setResponseData(ResponseDataBean responseData) {
    this.responseData = responseData;
  }

  /**
   * Wraps the default shipping address. Its field starts as an empty address, so callers can chain
   * getters without a null check unless a setter has stored null.
   */
  public static class ResponseDataBean {

    private DefaultShippingAddressBean defaultShippingAddress = new DefaultShippingAddressBean();

    public DefaultShippingAddressBean getDefaultShippingAddress() {
      return defaultShippingAddress;
    }

    public void setDefaultShippingAddress(DefaultShippingAddressBean defaultShippingAddress) {
      this.defaultShippingAddress = defaultShippingAddress;
    }

    public static class DefaultShippingAddressBean {
      /**
       * The only field the constructor leaves unset, so getAddressId returns null on a default
       * instance while every other string getter returns an empty string.
       */
      private String addressId;
      private final String tag;
      private final String address1;
      private final String address2;
      private final String address3;
      private final String locality;
      private final String subLocality;
      private final String landmark;
      private final String city;
      private final String countryId;
      private final String regionId;
      private final String regionName;
      private final String pincode;
      private final String lat;
      private final String lon;
      private final String prefix;
      private final String company;
      private final String isDefaultBilling;
      private final String isDefaultShipping;
      private final String region;
      private final String country;
      private final String totalAddresses;
      /**
       * Both counters start at 10, so an untouched bean reports all 10 of 10 address changes still
       * left.
       */
      private final int addressChangesAllowed;
      private final int addressChangesLeft;

      /**
       * Assigns every final field. The strings all start empty, latitude and longitude included,
       * which are held as text rather than numbers.
       */
      public DefaultShippingAddressBean() {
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
        this.addressChangesAllowed = 10;
        this.addressChangesLeft = 10;
      }

      public String getAddress1() {
        return address1;
      }

      public String getAddress2() {
        return address2;
      }

      public String getAddress3() {
        return address3;
      }

      public int getAddressChangesAllowed() {
        return addressChangesAllowed;
      }

      public int getAddressChangesLeft() {
        return addressChangesLeft;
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
    }
  }
}
