/*
 * Hands the RAVE library an OtpResponseValidator, which covers the login response schemas.
 */
package future.login;

public final class LoginRaveValidatorFactory implements com.uber.rave.ValidatorFactory {

    @Override
    public com.uber.rave.BaseValidator generateValidator() {
        return new OtpResponseValidator();
    }

}
