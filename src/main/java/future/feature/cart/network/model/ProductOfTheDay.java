/*
 * Immutable AutoValue basket entry holding the products of the day; create passes the list
 * straight to the AutoValue implementation, which supplies equals, hashCode and toString.
 */
package future.feature.cart.network.model;

import com.google.auto.value.AutoValue;

import future.feature.basket.network.model.ProductInfo;

import java.util.List;

@AutoValue
public abstract class ProductOfTheDay extends BasketModel {
    public static ProductOfTheDay create(List<ProductInfo> productOfTheDayList) {
        return new AutoValueProductOfTheDay(productOfTheDayList);
    }

    public abstract List<ProductInfo> productOfTheDayList();
}
