/*
 * Returns the multData object stored under the JSON key 1 through get1.
 */
package future.feature.scan.network.model.cartresponse;

import com.squareup.moshi.Json;

public class MultipleShipmentData {

	@Json(name = "1")
	private multData data;

	public multData get1() {
		return data;
	}
}
