/*
 * Dialog that shows a list of promotions with a source string through an OffersView. newInstance
 * packs both into the fragment arguments. onCreateView builds the OffersView from the component's
 * basket module and returns its view, and onViewCreated then reads the arguments back and hands
 * them to it. That order matters, because the OffersView must exist before onViewCreated uses it.
 */
package future.feature.basket;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.feature.basket.ui.OffersView;

import future.commons.base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class PromotionsDialogFragment extends BaseDialogFragment {
  private OffersView presenter;

  public static PromotionsDialogFragment newInstance(List<String> promotions, String source) {
    Bundle args = new Bundle();
    // The cast requires an ArrayList; any other List type throws ClassCastException here.
    args.putStringArrayList("promotions", (ArrayList<String>) promotions);
    args.putString("source", source);
    PromotionsDialogFragment fragment = new PromotionsDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    presenter = getComponent().createBasketModule().createOffersView(inflater, container);
    Dialog dialog = getDialog();
    // A tap outside the dialog dismisses it.
    dialog.setCanceledOnTouchOutside(true);
    return presenter.getView();
  }

  @Override public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null) {
      // Runs on every start, so the window keeps wrapping its content after the dialog is shown
      // again.
      dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
    }
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Bundle bundle = getArguments();
    // Without arguments the view is left as created and no offers are shown.
    if (bundle != null) {
      presenter.showOffers(bundle.getStringArrayList("promotions"), bundle.getString("source"));
    }
  }
}
