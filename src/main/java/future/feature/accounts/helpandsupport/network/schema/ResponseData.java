/*
 * Models the envelope's responseData object, which maps no fields; toString always returns the
 * same fixed text.
 */
package future.feature.accounts.helpandsupport.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class ResponseData {

    @Override
    public String toString() {
        return "ResponseData{}";
    }
}
