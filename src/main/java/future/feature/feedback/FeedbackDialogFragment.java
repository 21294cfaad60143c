/*
 * Bottom sheet that hosts the order feedback form. onCreateView reads the order and its rating
 * reasons from the arguments, then builds the view and a FeedbackController through the component.
 * Submits are routed to the controller. Cancelling the sheet lets the controller send a skipped
 * request before the base class handles the cancel.
 */
package future.feature.feedback;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import future.commons.base.BaseBottomSheetFragment;
import future.feature.feedback.network.request.FeedbackRequest;
import future.feature.feedback.ui.RealFeedbackView;
import future.feature.home.network.model.OrderFeedback;
import future.feature.home.network.model.RatingReasons;

import java.util.List;

public class FeedbackDialogFragment extends BaseBottomSheetFragment implements RealFeedbackView.Listener {

  private FeedbackController controller;

  @Override
  public void onCancel(DialogInterface dialog) {
    // controller is assigned in onCreateView, so this relies on the view having been created
    // first.
    controller.onCloseClicked();
    super.onCancel(dialog);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {

    OrderFeedback orderFeedback = null;
    List<RatingReasons> ratingReasons = null;

    // Without arguments both values stay null; the view then leaves the order texts unset and the
    // rating bar without reason groups.
    if (getArguments() != null) {
      orderFeedback = getArguments().getParcelable("orderFeedback");
      ratingReasons = (List<RatingReasons>) getArguments().getSerializable("ratingReasons");
    }
    RealFeedbackView view = getComponent().createViewFactory().createFeedbackView(container, orderFeedback, ratingReasons, this);
    controller = getComponent().createFeedbackController(view, getChildFragmentManager());
    return view.getView();
  }

  @Override
  public void onSubmit(FeedbackRequest request) {
    controller.submitFeedback(request);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Runs on every start, re-adding the observer that the controller removes on stop.
    controller.observeView(getLifecycle());
  }

  @Override
  public void show(FragmentManager fragmentManager, String tag) {
    try {
      showDialog(false, fragmentManager, tag);
    } catch (IllegalStateException ex) {
      showDialog(true, fragmentManager, tag);
    }
  }

  @Override
  public void onDismiss() {
    if (isVisible()) {
      this.dismiss();
    }
  }
}
