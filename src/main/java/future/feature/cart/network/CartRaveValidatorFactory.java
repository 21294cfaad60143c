/*
 * Supplies the RAVE validator used by classes marked @Validated(factory =
 * CartRaveValidatorFactory.class), such as DidYouMean, returning a new
 * CartRaveValidatorFactory_Generated_Validator on each call.
 */
package future.feature.cart.network;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

public final class CartRaveValidatorFactory implements ValidatorFactory {

  @Override
  public BaseValidator generateValidator() {
    return new CartRaveValidatorFactory_Generated_Validator();
  }
}
