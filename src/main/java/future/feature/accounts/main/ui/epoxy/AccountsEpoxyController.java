/*
 * Builds the accounts list for Epoxy: one header model from the user profile, then one row per
 * entry of the account_section_item string array, each tagged with its position. Header clicks
 * come back through onHeaderClicked. Row clicks go through ControllerClickListener into
 * onItemClicked, which turns the position tag into a call on AccountsEpoxyListener. Row order in
 * getSectionItems and the case numbers in onItemClicked must therefore stay in step. The FuturePay
 * flag is read at build time, so setFuturePay takes effect only on the next model build.
 */
package future.feature.accounts.main.ui.epoxy;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import future.feature.accounts.helpandsupport.Source;
import future.feature.accounts.main.network.model.AccountsItem;
import future.feature.accounts.main.network.model.AccountsItemImpl;
import future.feature.accounts.main.network.model.HeaderItem;
import future.feature.accounts.network.model.UserProfile;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;

public class AccountsEpoxyController extends EpoxyController {

  /**
   * A fixed id keeps the header's identity the same across rebuilds, so Epoxy can diff it.
   */
  private static final String ACCOUNT_HEADER = "account_header";
  private final Context context;
  private final UserProfile modelData;
  private final AccountsEpoxyListener accountClickListener;
  private final FirebaseRemoteConfig firebaseRemoteConfig;
  /**
   * Defaults to false, which hides both payment rows until setFuturePay says otherwise.
   */
  private boolean isFuturePayAvailable;

  public AccountsEpoxyController(Context context, UserProfile modelData,
      AccountsEpoxyListener accountClickListener,
      FirebaseRemoteConfig firebaseRemoteConfig) {
    this.context = context;
    this.modelData = modelData;
    this.accountClickListener = accountClickListener;
    this.firebaseRemoteConfig = firebaseRemoteConfig;

  }

  /**
   * Both edit buttons route to the same action. A click from any other view id falls through and
   * does nothing.
   */
  private void onHeaderClicked(View v) {
    switch (v.getId()) {
      case R.id.header_edit_btn:
      case R.id.edit_email_disable:
        accountClickListener.onEditEmail();
        break;

      case R.id.header_edit_verify:
        accountClickListener.onVerifyEmail();
        break;
    }
  }

  /**
   * Membership is fixed to false, so the header's star is hidden whatever the profile holds. The
   * email-verification controls are gated by the email_verify_flow remote config flag.
   */
  private HeaderItem getHeaderItem(UserProfile userProfile) {
    return HeaderItem.builder()
        .firstName(userProfile.getFirstName())
        .contactNumber(userProfile.getContactNumber())
        .profileUrl(userProfile.getProfilePhoto())
        .gender(userProfile.getGender())
        .lastName(userProfile.getLastName())
        .email(userProfile.getEmail())
        .isEmailVerified(userProfile.isEmailVerify())
        .isEmailVerifyEnabledFromFirebase(
            firebaseRemoteConfig.getBoolean("email_verify_flow"))
        .isMember(false)
        .build();
  }

