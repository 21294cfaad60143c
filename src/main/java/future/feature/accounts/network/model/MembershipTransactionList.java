/*
 * Plain data holder for one membership transaction: store, till and cash memo details, the invoice
 * amount and dates, plus lists of media, McDetail and card discount entries. It has no @Json
 * annotations, so any name-based JSON mapping must use these field names as written. Each getter
 * returns the stored field, each setter replaces it, and lists are held by reference.
 */
package future.feature.accounts.network.model;

import java.util.List;

public class MembershipTransactionList {

    private String paymentCardDetail;

    /**
     * A long, so card numbers wider than an int's 2147483647 still fit. Like the other primitives,
     * it reads 0 when never set.
     */
    private long cardNo;

    private int cashMemoNo;

    private String storeName;

    /**
     * cashMemoDate and transactionDate are plain Strings with no parsing here, so format handling
     * falls to callers.
     */
    private String cashMemoDate;

    private int tillNo;

    private String transactionType;

    private List<MediaDetail> mediaDetail;

    /**
     * A double whose unset value is 0.0, which callers cannot tell apart from a real zero invoice.
     */
    private double invoiceAmount;

    private int transactionId;

    private String transactionDate;

    private int storeCode;

    /**
     * Each list stays null until set, so callers should check for null as well as for empty.
     */
    private List<McDetail> mcDetail;

    private List<CardDiscountAmount> cardDiscountAmount;

    public void setPaymentCardDetail(String paymentCardDetail) {
        this.paymentCardDetail = paymentCardDetail;
    }

    public String getPaymentCardDetail() {
        return paymentCardDetail;
    }

    public void setCardNo(long cardNo) {
        this.cardNo = cardNo;
    }

    public long getCardNo() {
        return cardNo;
    }

    public void setCashMemoNo(int cashMemoNo) {
        this.cashMemoNo = cashMemoNo;
    }

    public int getCashMemoNo() {
        return cashMemoNo;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setCashMemoDate(String cashMemoDate) {
        this.cashMemoDate = cashMemoDate;
    }

    public String getCashMemoDate() {
        return cashMemoDate;
    }

    public void setTillNo(int tillNo) {
        this.tillNo = tillNo;
    }

    public int getTillNo() {
        return tillNo;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setMediaDetail(List<MediaDetail> mediaDetail) {
        this.mediaDetail = mediaDetail;
    }

    public List<MediaDetail> getMediaDetail() {
        return mediaDetail;
    }

    public void setInvoiceAmount(double invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public double getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setStoreCode(int storeCode) {
        this.storeCode = storeCode;
    }

    public int getStoreCode() {
        return storeCode;
    }

    public void setMcDetail(List<McDetail> mcDetail) {
        this.mcDetail = mcDetail;
    }

    public List<McDetail> getMcDetail() {
        return mcDetail;
    }

    public void setCardDiscountAmount(List<CardDiscountAmount> cardDiscountAmount) {
        this.cardDiscountAmount = cardDiscountAmount;
    }

    public List<CardDiscountAmount> getCardDiscountAmount() {
        return cardDiscountAmount;
    }

}
