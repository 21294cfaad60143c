/*
 * Holds the arguments of the scheduled-orders details screen: a required list of orders and an
 * optional position. fromBundle reads them from a Bundle and fails when the list is absent or
 * null; toBundle writes them back. The Builder creates an instance directly and also requires a
 * non-null list. Values live in one untyped HashMap keyed by argument name, so whether a key is
 * present, not only its value, tells a set position apart from the default 0, and equals compares
 * that presence too.
 */
package future.feature.reschedule;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

@SuppressWarnings("unused")
public class ScheduledOrdersDetailsFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by "scheduledOrders" and "position"; the getters cast on read, so a value of
     * the wrong type fails there rather than on insertion.
     */
    private final HashMap values = new HashMap<>();
    private ScheduledOrdersDetailsFragmentArgs() {
    }

    /**
     * putAll copies the builder's entries, so later calls on the same builder do not change an
     * already built instance.
     */
    private ScheduledOrdersDetailsFragmentArgs(HashMap values) {
        this.values.putAll(values);
    }

    @SuppressWarnings("unchecked")
    public static ScheduledOrdersDetailsFragmentArgs fromBundle(Bundle bundle) {
        ScheduledOrdersDetailsFragmentArgs __result = new ScheduledOrdersDetailsFragmentArgs();
        // Setting the class loader lets custom classes stored in the bundle be loaded when it is
        // unparcelled.
        bundle.setClassLoader(ScheduledOrdersDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("scheduledOrders")) {
            if (Parcelable.class.isAssignableFrom(ArrayList.class) || Serializable.class.isAssignableFrom(ArrayList.class)) {
                ArrayList scheduledOrders = (ArrayList) bundle.get("scheduledOrders");
                // A key that is present with a null value is rejected just like a missing key,
                // though with a different message.
                if (scheduledOrders == null) {
                    throw new IllegalArgumentException("Argument \"scheduledOrders\" is marked as non-null but was passed a null value.");
                }
                __result.values.put("scheduledOrders", scheduledOrders);
            } else {
                throw new UnsupportedOperationException(ArrayList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"scheduledOrders\" is missing and does not have an android:defaultValue");
        }
        // When position is absent it is not stored, and getPosition then returns 0.
        if (bundle.containsKey("position")) {
            int position = bundle.getInt("position");
            __result.values.put("position", position);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public ArrayList getScheduledOrders() {
        return (ArrayList) values.get("scheduledOrders");
    }

    public int getPosition() {
        Object position = values.get("position");
        return position != null ? (int) position : 0;
    }


    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (values.containsKey("scheduledOrders")) {
            ArrayList scheduledOrders = (ArrayList) values.get("scheduledOrders");
            // ArrayList is not Parcelable, so a non-null list takes the Serializable branch, and
            // only a null value is stored through putParcelable.
            if (Parcelable.class.isAssignableFrom(ArrayList.class) || scheduledOrders == null) {
                __result.putParcelable("scheduledOrders", (Parcelable) Parcelable.class.cast(scheduledOrders));
            } else if (Serializable.class.isAssignableFrom(ArrayList.class)) {
                __result.putSerializable("scheduledOrders", (Serializable) Serializable.class.cast(scheduledOrders));
            } else {
                throw new UnsupportedOperationException(ArrayList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // Position is written only if it was set, so after a round trip through fromBundle it
        // stays absent and getPosition still yields 0.
        if (values.containsKey("position")) {
            int position = (int) values.get("position");
            __result.putInt("position", position);
        }
        return __result;
    }


    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ScheduledOrdersDetailsFragmentArgs that = (ScheduledOrdersDetailsFragmentArgs) object;
        // Key presence is compared before values. Args with position set explicitly to 0 therefore
        // differ from args with no position, although both getters return 0.
        if (values.containsKey("scheduledOrders") != that.values.containsKey("scheduledOrders")) {
            return false;
        }
        if (getScheduledOrders() != null ? !getScheduledOrders().equals(that.getScheduledOrders()) : that.getScheduledOrders() != null) {
            return false;
        }
        if (values.containsKey("position") != that.values.containsKey("position")) {
            return false;
        }
        return getPosition() == that.getPosition();
    }

    @Override
    public int hashCode() {
        // Uses the getter values only, ignoring key presence, so the two args in the example above
        // share a hash while being unequal, which the hashCode contract allows.
        int result = 1;
        result = 31 * result + (getScheduledOrders() != null ? getScheduledOrders().hashCode() : 0);
        result = 31 * result + getPosition();
        return result;
    }

    @Override
    public String toString() {
        return "ScheduledOrdersDetailsFragmentArgs{"
                + "scheduledOrders=" + getScheduledOrders()
                + ", position=" + getPosition()
                + "}";
    }

    @SuppressWarnings("unused")
    public static class Builder {
        private final HashMap values = new HashMap<>();
        /**
         * The list is the only required argument, so the constructor takes it and rejects null
         * immediately.
         */
        public Builder(ArrayList scheduledOrders) {
            if (scheduledOrders == null) {
                throw new IllegalArgumentException("Argument \"scheduledOrders\" is marked as non-null but was passed a null value.");
            }
            this.values.put("scheduledOrders", scheduledOrders);
        }

        public ScheduledOrdersDetailsFragmentArgs build() {
            return new ScheduledOrdersDetailsFragmentArgs(values);
        }

        /**
         * Returns the builder for chaining; without this call the built args report position 0.
         */
        public Builder setPosition(int position) {
            this.values.put("position", position);
            return this;
        }

    }
}
