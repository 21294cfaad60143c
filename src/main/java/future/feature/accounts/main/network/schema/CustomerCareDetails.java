/*
 * Holds a response that carries a customer care number, read only through getters. The Validated
 * annotation ties the class to the validator built by RaveValidatorFactory.
 */
package future.feature.accounts.main.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class CustomerCareDetails {

  private ResponseData responseData;

  //getter methods
  public ResponseData getResponseData() {return responseData;}

  public static class ResponseData {

    private String customerCareNumber;

    public String getCustomerCareNumber() {return customerCareNumber;}

  }
}
