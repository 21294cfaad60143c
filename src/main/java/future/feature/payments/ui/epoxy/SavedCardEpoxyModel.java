/*
 * Epoxy model for one saved card row. It adds chainable setters over the card fields held by
 * SavedCardModel, along with the equality, hashing, reset and listener handling that Epoxy needs.
 * Each setter calls onMutation before it writes, and hashCode covers every card field. The hash
 * recorded in addTo can therefore be compared again in handlePreBind and handlePostBind to catch a
 * change made after the model was added. equals and hashCode also drive Epoxy's diffing, which
 * decides whether a row is rebound. The Model-suffixed twins forward to the base EpoxyModel
 * methods and return this class, so calls can be chained.
 */
package future.feature.payments.ui.epoxy;

import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import payment.gateway.card.model.SavedCard;

import future.feature.payments.ui.epoxy.callbacks.PaymentCallbacks;

import futuregroup.bigbazaar.R;

public class SavedCardEpoxyModel extends SavedCardModel implements GeneratedModel<SavedCardModel.Holder>, PaymentMethodBuilderMarker {

    /**
     * Optional Epoxy lifecycle listeners. equals and hashCode check only whether each one is set,
     * so replacing one listener with another does not count as a change.
     */
    private OnModelBoundListener<SavedCardEpoxyModel, Holder> modelBoundListener;
    private OnModelUnboundListener<SavedCardEpoxyModel, Holder> modelUnboundListener;
    private OnModelVisibilityStateChangedListener<SavedCardEpoxyModel, Holder>
          visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<SavedCardEpoxyModel, Holder> visibilityChangedListener;

    /**
     * Layout inflated for this row unless layout() is given another resource.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.new_layout_saved_card;
    }

    /**
     * Stores the argument in cartAmount. onMutation runs first so Epoxy can reject a change made
     * after the model was added to a controller.
     */
    public SavedCardEpoxyModel setCartAmount(@Nullable String cartAmount) {
        onMutation();
        this.cartAmount = cartAmount;
        return this;
    }

    /**
     * Runs before the view is bound. The check compares the current hashCode with the one taken in
     * addTo, so a setter called in between makes Epoxy throw when debug validation is on.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final Holder object,
          final int position) {
        validateStateHasNotChangedSinceAdded(
              "The model was changed between being added to the controller and being bound.",
              position);
    }

    /**
     * addWithDebugValidation records this model's hash at the moment it is added, which is the
     * baseline for the checks in handlePreBind and handlePostBind.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * The base unbind finishes before the optional listener is told.
     */
    @Override
    public void unbind(Holder object) {
        super.unbind(object);
        if (modelUnboundListener != null) {
            modelUnboundListener.onModelUnbound(this, object);
        }
    }

