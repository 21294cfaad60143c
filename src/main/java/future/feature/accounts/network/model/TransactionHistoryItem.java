/*
 * One wallet transaction as Moshi reads it from JSON, with each field tied to a server key through
 * @Json, such as "FGTxnNumber" or "TransDate". FuturePayWalletResponse holds a list of these.
 * Every field has a getter, but newDataSetId, total and amount have no setter and are filled only
 * when the JSON is read. Dates, codes and statuses stay as raw Strings.
 */
package future.feature.accounts.network.model;

import com.squareup.moshi.Json;

public class TransactionHistoryItem {

    @Json(name = "ID")
    private String iD;

    @Json(name = "WalletOwner")
    private String walletOwner;

    @Json(name = "NewDataSet_Id")
    private String newDataSetId;

    @Json(name = "TransType")
    private String transType;

    @Json(name = "StoreType")
    private String storeType;

    /**
     * StoreCode is a String here, while MembershipTransactionList keeps storeCode as an int, so
     * the two need conversion before comparison.
     */
    @Json(name = "StoreCode")
    private String storeCode;

    @Json(name = "FGTxnNumber")
    private String fGTxnNumber;

    /**
     * Mapped from the lower-case key "total", unlike the capitalised keys around it. A change in
     * case on either side breaks the match silently and leaves the field null.
     */
    @Json(name = "total")
    private Double total;

    @Json(name = "TransSubType")
    private String transSubType;

    @Json(name = "WalletID")
    private String walletID;

    @Json(name = "Mobileno")
    private String mobileno;

    @Json(name = "TransStatus")
    private String transStatus;

    @Json(name = "TransDate")
    private String transDate;

    @Json(name = "StoreName")
    private String storeName;

    @Json(name = "TransSource")
    private String transSource;

    /**
     * Boxed Double, like total, so a missing or null "Amount" stays null rather than 0.0. Unboxing
     * it into a double without a check throws NullPointerException.
     */
    @Json(name = "Amount")
    private Double amount;

    public String getID() {
        return iD;
    }

    public String getWalletOwner() {
        return walletOwner;
    }

    public String getNewDataSetId() {
        return newDataSetId;
    }

    public String getTransType() {
        return transType;
    }

    public String getStoreType() {
        return storeType;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getFGTxnNumber() {
        return fGTxnNumber;
    }

    public Double getTotal() {
        return total;
    }

    public String getTransSubType() {
        return transSubType;
    }

    public String getWalletID() {
        return walletID;
    }

    public String getMobileno() {
        return mobileno;
    }

    public String getTransStatus() {
        return transStatus;
    }

    public String getTransDate() {
        return transDate;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTransSource() {
        return transSource;
    }

    public Double getAmount() {
        return amount;
    }

    public void setID(String id) {
        iD = id;
    }

    public void setWalletOwner(String walletOwner) {
        this.walletOwner = walletOwner;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setFGTxnNumber(String fGTxnNumber) {
        this.fGTxnNumber = fGTxnNumber;
    }

    public void setTransSubType(String transSubType) {
        this.transSubType = transSubType;
    }

    public void setWalletID(String walletID) {
        this.walletID = walletID;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public void setTransStatus(String transStatus) {
        this.transStatus = transStatus;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTransSource(String transSource) {
        this.transSource = transSource;
    }

}
