/*
 * Epoxy model for a "more" row that shows a product type label. Tapping the row tells the
 * controller's listener which section title, section id and product type were chosen.
 */
package future.feature.home.ui.epoxy;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;

import future.commons.util.Preconditions;

public abstract class ProductMoreModel extends EpoxyModelWithHolder<ProductMoreModel.Holder> {

  public WidgetsEpoxyController.WidgetsEpoxyListener listener;

  public String productType;

  public String sectionTitle;

  public String sectionId;

  @Override
  public void bind(Holder holder) {

    super.bind(holder);

    Preconditions.checkNotNull(listener);
    // Binding fails when the listener is unset or the section title is empty, before any view
    // changes.
    Preconditions.checkNotEmpty(sectionTitle);

    holder.productTypeView.setText(productType);

    holder.rootView.setOnClickListener(view -> listener.onMoreClicked(sectionTitle, sectionId, productType));
  }

  static class Holder extends BaseEpoxyHolder {

    ConstraintLayout rootView;

    TextView productTypeView;
  }
}