    /**
     * Models are equal only when the base fields match, the same listeners are set or unset, every
     * card field is equal and the three flags match. A false result makes Epoxy treat the row as
     * changed and rebind it.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SavedCardEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SavedCardEpoxyModel that = (SavedCardEpoxyModel) o;
        if ((modelBoundListener == null) != (that.modelBoundListener == null)) {
            return false;
        }
        if ((modelUnboundListener == null) != (that.modelUnboundListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener
              == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if (cardDetails != null ? !cardDetails.equals(that.cardDetails)
              : that.cardDetails != null) {
            return false;
        }
        // The callback is compared with its own equals, which means the same instance for an
        // implementation that does not override it.
        if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
            return false;
        }
        if (remoteConfig != null ? !remoteConfig.equals(that.remoteConfig) : that.remoteConfig
              != null) {
            return false;
        }
        if (cartAmount != null ? !cartAmount.equals(that.cartAmount) : that.cartAmount != null) {
            return false;
        }
        if (bankOfferText != null ? !bankOfferText.equals(that.bankOfferText)
              : that.bankOfferText != null) {
            return false;
        }
        if (cardToken != null ? !cardToken.equals(that.cardToken) : that.cardToken
              != null) {
            return false;
        }
        if (expanded != that.expanded) {
            return false;
        }
        if (offerEligible != that.offerEligible) {
            return false;
        }
        return disabled == that.disabled;
    }

    /**
     * Mirrors equals field by field. Each step multiplies the running value by 31 and adds the
     * next field's hash, using 1 or 0 for a set listener or a true flag. For example, flipping
     * disabled from false to true raises the result by exactly 1, because it is the last term
     * added.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result
              + (modelBoundListener != null ? 1 : 0);
        result = 31 * result
              + (modelUnboundListener != null ? 1 : 0);
        result = 31 * result
              + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result
              + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (cardDetails != null ? cardDetails.hashCode() : 0);
        result = 31 * result + (listener != null ? listener.hashCode() : 0);
        result = 31 * result + (remoteConfig != null ? remoteConfig.hashCode() : 0);
        result = 31 * result + (cartAmount != null ? cartAmount.hashCode() : 0);
        result = 31 * result + (bankOfferText != null ? bankOfferText.hashCode() : 0);
        result = 31 * result + (cardToken != null ? cardToken.hashCode() : 0);
        result = 31 * result + (expanded ? 1 : 0);
        result = 31 * result + (offerEligible ? 1 : 0);
        result = 31 * result + (disabled ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The labels follow the setter names, not the fields: isSavedCardSelected prints expanded.
        return "SavedCardModel_{storedCard=" + cardDetails
              + ", listener=" + listener
              + ", remoteConfig=" + remoteConfig
              + ", cartAmount=" + cartAmount
              + ", bankOffer=" + bankOfferText
              + ", cardToken=" + cardToken
              + ", isSavedCardSelected=" + expanded
              + ", isBankOfferSuccessStatus=" + offerEligible
              + ", isDisable=" + disabled
              + "}" + super.toString();
    }

    /**
     * Returns an empty Holder; the parent is not needed to create it.
     */
    @Override
    protected Holder createNewHolder(ViewParent parent) {
        return new Holder();
    }

    /**
     * The bound listener runs before the check, so a change it makes to the model is also caught
     * as a mutation during bind.
     */
    @Override
    public void handlePostBind(Holder object, int position) {
        if (modelBoundListener != null) {
            modelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",
              position);

    }

    /**
     * Each base-type override here and below delegates to a twin that returns SavedCardEpoxyModel.
     * Chained calls therefore keep access to the card setters, and both paths end in the same base
     * call.
     */
    @Override
    public EpoxyModel<Holder> hide() {
        hideModel();
        return this;
    }

    public SavedCardEpoxyModel hideModel() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel<Holder> layout(@LayoutRes int layoutRes) {
        layoutModel(layoutRes);
        return this;
    }

    public SavedCardEpoxyModel layoutModel(@LayoutRes int arg0) {
        super.layout(arg0);
        return this;
    }

    @Override
    public EpoxyModel<Holder> reset() {
        resetModel();
        return this;
    }

    /**
     * Puts every listener and card field back to null or false before the base reset, so no value
     * from an earlier use carries over into the reused model.
     */
    public SavedCardEpoxyModel resetModel() {
        this.modelBoundListener = null;
        this.modelUnboundListener = null;
        this.visibilityStateChangedListener = null;
        this.visibilityChangedListener = null;
        this.cardDetails = null;
        this.listener = null;
        this.remoteConfig = null;
        this.cartAmount = null;
        this.bankOfferText = null;
        this.cardToken = null;
        this.expanded = false;
        this.offerEligible = false;
        this.disabled = false;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel<Holder> show() {
        showModel();
        return this;
    }

    public SavedCardEpoxyModel showModel() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<Holder> show(boolean show) {
        showModel(show);
        return this;
    }

    /**
     * Passes the flag to the base; false hides the row the same way hideModel does.
     */
    public SavedCardEpoxyModel showModel(boolean arg0) {
        super.show(arg0);
        return this;
    }

    @Override
    public EpoxyModel<Holder> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        spanSizeOverrideModel(callback);
        return this;
    }

