/*
 * Builds and drives the order feedback form. The constructor inflates the layout and fills it from
 * the order and its per-star reason groups. Choosing a star swaps in that group's title, message,
 * image and toggle options. Submit and close each turn the form state into a FeedbackRequest and
 * pass it to the Listener. The controller then calls back showFeedbackForm on success or
 * showThankYou on failure.
 */
package future.feature.feedback.ui;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import future.commons.navigation.ObservableBase;
import future.core.util.AppUtils;
import future.feature.feedback.network.model.ReasonsModel;
import future.feature.feedback.network.request.FeedbackRequest;
import future.feature.home.network.model.OrderFeedback;
import future.feature.home.network.model.RatingReasons;
import future.feature.userrespository.UserRepository;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;

public class RealFeedbackView extends ObservableBase<FeedbackView.Listener>
    implements FeedbackView {

  TextView textViewOrder;

  AppCompatEditText editTextComment;

  AppCompatTextView textCommentCount;

  Button buttonProceed;

  TextView textItemCountAmount;

  TextView textViewDateTime;

  RatingBar ratingBar;

  ImageView imageRating;

  TextView textViewDefault;

  ImageView imageDefaultRating;

  LinearLayout layoutReasons;

  RecyclerView reasonsList;

  TextView textViewTitle;

  TextView textViewMessage;

  NestedScrollView layoutFeedback;

  ConstraintLayout layoutThankYou;

  ImageView imageViewClose;

  /**
   * Null until the first star change creates it; each later star change replaces it.
   */
  private RatingOptionAdapter adapter;
  private final OrderFeedback orderFeedback;
  private final List<RatingReasons> ratingReasons;
  private final Listener listener;
  private final UserRepository userRepository;
  /**
   * Rebuilt on each submit or close; when orderFeedback is null it stays null or keeps its last
   * value.
   */
  private FeedbackRequest request;
  /**
   * Set by the close action. It makes a later successful save dismiss the sheet, and it makes
   * isRatingSelected report true.
   */
  private boolean closedByUser;

  public RealFeedbackView(
      LayoutInflater inflater,
      ViewGroup container,
      OrderFeedback orderFeedback,
      List<RatingReasons> ratingReasons,
      Listener listener,
      UserRepository userRepository) {

    this.orderFeedback = orderFeedback;
    this.ratingReasons = ratingReasons;
    this.listener = listener;
    this.userRepository = userRepository;
    View view = inflater.inflate(R.layout.layout_feedback_dialog_fragment, container, false);
    bindView(view);
    // Must run after bindView, since it reads the widgets and resource strings.
    bindData();
  }

  /**
   * The comment the user typed in editTextComment.
   */
  private String getComment() {
    // Trimmed, so a comment of only spaces is sent as an empty message.
    return editTextComment.getText().toString().trim();
  }

  private void bindData() {
    if (orderFeedback != null) {
      textViewOrder.setText(formatOrderTitle(orderFeedback.getOrderNumber()));
      textItemCountAmount.setText(formatItemSummary(orderFeedback));
      textViewDateTime.setText(
          String.format(
              getString(
                  R.string.delivered_on),
              orderFeedback.getDateTime()));
    }

    if (ratingReasons != null) {
      // One star per reason group, so star n maps to group n - 1.
      ratingBar.setNumStars(ratingReasons.size());
    }

    ratingBar.setOnRatingBarChangeListener(
        (ratingBar, rating, fromUser) -> {
          showReasons();
          // Maps the star value to a list index: 3.0 gives 2, 2.5 gives 1, and 0 gives 0. Since
          // the bar has as many stars as groups, the index stays below the list size as long as
          // there is at least one group.
          if (ratingReasons != null)
            showRatingReasons(ratingReasons.get(rating >= 1 ? (int) rating - 1 : 0));
        });

    editTextComment.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {}

          @Override
          public void afterTextChanged(Editable s) {
            String comment = s.toString();
            textCommentCount.setText(String.format(getString(R.string.text_count), comment.length()));

            // The limit counts the untrimmed text. Up to 512 characters, submit stays enabled; at
            // 513 it is disabled, and the counter and button switch to the disabled colours.
            setSubmitEnabled(comment.length() <= 512);
          }
        });
  }

  private ReasonsModel createReason(String reasons) {
    return new ReasonsModel(reasons, false);
  }

  private String formatOrderTitle(String orderNumber) {
    return String.format(getString(R.string.rate_your_order), orderNumber);
  }

  private String joinReasons(List<String> reasons) {
    StringBuilder stringBuilder = new StringBuilder();
    for (String reason : reasons) {
      stringBuilder.append(", ").append(reason);
    }
    return stringBuilder.toString();
  }

  private void buildFeedbackRequest(int rating, String status, String message) {
    // Without an order nothing is built, so the listener receives the previous request, or null.
    if (orderFeedback != null) {
      request =
          new FeedbackRequest(
              orderFeedback.getOrderNumber(),
              orderFeedback.getCustomerId(),
              rating,
              message,
              status);

      // The extra fields are added only after a star has been chosen, because that is what creates
      // the adapter. A close before any star sends only the core fields.
      if (adapter != null) {
        // The question sent is the chosen group's message as displayed, and the tags are built
        // from the selected option names.
        request
            .setQuestion(textViewMessage.getText().toString().trim())
            .setTags(joinReasons(adapter.getSelectedReasons()))
            .setFeedBackType("order_feedback")
            .setEmailId(userRepository.getUserProfile().getEmail())
            .setStoreCode(userRepository.getPreferredStore().getStoreCode())
            .setStoreType(AppUtils.getBrandCode());
      }
    }
  }

  private void handleAction(int actionId) {
    switch (actionId) {
      case R.id.buttonProceed:
        {
          // The star value is truncated, so 3.5 stars is sent as 3.
          buildFeedbackRequest(
              (int) ratingBar.getRating(), "submitted", getComment());
          listener.onSubmit(request);
          break;
        }
      case R.id.imageViewClose:
        {
          // Set before submitting, so that when the save succeeds, showFeedbackForm dismisses the
          // sheet instead of showing the thank-you layout.
          closedByUser = true;
          // A skip is sent with rating 0 and the localised skip message in place of the comment.
          buildFeedbackRequest(
              0,
              "skipped",
              getViewContext().getString(R.string.user_skip_message));
          listener.onSubmit(request);
          break;
        }
      // Closing or tapping the thank-you screen dismisses the sheet without sending anything.
      case R.id.ivThankClose:
      case R.id.layout_thank_you:
        listener.onDismiss();
        break;
    }
  }

  private void setSubmitEnabled(boolean enabled) {
    buttonProceed.setEnabled(enabled);
    if (enabled) {
      textCommentCount.setTextColor(getViewContext().getResources().getColor(R.color.black));
      buttonProceed.setBackgroundColor(getViewContext().getResources().getColor(R.color.colorAccent));
    } else {
      textCommentCount.setTextColor(getViewContext().getResources().getColor(R.color.multiple_mrp_error_color));
      buttonProceed.setBackgroundColor(getViewContext().getResources().getColor(R.color.color_bd));
    }
  }

  @Override
  public void showFeedbackForm() {
    // Called after a successful save. If the user closed the form, the sheet is dismissed;
    // otherwise the form is replaced by the thank-you layout.
    if (closedByUser) {
      listener.onDismiss();
    } else {
      layoutFeedback.setVisibility(View.GONE);
      layoutThankYou.setVisibility(View.VISIBLE);
    }
  }

  public void showReasons() {
    textViewDefault.setVisibility(View.GONE);
    imageDefaultRating.setVisibility(View.GONE);
    imageRating.setVisibility(View.VISIBLE);
    layoutReasons.setVisibility(View.VISIBLE);
  }

  @Override
  public void showThankYou() {
    // Called when the save fails. It only shows an error toast and leaves the form as it is.
    Toast.makeText(getViewContext(), R.string.something_went_wrong, Toast.LENGTH_LONG)
        .show();
  }

  @Override
  public boolean isRatingSelected() {
    // The controller checks this on cancel to decide whether a skip still has to be sent.
    return layoutThankYou.getVisibility() == View.VISIBLE || closedByUser;
  }

  @Override
  public void setRating(int rating) {
    // The argument is handled as an action id; the controller passes R.id.imageViewClose to take
    // the skip path.
    handleAction(rating);
  }

  void onViewClicked(View view) {
    // Routes a click by the clicked view's id; ids outside the switch do nothing.
    handleAction(view.getId());
  }

  @SuppressLint("DefaultLocale")
  private String formatItemSummary(OrderFeedback orderFeedback) {
    // Counts above one use the plural label, so 3 uses the items label while 1 or 0 use the
    // singular one.
    if (orderFeedback.getTotalItems() > 1) {
      return String.format(
          getString(R.string.items_and_amount),
          orderFeedback.getTotalItems(),
          getString(R.string.items),
          orderFeedback.getTotalAmount());
    } else {
      return String.format(
          getString(R.string.items_and_amount),
          orderFeedback.getTotalItems(),
          getString(R.string.item),
          orderFeedback.getTotalAmount());
    }
  }

  private void showRatingReasons(RatingReasons reason) {

    // A new adapter is made on every star change, so options chosen under the previous star are
    // dropped.
    List<ReasonsModel> reasons = new ArrayList<>();
    for(String data:reason.getReasons()){
      reasons.add(createReason(data));
    }
    adapter = new RatingOptionAdapter(reasons);
    reasonsList.setLayoutManager(new GridLayoutManager(getViewContext(), 2));
    reasonsList.setAdapter(adapter);
    textViewTitle.setText(reason.getTitle());
    textViewMessage.setText(reason.getMessage());
    // The same drawable serves as placeholder and error image, so a missing or failed image URL
    // still shows a picture.
    Glide.with(getViewContext())
        .applyDefaultRequestOptions(
            new RequestOptions()
                .placeholder(R.drawable.ic_favourite_default)
                .error(R.drawable.ic_favourite_default))
        .load(reason.getImageUrl())
        .into(imageRating);
  }

  /**
   * Implemented by FeedbackDialogFragment; onSubmit may receive null when no order was given.
   */
  public interface Listener {
    void onSubmit(FeedbackRequest request);

    void onDismiss();
  }
}
