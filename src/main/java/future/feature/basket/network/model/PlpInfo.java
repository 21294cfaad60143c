/*
 * Carries product-list page metadata: did-you-mean terms, filters, a result query type and a total
 * count, each written and read through plain accessors with no checks or copying.
 */
package future.feature.basket.network.model;

import future.feature.cart.network.model.DidYouMean;
import future.feature.cart.network.model.FiltersItem;

import java.util.List;

public class PlpInfo {

    private List<DidYouMean> didYouMeanTerms;

    private List<FiltersItem> filters;

    /**
     * Declared as Object, so callers must check its runtime type before using it.
     */
    private Object resultQueryType;

    /**
     * Stays 0 until setTotalCount runs; the lists likewise stay null until set.
     */
    private int totalCount;

    public List<DidYouMean> getDidYouMeanTerms() {
        return didYouMeanTerms;
    }

    public List<FiltersItem> getFilters() {
        return filters;
    }

    public Object getResultQueryType() {
        return resultQueryType;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setDidYouMeanTerms(List<DidYouMean> didYouMeanTerms) {
        this.didYouMeanTerms = didYouMeanTerms;
    }

    public void setFilters(List<FiltersItem> filters) {
        this.filters = filters;
    }

    public void setResultQueryType(Object resultQueryType) {
        this.resultQueryType = resultQueryType;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
