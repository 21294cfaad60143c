/*
 * Android view for the become-member screen, built on ObservableBase so that pay and continue
 * clicks reach every registered BecomeMemberListener. The constructor inflates the layout, binds
 * the widgets, then wires the toolbar and buttons. The screen has a non-member panel and a
 * buy-membership panel. showMemberBenefits fills both from one list, and the buy button and the
 * back arrow switch between them. The sign-out, pay, buy and continue handlers act only when
 * AppUtils.isOnline is true.
 */
package future.feature.becomemember.ui;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import future.commons.AppConfig;
import future.commons.navigation.ObservableBase;
import future.core.util.AppUtils;
import future.feature.becomemember.network.model.MemberBenefits;

import futuregroup.bigbazaar.R;

import java.util.List;

public class RealBecomeMemberView extends ObservableBase<BecomeMemberView.BecomeMemberListener>
        implements BecomeMemberView {

    /**
     * Widgets are package-private and unset here; RealBecomeMemberView_ViewBinding assigns them by
     * view id.
     */
    AppCompatButton btnPay;
    Toolbar toolbar;
    AppCompatImageView memberBenefitsImage;
    RelativeLayout layoutBuyMembership;
    ScrollView layoutNonMember;
    AppCompatImageView imageViewNonMemberIcon;
    AppCompatTextView textViewNonMemberInfo;
    AppCompatImageView imageViewSaving;
    AppCompatTextView textViewSavingText;
    AppCompatImageView imageViewHomeDelivery;
    AppCompatTextView textViewHomeDeliveryText;
    AppCompatImageView imageViewProducts;
    AppCompatTextView textViewProductsText;
    AppCompatButton buttonBuyMembership;
    AppCompatButton buttonContinueAsNonMember;
    private final SignOutListener listener;
    /**
     * When true, loaded benefits switch the screen to the non-member panel and hide the
     * buy-membership panel.
     */
    private final boolean showNonMember;

    public RealBecomeMemberView(LayoutInflater layoutInflater, ViewGroup container, SignOutListener listener, boolean showNonMember) {
        // attachToRoot is false, so the container only supplies layout parameters, and the
        // inflated view is not added to it here.
        View view = layoutInflater.inflate(R.layout.fragment_become_member, container, false);
        bindView(view);
        this.listener = listener;
        this.showNonMember = showNonMember;
        // Must follow bindView, because bindListeners dereferences widget fields that are null
        // until they are assigned.
        bindListeners();
    }

    private void setupToolbar() {
        toolbar.inflateMenu(R.menu.sign_out_toolbar);
        toolbar.setTitle(R.string.become_member_text);
        MenuItem itemSignOut = toolbar.getMenu().findItem(R.id.sign_out);
        // Sign-out reaches the listener only when online. The handler returns true either way, so
        // the menu click counts as consumed.
        itemSignOut.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.sign_out) {
                if (AppUtils.isOnline(getViewContext()))
                    listener.onSignOut();
            }
            return true;
        });
    }

    @Override
    public void showPayAmount(int amount) {
        // Appends the amount directly after the pay string with no separator, so an amount of 499
        // shows as the pay text immediately followed by 499.
        String payText = getViewContext().getString(R.string.pay) + amount;
        btnPay.setText(payText);
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showMemberBenefits(List<MemberBenefits> memberBenefits) {
        // An empty list changes nothing, and the pay button stays at the half opacity set in
        // bindListeners.
        if (!memberBenefits.isEmpty()) {
            // Entry 0 supplies the main benefit image. Its arrival also enables the pay button and
            // brings it to full opacity.
            MemberBenefits memberBenefit = memberBenefits.get(0);
            loadBenefitImage(memberBenefit.imageUrl());
            btnPay.setEnabled(true);
            btnPay.setAlpha(1f);
            if (showNonMember) {
                layoutNonMember.setVisibility(View.VISIBLE);
                layoutBuyMembership.setVisibility(View.GONE);
            }
            // Entries 1 to 4 fill the non-member info, saving, home delivery and products slots in
            // order, each only if the list is long enough. With three entries, the slots for
            // entries 3 and 4 keep their layout content.
            if (memberBenefits.size() > 1) {
                // Entry 1's title is set as plain text, while the titles of entries 2 to 4 are
                // parsed as HTML by Html.fromHtml.
                textViewNonMemberInfo.setText(memberBenefits.get(1).title());
                if (!TextUtils.isEmpty(memberBenefits.get(1).imageUrl())) {
                    // An image path is loaded only when non-empty, prefixed with the image base
                    // URL, with the placeholder drawable shown while loading and on failure.
                    RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_place_holder).error(R.drawable.ic_place_holder);
                    Glide.with(getViewContext()).applyDefaultRequestOptions(options).load(AppConfig.getInstance().getImageBaseUrl() + memberBenefits.get(1).imageUrl()).into(imageViewNonMemberIcon);
                }
                if (memberBenefits.size() > 2) {
                    if (!TextUtils.isEmpty(memberBenefits.get(2).imageUrl())) {
                        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_place_holder).error(R.drawable.ic_place_holder);
                        Glide.with(getViewContext()).applyDefaultRequestOptions(options).load(AppConfig.getInstance().getImageBaseUrl() + memberBenefits.get(2).imageUrl()).into(imageViewSaving);
                    }
                    textViewSavingText.setText(Html.fromHtml(memberBenefits.get(2).title()));
                    if (memberBenefits.size() > 3) {
                        if (!TextUtils.isEmpty(memberBenefits.get(3).imageUrl())) {
                            RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_place_holder).error(R.drawable.ic_place_holder);
                            Glide.with(getViewContext()).applyDefaultRequestOptions(options).load(AppConfig.getInstance().getImageBaseUrl() + memberBenefits.get(3).imageUrl()).into(imageViewHomeDelivery);
                        }
                        textViewHomeDeliveryText.setText(Html.fromHtml(memberBenefits.get(3).title()));
                        if (memberBenefits.size() > 4) {
                            if (!TextUtils.isEmpty(memberBenefits.get(4).imageUrl())) {
                                RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_place_holder).error(R.drawable.ic_place_holder);
                                Glide.with(getViewContext()).applyDefaultRequestOptions(options).load(AppConfig.getInstance().getImageBaseUrl() + memberBenefits.get(4).imageUrl()).into(imageViewProducts);
                            }
                            textViewProductsText.setText(Html.fromHtml(memberBenefits.get(4).title()));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getViewContext(), message, Toast.LENGTH_SHORT).show();
    }

    private void bindListeners() {
        setupToolbar();
        // Pay starts at half opacity until showMemberBenefits receives a non-empty list.
        btnPay.setAlpha(0.5f);
        btnPay.setOnClickListener(view -> {
            if (AppUtils.isOnline(getViewContext())) {
                // Notifies each registered listener in turn; taps made while offline are dropped
                // without feedback.
                for (BecomeMemberListener listener : getItemsView()) {
                    listener.proceedToPay();
                }
            }
        });
        buttonBuyMembership.setOnClickListener(view -> {
            if (AppUtils.isOnline(getViewContext())) {
                // Switches to the buy-membership panel and adds a back arrow whose click goes
                // through BackNavigationListener.
                layoutBuyMembership.setVisibility(View.VISIBLE);
                layoutNonMember.setVisibility(View.GONE);
                toolbar.setNavigationIcon(R.drawable.svg_back);
                toolbar.setNavigationOnClickListener(new BackNavigationListener(this));
            }
        });
        buttonContinueAsNonMember.setOnClickListener(view -> {
            if (AppUtils.isOnline(getViewContext())) {
                for (BecomeMemberListener listener : getItemsView()) {
                    listener.continueAsNonMember();
                }
            }
        });
    }

    /**
     * Reverses the buy-button switch: it hides the buy panel, shows the non-member panel and
     * removes the back arrow.
     */
    public void onNavigateBack(View view) {
        layoutBuyMembership.setVisibility(View.GONE);
        layoutNonMember.setVisibility(View.VISIBLE);
        toolbar.setNavigationIcon(null);
    }

    private void loadBenefitImage(String imageUrl) {

        // TextUtils.isEmpty is true for both null and empty paths, so neither starts a load.
        // Otherwise the base URL plus the path is loaded into the main benefit image.
        if (!TextUtils.isEmpty(imageUrl)) {
            RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_place_holder).error(R.drawable.ic_place_holder);
            Glide
                    .with(getViewContext())
                    .applyDefaultRequestOptions(options)
                    .load(AppConfig.getInstance().getImageBaseUrl() + imageUrl)
                    .into(memberBenefitsImage);
        }
    }

    /**
     * Passed to the constructor and called from the toolbar sign-out item when the device is
     * online.
     */
    public interface SignOutListener {
        void onSignOut();
    }

}
