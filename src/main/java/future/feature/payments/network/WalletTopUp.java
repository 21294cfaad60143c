/*
 * A mutable bean for the result of a wallet top-up payment: amount, transaction and customer ids,
 * mobile number, gateway, reference, status, message, method and store code. Every field is a
 * plain string with a getter and setter, null until set. Nothing here checks formats or links one
 * field to another.
 */
package future.feature.payments.network;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

/**
 * The gateway result of a wallet top-up, sent as the form of the top-up call.
 */
@Validated(factory = RaveValidatorFactory.class)
public class WalletTopUp {

    /**
     * Kept as text, so the amount is passed on exactly as formatted by whoever sets it.
     */
    private String amount;
    private String transId;
    private String customerId;
    private String mobile;
    private String paymentGateway;
    /**
     * paymentRefNo and transId are separate values, and nothing here requires them to match.
     */
    private String paymentRefNo;
    /**
     * Status and response message are stored as given; no value here is mapped to success or
     * failure.
     */
    private String paymentStatus;
    private String paymentRespMsg;
    private String paymentMethod;
    private String storeCode;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public String getPaymentRefNo() {
        return paymentRefNo;
    }

    public void setPaymentRefNo(String paymentRefNo) {
        this.paymentRefNo = paymentRefNo;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getPaymentRespMsg() {
        return paymentRespMsg;
    }

    public void setPaymentRespMsg(String paymentRespMsg) {
        this.paymentRespMsg = paymentRespMsg;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }
}
