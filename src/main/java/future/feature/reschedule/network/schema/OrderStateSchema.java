package future.feature.reschedule.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

/**
 * One step of an order's timeline: title, date (dd-MM-yyyy), state, and expected 1 while the step
 * is still ahead.
 */
@Validated(factory = RaveValidatorFactory.class)
public class OrderStateSchema {
    private String title;
    private String date;
    private String state;
    private int expected;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getState() {
        return state;
    }

    public int getExpected() {
        return expected;
    }
}
