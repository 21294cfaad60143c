/*
 * Shows one account row. It inflates account_section_item, binds its views through ButterKnife,
 * and displays an AccountsItem's title, optional subtitle, icon and visibility. Its tag holds the
 * row index set by setIndex, which AccountsEpoxyController.onItemClicked reads on tap.
 */
package future.feature.accounts.main.ui.epoxy;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import future.feature.accounts.main.network.model.AccountsItem;

import futuregroup.bigbazaar.R;

public class ItemsEpoxyModel extends ConstraintLayout {

  AppCompatTextView titleView;
  AppCompatTextView subTitleView;
  ImageView imgView;
  View rootView;
  public ItemsEpoxyModel(Context context) {
    super(context);
    inflate(getContext(), R.layout.account_section_item, this);
    ButterKnife.bind(this);
  }

  public void setClickListener(OnClickListener clickListener) {
    setOnClickListener(clickListener);
  }

  public void setIndex(int index) {
    // Stored as an Integer tag that onItemClicked casts back to int, so nothing else may overwrite
    // this view's tag.
    setTag(index);
  }

  public void setItemModel(AccountsItem accountsItem) {
    if (accountsItem.isVisible()) {
      rootView.setVisibility(VISIBLE);
    } else {
      rootView.setVisibility(GONE);
    }

    titleView.setText(accountsItem.title());
    if (!TextUtils.isEmpty(accountsItem.subTitle())) {
      subTitleView.setText(accountsItem.subTitle());
    } else {
      // Cleared explicitly so a reused view does not keep a previous item's subtitle.
      subTitleView.setText(null);
    }
    imgView.setImageDrawable(getResources().getDrawable(accountsItem.imgDrawable()));
  }

}
