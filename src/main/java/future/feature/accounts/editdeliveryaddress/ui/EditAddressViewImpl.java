/*
 * Drives the add/edit delivery address form: it fills the fields from a saved address or a
 * geocoded location, lets the user pick an address tag and a delivery store, validates the input
 * and hands the result to every registered presenter. One SaveAddressRequest is the shared state:
 * the prefill methods, the tag radio listener, the other-tag text watcher and each validator all
 * write into it, and submission sends it as it stands. The chosen store lives in the adapter, set
 * by markSelectedStore, and counts only while storeRequired is true. Both buttons reach onClick,
 * which does nothing while offline.
 */
package future.feature.accounts.editdeliveryaddress.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import future.commons.navigation.ObservableBase;
import future.cart.api.CartRepository;
import future.changeaddress.dialog.ChangeAddressDialog.OnAddressChangedListener;
import future.core.util.AppUtils;
import future.feature.accounts.editdeliveryaddress.AddressState;
import future.feature.accounts.editdeliveryaddress.EditAddressDeliveryStoreAdapter;
import future.feature.accounts.editdeliveryaddress.SourceScreen;
import future.feature.accounts.editdeliveryaddress.network.schema.SaveAddressRequest;
import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;
import future.feature.deliverystore.model.StoreSelection;
import future.feature.onboarding.otpverify.network.model.HomeDeliverableStoreList;
import future.feature.userrespository.AddressGeocoder;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;

