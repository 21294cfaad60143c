package future.feature.accounts.myorder.network.uimodel;

import java.util.List;

/**
 * Data of the My Orders list: current and past orders, each with its header text.
 */
public class OrderEpoxyItems {
    public List<Order> currentOrders;

    public List<Order> pastOrders;

    public String currentOrderHeader;

    public String pastOrderHeader;
}
