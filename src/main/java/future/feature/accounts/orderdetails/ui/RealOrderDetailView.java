/*
 * Renders one order's detail screen: a toolbar with the order id and date, three section tabs, an
 * Epoxy list, an action button and a help link. The presenter feeds it through setSourceType and
 * setEpoxyCallbacks, then setOrderDetail, which hands everything to OrderDetailEpoxyController,
 * rebuilds the action button and, for checkout, fires purchase tracking once. Tab taps scroll the
 * list to section offsets chosen by findScrollPosition. The debounced click listeners call back
 * into the on...Clicked methods, which check connectivity before calling OrderDetailCallbacks.
 */
package future.feature.accounts.orderdetails.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import future.commons.navigation.ObservableBase;
import future.core.cart.CommerceTracker;
import future.core.util.AppUtils;
import future.feature.accounts.orderdetails.OrderAnalyticsTracker;
import future.feature.accounts.orderdetails.SourceType;
import future.feature.accounts.orderdetails.network.model.OrderDetail;
import future.feature.accounts.orderdetails.ui.epoxy.OrderDetailEpoxyController;
import future.feature.accounts.orderdetails.ui.epoxy.listener.RefundItemsListener;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;

public class RealOrderDetailView extends ObservableBase<OrderDetailView.OrderDetailPresenter> implements OrderDetailView {

  private final LayoutInflater layoutInflater;
  Toolbar toolbar;

  TextView btnReorder;

  TabLayout tabLayout;

  EpoxyRecyclerView orderRecyclerView;

  AppCompatTextView needHelp;

  private ProgressDialog progressDialog;

  private final ViewGroup container;

  private final OrderDetailCallbacks callbacks;

  private OrderDetailEpoxyController epoxyController;

  private final OrderAnalyticsTracker analyticsTracker;

  /**
   * Package-private and null until setOrderDetail runs; while it is null, tab scrolling finds no
   * position.
   */
  OrderDetail orderDetail;

  /**
   * Set to CHECKOUT in the constructor, so a caller that never calls setSourceType gets the
   * continue-shopping button and checkout tracking.
   */
  private SourceType sourceType;

  /**
   * Read only inside setOrderDetail, so it must be set beforehand to reach the Epoxy models.
   */
  private RefundItemsListener epoxyCallbacks;

  /**
   * Makes repeated setOrderDetail calls on the same view report the confirmation and the purchase
   * only once.
   */
  private boolean checkoutEventSent;

  private final FragmentManager fragmentManager;

  public RealOrderDetailView(LayoutInflater inflater,
                             ViewGroup container,
                             OrderDetailCallbacks callbacks,
                             OrderAnalyticsTracker analyticsTracker, FragmentManager fragmentManager) {
    View view = inflater.inflate(R.layout.fragment_order_detail, container, false);
    // Binds toolbar, tabLayout and the other view fields that initViews relies on.
    bindView(view);

    this.layoutInflater = inflater;
    this.container = container;
    this.callbacks = callbacks;
    this.analyticsTracker = analyticsTracker;
    this.sourceType = SourceType.CHECKOUT;
    this.fragmentManager = fragmentManager;
    initViews();
  }

  private void setupProgressDialog() {
    progressDialog = new ProgressDialog(getViewContext());
    // Not cancelable, so only hideProgress removes it.
    progressDialog.setCancelable(false);
  }

  private void setupEpoxy() {
    epoxyController = new OrderDetailEpoxyController();
    orderRecyclerView.setController(epoxyController);
    setupTabs();
  }

  private void initViews(){
    setupProgressDialog();
    setupEpoxy();
  }

  /**
   * Adds the ORDER_STATUS, BILLING_AND_REFUND and ITEMS tabs in that order, so tab positions 0, 1
   * and 2 map to those sections.
   */
  private void setupTabs() {
    List<OrderSection> orderSections = new ArrayList<>();
    orderSections.add(OrderSection.ORDER_STATUS);
    orderSections.add(OrderSection.BILLING_AND_REFUND);
    orderSections.add(OrderSection.ITEMS);

    for (OrderSection orderSection : orderSections) {
      TabLayout.Tab tab = tabLayout.newTab();
      tab.setText(getTabTitle(orderSection));
      tabLayout.addTab(tab);
    }

    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Scrolls only when the tab index is below the number of child views currently attached to
        // the recycler, which is not the adapter's item count.
        if (position > -1 && position < orderRecyclerView.getChildCount()) {
          if (position == 0) {
            orderRecyclerView.smoothScrollToPosition(0);
          } else {
            // Positions 1 and 2 take an adapter position from findScrollPosition; a result of -1
            // leaves the list where it is.
            int pos = findScrollPosition(orderDetail, position);
            if (pos > -1) {
              orderRecyclerView.smoothScrollToPosition(pos);
            }
          }
        }
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
  }

