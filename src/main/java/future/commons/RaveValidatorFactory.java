package future.commons;

/**
 * Each call returns a new SchemaValidator instance.
 */
public final class RaveValidatorFactory
        implements com.uber.rave.d_2 {

    @Override
    public com.uber.rave.a generateValidator() {
        return new SchemaValidator();
    }
}
