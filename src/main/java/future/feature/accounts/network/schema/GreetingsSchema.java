/*
 * Response body with a single greeting string, validated by RAVE through the factory named on the
 * class.
 */
package future.feature.accounts.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class GreetingsSchema {
    private String greetings;

    public String getGreetings() {
        return greetings;
    }
}