  /**
   * Asks the user to confirm a repeat order in a custom two-button dialog. Back and outside taps
   * do not dismiss it, so one of its buttons must close it.
   */
  private void showRepeatOrderDialog() {
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getViewContext());
    View dialogView = layoutInflater.inflate(R.layout.custom_alert_dialog_address, container, false);
    alertDialog.setView(dialogView);
    final Button positiveButton = dialogView.findViewById(R.id.dialog_positive_button);
    final Button negativeButton = dialogView.findViewById(R.id.dialog_negative_button);
    negativeButton.setText(R.string.cancel);
    positiveButton.setText(R.string.ok);
    negativeButton.setBackground(getViewContext().getResources().getDrawable(R.drawable.rounded_accent_corner_white_color));
    positiveButton.setBackground(getViewContext().getResources().getDrawable(R.drawable.rounded_button_accent));
    TextView dialogTextViewTitle = dialogView.findViewById(R.id.dialogTextViewTitle);
    dialogTextViewTitle.setText(getString(R.string.repeat_order_dialog_title));
    TextView dialogTextViewMsg = dialogView.findViewById(R.id.dialogTextViewMsg);
    dialogTextViewMsg.setText(R.string.repeat_order_dialog_msg);
    final AlertDialog dialog = alertDialog.create();
    // OK calls onRepeatOrderConfirmed only when the device is online, but dismisses the dialog
    // either way.
    positiveButton.setOnClickListener(
            view -> {
              if (AppUtils.isOnline(getViewContext())) {
                callbacks.onRepeatOrderConfirmed();
              }
              dialog.dismiss();
            });
    negativeButton.setOnClickListener(
            view ->
                    dialog.dismiss()
    );
    dialog.setCancelable(false);
    dialog.show();
  }

  /**
   * Shows the quantity-not-available notice with one button, which closes it through
   * AlertDismissListener; the dialog is not cancelable any other way.
   */
  public void showQtyNotAvailableDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(getViewContext());
    View qtyNotAvailableView = layoutInflater.inflate(R.layout.layout_qty_not_available, container, false);
    builder.setView(qtyNotAvailableView);
    Button button = qtyNotAvailableView.findViewById(R.id.dialog_positive_button);
    AlertDialog dialog = builder.create();
    button.setOnClickListener(new AlertDismissListener(dialog));
    dialog.setCancelable(false);
    dialog.show();
  }

  @Override
  public void showProgress() {
    progressDialog.setMessage(getString(R.string.processing));
    progressDialog.show();
  }


  /**
   * Reached from AddItemsClickListener; it calls the same onContinueShopping callback as the
   * checkout button.
   */
  public void onAddItemsClicked(View view) {
    if (AppUtils.isOnline(getViewContext())) {
      callbacks.onContinueShopping();
    }
  }

  public void showToast(String msg) {
    Toast.makeText(getViewContext(), msg, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void hideProgress() {
    progressDialog.cancel();
  }

  /**
   * Reached from ReorderClickListener. Offline taps do nothing; online taps open the repeat-order
   * confirmation.
   */
  public void onReorderClicked(View view) {
    if (AppUtils.isOnline(getViewContext())) {
      showRepeatOrderDialog();
    }
  }

  /**
   * Ignores the view argument and only closes the dialog.
   */
  static void dismissDialog(AlertDialog dialog, View view) {
    dialog.dismiss();
  }

  public void onContinueShoppingClicked(View view) {
    if (AppUtils.isOnline(getViewContext())) {
      callbacks.onContinueShopping();
    }
  }

  @Override
  public void setOrderDetail(OrderDetail orderDetail) {
    this.orderDetail = orderDetail;
    boolean isHomeDelivery = false;
    // The order counts as home delivery when the first express entry has deliveryTypeId 2, or
    // failing that, when the first standard entry has deliveryTypeId 5. Null or empty lists fall
    // through to false.
    if (orderDetail.shipmentType().express() != null &&
            !orderDetail.shipmentType().express().isEmpty() &&
            orderDetail.shipmentType().express().get(0).deliveryTypeId() == 2) {
      isHomeDelivery = true;
    } else if (orderDetail.shipmentType().standard() != null &&
            !orderDetail.shipmentType().standard().isEmpty() &&
            orderDetail.shipmentType().standard().get(0).deliveryTypeId() == 5) {
      isHomeDelivery = true;
    }
    toolbar.setTitle("Order Id #" + orderDetail.orderDetails().orderId());
    toolbar.setSubtitle(AppUtils.formatDateLong(orderDetail.orderDetails().orderDate()));
    epoxyController.setData(orderDetail, isHomeDelivery, sourceType,
            epoxyCallbacks, analyticsTracker, fragmentManager);
    epoxyController.requestModelBuild();
    // When the source is not checkout, eligibleToMerge decides between add-more-items and reorder.
    setupButtons(sourceType, orderDetail.orderDetails().eligibleToMerge());
    // Only the first call with a CHECKOUT source sends the order-confirmation analytics and the
    // purchase event; later calls skip both.
    if (sourceType == SourceType.CHECKOUT && !checkoutEventSent) {
      checkoutEventSent = true;
      analyticsTracker.trackOrderConfirmation(orderDetail);
      CommerceTracker commerceTracker = new CommerceTracker();
      commerceTracker.trackPurchase(orderDetail);
    }
  }

  /**
   * Maps a tab position to a fixed adapter position based on whether a refund is due and which
   * shipment lists are present. For example, a totalRefundDue of "12.5" with an empty express list
   * gives 3 for tab 1 and 10 for tab 2. No refund due with both lists non-empty gives 9 and 11. A
   * null detail or a null refundDetail gives -1.
   */
  private int findScrollPosition(OrderDetail orderDetail, int position) {
    if (orderDetail == null)
      return -1;
    if (orderDetail.refundDetail() != null) {
      // totalRefundDue is a string parsed with Double.parseDouble, so a non-numeric value throws
      // NumberFormatException.
      if (Double.parseDouble(orderDetail.refundDetail().totalRefundDue()) > 0) {
        if (orderDetail.shipmentType().express() == null ||
                orderDetail.shipmentType().express().size() == 0) {
          if (position == 1)
            return 3;
          else
            return 10;
        } else {
          // Reached only when the express list is non-empty; a missing or empty standard list then
          // gives 6 or 10.
          if (orderDetail.shipmentType().standard() == null ||
                  orderDetail.shipmentType().standard().size() == 0) {
            if (position == 1)
              return 6;
            else
              return 10;
          } else if(orderDetail.shipmentType().standard() != null &&
                  orderDetail.shipmentType().express() != null &&
                  orderDetail.shipmentType().express().size() > 0 &&
                  orderDetail.shipmentType().standard().size() > 0) {
            return position == 1 ? 7 : 13;
          }
        }
      } else {
        if (orderDetail.shipmentType().express() == null ||
                orderDetail.shipmentType().express().size() == 0) {
          if (position == 1)
            return 4;
          else
            return 8;
        } else {
          if (orderDetail.shipmentType().standard() == null ||
                  orderDetail.shipmentType().standard().size() == 0) {
            if (position == 1)
              return 7;
            else
              return 8;
          } else if (orderDetail.shipmentType().standard() != null &&
                  orderDetail.shipmentType().express() != null &&
                  orderDetail.shipmentType().express().size() > 0 &&
                  orderDetail.shipmentType().standard().size() > 0) {
            return position == 1 ? 9 : 11;
          }
        }
      }
    }
    return -1;
  }

  /**
   * Matches by enum name. Every section other than ORDER_STATUS and BILLING_AND_REFUND, including
   * All_ITEMS and the cancelled and delivered sections, gets the items title.
   */
  private String getTabTitle(OrderSection item) {
    String title = "";
    if (item.name().equalsIgnoreCase(OrderSection.ORDER_STATUS.toString())) {
      title = getViewContext().getString(R.string.text_order_status);
    } else if (item.name().equalsIgnoreCase(OrderSection.BILLING_AND_REFUND.toString())){
      title = getViewContext().getString(R.string.text_billing_and_refund);
    } else {
      title = getViewContext().getString(R.string.item_s);
    }
    return title;
  }

  @Override
  public void showMessage(String message, int type) {
    // Type 1 shows a toast; any other value shows a short Snackbar on the root view.
    if (type == 1) {
      showToast(message);
    } else {
      Snackbar.make(this.getView(), message, Snackbar.LENGTH_SHORT).show();
    }
  }

  @Override
  public void setSourceType(SourceType sourceType) {
    this.sourceType = sourceType;
  }

  @Override
  public void setEpoxyCallbacks(RefundItemsListener callbacks) {
    this.epoxyCallbacks = callbacks;
  }

  /**
   * Runs on every setOrderDetail call and replaces the toolbar and button listeners each time.
   */
  public void setupButtons(SourceType sourceType, boolean eligibleToAddItems) {
    toolbar.setNavigationIcon(R.drawable.svg_back);
    toolbar.setNavigationOnClickListener(view -> {
      if (AppUtils.isOnline(getViewContext())) {
        // Back notifies every registered presenter, and only when the device is online.
        for (OrderDetailView.OrderDetailPresenter presenter : getItemsView()) {
          presenter.onBack();
        }
      }
    });
    // CHECKOUT always gets continue shopping; otherwise eligibility chooses add more items over
    // reorder.
    if (sourceType == SourceType.CHECKOUT) {
      btnReorder.setText(R.string.continue_shopping);
      btnReorder.setOnClickListener(new ContinueShoppingClickListener(this));
    } else if (eligibleToAddItems) {
      btnReorder.setText(R.string.add_more_items);
      btnReorder.setOnClickListener(new AddItemsClickListener(this));
    } else {
      btnReorder.setText(R.string.text_reorder);
      btnReorder.setOnClickListener(new ReorderClickListener(this));
    }
    needHelp.setOnClickListener(view -> {
      callbacks.onNeedHelpClicked();
    });
  }

  /**
   * Implemented by the screen's owner. The on...Clicked handlers and the repeat-order dialog call
   * these only after an online check; onNeedHelpClicked is called without one.
   */
  public interface OrderDetailCallbacks {

    void onRepeatOrderConfirmed();

    void onContinueShopping();

    void onNeedHelpClicked();

  }

}
