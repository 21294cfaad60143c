/*
 * Checks a TokenResponse by reading its access token, refresh token and token type in turn, naming
 * each by its getter in the shared validation context and collecting all errors before throwing
 * once. The constructor declares TokenResponse as the one supported class and registers the
 * validator, which is how a fresh instance from the factory becomes usable.
 */
package future.auth;

import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import future.auth.refreshtoken.response.TokenResponse;

import java.util.List;

/**
 * Validator of the auth module's schemas (TokenResponse), in the form RAVE generates: its getters
 * carry no nullness annotations, so each is checked as nullable.
 */
final class TokenResponseValidator extends BaseValidator {

  TokenResponseValidator() {
    addSupportedClass(TokenResponse.class);
    registerSelf();
  }

  @Override
  protected void validateAs(Object instance, Class<?> clazz) throws InvalidModelException {
    // A mismatched instance is reported as an IllegalArgumentException, not as a model error.
    if (!clazz.isInstance(instance)) {
      throw new IllegalArgumentException(String.format("%s is not of type %s",
          instance.getClass().getCanonicalName(), clazz.getCanonicalName()));
    }
    if (clazz.equals(TokenResponse.class)) {
      validateAs((TokenResponse) instance);
    } else {
      throw new IllegalArgumentException(String.format("%s is not supported by validator %s",
          instance.getClass().getCanonicalName(), getClass().getCanonicalName()));
    }
  }

  private void validateAs(TokenResponse object) throws InvalidModelException {
    BaseValidator.ValidationContext context = getValidationContext(TokenResponse.class);
    // Errors start as null and mergeErrors accumulates them, so all three getters are checked
    // before anything is thrown.
    List<RaveError> errors = null;
    context.setValidatedItemName("getAccessToken()");
    errors = mergeErrors(errors, checkNullable(object.getAccessToken(), true, context));
    context.setValidatedItemName("getRefreshToken()");
    errors = mergeErrors(errors, checkNullable(object.getRefreshToken(), true, context));
    context.setValidatedItemName("getTokenType()");
    errors = mergeErrors(errors, checkNullable(object.getTokenType(), true, context));
    // One InvalidModelException carries every collected error; with none, the method returns
    // normally.
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }
}
