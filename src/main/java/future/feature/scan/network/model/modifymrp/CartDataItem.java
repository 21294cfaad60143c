/*
 * Pairs a sku with its lesser MRP values, kept as strings here, and prints both through toString.
 */
package future.feature.scan.network.model.modifymrp;

import java.util.List;

public class CartDataItem {
    private String sku;
    private List<String> lesserMrps;

    public List<String> getLesserMrps() {
        return lesserMrps;
    }

    public String getSku() {
        return sku;
    }

    @Override
    public String toString() {
        // The list is printed with its own toString inside the quotes.
        return
                "CartDataItem{" +
                        "sku = '" + sku + '\'' +
                        ",lesserMrps = '" + lesserMrps + '\'' +
                        "}";
    }
}
