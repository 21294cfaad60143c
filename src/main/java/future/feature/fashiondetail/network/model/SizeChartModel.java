/*
 * Abstract value type holding one string-to-string size-chart map; instances come from the builder
 * that builder() returns, implemented by SizeChartModelImpl.
 */
package future.feature.fashiondetail.network.model;

import java.util.Map;

public abstract class SizeChartModel {

    public static SizeChartModel.Builder builder() {
        return new SizeChartModelImpl.Builder();
    }

    public abstract Map<String, String> sizeChartMap();

    public abstract static class Builder {

        public abstract Builder sizeChartMap(final Map<String, String> sizeChartMap);

        public abstract SizeChartModel build();
    }
}
