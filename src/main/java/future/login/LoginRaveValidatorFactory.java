package future.login;

/**
 * Each call returns a new validator, which registers itself in its constructor.
 */
public final class LoginRaveValidatorFactory implements com.uber.rave.d_2 {

    @Override
    public com.uber.rave.a generateValidator() {
        return new OtpResponseValidator();
    }

}
