/*
 * Holds an address-list response body that Rave checks through the shared validator factory. It
 * carries a response code and message, plus a nested data object whose list holds one bean per
 * saved address. Every field is read through a getter, and only an address bean's country and
 * region can be set afterwards.
 */
package future.feature.accounts.savedaddresslist.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class AddressesList {
  private int responseCode;
  private ResponseDataBean responseData;
  private String responseMessage;

  public int getResponseCode() {
    return responseCode;
  }

  public ResponseDataBean getResponseData() {
    return responseData;
  }

  public String getResponseMessage() {
    return responseMessage;
  }

  /**
   * Wraps the address list; getAddresses returns the list reference as stored on this object.
   */
  public static class ResponseDataBean {
    private List<AddressesBean> addresses;

    public List<AddressesBean> getAddresses() {
      return addresses;
    }

    public static class AddressesBean {
      private String address1;
      private String address2;
      private String address3;
      private String addressId;
      private String city;
      private String country;
      /**
       * The default billing and shipping flags are held as text rather than booleans, so callers
       * compare string values.
       */
      private String isDefaultBilling;
      private String isDefaultShipping;
      /**
       * Landmark, locality and sub-locality are typed as Object, so callers must check or cast the
       * value before treating it as text.
       */
      private Object landmark;
      /**
       * Latitude and longitude are kept as strings and must be parsed before any numeric use.
       */
      private String lat;
      private Object locality;
      private String lon;
      private String pincode;
      private String region;
      private Object subLocality;
      private String tag;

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

      public String getCountry() {
        return country;
      }

      public String getIsDefaultBilling() {
        return isDefaultBilling;
      }

      public String getIsDefaultShipping() {
        return isDefaultShipping;
      }

      public Object getLandmark() {
        return landmark;
      }

      public String getLat() {
        return lat;
      }

      public Object getLocality() {
        return locality;
      }

      public String getLon() {
        return lon;
      }

      public String getPincode() {
        return pincode;
      }

      public String getRegion() {
        return region;
      }

      public Object getSubLocality() {
        return subLocality;
      }

      public String getTag() {
        return tag;
      }

      /**
       * Country and region are the only fields with setters, so they are the only ones that can
       * change after the bean is built.
       */
      public void setCountry(String country) {
        this.country = country;
      }

      public void setRegion(String region) {
        this.region = region;
      }
    }
  }
}
