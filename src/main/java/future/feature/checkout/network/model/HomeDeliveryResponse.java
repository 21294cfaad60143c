/*
 * Moshi response model for switching to home delivery, holding success strings and failed entries
 * with getters, setters and a debug toString.
 */
package future.feature.checkout.network.model;

import com.squareup.moshi.Json;

import java.util.List;

public class HomeDeliveryResponse{

	/**
	 * Typed as Object, so Moshi fills it with whatever JSON values arrive, such as maps or
	 * strings.
	 */
	@Json(name = "failed")
	private List<Object> failed;

	@Json(name = "success")
	private List<String> success;

	public List<Object> getFailed(){
		return failed;
	}

	public List<String> getSuccess(){
		return success;
	}

	public void setFailed(List<Object> failed) {
		this.failed = failed;
	}

	public void setSuccess(List<String> success) {
		this.success = success;
	}

	@Override
 	public String toString(){
		return 
			"HomeDeliveryResponse{" + 
			"success = '" + success + '\'' +
			",failed = '" + failed + '\'' +
			"}";
		}
}
