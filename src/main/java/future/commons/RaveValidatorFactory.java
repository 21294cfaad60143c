/*
 * Gives the RAVE validation library a new SchemaValidator on each generateValidator call.
 */
package future.commons;

public final class RaveValidatorFactory
        implements com.uber.rave.ValidatorFactory {

    @Override
    public com.uber.rave.BaseValidator generateValidator() {
        return new SchemaValidator();
    }
}
