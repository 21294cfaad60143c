/*
 * Holds a wallet transaction-history reply that Moshi builds from JSON. The @Json annotations map
 * capitalised keys such as "ResponseCode" and "TransactionHistory" onto these fields. Setters let
 * callers fill or replace values, and toString prints all four fields.
 */
package future.feature.accounts.network.model;

import com.squareup.moshi.Json;

import java.util.List;

public class FuturePayWalletResponse {


	@Json(name = "ResponseCode")
	private String responseCode;

	@Json(name = "TransactionHistory")
	private List<TransactionHistoryItem> transactionHistory;

	/**
	 * Kept as a String exactly as sent, so callers must parse it before using it as a count. An
	 * absent key leaves it null.
	 */
	@Json(name = "TotalRecords")
	private String totalRecords;

	@Json(name = "ResponseMessage")
	private String responseMessage;

	public String getResponseCode(){
		return responseCode;
	}

	public String getResponseMessage(){
		return responseMessage;
	}

	public String getTotalRecords(){
		return totalRecords;
	}

	public List<TransactionHistoryItem> getTransactionHistory(){
		return transactionHistory;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public void setResponseMessage(String responseMessage) {
		this.responseMessage = responseMessage;
	}

	public void setTotalRecords(String totalRecords) {
		this.totalRecords = totalRecords;
	}

	public void setTransactionHistory(List<TransactionHistoryItem> transactionHistory) {
		this.transactionHistory = transactionHistory;
	}

	@Override
	public String toString(){
		return
				"FuturePayWalletResponse{" + 
				"responseCode = '" + responseCode + '\'' + 
				",transactionHistory = '" + transactionHistory + '\'' + 
				",totalRecords = '" + totalRecords + '\'' + 
				",responseMessage = '" + responseMessage + '\'' + 
				"}";
		}


}
