/*
 * Mutable bag of payment fields with plain getters and setters: order-merge and wallet flags,
 * amounts as doubles, and transaction, customer and balance values as strings. Strings default to
 * empty, and paymentGateway defaults to "Payu", so unset strings read as "" rather than null;
 * numbers and flags start at 0 or false. The Moshi Json annotation ties the JSON key
 * isSavedForFuture to the savedForFuture field. Several setters at the end store nothing.
 */
package future.feature.payments.ui.epoxy.model;

import com.squareup.moshi.Json;

public class PaymentDetails {
    /**
     * Moshi maps this field to the JSON name isSavedForFuture; the field is an int, so the JSON
     * value is read as a number.
     */
    @Json(name = "isSavedForFuture")
    private int savedForFuture;
    private boolean orderMerge;
    private int linkedWallet;
    private boolean linkFbbWallet;
    /**
     * These doubles sit beside string forms declared on the next line, for example
     * availableBalanceAmount beside availableBalance; the two are set through separate setters,
     * and nothing here keeps them in step.
     */
    private double newGrandTotal, payableAmount, topUpAmount, availableBalanceAmount;
    /**
     * Every string starts non-null, so getters return "" (or "Payu" for the gateway) for values
     * never set; a setter can still store null.
     */
    private String transRefNo = "", firstName = "", paymentGateway = "Payu", email = "", dob = "", lastName = "",
            transId = "", availableBalance = "", topUpBalance = "", cartBalance = "", fashionAmount = "",
            nonFashionAmount = "", paymentMethod = "", purchaseLimit = "";

    public void setNewGrandTotal(double newGrandTotal) {
        this.newGrandTotal = newGrandTotal;
    }

    public void setLinkFbbWallet(boolean linkFbbWallet) {
        this.linkFbbWallet = linkFbbWallet;
    }

    public void setTopUpAmount(double topUpAmount) {
        this.topUpAmount = topUpAmount;
    }

    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public double getAvailableBalanceAmount() { return availableBalanceAmount; }

    public String getTopUpBalance() {
        return topUpBalance;
    }

    public double getTopUpAmount() {
        return topUpAmount;
    }

    public double getPayableAmount() {
        return payableAmount;
    }

    public String getTransId() { return transId; }

    public String getCartBalance() { return cartBalance; }

    public String getPaymentMethod() { return paymentMethod; }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getTransRefNo() { return transRefNo; }

    public void setAvailableBalance(String availableBalance) { this.availableBalance = availableBalance; }

    public String getPurchaseLimit() { return purchaseLimit; }

    public String getFirstName() { return firstName; }

    public String getDob() { return dob; }

    public String getAvailableBalance() { return availableBalance; }

    public boolean isOrderMerge() { return orderMerge; }

    public boolean isLinkFbbWallet() { return linkFbbWallet; }

    public int getSavedForFuture() { return savedForFuture; }

    public String getEmail() { return email; }

    public double getNewGrandTotal() { return newGrandTotal; }

    public String getFashionAmount() { return fashionAmount; }

    public void setTopUpBalance(String topUpBalance) { this.topUpBalance = topUpBalance; }

    public void setTransId(String transId) { this.transId = transId; }

    public void setCartBalance(String cartBalance) { this.cartBalance = cartBalance; }

    public void setPaymentMethod(String paymentMethod) { this.paymentMethod = paymentMethod; }

    public void setLastName(String lastName) { this.lastName = lastName; }

    public void setTransRefNo(String transRefNo) { this.transRefNo = transRefNo; }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public void setPurchaseLimit(String purchaseLimit) {
        this.purchaseLimit = purchaseLimit;
    }

    public String getLastName() { return lastName; }

    public int getLinkedWallet() { return linkedWallet; }

    public String getPaymentGateway() { return paymentGateway; }

    public void setEmail(String email) { this.email = email; }

    public void setAvailableBalanceAmount(double availableBalanceAmount) {
        this.availableBalanceAmount = availableBalanceAmount;
    }

    public void setNonFashionAmount(String nonFashionAmount) { this.nonFashionAmount = nonFashionAmount; }

    public String getNonFashionAmount() { return nonFashionAmount; }

    public void setOrderMerge(boolean orderMerge) {
        this.orderMerge = orderMerge;
    }

    public void setSavedForFuture(int savedForFuture) { this.savedForFuture = savedForFuture; }

    public void setLinkedWallet(int linkedWallet) { this.linkedWallet = linkedWallet; }

    public void setFashionAmount(String fashionAmount) { this.fashionAmount = fashionAmount; }

    /**
     * The value is discarded, so subtotal, discount, supplier code, adjustment and payment mode
     * have no field or getter in this class, and calling these setters changes nothing else.
     */
    public void setSubtotalAmount(double subtotalAmount) {
        /*intentionally blank*/
    }

    public void setDiscountAmount(double discountAmount) {
        /*intentionally blank*/
    }

    public void setSupplierCode(String supplierCode) {
        /*intentionally blank*/
    }

    public void setAdjustmentAmount(double adjustmentAmount) {
        /*intentionally blank*/
    }

    public void setPaymentMode(String paymentMode) {
        /*intentionally blank*/
    }

}