  private List<AccountsItem> getSectionItems() {
    // Expects at least eleven titles, indices 0 to 10. A shorter array throws
    // ArrayIndexOutOfBoundsException at the first missing index.
    String[] sectionTitles = context.getResources().getStringArray(R.array.account_section_item);
    List<AccountsItem> accountsItemList = new ArrayList<>();
    AccountsItemImpl accountsItemOrder = AccountsItem
        .create(
            sectionTitles[0], null,
            R.drawable.ic_accounts_my_order, true);
    // The FuturePay and BBPC rows share one icon and one visibility flag, so they appear or hide
    // together.
    AccountsItemImpl accountsItemFp = AccountsItem
        .create(sectionTitles[1], null,
            R.drawable.ic_accounts_future_pay, isFuturePayAvailable);
    AccountsItemImpl accountsItemBbpc = AccountsItem
        .create(sectionTitles[2], null,
            R.drawable.ic_accounts_future_pay, isFuturePayAvailable);
    AccountsItemImpl accountsItemSavedAddress = AccountsItem
        .create(
            sectionTitles[3], null,
            R.drawable.ic_accounts_saved_address, true);
    // Created hidden; position 4 still maps to onScanAndGo in onItemClicked.
    AccountsItemImpl accountsItemScanToGo = AccountsItem
        .create(sectionTitles[4], null,
            R.drawable.ic_filled_scan_go, false);

    AccountsItemImpl callItem = AccountsItem
        .create(sectionTitles[5], null,
            R.drawable.ic_call, true);

    AccountsItemImpl accountsItemSupport = AccountsItem
        .create(
            sectionTitles[6], null,
            R.drawable.ic_accounts_help_support, true);

    // Visible only when the freshdesk_support_prod remote config flag is true.
    AccountsItemImpl accountsCustomerCare = AccountsItem
        .create(sectionTitles[7], null, R.drawable.ic_accounts_help_support,
            firebaseRemoteConfig.getBoolean("freshdesk_support_prod"));


    AccountsItemImpl accountsItemTerms = AccountsItem
        .create(
            sectionTitles[8], null,
            R.drawable.ic_terms_conditions, true);

    // Combines title index 9 with a fixed version string through the version_format pattern. This
    // row has no click action, because position 9 falls to the default case.
    AccountsItemImpl versionInfo = AccountsItem
        .create(
            String.format(context.getString(R.string.version_format), sectionTitles[9],
                "4.1.1"), null,
            R.drawable.ic_info, true);

    AccountsItemImpl accountsItemLogout = AccountsItem
        .create(
            sectionTitles[10], null,
            R.drawable.ic_accounts_sign_out, true);

    // Insertion order becomes each row's position in buildModels and the number onItemClicked
    // switches on. Reordering here without updating those cases sends taps to the wrong action.
    accountsItemList.add(accountsItemOrder);
    accountsItemList.add(accountsItemFp);
    accountsItemList.add(accountsItemBbpc);
    accountsItemList.add(accountsItemSavedAddress);
    accountsItemList.add(accountsItemScanToGo);
    accountsItemList.add(callItem);
    accountsItemList.add(accountsItemSupport);
    accountsItemList.add(accountsCustomerCare);
    accountsItemList.add(accountsItemTerms);
    accountsItemList.add(versionInfo);
    accountsItemList.add(accountsItemLogout);

    return accountsItemList;
  }

  public void onItemClicked(View view) {
    // The tag is the Integer set by ItemsEpoxyModel.setIndex. A missing or non-integer tag throws
    // on this cast.
    int position = (int) view.getTag();
    switch (position) {
      case 0:
        accountClickListener.onMyOrders();
        break;
      case 1:
        // Both payment rows use onPaymentOptionSelected and differ only by the mode string.
        accountClickListener.onPaymentOptionSelected("FuturePay");
        break;
      case 2:
        accountClickListener.onPaymentOptionSelected("BBPC");
        break;
      case 3:
        accountClickListener.onSavedAddress();
        break;
      case 4:
        accountClickListener.onScanAndGo();
        break;
      case 5:
        accountClickListener.onCall();
        break;
      case 6:
        accountClickListener.onSourceSelected(Source.HELP_AND_SUPPORT);
        break;
      case 7:
        accountClickListener.onSourceSelected(Source.CUSTOMER_CARE);
        break;
      case 8:
        accountClickListener.onTerms();
        break;
      // Position 9 is the version row and has no action, so it falls to default.
      case 10:
        accountClickListener.onSignOut();
        break;
      default:
        break;
    }
  }

  @Override
  protected void buildModels() {
    //Header
    HeaderEpoxyModelBuilder modelBuilder = new HeaderEpoxyModelBuilder();
    modelBuilder.id(ACCOUNT_HEADER);
    modelBuilder.setHeaderModel(getHeaderItem(modelData));
    modelBuilder.setClickListener(this::onHeaderClicked);
    add(modelBuilder);

    //Account list
    List<AccountsItem> accountsItemList = getSectionItems();
    for (int i = 0; i < accountsItemList.size(); ++i) {
      ItemsEpoxyModelBuilder itemsEpoxyModelBuilder = new ItemsEpoxyModelBuilder();
      // Using the index as the id keeps each row stable across rebuilds. The same index goes into
      // the view tag through setIndex for click dispatch.
      itemsEpoxyModelBuilder.id(i);
      itemsEpoxyModelBuilder.setIndex(i);
      itemsEpoxyModelBuilder.setItemModel(accountsItemList.get(i));
      // Creates a new debounced listener for each row, all pointing back at this controller.
      itemsEpoxyModelBuilder.setClickListener(new ControllerClickListener(this));
      itemsEpoxyModelBuilder.addTo(this);
    }

  }

  /**
   * Only stores the flag. The caller must then request a model build, as
   * RealAccountsView.setFuturePayEnabled does, for the list to reflect it.
   */
  public void setFuturePay(boolean futurePayAvailable) {
    this.isFuturePayAvailable = futurePayAvailable;
  }
}
