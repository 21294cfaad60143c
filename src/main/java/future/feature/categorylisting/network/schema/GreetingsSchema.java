/*
 * Holds a greetings string read from a network response, checked by the RAVE validator factory;
 * toString returns the raw value.
 */
package future.feature.categorylisting.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(
        factory = RaveValidatorFactory.class
)
public class GreetingsSchema {
    private String greetings;

    public String getGreetings() {
        return greetings;
    }

    @Override
    public String toString() {
        return greetings;
    }
}
