/*
 * Drives the become-member screen by joining the view's button callbacks to the interactor's
 * network results: while the screen is started it loads the benefits and the loyalty SKU price,
 * and on pay it adds the membership SKU to the cart behind a loading dialog. A nested lifecycle
 * observer attaches both listener registrations and starts the loads on start, and on stop
 * dismisses the dialog, detaches and unregisters itself. The SKU from the price load must arrive
 * before pay does anything; a successful add then routes by preferred store, customer check and
 * saved address.
 */
package future.feature.becomemember;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.auth.AuthModule;
import future.commons.navigation.AppNavigator;
import future.cart.api.CartRepository;
import future.core.dialog.LoadingDialog;
import future.feature.accounts.editdeliveryaddress.SourceScreen;
import future.feature.becomemember.network.model.LoyaltySku;
import future.feature.becomemember.network.model.MemberBenefits;
import future.feature.becomemember.ui.BecomeMemberView;
import future.feature.cart.network.schema.AddCartSchema;
import future.feature.editprofile.FromScreen;
import future.feature.onboarding.OnBoardingNavigator;
import future.feature.userrespository.UserRepository;

import futuregroup.bigbazaar.R;

import java.util.List;

public class BecomeMemberController implements BecomeMemberView.BecomeMemberListener, BecomeMemberInteractor.BecomeMemberListener {

    private final BecomeMemberInteractor interactor;
    private final UserRepository userRepository;
    private final AppNavigator appNavigator;
    private final OnBoardingNavigator navigator;
    private final BecomeMemberView view;
    private final FragmentManager fragmentManager;
    private final LoadingDialog dialog;
    private final Context context;
    private final CartRepository cartManager;
    private final AuthModule authManager;
    /**
     * A single instance, so the lifecycle removes exactly the object that was added.
     */
    private final BecomeMemberController.LifeCycleObserver lifeCycleObserver;
    /**
     * Null until the price load succeeds; proceedToPay does nothing while it is null.
     */
    private LoyaltySku loyaltySku;

    public BecomeMemberController(
            final OnBoardingNavigator navigator,
            final FragmentManager fragmentManager,
            final BecomeMemberView view,
            final BecomeMemberInteractor interactor,
            final UserRepository userRepository,
            final CartRepository cartManager,
            final AuthModule authManager,
            final AppNavigator appNavigator) {
        this.navigator = navigator;
        this.fragmentManager = fragmentManager;
        this.view = view;
        this.interactor = interactor;
        this.userRepository = userRepository;
        this.cartManager = cartManager;
        this.authManager = authManager;
        this.appNavigator = appNavigator;
        // Taken once from the view's root and used only to read string resources.
        context = this.view.getView().getContext();
        // One dialog instance is reused for every pay attempt.
        dialog = LoadingDialog.newInstance();
        lifeCycleObserver = new LifeCycleObserver();
    }

    private void openAddressScreen() {
        navigator.navigateToChangeLocation(false, SourceScreen.BECOME_MEMBER, BecomeMemberFragment.class.getName());
    }

    /**
     * Registers with the view and the interactor before starting the two loads, so their results
     * reach this controller through the interactor's listener list.
     */
    private void attachListeners() {
        view.addItem(this);
        interactor.addItem(this);
        interactor.loadMemberBenefits();
        interactor.loadLoyaltySkuPrice();
    }

    private void openCart() {
        navigator.navigateToCheckout();
    }

    private void openSignIn() {
        navigator.navigateToEditProfile(FromScreen.BECOME_MEMBER);
    }

    private void openStoreSelection() {
        navigator.navigateToGreetingPage(FromScreen.BECOME_MEMBER);
    }

    private void detachListeners() {
        // The dialog is dismissed first because, once this controller is unregistered, no
        // add-to-cart callback will arrive to dismiss it.
        dismissDialog();
        view.removeItem(this);
        interactor.removeItem(this);
    }

    @Override
    public void onLoadFailed() {
        view.hideProgress();
    }

    @Override
    public void onBenefitsLoaded(List<MemberBenefits> benefits) {
        view.showMemberBenefits(benefits);
    }

