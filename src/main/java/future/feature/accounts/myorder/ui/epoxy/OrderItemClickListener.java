/*
 * Reports taps on order rows, split by current or past section.
 */
package future.feature.accounts.myorder.ui.epoxy;

public interface OrderItemClickListener {

    void onCurrentOrderClicked(final String orderNumber);

    void onPastOrderClicked(final String orderNumber);
}
