/*
 * Fetches member benefits and the loyalty SKU price through the config API and adds the membership
 * SKU to the cart, reporting each result to every listener in the inherited item registry.
 * Responses are filtered before anyone hears of them: benefits need response data and a container
 * list, the price needs a positive new-membership price, and the cart add needs response code 200.
 * A response that fails its check produces no callback at all. Failures of the two loads share
 * onLoadFailed, while cart-add failures pass on the server message or null.
 */
package future.feature.becomemember;

import future.commons.navigation.ItemRegistry;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.becomemember.network.model.LoyaltySku;
import future.feature.becomemember.network.model.MemberBenefits;
import future.feature.becomemember.network.schema.AddMemberShipSkuToCartRequest;
import future.feature.becomemember.network.schema.BecomeMemberSchema;
import future.feature.becomemember.network.schema.LoyaltySkuPriceSchema;
import future.feature.cart.network.schema.AddCartSchema;
import future.feature.onboarding.otpverify.network.schema.OtpHttpError;

import java.util.ArrayList;
import java.util.List;

public class BecomeMemberInteractor extends ItemRegistry<BecomeMemberInteractor.BecomeMemberListener> {

    private final ConfigApi api;

    public BecomeMemberInteractor(final ConfigApi api, final CallQueue callQueue) {
        this.api = api;
    }

    private void notifyLoadFailed() {
        for (BecomeMemberListener listener : getItems()) {
            listener.onLoadFailed();
        }
    }

    public void loadLoyaltySkuPrice() {
        api.fetchLoyaltySkuPrice().enqueue(
                "api/v1/loyalty/skus",
                new CallbackX<LoyaltySkuPriceSchema, HttpError>() {
                    @Override
                    public void onResponse(LoyaltySkuPriceSchema loyaltySkuPriceSchema) {
                        // A price of 0 or less drops the response silently: listeners get neither
                        // a SKU nor onLoadFailed, so the controller keeps whatever SKU it had
                        // before, or none.
                        if(loyaltySkuPriceSchema.getResponseData().getNewmembershipPrice()>0)
                        notifyLoyaltySkuLoaded(loyaltySkuPriceSchema.getResponseData());
                    }

                    @Override
                    public void onFailure(HttpError error, Throwable throwable) {
                        notifyLoadFailed();
                    }
                });
    }

    public void loadMemberBenefits() {
        api.fetchMemberBenefits().enqueue(
                "api/v2/content/mobile_member_benefits_portraitapp_bb",
                new CallbackX<BecomeMemberSchema, HttpError>() {
                    @Override
                    public void onResponse(BecomeMemberSchema benefits) {
                        // Missing response data or a missing container list ends here with no
                        // callback.
                        if (benefits.getResponseData() != null && benefits.getResponseData().getContainerData() != null)
                            notifyBenefitsLoaded(benefits.getResponseData());
                    }

                    @Override
                    public void onFailure(HttpError error, Throwable throwable) {
                        notifyLoadFailed();
                    }
                });
    }


    private void notifyBenefitsLoaded(BecomeMemberSchema.ResponseData responseData) {
        for (BecomeMemberListener listener : getItems()) {
            // The list is rebuilt inside the loop, so each listener gets its own list instance.
            listener.onBenefitsLoaded(toMemberBenefits(responseData));
        }
    }

    private void notifyLoyaltySkuLoaded(LoyaltySkuPriceSchema.ResponseData responseData) {
        for (BecomeMemberListener listener : getItems()) {
            listener.onLoyaltySkuLoaded(toLoyaltySku(responseData));
        }
    }

    private List<MemberBenefits> toMemberBenefits(BecomeMemberSchema.ResponseData responseData) {
        List<MemberBenefits> list = new ArrayList<>();
        // Each container becomes one benefit in the server's order; a null title becomes an empty
        // string, while the image URL is passed through unchanged.
        if (responseData.getContainerData() != null) {
            for (BecomeMemberSchema.ResponseData.ContainerData containerData : responseData.getContainerData()) {
                list.add(MemberBenefits.builder()
                        .imageUrl(containerData.getImageUrl())
                        .title(containerData.getTitle() != null ? containerData.getTitle() : "")
                        .build()
                );
            }
        }
        return list;
    }

    private LoyaltySku toLoyaltySku(LoyaltySkuPriceSchema.ResponseData responseData) {

        // All four fields are mapped one to one; the controller reads only the new-membership SKU
        // and its price.
        return LoyaltySku.builder()
                .newMembership(responseData.getNewmembership())
                .renewMembership(responseData.getRenewmembership())
                .newMembershipPrice(responseData.getNewmembershipPrice())
                .renewMembershipPrice(responseData.getRenewmembershipPrice())
                .build();
    }

    public void addMembershipToCart(final String customerId, final String storeId, final String skuNo) {

        final AddMemberShipSkuToCartRequest addMemberShipSkuToCartRequest =
                new AddMemberShipSkuToCartRequest(customerId, storeId, skuNo);

        api.addMemberShipToCart(addMemberShipSkuToCartRequest).enqueue(
                "addMemberShipToCart",
                new CallbackX<AddCartSchema, OtpHttpError>() {
                    @Override
                    public void onResponse(AddCartSchema addCartSchema) {
                        // Any other response code is ignored, so the loading dialog the controller
                        // showed stays up until the screen stops.
                        if (addCartSchema.getResponseCode() == 200) {
                            notifyAddToCartSucceeded(addCartSchema);
                        }
                    }

                    @Override
                    public void onFailure(OtpHttpError otpHttpError, Throwable throwable) {
                        // A missing error body is reported as null, which the controller replaces
                        // with its own message.
                        if (otpHttpError == null)
                            notifyAddToCartFailed(null);
                        else {
                            notifyAddToCartFailed(otpHttpError.getResponseMessage());
                        }
                    }
                });
    }

    private void notifyAddToCartFailed(String errorMessage) {
        for (BecomeMemberListener listener : getItems()) {
            listener.onAddToCartFailed(errorMessage);
        }
    }

    private void notifyAddToCartSucceeded(AddCartSchema schema) {
        for (BecomeMemberListener listener : getItems()) {
            listener.onAddToCartSucceeded(schema);
        }
    }

    /**
     * Each method stands for one outcome of the three requests; the controller implements all of
     * them.
     */
    public interface BecomeMemberListener {
        void onLoadFailed();

        void onLoyaltySkuLoaded(LoyaltySku loyaltySku);

        void onAddToCartSucceeded(AddCartSchema addCartSchema);

        void onAddToCartFailed(String errorMessage);

        void onBenefitsLoaded(List<MemberBenefits> benefits);
    }
}
