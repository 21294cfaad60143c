/*
 * Write-only request body: callers set the fields that fit their case, and nothing in the class
 * reads them back. No field is required here; unset strings stay null and status stays 0.
 */
package future.feature.accounts.helpandsupport.network.request;

/**
 * Body of POST api/v1/feedback/add: a help query or a location feedback.
 */
public class HelpAndSupportRequest {
    private String emailId;
    private String mobileNumber;
    private String message;
    private String title;
    private String storeCode;
    private String imageUrl;
    /**
     * An int, so an unset status is 0 rather than absent.
     */
    private int status;
    private String customerId;
    private String orderNr;
    private String storeType;
    /**
     * The four cf fields have separate setters with no grouping, so a caller must set each one it
     * needs.
     */
    private String cfCity;
    private String cfPinCode;
    private String cfState;
    private String cfArea;
    private String feedbackPath;
    private String platformId;
    private String feedbackType;
    private String deviceId;

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Only setCustomerId and setOrderNr return the request, so they can be chained, e.g. new
     * HelpAndSupportRequest().setCustomerId(id).setOrderNr(nr); every other setter returns void
     * and ends a chain.
     */
    public HelpAndSupportRequest setCustomerId(String customerId) {
        this.customerId = customerId;
        return this;
    }

    public HelpAndSupportRequest setOrderNr(String orderNr) {
        this.orderNr = orderNr;
        return this;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public void setCfCity(String cfCity) {
        this.cfCity = cfCity;
    }

    public void setCfPinCode(String cfPinCode) {
        this.cfPinCode = cfPinCode;
    }

    public void setCfState(String cfState) {
        this.cfState = cfState;
    }

    public void setCfArea(String cfArea) {
        this.cfArea = cfArea;
    }

    public void setFeedbackPath(String feedbackPath) {
        this.feedbackPath = feedbackPath;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
