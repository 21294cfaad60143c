/*
 * Shows an add-money entry field with three preset buttons and validates every amount the user
 * enters. bind wires the buttons and a text watcher and restores earlier text. Each edit then
 * passes the text to submitAmount, which checks it with isWithinLimits and reports it to
 * actions.onAddMoneyAmountSubmitted with a valid flag. The holder and editText fields are set in
 * bind, so onClick and submitAmount need a prior bind. Holder.text keeps the entered text across
 * rebinds.
 */
package future.feature.payments.ui.epoxy;

import android.text.Editable;
import timber.log.Timber;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.core.util.AppUtils;
import future.feature.payments.ui.epoxy.callbacks.PaymentCallbacks;
import future.feature.payments.ui.epoxy.model.ItemModelHolder;
import future.feature.payments.ui.epoxy.model.PaymentSummary;
import future.feature.scan.tracking.AmountInputFilter;

import futuregroup.bigbazaar.R;

public abstract class AddMoneyModel extends EpoxyModelWithHolder<AddMoneyModel.Holder> implements View.OnClickListener {

  public ItemModelHolder<String> previousAmount;

  public ItemModelHolder<PaymentSummary> walletLimit;

  public PaymentCallbacks actions;

  public AddMoneyListener callback;

  private Holder holder;
  private EditText editText;
  /**
   * Holds the last sum from addPresetAmount. The method that uses it declares its own local amount
   * for the empty-field case.
   */
  private double amount;

  @Override public void bind(AddMoneyModel.Holder holder) {
    super.bind(holder);
    this.holder = holder;
    this.editText = holder.editTextAddMoney;
    // Limits typing to decimal numbers. The filters apply AmountInputFilter and cap the text at
    // eight characters.
    editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    editText.setFilters(new InputFilter[] {
        new AmountInputFilter(),
        new InputFilter.LengthFilter(8)
    });
    holder.buttonAddMoney500.setOnClickListener(this);
    holder.buttonAddMoney1000.setOnClickListener(this);
    holder.buttonAddMoney2000.setOnClickListener(this);
    // A recycled EditText may still carry the watcher from an earlier bind; removing it first
    // stops each edit from calling submitAmount more than once.
    if (holder.textWatcher != null) {
      editText.removeTextChangedListener(holder.textWatcher);
    }
    holder.textWatcher = new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      // Saves the text to the holder, validates and submits it, then moves the cursor to the end
      // so inserted amounts keep it there.
      @Override public void afterTextChanged(Editable editable) {
        holder.text = editable.toString();
        submitAmount(holder.text);
        editText.setSelection(editable.toString().length());
      }
    };
    editText.addTextChangedListener(holder.textWatcher);

