/*
 * Response model for switching to in-store pickup, carrying success strings, failed entries of any
 * type and a flag saying whether the cart was updated.
 */
package future.feature.checkout.network.model;

import java.util.List;

public class InStorePickupResponse{
	private List<Object> failed;
	private List<String> success;
	/**
	 * Stays false unless it is set, and is read through isIsCartUpdated.
	 */
	private boolean isCartUpdated;

	public List<Object> getFailed(){
		return failed;
	}

	public List<String> getSuccess(){
		return success;
	}

	public boolean isIsCartUpdated(){
		return isCartUpdated;
	}

	public void setFailed(List<Object> failed) {
		this.failed = failed;
	}

	public void setIsCartUpdated(boolean isCartUpdated) {
		this.isCartUpdated = isCartUpdated;
	}

	public void setSuccess(List<String> success) {
		this.success = success;
	}

	@Override
 	public String toString(){
		return 
			"InStorePickupResponse{" + 
			"success = '" + success + '\'' +
			",failed = '" + failed + '\'' +
			",isCartUpdated = '" + isCartUpdated + '\'' +
			"}";
		}
}
