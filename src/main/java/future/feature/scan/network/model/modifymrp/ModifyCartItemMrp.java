/*
 * Nested request body, ItemPrice then Item then sku and mrp. It is filled by getting itemPrice,
 * setting an ItemBean on it, and setting that bean's sku and mrp.
 */
package future.feature.scan.network.model.modifymrp;

/**
 * Body of api/v2/cart/modify/customer/{id}: the item whose MRP the customer picked.
 */
public class ModifyCartItemMrp {

    /**
     * Created eagerly and has no setter, so getItemPrice never returns null. Its item stays null
     * until setItem is called.
     */
    private ItemPriceBean itemPrice = new ItemPriceBean();

    public ItemPriceBean getItemPrice() {
        return itemPrice;
    }

    public static class ItemPriceBean {

        private ItemBean item;

        public ItemBean getItem() {
            return item;
        }

        public void setItem(ItemBean item) {
            this.item = item;
        }

        public static class ItemBean {

            private String sku;

            private double mrp;

            public String getSku() {
                return sku;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            public void setMrp(double mrp) {
                this.mrp = mrp;
            }
        }
    }
}
