/*
 * Parcelable result holding did-you-mean terms, filters, results, products and a total count,
 * checked by the cart RAVE validator factory; objects are only created from a Parcel through
 * CREATOR.
 */
package future.feature.cart.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.uber.rave.annotation.Validated;

import future.feature.cart.network.CartRaveValidatorFactory;

import java.util.List;

@Validated(factory = CartRaveValidatorFactory.class)
public class ProductList implements Parcelable  {

    private final List<DidYouMean> didYouMeanTerms;
    private final List<FiltersItem> filters;
    private final int totalCount;
    private final List<ResultsItem> results;
    private final List<ProductsItem> products;

    /**
     * Fields are read in the same order that writeToParcel writes them, with the int totalCount
     * between the filters and results lists. Reordering either side shifts every later read and
     * corrupts the object.
     */
    protected ProductList(Parcel in) {
        didYouMeanTerms = in.createTypedArrayList(DidYouMean.CREATOR);
        filters = in.createTypedArrayList(FiltersItem.CREATOR);
        totalCount = in.readInt();
        results = in.createTypedArrayList(ResultsItem.CREATOR);
        products = in.createTypedArrayList(ProductsItem.CREATOR);
    }

    public List<DidYouMean> getDidYouMeanTerms() {
        return didYouMeanTerms;
    }

    public List<FiltersItem> getFilters() {
        return filters;
    }

    /**
     * Any list getter may return null when a null list was parceled, since createTypedArrayList
     * reads that back as null.
     */
    public List<ProductsItem> getProducts() {
        return products;
    }

    public List<ResultsItem> getResults() {
        return results;
    }

    public int getTotalCount() {
        return totalCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(didYouMeanTerms);
        dest.writeTypedList(filters);
        dest.writeInt(totalCount);
        dest.writeTypedList(results);
        dest.writeTypedList(products);
    }

    @Override
    public int describeContents() {
        // Zero, as the object holds no file descriptors.
        return 0;
    }

    public static final Creator<ProductList> CREATOR = new Creator<ProductList>() {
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
