/*
 * Single entry point for the real-time trigger feature. It implements both the remote and the
 * local repository interfaces by forwarding each call to the matching backend, and adds three
 * flows on top: syncing campaigns from the server, picking a campaign to show for an event, and
 * recording a shown campaign. A successful sync saves settings and campaigns locally and then
 * rebuilds the shared trigger-event cache from local storage; other code reads that cache through
 * getCache.
 */
package com.moengage.rtt.internal.sync;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.config.SettingsStore;
import com.moengage.core.internal.data.events.EventAttributesConverter;
import com.moengage.core.internal.data.events.EventUtils;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.model.CustomEvent;
import com.moengage.core.internal.model.JsonPayload;
import com.moengage.core.util.CoreUtils;
import com.moengage.core.model.SdkStatus;
import com.moengage.rtt.internal.CampaignFilter;
import com.moengage.rtt.internal.RttState;
import com.moengage.rtt.internal.model.CampaignState;
import com.moengage.rtt.internal.model.DndTime;
import com.moengage.rtt.internal.model.SyncData;
import com.moengage.rtt.internal.model.TriggerCampaign;
import com.moengage.rtt.internal.model.network.SyncRequest;
import com.moengage.rtt.internal.model.network.SyncResponse;
import com.moengage.rtt.internal.model.network.UisData;
import com.moengage.rtt.internal.model.network.UisRequest;
import com.moengage.rtt.internal.model.network.UisResponse;
import com.moengage.rtt.internal.sync.local.LocalRepository;
import com.moengage.rtt.internal.sync.remote.RemoteRepository;

