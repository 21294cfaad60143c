/*
 * Fills the view fields of RealFuturePayWalletView from an inflated layout, using ButterKnife's
 * lookup helpers. The constructor finds each view by its resource ID with
 * Utils.findRequiredViewAsType, which throws if the view is missing or has a different type. It
 * then assigns the result directly to the target's package-visible fields. The target's methods
 * use these fields without null checks, so each ID listed here must exist in the layout that is
 * passed in.
 */
package future.feature.accounts.futurepayandmembership.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import futuregroup.bigbazaar.R;

public class RealFuturePayWalletView_ViewBinding implements Unbinder {
    /**
     * Each quoted field name is used only to describe the failing field in the exception message
     * when a lookup fails.
     */
    public RealFuturePayWalletView_ViewBinding(RealFuturePayWalletView target, View source) {
      target.transactionList = Utils.findRequiredViewAsType(source, R.id.transaction_list, "field 'transactionList'", RecyclerView.class);
      target.walletHistoryText = Utils.findRequiredViewAsType(source, R.id.wallet_history_text, "field 'walletHistoryText'", AppCompatTextView.class);
      target.addMoneyBtn = Utils.findRequiredViewAsType(source, R.id.add_money_btn, "field 'addMoneyBtn'", AppCompatButton.class);
      target.btnFpKnowledge = Utils.findRequiredViewAsType(source, R.id.btn_fp_knowledge, "field 'btnFpKnowledge'", AppCompatButton.class);
      target.btnWalletHistory = Utils.findRequiredViewAsType(source, R.id.btn_wallet_history, "field 'btnWalletHistory'", AppCompatButton.class);
      // Some resource IDs differ from the field names, such as pager for viewPager and tool_bar
      // for toolbar, so a rename on either side must be matched by hand.
      target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
      target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
      target.shimmerCardLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_card_layout, "field 'shimmerCardLayout'", ShimmerFrameLayout.class);
      target.futurePayScreen = Utils.findRequiredViewAsType(source, R.id.futurePayScreen, "field 'futurePayScreen'", LinearLayoutCompat.class);
      target.errorState = Utils.findRequiredViewAsType(source, R.id.ll_error_state, "field 'errorState'", LinearLayout.class);
      target.membershipRewardsCardView = Utils.findRequiredViewAsType(source, R.id.membershipRewardsCarView, "field 'membershipRewardsCardView'", CardView.class);
      target.textViewRewardTitle = Utils.findRequiredViewAsType(source, R.id.textViewRewardTitle, "field 'textViewRewardTitle'", AppCompatTextView.class);
      target.textViewRewardMessage = Utils.findRequiredViewAsType(source, R.id.textViewRewardMessage, "field 'textViewRewardMessage'", AppCompatTextView.class);
      // These are the WebView and progress bar that FuturePayWebViewClient drives through the
      // target's showProgressBar and hideProgressBar.
      target.wbFuturePayData = Utils.findRequiredViewAsType(source, R.id.wb_future_pay, "field 'wbFuturePayData'", WebView.class);
      target.progressBarWebView = Utils.findRequiredViewAsType(source, R.id.pr_bar, "field 'progressBarWebView'", ProgressBar.class);
      target.rlWebView = Utils.findRequiredViewAsType(source, R.id.rl_webview, "field 'rlWebView'", RelativeLayout.class);
      target.errText = Utils.findRequiredViewAsType(source, R.id.text_error, "field 'errText'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
      // This binder keeps no references of its own to release.
    }
}