public class EditAddressViewImpl extends ObservableBase<EditAddressView.Presenter>
    implements EditAddressView, OnAddressChangedListener, EditAddressDeliveryStoreAdapter.StoreClickListener {

  Toolbar toolbar;
  TextInputLayout savedAddressArea;
  TextInputLayout addressTypeOtherLabel;
  TextInputLayout houseFlatNumber;
  TextInputLayout buildingFlatName;
  TextInputLayout pinCode;
  RecyclerView storeListRecyclerView;
  AppCompatButton continueButton;
  AppCompatTextView noStoresFoundTextView;
  RadioGroup addressTypeGroup;
  RadioButton addressTypeHome;
  RadioButton addressTypeWork;
  RadioButton addressTypeOther;
  ConstraintLayout preferredStoreLayout;
  ShimmerFrameLayout shimmerViewLayout;
  TextView addressTagLabel;
  TextInputEditText userSelectedAreaEditText;

  private final boolean skipStorePicker;
  private final CartRepository cartRepository;
  private EditAddressDeliveryStoreAdapter storeAdapter;
  /**
   * Shared request filled in step by step by prefill, tag listeners and validators;
   * onAddressChanged sends this same object.
   */
  private final SaveAddressRequest addressRequest;
  private AddressState addressState;
  /**
   * Starts true; hideStoreList or setStoreRequired(false) turn off both the store check and
   * sending a store.
   */
  private boolean storeRequired;
  /**
   * Area line taken from the saved or geocoded address; it is copied into address3 on validation
   * and read by validateSavedAddressArea.
   */
  private String savedAddress = "";
  /**
   * Carried unchanged from prefillSavedAddress into the address built for an EDIT update.
   */
  private String defaultShipping = "";
  private String defaultBilling = "";

  public EditAddressViewImpl(
      LayoutInflater layoutInflater,
      ViewGroup container,
      boolean skipStorePicker,
      CartRepository cartRepository) {
    this.skipStorePicker = skipStorePicker;
    this.cartRepository = cartRepository;
    this.storeRequired = true;
    // The setup calls after this dereference the view fields, so binding must run first.
    bindView(layoutInflater.inflate(R.layout.fragment_edit_address, container, false));
    setupToolbar();
    setupStoreList();
    setupTagRadioListener();
    setupOtherTagWatcher();
    addressRequest = new SaveAddressRequest();
    disableSavedAddressEditing();

    // On the keyboard's Done action in the building field, hide the keyboard and consume the
    // event; other actions fall through to default handling.
    buildingFlatName.getEditText().setOnEditorActionListener((v, actionId, event) -> {
          if (actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            return true;
          }
          return false;
    });
  }

  /**
   * Every validator runs into its own local before the results are combined, so all fields show
   * their errors at once and all valid values reach addressRequest, instead of stopping at the
   * first failure.
   */
  private boolean validateForm() {
    boolean isValid;
    boolean validateBuildingFlatName = validateBuildingFlatName();
    boolean validateHouseFlatNumber = validateHouseFlatNumber();
    boolean validatePinCode = validatePinCode();
    boolean validateAddressTag = validateAddressTag();
    boolean validateStoreSelected = validateStoreSelected();
    boolean validateSavedAddressArea = validateSavedAddressArea();
    isValid = validateBuildingFlatName && validateHouseFlatNumber && validatePinCode && validateAddressTag &&
        validateStoreSelected &&
        validateSavedAddressArea;
    return isValid;
  }

  private void dismissKeyboard() {
    InputMethodManager imm = (InputMethodManager) getViewContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(addressTypeOtherLabel.getWindowToken(), 0);
  }

  private boolean validateBuildingFlatName() {
    // Whitespace-only input counts as empty; on success the trimmed text is stored as address1.
    if (buildingFlatName.getEditText() != null && buildingFlatName.getEditText().getText().toString().trim().length() == 0) {
      buildingFlatName.setError(getString(R.string.input_error));
      return false;
    } else {
      buildingFlatName.setErrorEnabled(false);
    }
    addressRequest.setAddress1(buildingFlatName.getEditText().getText().toString().trim());
    return true;
  }

  private boolean validateHouseFlatNumber() {
    // Unlike the other fields this one is not trimmed, so a value of only spaces passes and is
    // stored as typed.
    String houseFlatNumberText = "";
    if (houseFlatNumber.getEditText() != null) {
      houseFlatNumberText = houseFlatNumber.getEditText().getText().toString();
    }

    if (TextUtils.isEmpty(houseFlatNumberText)) {
      houseFlatNumber.setError(getString(R.string.input_error));
      return false;
    }
    houseFlatNumber.setErrorEnabled(false);
    addressRequest.setAddress2(houseFlatNumberText);
    return true;
  }

  private boolean validatePinCode() {
    if (pinCode.getEditText() != null && pinCode.getEditText().getText().toString().trim().length() == 0) {
      pinCode.setError(getString(R.string.input_error));
      return false;
    }
    pinCode.setErrorEnabled(false);
    addressRequest.setPostcode(pinCode.getEditText().getText().toString().trim());
    return true;
  }

  private boolean validateAddressTag() {
    // When the Other option is showing its label field, the error goes on that field; otherwise a
    // toast is shown, because there is no visible field to attach it to.
    if (addressRequest.getTag().length() == 0) {
      if (addressTypeOtherLabel.getVisibility() == View.VISIBLE) {
        addressTypeOtherLabel.setError(getString(R.string.no_address_tag_found_error));
      } else {
        Toast.makeText(getViewContext(), R.string.no_address_tag_found_error, Toast.LENGTH_SHORT).show();
      }
      return false;
    }
    return true;
  }

  private boolean validateSavedAddressArea() {
    // Only fails for an existing address (addressId set) whose area line is empty; a new address
    // always passes and stores the trimmed area as address3.
    if (addressRequest.getAddressId() != null && TextUtils.isEmpty(savedAddress)) {
      savedAddressArea.setError(getString(R.string.input_error));
      return false;
    } else {
      savedAddressArea.setErrorEnabled(false);
    }
    addressRequest.setAddress3(savedAddress.trim());
    return true;
  }

  private void setPinCode(String pincode) {
    // A known pincode is filled in and made read-only by dropping the key listener; otherwise the
    // field stays editable and takes numeric input.
    if (pincode != null && pincode.length() > 0 && pinCode.getEditText() != null) {
      pinCode.getEditText().setText(pincode);
      pinCode.getEditText().setKeyListener(null);
    } else {
      pinCode.getEditText().setClickable(true);
      pinCode.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }
  }

  private boolean validateStoreSelected() {
    // Passes when no store is required, even if nothing is selected in the adapter.
    if (storeAdapter.getSelectedStore() == null && storeRequired) {
      Toast.makeText(getViewContext(), R.string.select_store_for_address, Toast.LENGTH_SHORT).show();
      return false;
    }
    return true;
  }

  private void selectAddressTag(String tag) {
    // Home and work are matched case-insensitively against the string resources; any other tag
    // selects Other and is put into its label field.
    if (tag.equalsIgnoreCase(getString(R.string.address_tag_home))) {
      selectHomeTag();
    } else if (tag.equalsIgnoreCase(getString(R.string.address_tag_work))) {
      // Checking a radio button fires the group listener, which sets or clears the tag, so the tag
      // is set again afterwards to keep the intended value.
      addressTypeWork.setChecked(true);
      addressRequest.setTag(getString(R.string.address_tag_work));
    } else {
      addressTypeOther.setChecked(true);
      addressRequest.setTag(tag);
      // Setting the text also fires the other-tag watcher, which stores the same non-empty tag.
      addressTypeOtherLabel.getEditText().setText(tag);
    }
  }

  private void setupStoreList() {
    storeListRecyclerView.setLayoutManager(new LinearLayoutManager(storeListRecyclerView.getContext()));
    storeAdapter = new EditAddressDeliveryStoreAdapter(this);
    storeListRecyclerView.setAdapter(storeAdapter);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  private void setupToolbar() {
    toolbar.inflateMenu(R.menu.toolbar_no_menu);
    toolbar.setNavigationIcon(R.drawable.svg_back);
    // Back navigation is ignored while the device is offline.
    toolbar.setNavigationOnClickListener(v -> {
      if (AppUtils.isOnline(getViewContext())) {
        onBackClicked();
      }
    });
  }

  private void disableSavedAddressEditing() {
    // The area line comes only from the saved or geocoded address, so typing into it is blocked.
    savedAddressArea.getEditText().setKeyListener(null);
    savedAddressArea.getEditText().setClickable(false);
  }

  private void onBackClicked() {
    onCancel();
  }

  private void saveAddress() {
    // For EDIT, the address is rebuilt from the current field text plus the location data kept in
    // addressRequest; locality, sub-locality and landmark are sent empty.
    if (addressState == AddressState.EDIT) {
      for (EditAddressView.Presenter presenter : getItemsView()) {
        presenter.updateAddress(addressState, SelectedSavedAddress.builder().tag(addressRequest.getTag())
            .address1(houseFlatNumber.getEditText().getText().toString())
            .address2(buildingFlatName.getEditText().getText().toString())
            .address3(savedAddressArea.getEditText().getText().toString())
            .addressId(addressRequest.getAddressId())
            .locality("")
            .subLocality("")
            .landmark("")
            .city(addressRequest.getCity())
            .pincode(pinCode.getEditText().getText().toString())
            .lat(addressRequest.getLatitude())
            .lon(addressRequest.getLongitude())
            .isDefaultBilling(defaultBilling)
            .isDefaultShipping(defaultShipping)
            .region(addressRequest.getRegion())
            .addressState(addressState)
            .country(addressRequest.getCountry())
            .build()
            ,null);
      }
    } else {
      for (EditAddressView.Presenter presenter : getItemsView()) {
        presenter.updateAddress(addressState, null, SourceScreen.EDIT_ADDRESS.name());
      }
    }

  }

  private void setupOtherTagWatcher() {
    addressTypeOtherLabel.getEditText().addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only non-empty text updates the tag and clears the error; emptying the field leaves the
        // previous tag in addressRequest.
        if (s.length() > 0) {
          addressTypeOtherLabel.setErrorEnabled(false);
          addressRequest.setTag(s.toString());
        }
      }

      @Override
      public void afterTextChanged(Editable s) { }
    });
  }

  private void setupTagRadioListener() {
    addressTypeGroup.setOnCheckedChangeListener((group, checkedId) -> {
      // Home and work hide the custom label; any other checked id clears the tag and shows the
      // label, so the user must type one before validateAddressTag passes.
      if (group.getCheckedRadioButtonId() == R.id.rb_house) {
        addressRequest.setTag(getString(R.string.address_tag_home));
        setTagVisibility(View.GONE);
      } else if (group.getCheckedRadioButtonId() == R.id.rb_work) {
        addressRequest.setTag(getString(R.string.address_tag_work));
        setTagVisibility(View.GONE);
      } else {
        addressRequest.setTag("");
        setTagVisibility(View.VISIBLE);
      }
    });
  }

  private void selectHomeTag() {
    addressTypeHome.setChecked(true);
    addressRequest.setTag(getString(R.string.address_tag_home));
  }

  // Suggests the home tag, then the work tag, if no saved address uses it yet.
  private String resolveDefaultTag(List<SelectedSavedAddress> existingAddresses, String searchTag) {
    // Null entries' tags are skipped. For example, if the saved tags are only home, this returns
    // the work tag; if both are present, it returns searchTag, which prefillNewAddress passes as
    // the incoming address's tag.
    if (existingAddresses == null || existingAddresses.isEmpty()) {
      return getString(R.string.address_tag_home);
    }
    boolean homeFound = false;
    boolean workFound = false;
    for (SelectedSavedAddress address : existingAddresses) {
      if (address.tag() != null) {
        if (address.tag().equalsIgnoreCase(getString(R.string.address_tag_home))) {
          homeFound = true;
        } else if (address.tag().equalsIgnoreCase(getString(R.string.address_tag_work))) {
          workFound = true;
        }
      }
    }
    if (!homeFound) {
      return getString(R.string.address_tag_home);
    } else if (!workFound) {
      return getString(R.string.address_tag_work);
    }
    return searchTag;
  }

  /**
   * Marks the StoreDetails objects in place and returns them, with exactly one marked unless
   * several share lastStoreCode. For codes A, B, C and lastStoreCode B, only B is selected; for
   * code Z, none match and A is selected. The list must not be empty, because get(0) is called in
   * both branches.
   */
  private List<HomeDeliverableStoreList.StoreDetails> markSelectedStore(
          List<HomeDeliverableStoreList.StoreDetails> storeList,
          String lastStoreCode) {
    List<HomeDeliverableStoreList.StoreDetails> updatedStoreList;

    if (storeList.size() > 1) {
      boolean foundSelectedStore = false;
      updatedStoreList = new ArrayList<>();

      for (HomeDeliverableStoreList.StoreDetails storeDetails : storeList) {
        if (storeDetails.getStoreCode().equals(lastStoreCode)) {
          storeDetails.setIsSelected(true);
          foundSelectedStore = true;
        } else {
          storeDetails.setIsSelected(false);
        }

        updatedStoreList.add(storeDetails);
      }

      if (!foundSelectedStore) {
        updatedStoreList.get(0).setIsSelected(true);
      }
    } else {
      // A single store is always selected, whatever lastStoreCode is.
      storeList.get(0).setIsSelected(true);
      updatedStoreList = storeList;
    }

    return updatedStoreList;
  }


  private void setTagVisibility(int visibility) {
    addressTypeOtherLabel.setVisibility(visibility);
    addressTagLabel.setVisibility(visibility);
  }

  /**
   * Can turn the store requirement back on, but it does not reshow the store layout hidden by
   * hideStoreList.
   */
  @Override public void setStoreRequired(boolean storeRequired) {
    this.storeRequired = storeRequired;
  }

  /**
   * Cancel always reports dismissal with success false.
   */
  protected void onCancel() {
    for (EditAddressView.Presenter presenter : getItemsView()) {
      presenter.onDismiss(false);
    }
  }

  /**
   * The edit button saves without running validation; the continue button hides the keyboard,
   * validates, and goes through the presenter's store picker only when the cart holds at least one
   * SKU and the picker is not skipped.
   */
  public void onClick(View view) {
    if (AppUtils.isOnline(getViewContext())) {
      if (view.getId() == R.id.edit_address_button) {
        saveAddress();
      } else {
        dismissKeyboard();
        if (validateForm()) {
          if (cartRepository.getSkus() != null && cartRepository.getSkus().size() > 0 && !skipStorePicker) {
            for (EditAddressView.Presenter presenter : getItemsView()) {
              // This view is passed as the listener, so the picker flow ends in onAddressChanged.
              presenter.proceedWithStorePicker(this);
            }
          } else {
            onAddressChanged();
          }
        }
      }
    }
  }

  @Override public void onAddressChanged() {
    for (EditAddressView.Presenter presenter : getItemsView()) {
      if (storeRequired) {
        // The selected store is sent only when required; otherwise null is passed even if a store
        // is highlighted.
        presenter.onAddressSubmitted(addressRequest, storeAdapter.getSelectedStore());
      } else {
        presenter.onAddressSubmitted(addressRequest, null);
      }
    }
  }

  @Override public void hideStoreList() {
    preferredStoreLayout.setVisibility(View.GONE);
    // Hiding the list also lifts the store requirement, so validation and submission no longer
    // look at the adapter.
    this.storeRequired = false;
  }

  @Override public void showStores(List<HomeDeliverableStoreList.StoreDetails> storeList, String lastStoreCode) {
    // Marks the preselected store before the adapter shows it and hides the loading shimmer; the
    // continue button is re-enabled in either case.
    if (storeAdapter != null) {
      storeAdapter.setStores(markSelectedStore(storeList, lastStoreCode));
      shimmerViewLayout.setVisibility(View.GONE);
    }
    continueButton.setEnabled(true);
    continueButton.setBackgroundColor(getView().getContext().getResources().getColor(R.color.colorAccent));
    storeListRecyclerView.setVisibility(View.VISIBLE);
    noStoresFoundTextView.setVisibility(View.GONE);
  }

  @Override public void hideKeyboard() {
    InputMethodManager inputMethodManager = (InputMethodManager) getViewContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (inputMethodManager != null) {
      inputMethodManager.hideSoftInputFromWindow(houseFlatNumber.getWindowToken(), 0);
    }
  }

  @Override public void showNoStores() {
    shimmerViewLayout.setVisibility(View.GONE);
    continueButton.setEnabled(false);
    // With no stores, continue is disabled, so the form cannot be submitted through it.
    continueButton.setBackgroundColor(getView().getContext().getResources().getColor(R.color.color_f5));
    storeListRecyclerView.setVisibility(View.GONE);
    noStoresFoundTextView.setVisibility(View.VISIBLE);
  }

  @Override public void prefillSavedAddress(SelectedSavedAddress address, boolean editHome) {
    // The state read here later decides whether saveAddress sends a full address or only the
    // source screen.
    addressState = address.addressState();
    savedAddress = address.address3();
    defaultBilling= address.isDefaultBilling();
    defaultShipping= address.isDefaultShipping();
    if (editHome) {
      houseFlatNumber.getEditText().setText(address.address1());
      buildingFlatName.getEditText().setText(address.address2());
    } else {
      houseFlatNumber.getEditText().setText(address.address2());
      buildingFlatName.getEditText().setText(address.address1());
    }

    savedAddressArea.getEditText().setText(address.address3());
    // The area text was set above; blocking typing again keeps it in line with savedAddress.
    disableSavedAddressEditing();
    toolbar.setTitle(getString(R.string.edit_address_text));
    setPinCode(address.pincode());

    // Location fields and addressId go straight into the request because none of them can be
    // edited on screen.
    addressRequest.setAddress3(address.address3());
    addressRequest.setPostcode(address.pincode());
    addressRequest.setLatitude(address.lat());
    addressRequest.setLongitude(address.lon());
    addressRequest.setCity(address.city());
    addressRequest.setRegion(address.region());
    addressRequest.setCountry(address.country());
    addressRequest.setAddressId(address.addressId());
    // The tag is applied last; through the radio listener it also sets the Other label's
    // visibility.
    selectAddressTag(address.tag());
  }

  @Override public void prefillNewAddress(SelectedSavedAddress address, AddressGeocoder geocoder, List<SelectedSavedAddress> existingAddresses) {
    addressState = address.addressState();
    savedAddress = geocoder.getAddressLine();
    toolbar.setTitle(getString(R.string.add_address_text));
    // The default tag is chosen from the existing addresses before the fields are filled, so a new
    // address gets whichever of home or work is still free.
    selectAddressTag(resolveDefaultTag(existingAddresses, address.tag()));
    savedAddressArea.getEditText().setText(geocoder.getAddressLine());
    disableSavedAddressEditing();
    setPinCode(geocoder.getPincode());
    addressRequest.setAddress3(geocoder.getAddressLine());
    addressRequest.setPostcode(geocoder.getPincode());
    addressRequest.setLatitude(geocoder.getLatitude());
    addressRequest.setLongitude(geocoder.getLongitude());
    addressRequest.setCity(geocoder.getCity());
    addressRequest.setRegion(geocoder.getRegion());
    addressRequest.setCountry(geocoder.getCountry());
  }

  /**
   * Re-marks the adapter's current stores around the clicked code, so the click replaces the
   * previous selection.
   */
  @Override public void onStoreClicked(StoreSelection storeSelection) {
    if (storeAdapter != null) {
      storeAdapter.setStores(markSelectedStore(storeAdapter.getStores(), storeSelection.getStoreCode()));
    }
  }
}
