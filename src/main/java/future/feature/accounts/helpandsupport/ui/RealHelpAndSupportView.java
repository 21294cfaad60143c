/*
 * Inflates the help form and connects its widgets to a HelpAndSupportListener, which the fragment
 * implements. The constructor fills the widget fields, sets the default topic, creates a progress
 * dialog and wires all handlers. The radio group keeps topic current, a text watcher counts
 * characters and disables sending past 512, and the send button passes the trimmed query with
 * topic to the listener only when online. The fragment drives the rest by calling
 * setContactDetails, showProgress and hideProgress.
 */
package future.feature.accounts.helpandsupport.ui;

import android.app.ProgressDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import future.commons.navigation.ObservableBase;
import future.core.util.AppUtils;

import futuregroup.bigbazaar.R;

import java.util.Locale;

public class RealHelpAndSupportView extends ObservableBase<Object>
    implements HelpAndSupportViewContract {
  Toolbar toolbar;
  RadioGroup radioGroup;
  AppCompatTextView whereCanWeHelpText;
  AppCompatEditText email;
  AppCompatEditText mobile;
  AppCompatButton sendQueryBtn;
  AppCompatEditText help;
  AppCompatTextView commentCount;
  RelativeLayout orderLay;
  AppCompatTextView orderIdText;
  /**
   * Receives submit and back requests; the fragment passes itself here.
   */
  private final HelpAndSupportListener listener;
  private ProgressDialog progressDialog;
  private final String orderId;
  /**
   * Always holds the text of the last chosen topic, starting with the order topic set in the
   * constructor.
   */
  private String topic;

  /**
   * Order matters: bindView must fill the widget fields before setHelpTopic writes
   * whereCanWeHelpText, and orderId must be stored before bindListeners reads it.
   */
  public RealHelpAndSupportView(
      LayoutInflater inflater,
      ViewGroup parent,
      String orderId,
      HelpAndSupportListener helpAndSupportListener) {
    super();
    View view = inflater.inflate(R.layout.fragment_help_and_support, parent, false);
    bindView(view);
    this.orderId = orderId;
    listener = helpAndSupportListener;
    setHelpTopic(getString(R.string.help_order));
    createProgressDialog();
    bindListeners();
  }

  private void createProgressDialog() {
    progressDialog = new ProgressDialog(getViewContext());
    // Non-cancelable, so the user cannot back out of the dialog while a submit is pending; only
    // hideProgress closes it.
    progressDialog.setCancelable(false);
  }

  private void bindListeners() {

    // An empty or null orderId hides the order row entirely.
    if (TextUtils.isEmpty(orderId)) {
      orderLay.setVisibility(View.GONE);
    } else {
      orderIdText.setText(orderId);
      orderLay.setVisibility(View.VISIBLE);
    }

    help.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

          @Override
          public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

          @Override
          public void afterTextChanged(Editable editable) {
            String sentence = editable.toString();
            // Runs only after an edit, so the counter and button keep their layout state until the
            // user first types; for example 512 characters keep sending enabled while 513 disable
            // it.
            commentCount.setText(String.format(getString(R.string.text_count), sentence.length()));
            updateSubmitState(sentence.length() <= 512);
          }
        });

    radioGroup.setOnCheckedChangeListener(
        (group, checkedId) -> {
          // Unlisted ids leave topic unchanged.
          switch (checkedId) {
            case R.id.btn_order:
              setHelpTopic(getString(R.string.help_order));
              break;
            case R.id.btn_payment:
              setHelpTopic(getString(R.string.help_payment));
              break;
            case R.id.btn_account:
              setHelpTopic(getString(R.string.help_account));
              break;
            case R.id.btn_other:
              setHelpTopic(getString(R.string.help_other));
              break;
            default:
              break;
          }
        });
    sendQueryBtn.setOnClickListener(
        view -> {
          // When offline only a toast appears and the listener is not called; trimming means a
          // query of spaces reaches the fragment as an empty string.
          if (AppUtils.isOnline(getViewContext())) {
            listener.onSubmitQuery(help.getText().toString().trim(), topic);
          } else {
            AppUtils.showToast(getViewContext(), getString(R.string.no_internet_connection));
          }
        });

    toolbar.setNavigationIcon(R.drawable.svg_back);
    toolbar.setNavigationOnClickListener(view -> listener.onNavigateBack());
    toolbar.setTitle(R.string.help_and_support_title);
  }

  private void setHelpTopic(String topic) {
    this.topic = topic;
    String helpQuery =
        String.format(
            getString(R.string.help_where_can_we_help), topic.toLowerCase(Locale.ENGLISH));
    whereCanWeHelpText.setText(helpQuery);
  }

  /**
   * Enabling also restores black counter text and the accent button colour; disabling switches the
   * counter to the error colour and greys the button.
   */
  private void updateSubmitState(boolean state) {
    sendQueryBtn.setEnabled(state);
    if (state) {
      commentCount.setTextColor(getViewContext().getResources().getColor(R.color.black));
      sendQueryBtn.setBackgroundColor(
          getViewContext().getResources().getColor(R.color.colorAccent));
    } else {
      commentCount.setTextColor(
          getViewContext().getResources().getColor(R.color.multiple_mrp_error_color));
      sendQueryBtn.setBackgroundColor(getViewContext().getResources().getColor(R.color.color_bd));
    }
  }

  public void setContactDetails(String mobile, String email) {
    this.email.setText(email);
    this.mobile.setText(mobile);
  }

  /**
   * Called from both submit callbacks; cancel closes the dialog whether or not it is showing.
   */
  public void hideProgress() {
    if (progressDialog != null) {
      progressDialog.cancel();
    }
  }

  /**
   * The message is reset on every show, before the dialog appears.
   */
  public void showProgress() {
    if (progressDialog != null) {
      progressDialog.setMessage(getString(R.string.submit_query));
      progressDialog.show();
    }
  }

  public interface HelpAndSupportListener {
    void onSubmitQuery(String query, String topic);

    void onNavigateBack();
  }
}