    holder.editTextAddMoney = editText;
    String fromAddMoney = AppUtils.getUserPref(holder.editTextAddMoney.getContext(), "AddMoney");
    // The previous amount is filled in only while the AddMoney preference reads "addMoneyClicked".
    // Flipping it to "addMoneyNotClicked" makes later binds restore holder.text instead. Either
    // setText fires the watcher, so the restored text is submitted right away.
    if (previousAmount != null && previousAmount.getValue() != null
        && fromAddMoney.equalsIgnoreCase("addMoneyClicked")) {
      AppUtils.saveUserPref(holder.editTextAddMoney.getContext(), "AddMoney", "addMoneyNotClicked");
      editText.setText(previousAmount.getValue());
    } else {
      editText.setText(holder.text != null ? holder.text : null);
    }
  }

  @Override public void onViewAttachedToWindow(Holder holder) {
    super.onViewAttachedToWindow(holder);
    // Resubmits non-empty text when the view returns to the window, so the caller sees the current
    // amount again and the title is set.
    if (!TextUtils.isEmpty(holder.editTextAddMoney.getText().toString())) {
      submitAmount(holder.editTextAddMoney.getText().toString());
      actions.showTitle("Acme Purse");
    }
  }

  /**
   * Each preset highlights its own button, greys the other two, and then adds its value.
   */
  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.button_add_money_500:
        selectPresetButton(holder.buttonAddMoney500, holder.buttonAddMoney1000,
            holder.buttonAddMoney2000);
        addPresetAmount("500");
        break;
      case R.id.button_add_money_1000:
        selectPresetButton(holder.buttonAddMoney1000, holder.buttonAddMoney500,
            holder.buttonAddMoney2000);
        addPresetAmount("1000");
        break;
      case R.id.button_add_money_2000:
        selectPresetButton(holder.buttonAddMoney2000, holder.buttonAddMoney1000,
            holder.buttonAddMoney500);
        addPresetAmount("2000");
        break;
      default:
        break;
    }
  }

  // Adds the preset to the entered amount unless the field is already full
  private void addPresetAmount(String preAmount) {
    try {
      // A preset of "0" changes nothing. Text that does not parse as a number is caught below and
      // only logged.
      if (Integer.valueOf(preAmount) != 0) {
        if (!editText.getText().toString().equalsIgnoreCase("")) {
          // For example, "250" plus the 500 preset gives 750.0, so the field shows "750.0". The
          // sum is stored in the amount field before the length check.
          amount = Double.valueOf(editText.getText().toString()) + Double.valueOf(preAmount);
          // An eight-character field such as "12345.00" is left as it is. Only holder.text is
          // synced and the cursor is moved to the end.
          if (editText.getText().length() == 8) {
            holder.text = editText.getText().toString();
            editText.setSelection(editText.getText().length());
          } else {
            editText.setText(String.valueOf(amount));
            editText.setSelection(editText.getText().length());
            holder.text = editText.getText().toString();
          }
        } else {
          // An empty field takes the preset alone, formatted as a double: "1000" becomes "1000.0".
          double amount = Double.parseDouble(preAmount);
          editText.setText(String.format("%s", amount));
          holder.text = editText.getText().toString();
          editText.setSelection(editText.getText().length());
        }
      }
    } catch (NumberFormatException e) {
      Timber.e("NumberFormatException");
    }
  }

  public void submitAmount(String amount) {
    // Empty text and a lone "." are skipped because they do not parse as a number. Nothing is
    // reported while walletLimit has no value.
    if (!TextUtils.isEmpty(amount) && !amount.equals(".")) {
      double current = Double.parseDouble(amount);
      if (walletLimit != null && walletLimit.getValue() != null) {
        if (isWithinLimits(current)) {
          double submit = 0;
          if (this.previousAmount != null && this.previousAmount.getValue() != null
              && !TextUtils.isEmpty(this.previousAmount.getValue())) {
            // The previous amount, or 0 when absent, is the minimum for a valid top-up.
            submit = Double.valueOf(this.previousAmount.getValue());
          }
          // For example, with a previous amount of "200", entering 300 is reported as valid.
          // Entering 150 is reported as invalid and shows a toast naming 200.
          if (current >= submit) {
            actions.onAddMoneyAmountSubmitted(amount, true);
          } else {
            actions.onAddMoneyAmountSubmitted(amount, false);
            String textTopup = holder.editTextAddMoney.getContext()
                .getString(R.string.text_topup_diff_amount, submit);
            Toast.makeText(holder.editTextAddMoney.getContext(), textTopup,
                Toast.LENGTH_SHORT).show();
          }
        } else {
          actions.onAddMoneyAmountSubmitted(amount, false);
        }
      }
    }
  }

  /**
   * Checks the amount against the wallet limit parsed from the summary's getSku value, then
   * against the fixed range 11 to 50000 inclusive. Each failure shows its own message in
   * amountRangeText and returns false; a pass hides it. For example, with a limit of 10000, 12000
   * shows the limit message, 5 shows the range message, and 500 passes. With no summary the limit
   * stays 0, so any positive amount fails.
   */
  private boolean isWithinLimits(double amount) {
    double limit = 0;
    if (walletLimit != null && walletLimit.getValue() != null) {
      limit = Double.parseDouble(walletLimit.getValue().getSku());
    }
    if (amount > limit) {
      String textTopup = holder.editTextAddMoney.getContext()
          .getString(R.string.text_topup_available_limit, limit);
      holder.amountRangeText.setVisibility(View.VISIBLE);
      holder.amountRangeText.setText(textTopup);
      return false;
    }
    holder.amountRangeText.setVisibility(View.GONE);
    if (amount < 11 || amount > 50000) {
      holder.amountRangeText.setVisibility(View.VISIBLE);
      holder.amountRangeText.setText(R.string.text_topup_validation);
      return false;
    } else {
      holder.amountRangeText.setVisibility(View.GONE);
      return true;
    }
  }

  /**
   * Gives the chosen button white text on green, and the other two grey text on the rounded white
   * drawable.
   */
  private void selectPresetButton(Button selectedButton, Button unselectedButton1,
      Button unselectedButton2) {

    selectedButton.setTextColor(ContextCompat.getColor(selectedButton.getContext(), R.color.white));
    unselectedButton1.setTextColor(ContextCompat.getColor(selectedButton.getContext(), R.color.grey_light));
    unselectedButton2.setTextColor(ContextCompat.getColor(selectedButton.getContext(), R.color.grey_light));

    selectedButton.setBackgroundColor(ContextCompat.getColor(selectedButton.getContext(), R.color.green));
    unselectedButton1.setBackground(
        ContextCompat.getDrawable(selectedButton.getContext(), R.drawable.rounded_grey_corner_white_color));
    unselectedButton2.setBackground(
        ContextCompat.getDrawable(selectedButton.getContext(), R.drawable.rounded_grey_corner_white_color));
  }

  public interface AddMoneyListener {
    //empty
  }

  static class Holder extends BaseEpoxyHolder {

    public Button buttonAddMoney500;

    public Button buttonAddMoney1000;

    public Button buttonAddMoney2000;

    public EditText editTextAddMoney;

    public TextView amountRangeText;

    /**
     * Starts as "" and keeps the latest entered text so bind can restore it on a recycled view.
     */
    public String text = "";

    /**
     * Kept so the next bind can detach this watcher before adding a new one.
     */
    public TextWatcher textWatcher;
  }
}
