/*
 * Epoxy header row for choosing credit card payment. Binding sets the label, icon, checked state
 * and a bottom margin from cardOptions. A click reports "CreditCard" to listener. cardOptions must
 * be set before binding, but listener may be null.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.payments.ui.epoxy.model.BankList;
import future.feature.payments.ui.epoxy.model.CardOption;

import futuregroup.bigbazaar.R;

public abstract class OldCreditCardHeaderModel extends EpoxyModelWithHolder {

  public BankList<CardOption> cardOptions;

  public OnCardSelectedListener listener;

  @Override
  public void bind(EpoxyHolder holder) {
    bindHeader(((Holder) holder));
  }

  @Override
  public void bind(Object holder) {
    bindHeader(((Holder) holder));
  }

  public void bindHeader(Holder holder) {
    super.bind(holder);
    holder.radioButtonCod.setText(R.string.text_credit_card);
    holder.radioButtonCod.setCompoundDrawablesWithIntrinsicBounds(
        R.drawable.ic_credit, 0, 0, 0);
    // Checked state follows the selection held in cardOptions, so the row reflects the model each
    // time it is rebound.
    holder.radioButtonCod.setChecked(cardOptions.isSelected());
    holder.radioButtonCod.setOnClickListener(view -> onCardClicked(view));
    ViewGroup.MarginLayoutParams params =
        (ViewGroup.MarginLayoutParams) holder.rootLayout.getLayoutParams();
    // The margin is in pixels: 8 under an unselected row and 0 under the selected one.
    params.bottomMargin = !cardOptions.isSelected() ? 8 : 0;
    holder.rootLayout.setLayoutParams(params);
  }

  /**
   * Clicks are ignored while no listener is set.
   */
  private void onCardClicked(View view) {
    if (listener != null) {
      listener.onSelected("CreditCard");
    }
  }

  static class Holder extends BaseEpoxyHolder {

    @BindView(R.id.radioButtonCod)
    RadioButton radioButtonCod;

    @BindView(R.id.rootLayout)
    RelativeLayout rootLayout;
  }

  /**
   * Receives the payment mode name of the clicked option.
   */
  public interface OnCardSelectedListener {
    void onSelected(String message);
  }
}
