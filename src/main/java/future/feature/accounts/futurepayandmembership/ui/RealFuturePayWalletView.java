/*
 * Draws one of three screens from a single layout: membership, BBPC wallet history, or a FuturePay
 * wallet with a knowledge web page and a history tab. The constructor inflates the layout, and
 * configureUi then shows or hides views for the chosen mode and wires the buttons to Presenter
 * callbacks. The presenter then pushes data in through the public show methods. Each history page
 * is appended to a shared list, clears loading and sets totalRecords, and the scroll listener
 * reads these to ask the presenter for the next page. The embedded WebView reports its page loads
 * back through FuturePayWebViewClient.
 */
package future.feature.accounts.futurepayandmembership.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;

import future.commons.navigation.ObservableBase;
import future.core.util.AppUtils;
import future.feature.accounts.adapter.FuturePayWalletAdapter;
import future.feature.accounts.adapter.MembershipCardPagerAdapter;
import future.feature.accounts.adapter.MembershipTransactionAdapter;
import future.feature.accounts.network.model.FuturePayWalletResponse;
import future.feature.accounts.network.model.MembershipDetailResponse;
import future.feature.accounts.network.model.MembershipTransactionList;
import future.feature.accounts.network.model.MembershipTransactionResponse;
import future.feature.accounts.network.model.TransactionHistoryItem;
import future.feature.accounts.network.model.UserProfile;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;

