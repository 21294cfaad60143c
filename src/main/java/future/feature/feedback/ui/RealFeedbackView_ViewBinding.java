/*
 * Connects a RealFeedbackView to the views inside its layout by resource id and routes their
 * clicks back to it. Each required lookup fails at once if the id is absent from the layout, and
 * the description string names the field in that failure. Four views share one click handler, so
 * the target must tell them apart by the clicked view.
 */
package future.feature.feedback.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class RealFeedbackView_ViewBinding implements Unbinder {
    /**
     * Must run after the layout is inflated into source. Each lookup assigns straight into the
     * target's fields, so those fields cannot be private.
     */
    public RealFeedbackView_ViewBinding(final RealFeedbackView target, View source) {
        View view;
        // This view is both stored in a field and given a click listener, so it is looked up once
        // as a plain View and cast afterwards.
        view = Utils.findRequiredView(source, R.id.imageViewClose, "field 'imageViewClose' and method 'onViewClicked'");
        target.imageViewClose = Utils.castView(view, R.id.imageViewClose, "field 'imageViewClose'", ImageView.class);
        // DebouncingOnClickListener drops a repeated click that arrives before the previous one
        // has finished, which guards against double taps on close and proceed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.textViewOrder = Utils.findRequiredViewAsType(source, R.id.textViewOrder, "field 'textViewOrder'", TextView.class);
        target.textViewDateTime = Utils.findRequiredViewAsType(source, R.id.textViewDateTime, "field 'textViewDateTime'", TextView.class);
        target.textItemCountAmount = Utils.findRequiredViewAsType(source, R.id.textViewItem, "field 'textItemCountAmount'", TextView.class);
        target.imageDefaultRating = Utils.findRequiredViewAsType(source, R.id.imageDefaultRating, "field 'imageDefaultRating'", ImageView.class);
        target.imageRating = Utils.findRequiredViewAsType(source, R.id.imageRating, "field 'imageRating'", ImageView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        target.textViewDefault = Utils.findRequiredViewAsType(source, R.id.textViewDefault, "field 'textViewDefault'", TextView.class);
        target.editTextComment = Utils.findRequiredViewAsType(source, R.id.editTextComment, "field 'editTextComment'", AppCompatEditText.class);
        target.textCommentCount = Utils.findRequiredViewAsType(source, R.id.textCommentCount, "field 'textCommentCount'", AppCompatTextView.class);
        // reasonsList is bound here only; its adapter and items are set elsewhere.
        target.reasonsList = Utils.findRequiredViewAsType(source, R.id.reasonsList, "field 'reasonsList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.buttonProceed, "field 'buttonProceed' and method 'onViewClicked'");
        target.buttonProceed = Utils.castView(view, R.id.buttonProceed, "field 'buttonProceed'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.layoutReasons = Utils.findRequiredViewAsType(source, R.id.layoutReasons, "field 'layoutReasons'", LinearLayout.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
        target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'textViewMessage'", TextView.class);
        // The form and the thank-you layout are both bound, so the view can switch between them
        // without inflating again.
        target.layoutFeedback = Utils.findRequiredViewAsType(source, R.id.layout_feedback, "field 'layoutFeedback'", NestedScrollView.class);
        // The whole thank-you layout is clickable and goes to the same handler as the close and
        // proceed buttons.
        view = Utils.findRequiredView(source, R.id.layout_thank_you, "field 'layoutThankYou' and method 'onViewClicked'");
        target.layoutThankYou = Utils.castView(view, R.id.layout_thank_you, "field 'layoutThankYou'", ConstraintLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // ivThankClose only gets a listener and is not kept in a field, so the target can reach it
        // only through the clicked view passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.ivThankClose, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }
    public void unbind() {
    }
}
