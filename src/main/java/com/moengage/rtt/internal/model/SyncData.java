/*
 * Immutable result of one campaign sync: a global delay, a do-not-disturb window and the list of
 * trigger campaigns. RttRepository.syncCampaigns unpacks it and stores each part separately.
 */
package com.moengage.rtt.internal.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SyncData {

    private final long globalDelay;

    private final DndTime dndTime;

    private final List<TriggerCampaign> campaigns;

    /**
     * dndTime and campaigns must be non-null, or construction throws. The list reference is kept
     * as passed, so later changes to that list show through getCampaigns.
     */
    public SyncData(long globalDelay, DndTime dndTime, List<TriggerCampaign> campaigns) {
        Intrinsics.checkParameterIsNotNull(dndTime, "dndTime");
        Intrinsics.checkParameterIsNotNull(campaigns, "campaigns");
        this.globalDelay = globalDelay;
        this.dndTime = dndTime;
        this.campaigns = campaigns;
    }

    public final List<TriggerCampaign> getCampaigns() {
        return campaigns;
    }

    public final DndTime getDndTime() {
        return dndTime;
    }

    public final long getGlobalDelay() {
        return globalDelay;
    }

    @Override
    public boolean equals(Object object) {
        // Equality requires the same globalDelay and equal dndTime and campaign lists. List
        // equality compares elements in order, and TriggerCampaign does not override equals, so
        // two lists match only if they hold the same campaign objects.
        if (this != object) {
            if (object instanceof SyncData) {
                SyncData that = (SyncData) object;
                if (globalDelay == that.globalDelay) {
                    if (Intrinsics.areEqual(dndTime, that.dndTime)) {
                        if (Intrinsics.areEqual(campaigns, that.campaigns)) {
                            return true;
                        }
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The null branches cannot be reached for objects built through the constructor, which
        // rejects null for both fields.
        int result = Long.hashCode(globalDelay);
        result = 31 * result + (dndTime != null ? dndTime.hashCode() : 0);
        result = 31 * result + (campaigns != null ? campaigns.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SyncData(globalDelay=" + globalDelay + ", dndTime=" + dndTime + ", campaigns="
                + campaigns + ")";
    }
}
