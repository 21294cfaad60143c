/*
 * Body of the order feedback save call, serialised with Moshi. The constructor fills the five core
 * fields. The remaining fields are set afterwards through setters that return this, so they can be
 * chained, as RealFeedbackView does once reason options exist.
 */
package future.feature.feedback.network.request;

import com.squareup.moshi.Json;

public class FeedbackRequest {
  @Json(name = "orderNr")
  private String orderNr;
  @Json(name = "customerId")
  private String customerId;
  /**
   * Boxed, so it can be null; callers that unbox it, such as the analytics call, need a non-null
   * value.
   */
  @Json(name = "rating")
  private Integer rating;
  @Json(name = "message")
  private String message;
  @Json(name = "status")
  private String status;
  private String tags;
  private String deviceId;
  private String emailId;
  private String feedBackType;
  private String title;
  private String question;
  private String storeCode;
  private String storeType;
  /**
   * Defaults to the same channel string the analytics bundle uses, and is sent as-is unless
   * setPlatformId replaces it.
   */
  private String platformId = "Android App";

  public FeedbackRequest(String orderNr, String customerId, Integer rating, String message,
      String status) {
    this.orderNr = orderNr;
    this.customerId = customerId;
    this.rating = rating;
    this.message = message;
    this.status = status;
  }

  public String getCustomerId() {
    return customerId;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public String getEmailId() {
    return emailId;
  }

  public String getFeedBackType() {
    return feedBackType;
  }

  public String getMessage() {
    return message;
  }

  public String getOrderNr() {
    return orderNr;
  }

  public String getPlatformId() {
    return platformId;
  }

  public String getQuestion() {
    return question;
  }

  public Integer getRating() {
    return rating;
  }

  public String getStatus() {
    return status;
  }

  public String getStoreCode() {
    return storeCode;
  }

  public String getStoreType() {
    return storeType;
  }

  public String getTags() {
    return tags;
  }

  public String getTitle() {
    return title;
  }

  /**
   * Setters for the constructor's fields return void, so they cannot be chained with the optional
   * ones.
   */
  public void setCustomerId(String customerId) {
    this.customerId = customerId;
  }

  /**
   * Returns this so the optional fields can be chained after construction.
   */
  public FeedbackRequest setDeviceId(String deviceId) {
    this.deviceId = deviceId;
    return this;
  }

  public FeedbackRequest setEmailId(String emailId) {
    this.emailId = emailId;
    return this;
  }

  public FeedbackRequest setFeedBackType(String feedBackType) {
    this.feedBackType = feedBackType;
    return this;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setOrderNr(String orderNr) {
    this.orderNr = orderNr;
  }

  public void setPlatformId(String platformId) {
    this.platformId = platformId;
  }

  public FeedbackRequest setQuestion(String question) {
    this.question = question;
    return this;
  }

  public void setRating(Integer rating) {
    this.rating = rating;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public FeedbackRequest setStoreCode(String storeCode) {
    this.storeCode = storeCode;
    return this;
  }

  public FeedbackRequest setStoreType(String storeType) {
    this.storeType = storeType;
    return this;
  }

  public FeedbackRequest setTags(String tags) {
    this.tags = tags;
    return this;
  }

  public FeedbackRequest setTitle(String title) {
    this.title = title;
    return this;
  }
}
