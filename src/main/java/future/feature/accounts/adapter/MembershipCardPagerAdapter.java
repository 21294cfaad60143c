/*
 * Pages a membership card in a ViewPager. Single-card mode has one page with a wallet balance.
 * Otherwise there are two pages: position 0 shows the membership balance, and position 1 shows
 * member name, membership id and start and end dates. instantiateItem inflates a page, adds it to
 * the container and fills it from constructor values; destroyItem removes it. The text views found
 * are kept in fields and overwritten each time a page is created.
 */
package future.feature.accounts.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.PagerAdapter;

import future.core.util.AppUtils;
import future.feature.accounts.network.model.MembershipDetailResponse;

import futuregroup.bigbazaar.R;

public class MembershipCardPagerAdapter extends PagerAdapter {
  /**
   * These arrays are read only for their lengths in getCount, giving 1 or 2 pages.
   */
  private final int[] singleCardLayouts = new int[] {R.layout.item_card};
  private final int[] cardLayouts = new int[] {R.layout.membership_card_back_face, R.layout.mebership_card_front_face};
  private final Context context;
  private final LayoutInflater inflater;
  private final boolean singleCardMode;
  private final String balance;
  private final MembershipDetailResponse membershipDetail;
  private AppCompatTextView cardNumberView;
  private AppCompatTextView memberNameView;
  private AppCompatTextView registeredDateView;
  private AppCompatTextView validUptoView;
  private AppCompatTextView membershipBalanceView;
  private AppCompatTextView walletBalanceView;
  private final String memberName;
  private final String cardType;

  public MembershipCardPagerAdapter(Context context, String balance, MembershipDetailResponse membershipDetail, boolean singleCardMode, String memberName, String cardType) {
    this.context = context;
    inflater = LayoutInflater.from(this.context);
    this.singleCardMode = singleCardMode;
    this.balance = balance;
    this.membershipDetail = membershipDetail;
    this.memberName = memberName;

    this.cardType = cardType;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // Expects every page root to be a LinearLayoutCompat, or the cast throws.
    container.removeView((LinearLayoutCompat) object);
  }

  @Override
  public int getCount() {
    return singleCardMode ? singleCardLayouts.length : cardLayouts.length;
  }

  @SuppressLint({"CheckResult", "SetTextI18n"})
  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    if (singleCardMode) {
      View layout = inflater.inflate(R.layout.item_card, container, false);
      // One-element array, so position must be 0 in this mode, which getCount's value of 1
      // ensures.
      View[] rootView = new View[] {layout};

      container.addView(rootView[position]);

      walletBalanceView = layout.findViewById(R.id.wallet_balance);
      // cardType must be non-null: it is dereferenced here and at the label check below, which
      // runs even when balance is null.
      if (balance != null) {
        if (!cardType.equalsIgnoreCase("BBPC"))
          walletBalanceView.setText(AppUtils.formatAmount(context, balance));
        else
          walletBalanceView.setText(AppUtils.formatAmount(context, balance));
      }
      // A case-insensitive BBPC match only swaps the balance label text.
      if (cardType.equalsIgnoreCase("BBPC")) {
        AppCompatTextView appCompatTextView = layout.findViewById(R.id.text_wallet_balance);
        appCompatTextView.setText(R.string.text_your_bbpc_balance);
      }

      return rootView[position];
    } else {
      // Both faces are inflated on every call, but only the one at position is added and returned.
      View[] rootViews = new View[] {
          inflater.inflate(R.layout.mebership_card_front_face, container, false),
          inflater.inflate(R.layout.membership_card_back_face, container, false)};
      container.addView(rootViews[position]);

      if (position == 0) {
        // Looked up through the container rather than the newly added page.
        membershipBalanceView = container.findViewById(R.id.membership_balance);
        // A null detail leaves the layout's own text in place.
        if (membershipDetail != null)
          membershipBalanceView.setText(AppUtils.formatAmount(context, String.valueOf(membershipDetail.getAvailableBalance())));
      } else {
        memberNameView = container.findViewById(R.id.member_name);
        cardNumberView = container.findViewById(R.id.card_number);
        registeredDateView = container.findViewById(R.id.registered_on_date);
        validUptoView = container.findViewById(R.id.valid_upto_date);
        if (membershipDetail != null) {
          memberNameView.setText(memberName);
          cardNumberView.setText(String.valueOf(membershipDetail.getMembershipId()));
          // Start and end dates pass through toSlashDate.
          registeredDateView.setText(AppUtils.toSlashDate(membershipDetail.getMembershipStartDate()));
          validUptoView.setText(AppUtils.toSlashDate(membershipDetail.getMembershipEndDate()));
        }
      }
      return rootViews[position];
    }
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // object must be the view returned by instantiateItem.
    return view.equals((LinearLayoutCompat) object);
  }

  /**
   * No pager state is kept; pages are rebuilt from constructor values.
   */
  @Override
  public void restoreState(Parcelable state, ClassLoader loader) {}

  @Override
  public Parcelable saveState() {
    return null;
  }
}
