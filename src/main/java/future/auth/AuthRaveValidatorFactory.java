/*
 * Gives RAVE its validator: each generateValidator call returns a new TokenResponseValidator.
 */
package future.auth;

public final class AuthRaveValidatorFactory implements com.uber.rave.ValidatorFactory {

    @Override
    public com.uber.rave.BaseValidator generateValidator() {
        return new TokenResponseValidator();
    }

}
