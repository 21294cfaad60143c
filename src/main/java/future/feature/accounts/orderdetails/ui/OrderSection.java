/*
 * Order detail sections; the first three become the screen's tabs.
 */
package future.feature.accounts.orderdetails.ui;

public enum OrderSection {
  ORDER_STATUS, BILLING_AND_REFUND, ITEMS, All_ITEMS, CANCELLED_ITEMS, DELIVERED_ITEMS
}
