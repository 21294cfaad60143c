/*
 * Holds one optional argument for a Navigation component destination: an ArrayList under
 * "refundItemModel". The Builder collects the value, and build() copies it into the args' own map.
 * toBundle writes the value out, and equals, hashCode and toString read only that value.
 */
package future.feature.accounts.orderdetails;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class RefundListFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private RefundListFragmentArgs() {
    }

    private RefundListFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Returns null both when the key is absent and when null was stored.
     */
    public ArrayList getRefundItemModel() {
        return (ArrayList) this.arguments.get("refundItemModel");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // An absent key leaves the bundle empty. ArrayList is not Parcelable, so the first branch
        // runs only for a null value. A non-null list is stored with putSerializable, because
        // ArrayList is Serializable.
        if (this.arguments.containsKey("refundItemModel")) {
            ArrayList refundItemModel = (ArrayList) this.arguments.get("refundItemModel");
            if (Parcelable.class.isAssignableFrom(ArrayList.class) || refundItemModel == null) {
                __result.putParcelable("refundItemModel", Parcelable.class.cast(refundItemModel));
            } else if (Serializable.class.isAssignableFrom(ArrayList.class)) {
                __result.putSerializable("refundItemModel", Serializable.class.cast(refundItemModel));
            } else {
                throw new UnsupportedOperationException(ArrayList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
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
        RefundListFragmentArgs that = (RefundListFragmentArgs) object;
        // Args built without the setter differ from args built with a null value, even though both
        // getters return null.
        if (this.arguments.containsKey("refundItemModel") != that.arguments.containsKey("refundItemModel")) {
            return false;
        }
        if (getRefundItemModel() != null ? !getRefundItemModel().equals(that.getRefundItemModel()) : that.getRefundItemModel() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getRefundItemModel() != null ? getRefundItemModel().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RefundListFragmentArgs{"
                + "refundItemModel=" + getRefundItemModel()
                + "}";
    }


    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        /**
         * putAll copies the entries, so later setter calls on this builder leave built args
         * unchanged; the list itself is shared.
         */
        public RefundListFragmentArgs build() {
            RefundListFragmentArgs result = new RefundListFragmentArgs(arguments);
            return result;
        }

        public Builder setRefundItemModel(ArrayList refundItemModel) {
            this.arguments.put("refundItemModel", refundItemModel);
            return this;
        }
    }
}
