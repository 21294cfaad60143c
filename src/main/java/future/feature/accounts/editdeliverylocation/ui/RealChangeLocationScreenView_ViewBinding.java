/*
 * Binds a RealChangeLocationScreenView to its inflated layout. The constructor looks up each
 * widget by resource id, stores it in the target's field, and sends clicks from four widgets to
 * the target's single onClick. Required lookups fail with an exception during construction when an
 * id is missing from the layout, instead of leaving a null field. Each click listener passes the
 * clicked view on, so onClick can tell the widgets apart.
 */
package future.feature.accounts.editdeliverylocation.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class RealChangeLocationScreenView_ViewBinding implements Unbinder {
  /**
   * Fields are assigned directly on target, so they must be visible to this class in the same
   * package. The quoted description strings only appear in the message of a failed lookup.
   */
  public RealChangeLocationScreenView_ViewBinding(final RealChangeLocationScreenView target,
      View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.locationEntryEditText = Utils.findRequiredViewAsType(source, R.id.location_entry_editText, "field 'locationEntryEditText'", AppCompatEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.google_location_result, "field 'recyclerView'", RecyclerView.class);
    target.noLocationFoundLayout = Utils.findRequiredViewAsType(source, R.id.no_google_location_result, "field 'noLocationFoundLayout'", ConstraintLayout.class);
    // The delete icon is both a field and a click source, so it is fetched once as a plain View,
    // cast for the field, and then given the listener.
    View view = Utils.findRequiredView(source, R.id.text_delete_imageView, "field 'removeEnteredText' and method 'onClick'");
    target.removeEnteredText = Utils.castView(view, R.id.text_delete_imageView, "field 'removeEnteredText'", AppCompatImageView.class);
    // DebouncingOnClickListener ignores a click that comes right after one it has just handled, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.locationNotFoundTextView = Utils.findRequiredViewAsType(source, R.id.location_not_found_textView, "field 'locationNotFoundTextView'", AppCompatTextView.class);
    target.checkSpellingTextView = Utils.findRequiredViewAsType(source, R.id.helper_textView, "field 'checkSpellingTextView'", AppCompatTextView.class);
    // The local view variable is reused: the current-location helper text becomes a field and also
    // sends clicks to onClick.
    view = Utils.findRequiredView(source, R.id.detect_location_helper_textView, "field 'useCurrentLocationTextView' and method 'onClick'");
    target.useCurrentLocationTextView = Utils.castView(view, R.id.detect_location_helper_textView, "field 'useCurrentLocationTextView'", AppCompatTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.locationNotFoundImageView = Utils.findRequiredViewAsType(source, R.id.location_not_found_imageview, "field 'locationNotFoundImageView'", AppCompatImageView.class);
    target.locationReasonImageView = Utils.findRequiredViewAsType(source, R.id.location_reason_imageView, "field 'locationReasonImageView'", AppCompatImageView.class);
    // The change-location button follows the same fetch, cast and listen pattern.
    view = Utils.findRequiredView(source, R.id.changeLocationBtn, "field 'changeLocationBtn' and method 'onClick'");
    target.changeLocationBtn = Utils.castView(view, R.id.changeLocationBtn, "field 'changeLocationBtn'", AppCompatButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.locationNotFoundBottomSheet = Utils.findRequiredViewAsType(source, R.id.feedbackLayout, "field 'locationNotFoundBottomSheet'", LinearLayoutCompat.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", AppCompatButton.class);
    target.feedBackSubmitIcon = Utils.findRequiredViewAsType(source, R.id.feedbackSubmitIcon, "field 'feedBackSubmitIcon'", AppCompatImageView.class);
    target.feedbackSubmittedTv = Utils.findRequiredViewAsType(source, R.id.feedbackSubmittedTv, "field 'feedbackSubmittedTv'", AppCompatTextView.class);
    target.feedbackEditText = Utils.findRequiredViewAsType(source, R.id.feedback_et, "field 'feedbackEditText'", AppCompatEditText.class);
    target.feedbackView = Utils.findRequiredViewAsType(source, R.id.feedbackView, "field 'feedbackView'", LinearLayoutCompat.class);
    // The detect-location text has no field on the target; it is looked up only so the click
    // listener can be attached.
    view = Utils.findRequiredView(source, R.id.detect_location_textView, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nothing is released here: the target keeps its view fields, and the listeners stay on the
   * views.
   */
  @Override
  public void unbind() {
  }
}