public class RealFuturePayWalletView extends ObservableBase<FuturePayWalletPresenter.WalletView>
        implements FuturePayWalletPresenter {
    RecyclerView transactionList;
    AppCompatTextView walletHistoryText;
    AppCompatButton addMoneyBtn;
    AppCompatButton btnFpKnowledge;
    AppCompatButton btnWalletHistory;
    ViewPager viewPager;
    Toolbar toolbar;
    ShimmerFrameLayout shimmerCardLayout;
    LinearLayoutCompat futurePayScreen;
    LinearLayout errorState;
    CardView membershipRewardsCardView;
    AppCompatTextView textViewRewardTitle;
    AppCompatTextView textViewRewardMessage;
    WebView wbFuturePayData;
    ProgressBar progressBarWebView;
    RelativeLayout rlWebView;
    AppCompatTextView errText;
    FuturePayWalletAdapter walletAdapter;
    private MembershipTransactionAdapter membershipAdapter;
    private final Presenter presenter;
    private final String walletType;

    /**
     * While true, the scroll listener requests no pages. It starts true and is set false by each
     * history response, so paging can begin only after the first page has arrived.
     */
    private boolean loading = true;
    /**
     * Holds every wallet transaction received so far, across pages. The history tab uses it to
     * decide whether to show the empty-state text.
     */
    private final List<TransactionHistoryItem> transactionItems = new ArrayList<>();
    /**
     * Holds the accumulated membership rows. The membership adapter is built over this list, and
     * later pages are reported to it as inserted ranges.
     */
    private final List<MembershipTransactionList> membershipTransactions = new ArrayList<>();

    /**
     * Holds the server's record count. At -1, the check totalItemCount < totalRecords can never
     * pass, so no further page is requested until a response sets a real count.
     */
    private int totalRecords = -1;
    private boolean renewable;
    /**
     * A single vertical manager shared by whichever history adapter gets created. It is attached
     * to the list only when the first page of data arrives.
     */
    private LinearLayoutManager layoutManager;

    public RealFuturePayWalletView(LayoutInflater inflater,
                                   ViewGroup container,
                                   boolean walletMode,
                                   Presenter presenter,
                                   String walletType) {
        bindView(inflater.inflate(R.layout.fragment_future_pay, container, false));
        this.presenter = presenter;
        this.walletType = walletType;
        // The view fields and walletType must be set before this call, since configureUi uses both
        // right away. In wallet mode it calls equalsIgnoreCase on walletType, so that value must
        // not be null.
        configureUi(walletMode);
    }

    /**
     * With walletMode false this sets up the membership layout. In wallet mode, a walletType of
     * "BBPC" in any letter case gives a plain history layout. Any other walletType gives the
     * FuturePay layout, which shows the web page first and keeps the history hidden until its tab
     * is chosen.
     */
    private void configureUi(boolean walletMode) {
        if (!walletMode) {
            addMoneyBtn.setVisibility(View.GONE);
            walletHistoryText.setText(R.string.transaction_history);
            walletHistoryText.setPadding(0, 0, 0, 50);
            toolbar.setTitle(R.string.membership);
            membershipRewardsCardView.setVisibility(View.VISIBLE);
            wbFuturePayData.setVisibility(View.GONE);
            btnFpKnowledge.setVisibility(View.GONE);
            btnWalletHistory.setVisibility(View.GONE);
            membershipRewardsCardView.setPadding(0, 0, 0, 10);
        } else {
            if (walletType.equalsIgnoreCase("BBPC")) {
                walletHistoryText.setText(R.string.bbpc_history);
                wbFuturePayData.setVisibility(View.GONE);
                addMoneyBtn.setVisibility(View.GONE);
                toolbar.setTitle(R.string.text_bbpc);
                btnFpKnowledge.setVisibility(View.GONE);
                btnWalletHistory.setVisibility(View.GONE);
            } else {
                toolbar.setTitle(R.string.future_pay_wallet);
                wbFuturePayData.setVisibility(View.VISIBLE);
                transactionList.setVisibility(View.GONE);
                errText.setVisibility(View.GONE);
                walletHistoryText.setVisibility(View.GONE);
            }
            membershipRewardsCardView.setVisibility(View.GONE);
        }
        toolbar.setNavigationIcon(R.drawable.svg_back);
        toolbar.setNavigationOnClickListener(view -> presenter.onBackClicked());

        // Both tab handlers swap the web page and the history list and invert the two buttons'
        // accent and white colors, so the chosen tab is always the highlighted one.
        btnFpKnowledge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errText.setVisibility(View.GONE);
                transactionList.setVisibility(View.GONE);
                wbFuturePayData.setVisibility(View.VISIBLE);
                btnFpKnowledge.setBackgroundColor(ContextCompat.getColor(getViewContext(), R.color.colorAccent));
                btnFpKnowledge.setTextColor(ContextCompat.getColor(getViewContext(), R.color.white));
                btnWalletHistory.setBackgroundColor(ContextCompat.getColor(getViewContext(), R.color.white));
                btnWalletHistory.setTextColor(ContextCompat.getColor(getViewContext(), R.color.grey_light));
            }
        });

        btnWalletHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The web progress bar may still be showing if the page had not finished loading,
                // so it is hidden before the list takes over. errText appears only while no wallet
                // transactions have arrived.
                hideProgressBar();
                if (transactionItems.isEmpty()) {
                    errText.setVisibility(View.VISIBLE);
                } else {
                    errText.setVisibility(View.GONE);
                }
                wbFuturePayData.setVisibility(View.GONE);
                transactionList.setVisibility(View.VISIBLE);
                btnWalletHistory.setBackgroundColor(ContextCompat.getColor(getViewContext(), R.color.colorAccent));
                btnWalletHistory.setTextColor(ContextCompat.getColor(getViewContext(), R.color.white));
                btnFpKnowledge.setBackgroundColor(ContextCompat.getColor(getViewContext(), R.color.white));
                btnFpKnowledge.setTextColor(ContextCompat.getColor(getViewContext(), R.color.grey_light));
            }
        });

        // Clicks do nothing while offline. In wallet mode the button adds money; in membership
        // mode it renews, but only after setRenewable(true). walletMode here is the constructor
        // argument captured by the lambda.
        addMoneyBtn.setOnClickListener(v -> {
            if (AppUtils.isOnline(getViewContext())) {
                if (walletMode) {
                    presenter.onAddMoneyClicked();
                } else if (renewable) {
                    presenter.onRenewClicked();
                }
            }
        });

        transactionList.addOnScrollListener(scrollListener);

        layoutManager = new LinearLayoutManager(getViewContext(), LinearLayoutManager.VERTICAL, false);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void loadKnowledgePage() {
        // Posting to the WebView runs the settings changes and the load on its UI thread.
        wbFuturePayData.post(() -> {
            WebSettings webSettings = wbFuturePayData.getSettings();
            webSettings.setDomStorageEnabled(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            wbFuturePayData.loadUrl("https://shop.example/fpknowledge");
            wbFuturePayData.setWebViewClient(new FuturePayWebViewClient(this));
        });
    }

    public void showContent() {
        futurePayScreen.setVisibility(View.VISIBLE);
        errorState.setVisibility(View.GONE);
    }

    public void showShimmer() {
        shimmerCardLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Each call builds a new card adapter around the balance string, replacing whatever the pager
     * showed before.
     */
    public void showTransactionPager(String balanceAmount) {
        MembershipCardPagerAdapter membershipCardPagerAdapter = new MembershipCardPagerAdapter(getView().getContext(),
                balanceAmount, null, true, "", walletType);
        viewPager.setAdapter(membershipCardPagerAdapter);
    }

    public void showError() {
        futurePayScreen.setVisibility(View.GONE);
        errorState.setVisibility(View.VISIBLE);
    }

    /**
     * Passing false only records the flag. It never hides a button that is already visible, so in
     * membership mode the button stays hidden unless some call passes true.
     */
    public void setRenewable(boolean renewable) {
        this.renewable = renewable;
        if (renewable) {
            addMoneyBtn.setVisibility(View.VISIBLE);
            addMoneyBtn.setText(getString(R.string.renew_membership));
        }
    }

    public void hideShimmer() {
        shimmerCardLayout.setVisibility(View.GONE);
    }

    /**
     * FuturePayWebViewClient calls this for every link except the knowledge page. startActivity
     * throws ActivityNotFoundException if no installed app can handle the URL.
     */
    void openExternalUrl(WebView wv, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        getViewContext().startActivity(intent);
        wv.reload();
    }

    final void hideProgressBar() {
        // isShown is false when the bar or any of its ancestors is not visible, and in that case
        // this method does nothing.
        if (progressBarWebView.isShown()) {
            progressBarWebView.setVisibility(View.GONE);
        }
    }

    /**
     * Setting this to true pauses paging in the scroll listener until a history response clears it
     * again.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    final void showProgressBar() {
        progressBarWebView.setVisibility(View.VISIBLE);
    }

    /**
     * Only onScrolled does any work here; onScrollStateChanged just calls the superclass.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (null != layoutManager) {
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount();
                int visibleItemCount = layoutManager.getChildCount();
                int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                // Ask for the next page once the list end is reached and more records remain.
                if (!loading) {
                    // Example: with totalRecords 25, ten rows loaded, six visible from row 4 and
                    // the last fully visible row at 9, the checks give 4+6>=10, 10>=4, 10<25 and
                    // 9==9, so the next page is requested. A list with fewer than four rows never
                    // pages.
                    if ((firstVisibleItem + visibleItemCount) >= totalItemCount && totalItemCount >= 4 && visibleItemCount >= 0
                            && totalItemCount < totalRecords
                            && lastCompletelyVisibleItemPosition == layoutManager.getItemCount() - 1) {
                        presenter.loadMoreTransactions();
                    }
                }

            }

        }


        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

        }
    };


    /**
     * totalRecords arrives as a string and is parsed only when present and non-empty; a
     * non-numeric value throws NumberFormatException. The first page creates the adapter over
     * transactionItems and attaches the layout manager, and later pages are passed to the adapter
     * through addTransactions.
     */
    public void showWalletHistory(FuturePayWalletResponse futurePayWalletResponse) {
        loading = false;
        if (null != futurePayWalletResponse.getTotalRecords() && !futurePayWalletResponse.getTotalRecords().isEmpty()) {
            totalRecords = Integer.parseInt(futurePayWalletResponse.getTotalRecords());
        }
        // The heading is hidden for the FuturePay type (in any letter case), because that layout
        // uses the tab buttons instead.
        if (walletType.equalsIgnoreCase("FuturePay")) {
            walletHistoryText.setVisibility(View.GONE);
        } else {
            walletHistoryText.setVisibility(View.VISIBLE);
        }
        if (null != futurePayWalletResponse.getTransactionHistory()) {
            transactionItems.addAll(futurePayWalletResponse.getTransactionHistory());
        }
        if (null != walletAdapter) {
            walletAdapter.addTransactions(futurePayWalletResponse.getTransactionHistory());
        } else {
            walletAdapter = new FuturePayWalletAdapter(getView().getContext(), transactionItems);
            transactionList.setLayoutManager(layoutManager);
            transactionList.setAdapter(walletAdapter);
        }
    }

    public void showMembershipDetail(MembershipDetailResponse memResponse, String memberName, UserProfile userProfile) {
        showRewardMessage(memResponse, userProfile);
        // This builds the membership card adapter, with no balance string and a false mode flag.
        // The reward text is filled in before the pager changes.
        MembershipCardPagerAdapter membershipCardPagerAdapter = new MembershipCardPagerAdapter(getView().getContext(),
                null, memResponse, false, memberName, walletType);
        viewPager.setAdapter(membershipCardPagerAdapter);
    }

    /**
     * An expired end date or a non-loyal profile gets the renew prompt. Renew-eligible members are
     * judged on the profile's balance: below 5000 shows "balance low", otherwise "about to
     * expire". Other members are judged on the detail response's balance: below 5000 shows "low",
     * exactly 50000 shows the start-shopping message, and any other value (for example 12000)
     * shows a saved-so-far title. In every non-expired case the amount shown comes from the detail
     * response.
     */
    private void showRewardMessage(MembershipDetailResponse memberDetailResponse, UserProfile userProfile) {
        if (!AppUtils.isPastDate(userProfile.getMembershipEndDate()) && userProfile.isIsLoyalMember()) {
            if (userProfile.isEligibleForRenew()) {
                if (userProfile.getAvailableBalance() < 5000.0) {
                    textViewRewardTitle.setText(getString(R.string.text_membership_balance_is_low));
                    textViewRewardMessage.setText(String.format(getString(R.string.saved_renew),
                            getString(R.string.rupee_symbol), AppUtils.formatRemainingShare(memberDetailResponse.getAvailableBalance(),
                                    10)));
                } else {
                    textViewRewardTitle.setText(getString(R.string.text_membership_about_to_expire));
                    textViewRewardMessage.setText(String.format(getString(R.string.saved_renew),
                            getString(R.string.rupee_symbol), AppUtils.formatRemainingShare(memberDetailResponse.getAvailableBalance(),
                                    10)));
                }
            } else {
                if (memberDetailResponse.getAvailableBalance() < 5000.0) {
                    textViewRewardTitle.setText(getString(R.string.text_membership_balance_is_low));
                    textViewRewardMessage.setText(String.format(getString(R.string.saved_renew),
                            getString(R.string.rupee_symbol), AppUtils.formatRemainingShare(memberDetailResponse.getAvailableBalance(),
                                    10)));
                } else if (memberDetailResponse.getAvailableBalance() == 50000.0) {
                    textViewRewardTitle.setText(getString(R.string.text_membership_zero_balance_reward_msg));
                    textViewRewardMessage.setText(getString(R.string.text_start_shopping_and_saving));
                } else {
                    textViewRewardTitle.setText(String.format(getString(R.string.saved_so_far),
                            getString(R.string.rupee_symbol), AppUtils.formatRemainingShare(memberDetailResponse.getAvailableBalance(), 10)));
                    textViewRewardMessage.setText(getString(R.string.text_with_your_membership));
                }
            }
        } else {
            textViewRewardTitle.setText(getString(R.string.text_membership_expired));
            textViewRewardMessage.setText(getString(R.string.text_please_renew_now));
        }
    }

    /**
     * The adapter is built once over the accumulated list; later pages notify it of inserted rows.
     * totalRecords is overwritten with each response's count.
     */
    public void showMembershipHistory(MembershipTransactionResponse membershipTransactionResponse) {
        loading = false;
        totalRecords = membershipTransactionResponse.getRecordCount();
        walletHistoryText.setVisibility(View.VISIBLE);
        membershipRewardsCardView.setVisibility(View.VISIBLE);
        // Example: with 10 rows held and 5 arriving, start is 10 and positions 10 to 14 are
        // reported as inserted. A null page list inserts zero rows.
        int start = membershipTransactions.size();
        if (null != membershipTransactionResponse.getTransactionList()) {
            membershipTransactions.addAll(membershipTransactionResponse.getTransactionList());
        }
        if (null != membershipAdapter) {
            membershipAdapter.notifyItemRangeInserted(start, membershipTransactions.size() - start);
            return;
        }
        MembershipTransactionAdapter adapter = new MembershipTransactionAdapter(getView().getContext(),
                membershipTransactions);
        membershipAdapter = adapter;
        transactionList.setLayoutManager(layoutManager);
        transactionList.setAdapter(adapter);
    }

    /**
     * These are callbacks to the screen's controller. loadMoreTransactions comes from the scroll
     * listener, onBackClicked from the toolbar, and the other two from the add-money button.
     */
    public interface Presenter {

        void loadMoreTransactions();

        void onAddMoneyClicked();

        void onRenewClicked();

        void onBackClicked();
    }
}
