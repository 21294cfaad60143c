/*
 * Mutable model of a single trigger campaign. The campaign id, status and raw payload are fixed at
 * construction; type, trigger condition, delivery controls, state, expiry and notification payload
 * start as placeholders and are set later through setters. There is no equals or hashCode
 * override, so campaigns compare by identity. RttRepository.markCampaignShown changes the
 * CampaignState in place and writes the campaign back through the local store.
 */
package com.moengage.rtt.internal.model;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class TriggerCampaign {
    private final String campaignId;

    private final String status;

    private final JSONObject campaignPayload;

    private long id;

    private String campaignType;

    private TriggerCondition triggerCondition;

    private DeliveryControls deliveryControls;

    private long lastUpdatedTime;

    private CampaignState campaignState;

    private long expiry;

    private JSONObject notificationPayload;

    /**
     * Placeholders: id and expiry are -1, the type is empty, the trigger condition has an empty
     * event name and an empty JSON object, delivery controls are all zero or false, and the state
     * is built from two zeros. lastUpdatedTime stays 0 and notificationPayload stays null through
     * field defaults.
     */
    public TriggerCampaign(String campaignId, String status, JSONObject campaignPayload) {
        Intrinsics.checkParameterIsNotNull(campaignId, "campaignId");
        Intrinsics.checkParameterIsNotNull(status, "status");
        Intrinsics.checkParameterIsNotNull(campaignPayload, "campaignPayload");
        this.campaignId = campaignId;
        this.status = status;
        this.campaignPayload = campaignPayload;
        id = -1L;
        campaignType = "";
        triggerCondition = new TriggerCondition("", new JSONObject());
        deliveryControls = new DeliveryControls(0L, 0L, 0L, false,
                0L, 0L, false);
        campaignState = new CampaignState(0L, 0L);
        expiry = -1L;
    }

    public final String getCampaignId() {
        return campaignId;
    }

    public final JSONObject getCampaignPayload() {
        return campaignPayload;
    }

    public final String getCampaignType() {
        return campaignType;
    }

    public final DeliveryControls getDeliveryControls() {
        return deliveryControls;
    }

    public final long getExpiry() {
        return expiry;
    }

    public final long getId() {
        return id;
    }

    public final long getLastUpdatedTime() {
        return lastUpdatedTime;
    }

    public final JSONObject getNotificationPayload() {
        return notificationPayload;
    }

    /**
     * Returns the live state object rather than a copy, so changes made through it alter this
     * campaign; markCampaignShown depends on that.
     */
    public final CampaignState getCampaignState() {
        return campaignState;
    }

    public final String getStatus() {
        return status;
    }

    public final TriggerCondition getTriggerCondition() {
        return triggerCondition;
    }

    /**
     * Includes both full JSON payloads, so the output can be long.
     */
    @Override
    public String toString() {
        return "TriggerCampaign(campaignId='" + campaignId + "', status='" + status
                + "', campaignPayload=" + campaignPayload + ", id=" + id
                + ", campaignType='" + campaignType + "', triggerCondition=" + triggerCondition
                + ", deliveryControls=" + deliveryControls + ", lastUpdatedTime=" + lastUpdatedTime
                + ", campaignState=" + campaignState + ", expiry=" + expiry
                + ", notificationPayload=" + notificationPayload + ")";
    }

    /**
     * Setters taking objects throw on null. setNotificationPayload is the exception: it accepts
     * null, which matches that field's initial value.
     */
    public final void setCampaignType(String campaignType) {
        Intrinsics.checkParameterIsNotNull(campaignType, "<set-?>");
        this.campaignType = campaignType;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setLastUpdatedTime(long lastUpdatedTime) {
        this.lastUpdatedTime = lastUpdatedTime;
    }

    public final void setTriggerCondition(TriggerCondition triggerCondition) {
        Intrinsics.checkParameterIsNotNull(triggerCondition, "<set-?>");
        this.triggerCondition = triggerCondition;
    }

    public final void setDeliveryControls(DeliveryControls deliveryControls) {
        Intrinsics.checkParameterIsNotNull(deliveryControls, "<set-?>");
        this.deliveryControls = deliveryControls;
    }

    public final void setCampaignState(CampaignState campaignState) {
        Intrinsics.checkParameterIsNotNull(campaignState, "<set-?>");
        this.campaignState = campaignState;
    }

    public final void setExpiry(long expiry) {
        this.expiry = expiry;
    }

    /**
     * Accepts null, so callers of getNotificationPayload must handle a missing payload.
     */
    public final void setNotificationPayload(JSONObject notificationPayload) {
        this.notificationPayload = notificationPayload;
    }
}