    @Override
    public void proceedToPay() {
        // Only a null store code falls back to the code from resources; an empty code is sent as
        // it is.
        String storeId = userRepository.getPreferredStore().getStoreCode();
        if (storeId == null)
            storeId = context.getString(R.string.harCoded_storeCode_for_membership);
        // Sends the new-membership SKU, not the renew one, and shows the loading dialog only when
        // a request was actually sent.
        if (loyaltySku != null) {
            interactor.addMembershipToCart(
                    userRepository.getCustomerId(),
                    storeId,
                    loyaltySku.newMembership());
            showDialog();
        }
    }

    @Override
    public void continueAsNonMember() {
        navigator.navigateToGreetingPage(FromScreen.NONE);
    }

    public void dismissDialog() {
        // Dismisses only while the dialog is added, so callbacks and detach can all call this.
        if (dialog.isAdded()) {
            dialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onLoyaltySkuLoaded(LoyaltySku loyaltySku) {
        this.loyaltySku = loyaltySku;
        view.showPayAmount(loyaltySku.newMembershipPrice());
    }

    @Override
    public void onAddToCartSucceeded(AddCartSchema schema) {
        dismissDialog();
        // The checks run in a fixed order: a null or empty store code wins over everything, then a
        // user for whom checkFuturePayCustomer is false goes to edit the profile, and only then is
        // the saved address looked at.
        if (userRepository.getPreferredStore().getStoreCode() == null || userRepository.getPreferredStore().getStoreCode().isEmpty()) {
            openStoreSelection();
        } else if (!userRepository.checkFuturePayCustomer()) {
            openSignIn();
        } else if (userRepository.getSavedAddress().getAddressId() != null
                && (userRepository.getSavedAddress().getAddressId() == null || !userRepository.getSavedAddress().getAddressId().isEmpty())) {

            // Reached only when the saved address id is non-null and non-empty; a null or empty id
            // goes to the address screen instead.
            openCart();
        } else {
            openAddressScreen();
        }
    }

    @Override
    public void onAddToCartFailed(String errorMessage) {
        dismissDialog();
        // The server message is shown when present, otherwise a generic message from resources.
        if (errorMessage != null)
            view.showMessage(errorMessage);
        else
            view.showMessage(context.getString(R.string.can_not_make_member));
    }

    /**
     * Called by the fragment on each start; since the observer removes itself on stop, this
     * re-adds it so the next start attaches the listeners and reloads again.
     */
    void addLifecycleObserver(final Lifecycle lifeCycle) {
        lifeCycle.addObserver(lifeCycleObserver);
    }

    void resetState() {
        userRepository.logout();
        cartManager.clearLocalCart();
        appNavigator.openOnBoarding();
        authManager.logout();
    }

    public void showDialog() {
        // An existing fragment under this tag is removed in its own transaction before the dialog
        // is shown again under the same tag.
        Fragment fragment = fragmentManager.findFragmentByTag("BecomeMemberController");
        if (fragment != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(fragment);
            ft.commit();
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.addToBackStack(null);
        dialog.show(fragmentManager.beginTransaction(), "BecomeMemberController");
    }

    /**
     * Only onStart and onStop do work: onStart attaches listeners and starts both loads, and
     * onStop detaches them and removes this observer from the lifecycle.
     */
    class LifeCycleObserver implements DefaultLifecycleObserver {

        @Override
        public void onPause(final LifecycleOwner owner) {

        }

        @Override
        public void onDestroy(final LifecycleOwner owner) {

        }

        @Override
        public void onStart(final LifecycleOwner owner) {
            attachListeners();
        }

        @Override
        public void onResume(final LifecycleOwner owner) {

        }

        @Override
        public void onStop(final LifecycleOwner owner) {
            detachListeners();
            // Pairs with addLifecycleObserver, so each start adds the observer afresh.
            owner.getLifecycle().removeObserver(lifeCycleObserver);
        }

        @Override
        public void onCreate(final LifecycleOwner owner) {

        }
    }
}
