package future.login;

import com.uber.rave.InvalidModelException;
import com.uber.rave.a;
import com.uber.rave.c;

import future.login.generate.schema.GenerateOtpResponseSchema;
import future.login.generate.schema.ResendOtpResponseSchema;
import future.login.verify.schema.OtpVerifyResponseSchema;

import java.util.List;

/**
 * Validates the three OTP response schemas. validateAs compares classes with equals, so a subclass
 * passed as its own class is rejected with IllegalArgumentException.
 */
public final class OtpResponseValidator extends a {

    OtpResponseValidator() {
        addSupportedClass(OtpVerifyResponseSchema.class);
        addSupportedClass(ResendOtpResponseSchema.class);
        addSupportedClass(GenerateOtpResponseSchema.class);
        registerSelf();
    }

    /**
     * All five fields are checked with false before anything is thrown. A single
     * InvalidModelException therefore carries every failing field at once.
     */
    private void validateVerifyResponse( OtpVerifyResponseSchema model) throws InvalidModelException {
    a.b validationContext = a.getValidationContext(OtpVerifyResponseSchema.class);
    List<c> errors=null;
    validationContext.a("getRefreshToken()");
    errors = a.mergeErrors(errors, a.checkNullable(model.getRefreshToken(), false, validationContext));
    validationContext.a("getAccessToken()");
    errors = a.mergeErrors(errors, a.checkNullable(model.getAccessToken(), false, validationContext));
    validationContext.a("getTokenType()");
    errors = a.mergeErrors(errors, a.checkNullable(model.getTokenType(), false, validationContext));
    validationContext.a("getUser()");
    errors = a.mergeErrors(errors, a.checkNullable(model.getUser(), false, validationContext));
    validationContext.a("getBobResponse()");
    errors = a.mergeErrors(errors, a.checkNullable(model.getBobResponse(), false, validationContext));
    // errors stays null when every check passes.
    if (((errors != null) && !errors.isEmpty())) {
      throw new InvalidModelException(errors);
    }
  }

    @Override
  protected void validateAs(Object instance, Class<?> clazz) throws InvalidModelException {
    if (!clazz.isInstance(instance)) {
      throw new IllegalArgumentException(String.format("%s"+"is not of type"+"%s", instance.getClass().getCanonicalName(), clazz.getCanonicalName()));
    }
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

    /**
     * requestId is checked with true here, but with false in validateGenerateResponse. Keep the
     * two schemas' flags distinct when editing.
     */
    private void validateResendResponse(ResendOtpResponseSchema model) throws InvalidModelException {
        a.b validationContext = a.getValidationContext(ResendOtpResponseSchema.class);
        List<c> errors=null;
        validationContext.a("getRequestId()");
        errors = a.mergeErrors(errors, a.checkNullable(model.getRequestId(), true, validationContext));
        validationContext.a("getMessage()");
        errors = a.mergeErrors(errors, a.checkNullable(model.getMessage(), false, validationContext));
        if (((errors != null) && !errors.isEmpty())) {
            throw new InvalidModelException(errors);
        }
    }

    private void validateGenerateResponse(GenerateOtpResponseSchema model) throws InvalidModelException {
        a.b validationContext = a.getValidationContext(GenerateOtpResponseSchema.class);
        List<c> errors=null;
        validationContext.a("getRequestId()");
        errors = a.mergeErrors(errors, a.checkNullable(model.getRequestId(), false, validationContext));
        if (((errors != null) && !errors.isEmpty())) {
            throw new InvalidModelException(errors);
        }
    }

}
