/*
 * Assigns ten of RealStoreListing's package-private view fields by looking up their ids in the
 * given root view. Each lookup fails with an exception naming the field if the view is missing or
 * of another type. unbind does nothing, so the fields keep their views.
 */
package future.feature.onboarding.greetingpage;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class RealStoreListing_ViewBinding implements Unbinder {
  public RealStoreListing_ViewBinding(RealStoreListing target, View source) {
    // The toolbar and bottom sheet found here are read by RealStoreListing's constructor in
    // setupToolbar and bindViews, so this binding must run before those steps.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.locationNotFoundTextView = Utils.findRequiredViewAsType(source, R.id.location_not_found_textView, "field 'locationNotFoundTextView'", AppCompatTextView.class);
    target.checkSpellingTextView = Utils.findRequiredViewAsType(source, R.id.helper_textView, "field 'checkSpellingTextView'", AppCompatTextView.class);
    target.changeLocationBtn = Utils.findRequiredViewAsType(source, R.id.changeLocationBtn, "field 'changeLocationBtn'", AppCompatButton.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", AppCompatButton.class);
    target.feedBackSubmitIcon = Utils.findRequiredViewAsType(source, R.id.feedbackSubmitIcon, "field 'feedBackSubmitIcon'", AppCompatImageView.class);
    target.feedbackSubmittedTv = Utils.findRequiredViewAsType(source, R.id.feedbackSubmittedTv, "field 'feedbackSubmittedTv'", AppCompatTextView.class);
    target.feedbackEditText = Utils.findRequiredViewAsType(source, R.id.feedback_et, "field 'feedbackEditText'", AppCompatEditText.class);
    target.feedbackView = Utils.findRequiredViewAsType(source, R.id.feedbackView, "field 'feedbackView'", LinearLayoutCompat.class);
    // Bound to the feedbackLayout id; bindViews attaches the BottomSheetBehavior to this view.
    target.locationNotFoundBottomSheet = Utils.findRequiredViewAsType(source, R.id.feedbackLayout, "field 'locationNotFoundBottomSheet'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
  }
}
