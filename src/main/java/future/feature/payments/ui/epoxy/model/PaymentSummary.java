/*
 * Abstract value type for one item line. create hands its sixteen arguments to
 * AutoValue_FuturePayData, and the abstract getters read the values back.
 */
package future.feature.payments.ui.epoxy.model;

public abstract class PaymentSummary {

    public static PaymentSummary create(String id,
                                        String name,
                                        String image,
                                        String description,
                                        String variant,
                                        String uom,
                                        String brand,
                                        int count,
                                        String retailPrice,
                                        BbpcDetail bigConomiesPromo,
                                        FbbWalletData discount,
                                        String code,
                                        boolean isReturnableItem,
                                        double mrp,
                                        String itemType, String status) {

        // The arguments are passed in a different order from the parameter list: code,
        // isReturnableItem and mrp come before bigConomiesPromo and discount, and the trailing two
        // are itemType then status. Any change to the generated constructor must keep this
        // positional order.
        return new AutoValue_FuturePayData(id, name, image, description, variant, uom, brand,  count, retailPrice, code, isReturnableItem, mrp, bigConomiesPromo, discount, itemType, status);
    }

    public abstract String getId();

    public abstract String getName();

    public abstract String getImageUrl();

    public abstract String getDescription();

    public abstract String getSubtitle();

    public abstract int getQuantity();

    public abstract String getSku();

    public abstract String getBrand();

    public abstract String getSeller();

    public abstract BbpcDetail getPrice();

    public abstract String getCode();

    public abstract String getLabel();

    public abstract FbbWalletData getDiscount();

    public abstract boolean isSelected();

    public abstract double getAmount();

    public abstract String getStatus();

}
