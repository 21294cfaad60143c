/*
 * Validated, getter-only node grouping an Interested and a Similar block, which share the same
 * noData and products shape; either is null when absent.
 */
package future.feature.productdetail.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class DataItem {
    private Interested interested;
    private Similar similar;

    public Interested getInterested() {
        return interested;
    }

    public Similar getSimilar() {
        return similar;
    }
}
