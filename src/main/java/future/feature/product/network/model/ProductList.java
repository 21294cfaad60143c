/*
 * Parcelable product-list response that carries suggestion terms, filter groups, sort options, a
 * total count, a request id, result items and product items. It is marked for RAVE validation.
 * Moshi fills total_count from the JSON key "total_count", while totalCount holds the camelCase
 * count. getTotalCount merges the two, preferring totalCount. Parcelling writes and reads every
 * field except resultQueryType in one fixed order, with each typed list rebuilt through its
 * element CREATOR.
 */
package future.feature.product.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class ProductList implements Parcelable {

    private final List<DidYouMean> didYouMeanTerms;
    private final List<FiltersItem> filters;
    /**
     * Untyped and not final. It is not part of the parcel order, so the Parcel constructor leaves
     * it null.
     */
    private Object resultQueryType;
    private final List<Sorting> sorting;
    private final int totalCount;
    /**
     * Kept next to totalCount so that a response using either spelling of the count still fills
     * one of the two.
     */
    @Json(name = "total_count")
    private final int total_count;
    private final String requestId;
    private final List<ResultsItem> results;
    private final List<ProductsItem> products;

    /**
     * The read order must mirror writeToParcel exactly: the three lists, the two ints, the request
     * id, then results and products. Any typed list written as null is read back as null.
     */
    protected ProductList(Parcel in) {
        didYouMeanTerms = in.createTypedArrayList(DidYouMean.CREATOR);
        filters = in.createTypedArrayList(FiltersItem.CREATOR);
        sorting = in.createTypedArrayList(Sorting.CREATOR);
        totalCount = in.readInt();
        total_count = in.readInt();
        requestId = in.readString();
        results = in.createTypedArrayList(ResultsItem.CREATOR);
        products = in.createTypedArrayList(ProductsItem.CREATOR);

    }

    public List<DidYouMean> getDidYouMeanTerms() {
        return didYouMeanTerms;
    }

    public List<FiltersItem> getFilters() {
        return filters;
    }

    public List<ProductsItem> getProducts() {
        return products;
    }

    public String getRequestId() {
        return requestId;
    }

    public Object getResultQueryType() {
        return resultQueryType;
    }

    public List<ResultsItem> getResults() {
        return results;
    }

    public List<Sorting> getSorting() {
        return sorting;
    }

    public int getTotalCount() {
        // falls back to the snake_case field when the camelCase one is not set
        if (totalCount == 0) {
            // For example, totalCount 0 and total_count 42 gives 42. totalCount 5 gives 5 whatever
            // total_count holds. Both 0 gives 0, so a true count of zero cannot be told apart from
            // an unset one.
            return total_count;
        }
        return totalCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(didYouMeanTerms);
        dest.writeTypedList(filters);
        dest.writeTypedList(sorting);
        // Both counts are written separately, so the fallback in getTotalCount still works after
        // the object is unparcelled.
        dest.writeInt(totalCount);
        dest.writeInt(total_count);
        dest.writeString(requestId);
        dest.writeTypedList(results);
        dest.writeTypedList(products);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ProductList> CREATOR = new Parcelable.Creator<ProductList>() {
        @Override
        public ProductList createFromParcel(Parcel in) {
            return new ProductList(in);
        }

        @Override
        public ProductList[] newArray(int size) {
            return new ProductList[size];
        }
    };
}
