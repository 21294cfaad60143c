/*
 * Validates three OTP response schema types by checking that required getters return non-null
 * values. All failures are collected before anything is thrown. The constructor registers the
 * supported classes and the validator itself with the RAVE base class; validateAs then checks the
 * instance's type and dispatches to the matching private check. Each check sets the name of the
 * getter it is examining on one reused validation context, merges errors into a single list, and
 * throws InvalidModelException only when that list is non-empty.
 */
package future.login;

import com.uber.rave.InvalidModelException;
import com.uber.rave.BaseValidator;
import com.uber.rave.RaveError;

import future.login.generate.schema.GenerateOtpResponseSchema;
import future.login.generate.schema.ResendOtpResponseSchema;
import future.login.verify.schema.OtpVerifyResponseSchema;

import java.util.List;

public final class OtpResponseValidator extends BaseValidator {

    /**
     * A schema added here also needs a branch in validateAs, whose final else rejects any class it
     * does not name.
     */
    OtpResponseValidator() {
        addSupportedClass(OtpVerifyResponseSchema.class);
        addSupportedClass(ResendOtpResponseSchema.class);
        addSupportedClass(GenerateOtpResponseSchema.class);
        registerSelf();
    }

    /**
     * All five fields are checked with nullable set to false, and every check runs before the
     * throw. A response missing both the access token and the user therefore reports both errors
     * at once.
     */
    private void validateVerifyResponse( OtpVerifyResponseSchema model) throws InvalidModelException {
    BaseValidator.ValidationContext validationContext = getValidationContext(OtpVerifyResponseSchema.class);
    // The list starts as null and is only reassigned from mergeErrors, which is why the final test
    // checks for null as well as empty.
    List<RaveError> errors=null;
    // The name is set just before each check because the same context object is reused for every
    // field.
    validationContext.setValidatedItemName("getRefreshToken()");
    errors = mergeErrors(errors, checkNullable(model.getRefreshToken(), false, validationContext));
    validationContext.setValidatedItemName("getAccessToken()");
    errors = mergeErrors(errors, checkNullable(model.getAccessToken(), false, validationContext));
    validationContext.setValidatedItemName("getTokenType()");
    errors = mergeErrors(errors, checkNullable(model.getTokenType(), false, validationContext));
    validationContext.setValidatedItemName("getUser()");
    errors = mergeErrors(errors, checkNullable(model.getUser(), false, validationContext));
    validationContext.setValidatedItemName("getBobResponse()");
    errors = mergeErrors(errors, checkNullable(model.getBobResponse(), false, validationContext));
    if (((errors != null) && !errors.isEmpty())) {
      throw new InvalidModelException(errors);
    }
  }

    @Override
  protected void validateAs(Object instance, Class<?> clazz) throws InvalidModelException {
    // The type test comes first, so a mismatched instance fails with IllegalArgumentException
    // before a cast in the branches below could throw ClassCastException.
    if (!clazz.isInstance(instance)) {
      // The format joins its parts without spaces. A String passed for OtpVerifyResponseSchema
      // gives "java.lang.Stringis not of typefuture.login.verify.schema.OtpVerifyResponseSchema".
      throw new IllegalArgumentException(String.format("%s"+"is not of type"+"%s", instance.getClass().getCanonicalName(), clazz.getCanonicalName()));
    }
      // Dispatch compares classes exactly. A subclass instance passes isInstance above but still
      // reaches the final else unless clazz names one of the three schemas.
      if (clazz.equals(OtpVerifyResponseSchema.class)) {
          validateVerifyResponse((OtpVerifyResponseSchema) instance);
      } else if (clazz.equals(ResendOtpResponseSchema.class)) {
          validateResendResponse((ResendOtpResponseSchema)instance);
      } else if (clazz.equals(GenerateOtpResponseSchema.class)) {
          validateGenerateResponse((GenerateOtpResponseSchema) instance);
      } else{
          throw new IllegalArgumentException(String.format("%s"+" is not supported by validator "+"%s", instance.getClass().getCanonicalName(), getClass().getCanonicalName()));
      }


  }

    private void validateResendResponse(ResendOtpResponseSchema model) throws InvalidModelException {
        BaseValidator.ValidationContext validationContext = getValidationContext(ResendOtpResponseSchema.class);
        List<RaveError> errors=null;
        validationContext.setValidatedItemName("getRequestId()");
        // requestId is checked with nullable true, so a resend response with a null request id
        // passes; only a null message fails.
        errors = mergeErrors(errors, checkNullable(model.getRequestId(), true, validationContext));
        validationContext.setValidatedItemName("getMessage()");
        errors = mergeErrors(errors, checkNullable(model.getMessage(), false, validationContext));
        if (((errors != null) && !errors.isEmpty())) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * A generate response needs nothing but a non-null request id.
     */
    private void validateGenerateResponse(GenerateOtpResponseSchema model) throws InvalidModelException {
        BaseValidator.ValidationContext validationContext = getValidationContext(GenerateOtpResponseSchema.class);
        List<RaveError> errors=null;
        validationContext.setValidatedItemName("getRequestId()");
        errors = mergeErrors(errors, checkNullable(model.getRequestId(), false, validationContext));
        if (((errors != null) && !errors.isEmpty())) {
            throw new InvalidModelException(errors);
        }
    }

}
