/*
 * Request body for placing an order: a mutable bean filled through setters and serialised by
 * Moshi, with Rave validation through the app's validator factory. The store type is fixed at
 * construction and has no setter. Every other field keeps its Java default until set.
 */
package future.feature.payments.network;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

@Validated(factory=RaveValidatorFactory.class)
public class RequestBodyPlaceOrder {

    /**
     * Final and assigned in the only constructor, so every instance sends the same store type.
     */
    @Json(name = "storeType")
    final String storeType;
    private String customerId;
    /**
     * Null until set, and Moshi leaves null fields out of its output unless its writer is set to
     * serialise nulls.
     */
    private List<EgvVouchers> egvVouchers;
    private String employeeId;
    /**
     * Amounts are held as strings, not numbers, so their format is whatever the caller passes in.
     */
    private String fbbAmount;
    /**
     * Primitive int, so an order id that was never set is sent as 0.
     */
    private int orderId;
    private PartialPayment partialPayment;
    private String paymentGateway;
    private String paymentMethod;
    private String platform;
    private String selfCheckout;
    private String voucherAmount;
    /**
     * Defaults to false, so the flag is sent as false unless it was set.
     */
    private boolean convertToCod;

    public RequestBodyPlaceOrder() {
        storeType = "bigbazaar";
    }


    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public List<EgvVouchers> getEgvVouchers() {
        return egvVouchers;
    }

    public void setEgvVouchers(List<EgvVouchers> egvVouchers) {
        this.egvVouchers = egvVouchers;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getFbbAmount() {
        return fbbAmount;
    }

    public void setFbbAmount(String fbbAmount) {
        this.fbbAmount = fbbAmount;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public PartialPayment getPartialPayment() {
        return partialPayment;
    }

    public void setPartialPayment(PartialPayment partialPayment) {
        this.partialPayment = partialPayment;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getSelfCheckout() {
        return selfCheckout;
    }

    public void setSelfCheckout(String selfCheckout) {
        this.selfCheckout = selfCheckout;
    }

    public String getVoucherAmount() {
        return voucherAmount;
    }

    public void setVoucherAmount(String voucherAmount) {
        this.voucherAmount = voucherAmount;
    }

    public boolean isConvertToCod() {
        return convertToCod;
    }

    public void setConvertToCod(boolean convertToCod) {
        this.convertToCod = convertToCod;
    }
}