import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class RttRepository implements RemoteRepository, LocalRepository {
    private final RemoteRepository remoteRepository;

    private final LocalRepository localRepository;

    private final TriggerEventsCache cache;

    private final String logTag;

    /**
     * sdkConfig is checked for null but is not kept.
     */
    public RttRepository(RemoteRepository remoteRepository, LocalRepository localRepository,
            TriggerEventsCache cache, SdkConfig sdkConfig) {
        Intrinsics.checkParameterIsNotNull(remoteRepository, "remoteRepository");
        Intrinsics.checkParameterIsNotNull(localRepository, "localRepository");
        Intrinsics.checkParameterIsNotNull(cache, "cache");
        Intrinsics.checkParameterIsNotNull(sdkConfig, "sdkConfig");
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
        this.cache = cache;
        logTag = "RTT_1.1.00_RttRepository";
    }

    /**
     * Builds a segment-check request from the common request payload, the campaign id, the event's
     * data-point JSON and the device time zone id. It returns the response's data only on success
     * and null otherwise. A JSONException from building the payload propagates to the caller.
     */
    public UisData fetchUisData(TriggerCampaign campaign, CustomEvent event) throws JSONException {
        Intrinsics.checkParameterIsNotNull(campaign, "campaign");
        Intrinsics.checkParameterIsNotNull(event, "event");
        JsonPayload jsonPayload = getRequestPayload();
        String campaignId = campaign.getCampaignId();
        JSONObject object = EventUtils.getDataPointJson(event.name, event.attributes);
        Intrinsics.checkExpressionValueIsNotNull(object, "EventUtils.getDataPointJ\u2026t.name, event.attributes)");
        TimeZone zone = TimeZone.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(zone, "TimeZone.getDefault()");
        String id = zone.getID();
        Intrinsics.checkExpressionValueIsNotNull(id, "TimeZone.getDefault().id");
        UisResponse response = checkUserInSegment(new UisRequest(jsonPayload, campaignId, object, id));
        if (response.isSuccess()) {
            return response.getUisData();
        }
        return null;
    }

    public TriggerEventsCache getCache() {
        return cache;
    }

    /**
     * The request is assembled before the gating checks, so a JSONException from getRequestPayload
     * propagates even when syncing is disabled, while later failures are logged and swallowed.
     */
    public void syncCampaigns() throws JSONException {
        JsonPayload jsonPayload = getRequestPayload();
        Set<String> set = getCampaignIds();
        long delay = getLastSyncTime();
        TimeZone zone = TimeZone.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(zone, "TimeZone.getDefault()");
        String id = zone.getID();
        Intrinsics.checkExpressionValueIsNotNull(id, "TimeZone.getDefault().id");
        SyncRequest request = new SyncRequest(jsonPayload, set, delay, id);
        try {
            // Checks run in a fixed order: the app and real-time-trigger flags from the settings
            // store, then the SDK status from local storage. Either one stops the sync before any
            // network call.
            if (!SettingsStore.Companion.getInstance().isAppEnabled()
                    || !SettingsStore.Companion.getInstance().isRttEnabled()) {
                Logger.d(logTag + " syncCampaigns() : Account or feature blocked will not make api call.");
                return;
            }
            if (!getSdkStatus().isEnabled()) {
                Logger.d(logTag + " syncCampaigns() : SDK disabled.");
                return;
            }
            Logger.d(logTag + " syncCampaigns() : Will sync campaigns");
            SyncResponse response = fetchCampaigns(request);
            // A failed response or missing data returns before any write, leaving all stored state
            // as it was.
            if (!response.isSuccess() || response.getSyncData() == null) {
                return;
            }
            SyncData syncData = response.getSyncData();
            // Writes happen in this order: global delay, DND window, last sync time, synced flag,
            // campaigns. If an exception occurs partway, the earlier writes stay in place.
            storeGlobalDelay(syncData.getGlobalDelay());
            storeDndTime(syncData.getDndTime());
            storeLastSyncTime(CoreUtils.currentMillis());
            RttState.INSTANCE.setSynced(true);
            saveCampaigns(syncData.getCampaigns());
            // Expired campaigns are deleted after saving, so a newly fetched campaign that has
            // already expired is removed before the cache is rebuilt.
            deleteExpiredCampaigns(CoreUtils.currentMillis());
            // The cache is filled from local storage, so it reflects what was stored and not just
            // this response.
            cache.setTriggerEvents(getTriggerEvents());
            Logger.d(logTag
                    + " syncCampaigns() : Trigger Events: " + cache.getTriggerEvents());
        } catch (Exception e) {
            Logger.e(logTag + " syncCampaigns() : ", e);
        }
    }

    /**
     * Returns the first stored campaign for the event name that passes both the filter and its
     * trigger condition, or null when there is none or an exception occurs. Example: for campaigns
     * A, B and C, if A fails the filter and B's condition is false, C is returned when it passes
     * both checks, and B's condition is never rechecked.
     */
    public TriggerCampaign getCampaignToShow(CustomEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        try {
            String name = event.name;
            Intrinsics.checkExpressionValueIsNotNull(name, "event.name");
            List list = getCampaignsForEvent(name);
            if (list.isEmpty()) {
                return null;
            }
            Logger.d(logTag
                    + " getCampaignToShow() : Campaigns for event " + list);
            CampaignFilter campaignFilter = new CampaignFilter();
            // Despite its name, this holds the last sync time, and that value is what the filter
            // receives.
            long delay = getLastSyncTime();
            long now = CoreUtils.currentMillis();
            for (TriggerCampaign campaign : (List<TriggerCampaign>) list) {
                if (!campaignFilter.canShowCampaign(campaign, delay, now)
                        || !hasConditionSatisfied(event, campaign)) {
                    continue;
                }
                return campaign;
            }
            Logger.d(logTag + " getCampaignToShow() : Did not find a valid campaign.");
        } catch (Exception e) {
            Logger.e(logTag + " getCampaignToShow() : ", e);
        }
        return null;
    }

    /**
     * The event attributes are converted before evaluation. Any exception during conversion or
     * evaluation counts as the condition not being met.
     */
    private boolean hasConditionSatisfied(CustomEvent event, TriggerCampaign campaign) {
        try {
            JSONObject attributes = event.attributes;
            Intrinsics.checkExpressionValueIsNotNull(attributes, "event.attributes");
            JSONObject object = EventAttributesConverter.convert(attributes);
            Logger.d(logTag
                    + " hasConditionSatisfied() : condition: "
                    + campaign.getTriggerCondition().getCondition()
                    + " \n attributes: " + object);
            return new com.moengage.evaluator.ConditionEvaluator(campaign.getTriggerCondition().getCondition(), object)
                    .evaluate();
        } catch (Exception e) {
            Logger.e(logTag + " hasConditionSatisfied() : ", e);
            return false;
        }
    }

    /**
     * Stores the global last show time, then updates the campaign's own last show time and adds
     * one to its show count before writing the campaign back. Example: a count of 2 becomes 3. The
     * caller's campaign object is changed in place.
     */
    public void markCampaignShown(TriggerCampaign campaign, long timestamp) {
        Intrinsics.checkParameterIsNotNull(campaign, "campaign");
        storeLastShowTime(timestamp);
        campaign.getCampaignState().setLastShowTime(timestamp);
        CampaignState campaignState = campaign.getCampaignState();
        campaignState.setShowCount(campaignState.getShowCount() + 1L);
        updateCampaign(campaign);
    }

    /**
     * From here on, each override forwards its call unchanged after null-checking object
     * arguments. fetchCampaigns and checkUserInSegment go to the remote backend; every other call
     * goes to the local backend.
     */
    @Override
    public int updateCampaign(TriggerCampaign campaign) {
        Intrinsics.checkParameterIsNotNull(campaign, "campaign");
        return localRepository.updateCampaign(campaign);
    }

    @Override
    public SdkStatus getSdkStatus() {
        return localRepository.getSdkStatus();
    }

    @Override
    public SyncResponse fetchCampaigns(SyncRequest syncRequest) {
        Intrinsics.checkParameterIsNotNull(syncRequest, "syncRequest");
        return remoteRepository.fetchCampaigns(syncRequest);
    }

    @Override
    public UisResponse checkUserInSegment(UisRequest uisRequest) {
        Intrinsics.checkParameterIsNotNull(uisRequest, "uisRequest");
        return remoteRepository.checkUserInSegment(uisRequest);
    }

    @Override
    public List<TriggerCampaign> getCampaignsForEvent(String eventName) {
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");
        return localRepository.getCampaignsForEvent(eventName);
    }

    @Override
    public void storeLastSyncTime(long l) {
        localRepository.storeLastSyncTime(l);
    }

    @Override
    public void storeDndTime(DndTime dndTime) {
        Intrinsics.checkParameterIsNotNull(dndTime, "dndTime");
        localRepository.storeDndTime(dndTime);
    }

    @Override
    public void saveCampaigns(List<TriggerCampaign> campaigns) {
        Intrinsics.checkParameterIsNotNull(campaigns, "campaigns");
        localRepository.saveCampaigns(campaigns);
    }

    @Override
    public int deleteExpiredCampaigns(long l) {
        return localRepository.deleteExpiredCampaigns(l);
    }

    @Override
    public TriggerCampaign getCampaignById(String campaignId) {
        Intrinsics.checkParameterIsNotNull(campaignId, "campaignId");
        return localRepository.getCampaignById(campaignId);
    }

    @Override
    public void clearData() {
        localRepository.clearData();
    }

    @Override
    public JsonPayload getRequestPayload() throws JSONException {
        return localRepository.getRequestPayload();
    }

    @Override
    public void storeLastShowTime(long l) {
        localRepository.storeLastShowTime(l);
    }

    @Override
    public void storeGlobalDelay(long l) {
        localRepository.storeGlobalDelay(l);
    }

    @Override
    public boolean isDataAvailable() {
        return localRepository.isDataAvailable();
    }

    @Override
    public long getLastSyncTime() {
        return localRepository.getLastSyncTime();
    }

    @Override
    public long getLastShowTime() {
        return localRepository.getLastShowTime();
    }

    @Override
    public long getGlobalDelay() {
        return localRepository.getGlobalDelay();
    }

    @Override
    public Set<String> getCampaignIds() {
        return localRepository.getCampaignIds();
    }

    @Override
    public Set<String> getTriggerEvents() {
        return localRepository.getTriggerEvents();
    }

    @Override
    public DndTime getDndTime() {
        return localRepository.getDndTime();
    }
}
