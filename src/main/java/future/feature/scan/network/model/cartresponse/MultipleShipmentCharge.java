/*
 * Wraps the single value found under the JSON key 1 and returns it from get1.
 */
package future.feature.scan.network.model.cartresponse;

import com.squareup.moshi.Json;

public class MultipleShipmentCharge {

	@Json(name = "1")
	private multiShipmentDetails response;

    public multiShipmentDetails get1() {
        return response;
    }
}
