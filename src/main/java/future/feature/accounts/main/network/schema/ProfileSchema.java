/*
 * Models a profile response as nested read-only data: ProfileSchema wraps ResponseData, which
 * wraps Details with the contact, id and name fields. Validation goes through RaveValidatorFactory
 * via the Validated annotation.
 */
package future.feature.accounts.main.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class ProfileSchema {

  private ResponseData responseData;

  //getter methods
  public ResponseData getResponseData() {return responseData;}

  /**
   * There are no setters or constructors taking these values, so the fields are only ever filled
   * from outside the class.
   */
  public static class Details {

    private String contactNumber;
    private String customerId;
    private String firstName;
    private String middleName;

    //getter methods
    public String getContactNumber() {return contactNumber;}

    public String getCustomerId() {return customerId;}

    public String getFirstName() {return firstName;}

    public String getMiddleName() {return middleName;}

  }

  public static class ResponseData {

    private Details details;

    //getter methods
    public Details getDetails() {return details;}

  }
}
