/*
 * Epoxy model for one saved-address row in a list, built on SavedAddressItemModel. Each data
 * setter calls onMutation before writing an inherited field and returns this, so calls can be
 * chained and Epoxy can reject a change made after the model was added to a controller. addTo
 * registers the model, and the pre-bind and post-bind hooks then check that its state still
 * matches what was recorded at add time. equals and hashCode cover every data field plus whether
 * each listener is set, which is what Epoxy compares when deciding whether a row must be rebound.
 */
package future.feature.accounts.savedaddresslist.ui.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import future.commons.schema.PreferredStoreDetails;
import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;
import future.feature.deliverystore.model.DeliveryStore;

import futuregroup.bigbazaar.R;

import java.util.List;

public class SavedAddressItemEpoxyModel extends SavedAddressItemModel implements GeneratedModel<SavedAddressItemModel.Holder>, AddressModelMarkerB {
  /**
   * Optional hook run in handlePostBind after the base bind; when null, no callback is made.
   */
  private OnModelBoundListener<SavedAddressItemEpoxyModel, SavedAddressItemModel.Holder> onBindListener;
  /**
   * Optional hook run in unbind after the base unbind has finished.
   */
  private OnModelUnboundListener<SavedAddressItemEpoxyModel, SavedAddressItemModel.Holder> onUnbindListener;
  /**
   * Optional hook run before the base onVisibilityStateChanged; null means only the base handling
   * runs.
   */
  private OnModelVisibilityStateChangedListener<SavedAddressItemEpoxyModel, SavedAddressItemModel.Holder> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<SavedAddressItemEpoxyModel, SavedAddressItemModel.Holder> onVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo puts the model in the controller; the debug validation step then records this
    // model's state for the later checks in handlePreBind and handlePostBind.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder controller, final SavedAddressItemModel.Holder holder, final int position) {
    // Fails when the model's state differs from the state recorded at addTo, for example after a
    // setter was called between building and binding; position goes into the error.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    
  }

  @Override
  public void unbind(SavedAddressItemModel.Holder holder) {
    // The base unbind runs first, so the listener is called only after the holder has been
    // unbound.
    super.unbind(holder);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, holder);
    }
  }

  public SavedAddressItemEpoxyModel setSingleSavedAddress(SelectedSavedAddress singleSavedAddress) {
    // onMutation runs before the field changes, so a forbidden change is caught while the old
    // value is still in place.
    onMutation();
    this.selectedAddress = singleSavedAddress;
    return this;
  }

  public SavedAddressItemEpoxyModel setPreferredStore(PreferredStoreDetails preferredStore) {
    onMutation();
    this.storeDetails = preferredStore;
    return this;
  }

  public SavedAddressItemEpoxyModel setViewClickListener(OnModelClickListener<SavedAddressItemEpoxyModel, SavedAddressItemModel.Holder> viewClickListener) {
    onMutation();
    // Null clears the listener; otherwise the typed listener is wrapped so a plain view click can
    // be turned into a call that carries this model and its holder.
    if (viewClickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(viewClickListener);
    }
    return this;
  }

  public SavedAddressItemEpoxyModel setFromSavedAddress(boolean isFromSavedAddress) {
    onMutation();
    // The flag is stored in readOnly, while toString prints it under the name isFromSavedAddress.
    this.readOnly = isFromSavedAddress;
    return this;
  }

  public SavedAddressItemEpoxyModel setAddressSelected(boolean isAddressSelected) {
    onMutation();
    this.isSelected = isAddressSelected;
    return this;
  }

  public SavedAddressItemEpoxyModel setAddressTypeHome(String addressTypeHome) {
    onMutation();
    this.homeTag = addressTypeHome;
    return this;
  }

  public SavedAddressItemEpoxyModel setAddressTypeWork(String addressTypeWork) {
    onMutation();
    this.workTag = addressTypeWork;
    return this;
  }

  public SavedAddressItemEpoxyModel setStoreList(List<DeliveryStore> storeList) {
    onMutation();
    this.stores = storeList;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Layout inflated for this row unless layout() has set a different resource.
    return R.layout.saved_address_view;
  }

  @Override
  public void handlePostBind(final SavedAddressItemModel.Holder holder, final int position) {
    // The bind listener runs before the check below, so a listener that changes the model also
    // trips the validation.
    if (onBindListener != null) {
      onBindListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  protected SavedAddressItemModel.Holder createNewHolder(ViewParent parent) {
    // Each new view gets a new, empty holder; the parent argument is not used.
    return new SavedAddressItemModel.Holder();
  }

  @Override
  public SavedAddressItemEpoxyModel hide() {
    super.hide();
    return this;
  }

  @Override
  public SavedAddressItemEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SavedAddressItemEpoxyModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SavedAddressItemEpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SavedAddressItemEpoxyModel id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public SavedAddressItemEpoxyModel id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SavedAddressItemEpoxyModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SavedAddressItemEpoxyModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SavedAddressItemEpoxyModel reset() {
    // Every listener and data field goes back to null or false before the base reset, leaving the
    // model as if newly created.
    onBindListener = null;
    onUnbindListener = null;
    onVisibilityStateChangedListener = null;
    onVisibilityChangedListener = null;
    this.selectedAddress = null;
    this.storeDetails = null;
    this.clickListener = null;
    this.readOnly = false;
    this.isSelected = false;
    this.homeTag = null;
    this.workTag = null;
    this.stores = null;
    super.reset();
    return this;
  }

  @Override
  public SavedAddressItemEpoxyModel show() {
    super.show();
    return this;
  }

  @Override
  public SavedAddressItemEpoxyModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SavedAddressItemEpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Identity, type and the base fields are checked before any field of this class.
    if (this == o) return true;
    if (!(o instanceof SavedAddressItemEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    SavedAddressItemEpoxyModel that = (SavedAddressItemEpoxyModel) o;
    // Listeners are compared only by whether they are present, so two models that hold different
    // listener instances can still be equal and skip a rebind.
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    // Reference fields use null-safe equals; the two booleans are compared directly further down.
    if (selectedAddress != null ? !selectedAddress.equals(that.selectedAddress) : that.selectedAddress != null) {
      return false;
    }
    if (storeDetails != null ? !storeDetails.equals(that.storeDetails) : that.storeDetails != null) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    if (readOnly != that.readOnly) {
      return false;
    }
    if (isSelected != that.isSelected) {
      return false;
    }
    if (homeTag != null ? !homeTag.equals(that.homeTag) : that.homeTag != null) {
      return false;
    }
    if (workTag != null ? !workTag.equals(that.workTag) : that.workTag != null) {
      return false;
    }
    if (stores != null ? !stores.equals(that.stores) : that.stores != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field: each listener adds 1 or 0, each reference adds its hash or 0,
    // and each boolean adds 1 or 0. With every field null or false, the result is super.hashCode()
    // multiplied by 31 twelve times, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (selectedAddress != null ? selectedAddress.hashCode() : 0);
    result = 31 * result + (storeDetails != null ? storeDetails.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + (readOnly ? 1 : 0);
    result = 31 * result + (isSelected ? 1 : 0);
    result = 31 * result + (homeTag != null ? homeTag.hashCode() : 0);
    result = 31 * result + (workTag != null ? workTag.hashCode() : 0);
    result = 31 * result + (stores != null ? stores.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Labels use the setter parameter names rather than the field names, and the base toString is
    // appended after the closing brace.
    return "SavedAddressItemModel_{"
        + "singleSavedAddress=" + selectedAddress
        + ", preferredStore=" + storeDetails
        + ", viewClickListener=" + clickListener
        + ", isFromSavedAddress=" + readOnly
        + ", isAddressSelected=" + isSelected
        + ", addressTypeHome=" + homeTag
        + ", addressTypeWork=" + workTag
        + ", storeList=" + stores
        + "}"
        + super.toString();
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SavedAddressItemModel.Holder holder) {
    // The external listener is told first, and the base handling runs after it.
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SavedAddressItemModel.Holder holder) {
    // Same order as above: listener first, then the base onVisibilityChanged.
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }
}