    public SavedCardEpoxyModel spanSizeOverrideModel(EpoxyModel.SpanSizeOverrideCallback arg0) {
        super.spanSizeOverride(arg0);
        return this;
    }

    /**
     * Writes expanded, so selection and expansion of this row are one flag.
     */
    public SavedCardEpoxyModel setSavedCardSelected(boolean isSavedCardSelected) {
        onMutation();
        this.expanded = isSavedCardSelected;
        return this;
    }

    /**
     * The id variants differ only in how Epoxy turns their arguments into the model's single long
     * id, which the diff uses to match old rows to new ones.
     */
    @Override
    public EpoxyModel<Holder> id(long id) {
        idModel(id);
        return this;
    }

    public SavedCardEpoxyModel idModel(long arg0) {
        super.id(arg0);
        return this;
    }

    @Override
    public EpoxyModel<Holder> id(Number... ids) {
        idNumbers(ids);
        return this;
    }

    /**
     * Epoxy folds all the given numbers into one long id.
     */
    public SavedCardEpoxyModel idNumbers(Number... arg0) {
        super.id(arg0);
        return this;
    }

    /**
     * Writes cardToken.
     */
    public SavedCardEpoxyModel setCardToken(@Nullable String cardToken) {
        onMutation();
        this.cardToken = cardToken;
        return this;
    }

    @Override
    public EpoxyModel<Holder> id(long id1, long id2) {
        idRange(id1, id2);
        return this;
    }

    public SavedCardEpoxyModel idRange(long arg0, long arg1) {
        super.id(arg0, arg1);
        return this;
    }

    @Override
    public EpoxyModel<Holder> id(CharSequence key) {
        idText(key);
        return this;
    }

    /**
     * Epoxy hashes the text to a long id, so equal strings give equal ids.
     */
    public SavedCardEpoxyModel idText(CharSequence arg0) {
        super.id(arg0);
        return this;
    }

    /**
     * The listener is told first, then the base handling runs.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, Holder object) {
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener
                  .onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public EpoxyModel<Holder> id(CharSequence key, CharSequence... otherKeys) {
        idTextArray(key, otherKeys);
        return this;
    }

    public SavedCardEpoxyModel idTextArray(CharSequence arg0, CharSequence... arg1) {
        super.id(arg0, arg1);
        return this;
    }

    /**
     * Writes disabled, which takes part in equals and hashCode like the other flags.
     */
    public SavedCardEpoxyModel setDisable(boolean disable) {
        onMutation();
        this.disabled = disable;
        return this;
    }

    @Override
    public EpoxyModel<Holder> id(CharSequence key, long id) {
        idTextLong(key, id);
        return this;
    }

    public SavedCardEpoxyModel idTextLong(CharSequence arg0, long arg1) {
        super.id(arg0, arg1);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
          int visibleHeight, int visibleWidth, Holder object) {
        // As with the state change above, the listener hears the new visibility before the base
        // method runs.
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight,
                  percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
              visibleWidth, object);
    }

    /**
     * Stored in cardDetails, which equals compares using the card's own equals.
     */
    public SavedCardEpoxyModel setStoredCard(@Nullable SavedCard storedCard) {
        onMutation();
        this.cardDetails = storedCard;
        return this;
    }

    public SavedCardEpoxyModel setListener(@Nullable PaymentCallbacks listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    /**
     * remoteConfig is compared with its own equals, so whether a new instance counts as a change
     * depends on that method.
     */
    public SavedCardEpoxyModel setRemoteConfig(@Nullable FirebaseRemoteConfig remoteConfig) {
        onMutation();
        this.remoteConfig = remoteConfig;
        return this;
    }

    public SavedCardEpoxyModel setBankOffer(@Nullable String bankOffer) {
        onMutation();
        this.bankOfferText = bankOffer;
        return this;
    }

    /**
     * Writes offerEligible.
     */
    public SavedCardEpoxyModel setBankOfferSuccessStatus(boolean isBankOfferSuccessStatus) {
        onMutation();
        this.offerEligible = isBankOfferSuccessStatus;
        return this;
    }
}
