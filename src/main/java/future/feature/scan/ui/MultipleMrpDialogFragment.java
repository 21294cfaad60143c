/*
 * Shows a dialog where the user picks a lower MRP for one cart item, and reports the choice
 * through PriceUpdateListener. The constructor keeps the item, listener and analytics. onCreate
 * inflates the layout, binds views through ButterKnife and fills them in bindProductData, which
 * also adds a text watcher. The watcher enables the update button only when the typed amount is
 * one of the item's lesser MRPs. On an update click the SKU and typed MRP are forwarded only when
 * no error shows and the field is non-empty, and the dialog then dismisses.
 */
package future.feature.scan.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.phrase.Phrase;

import future.feature.scan.network.model.cartresponse.CartDatum;
import future.feature.scan.tracking.AmountInputFilter;
import future.feature.scan.tracking.ScanAnalytics;

import futuregroup.bigbazaar.R;

public class MultipleMrpDialogFragment extends Dialog {

    /**
     * Receives the item's SKU and the MRP text exactly as the user typed it, so the string is
     * never normalised here.
     */
    public interface PriceUpdateListener {

        void onPriceUpdate(String skuId, String updatedMrp);

    }

    private final CartDatum cartDatum;
    private final MultipleMrpDialogFragment.PriceUpdateListener listener;
    TextView productName;
    TextView brandName;
    TextView currentMrp;
    TextView errorTextView;
    EditText newMrp;
    ImageView imageViewItem;
    Button updateButton;
    private final ScanAnalytics analytics;
    private final RequestOptions requestOptions;

    /**
     * parentView only supplies the dialog's context. The new RequestOptions becomes Glide's
     * default options for the item image load.
     */
    public MultipleMrpDialogFragment(View parentView, CartDatum cartDatum, MultipleMrpDialogFragment.PriceUpdateListener listener, ScanAnalytics analytics) {
        super(parentView.getContext());
        this.cartDatum = cartDatum;
        this.listener = listener;
        this.analytics = analytics;
        this.requestOptions = new RequestOptions();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_multiple_mrp);
        // Binding must follow setContentView so the required view lookups find the inflated views.
        // bindProductData then depends on the bound fields.
        ButterKnife.bind(this);
        bindProductData();
    }

    @Optional
    public void onbuttonupdateclick(View view) {
        // This event is tracked on every click, whether or not an update is sent.
        analytics.trackError("sng_update_price");
        // A hidden error with non-empty text means the last watcher pass found the value in the
        // lesser-MRP list. An empty field also hides the error, which is why the length check is
        // needed too.
        if(errorTextView.getVisibility() == View.GONE &&  newMrp.getText().toString().length() > 0){
            listener.onPriceUpdate(cartDatum.getSku(), newMrp.getText().toString());
        }
        // Dismisses on every click, so an invalid value simply closes the dialog without an
        // update.
        dismiss();
    }


    private void bindProductData() {
        Glide.with(getContext())
                .applyDefaultRequestOptions(requestOptions)
                .load(cartDatum.getImage())
                .into(imageViewItem);
        productName.setText(cartDatum.getName());
        brandName.setText(cartDatum.getBrand());
        // The amount string's "amount" placeholder is filled with the unit member price.
        Phrase amountText = Phrase.from(getContext().getResources().getString(R.string.amount));
        amountText.put("amount", cartDatum.getUnitMemberPrice());
        currentMrp.setText(amountText.format().toString());
        newMrp.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Combined with the decimal input type, the length filter caps entries at 8 characters,
        // for example "12345.67".
        newMrp.setFilters(new InputFilter[]{new AmountInputFilter(), new InputFilter.LengthFilter(8)});
        newMrp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    // The text is parsed to a double and checked for membership in the lesser-MRP
                    // list, so typing "45" matches a listed 45.0.
                    if (cartDatum.getLesserMrps().contains(Double.parseDouble(s.toString()))) {
                        errorTextView.setVisibility(View.GONE);
                        updateButton.setBackgroundColor(getContext().getResources().getColor(R.color.colorAccent));
                        updateButton.setClickable(true);
                    } else {
                        errorTextView.setVisibility(View.VISIBLE);
                        updateButton.setBackgroundColor(getContext().getResources().getColor(R.color.color_85));
                        updateButton.setClickable(false);
                    }
                } else{
                    errorTextView.setVisibility(View.GONE);
                    updateButton.setBackgroundColor(getContext().getResources().getColor(R.color.color_85));
                    updateButton.setClickable(false);
                }
            }
        });
    }
}
