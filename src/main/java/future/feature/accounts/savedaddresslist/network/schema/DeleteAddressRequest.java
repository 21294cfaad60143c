/*
 * Request body naming the customer and address to delete, with a fixed store type string; the
 * no-argument form sets both ids to zero.
 */
package future.feature.accounts.savedaddresslist.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class DeleteAddressRequest {
  String storeType = "bigbazaar";
  int customerId;
  int addressId;

  public DeleteAddressRequest(int customerId, int addressId) {
    this.customerId = customerId;
    this.addressId = addressId;
  }

  public DeleteAddressRequest() {
    this.customerId = 0;
    this.addressId = 0;
  }
}
