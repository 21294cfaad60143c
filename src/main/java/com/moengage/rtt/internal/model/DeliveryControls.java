/*
 * Immutable value holding a trigger campaign's delivery settings: show count limit, delays,
 * priority, and flags for offline display and ignoring do-not-disturb. Equality and hashing use
 * all seven fields, so instances with the same values compare equal and hash alike.
 */
package com.moengage.rtt.internal.model;

public final class DeliveryControls {
    private final long maxShowCount;

    private final long showDelay;

    private final long minimumDelay;

    private final boolean shouldShowOffline;

    private final long maxSyncDelay;

    private final long priority;

    private final boolean shouldIgnoreDnd;

    /**
     * Values are stored exactly as given, with no range checks. TriggerCampaign builds its default
     * from all zeros and false.
     */
    public DeliveryControls(long maxShowCount, long showDelay, long minimumDelay,
            boolean shouldShowOffline, long maxSyncDelay, long priority, boolean shouldIgnoreDnd) {
        this.maxShowCount = maxShowCount;
        this.showDelay = showDelay;
        this.minimumDelay = minimumDelay;
        this.shouldShowOffline = shouldShowOffline;
        this.maxSyncDelay = maxSyncDelay;
        this.priority = priority;
        this.shouldIgnoreDnd = shouldIgnoreDnd;
    }

    public final long getMaxShowCount() {
        return maxShowCount;
    }

    public final long getMaxSyncDelay() {
        return maxSyncDelay;
    }

    public final long getMinimumDelay() {
        return minimumDelay;
    }

    public final long getPriority() {
        return priority;
    }

    public final boolean getShouldIgnoreDnd() {
        return shouldIgnoreDnd;
    }

    public final boolean getShouldShowOffline() {
        return shouldShowOffline;
    }

    public final long getShowDelay() {
        return showDelay;
    }

    @Override
    public boolean equals(Object object) {
        // A same-reference call returns true at once. Otherwise the argument must be a
        // DeliveryControls that matches on every field in turn; any mismatch, a different type or
        // null falls through to false.
        if (this != object) {
            if (object instanceof DeliveryControls) {
                DeliveryControls that = (DeliveryControls) object;
                if (maxShowCount == that.maxShowCount) {
                    if (showDelay == that.showDelay) {
                        if (minimumDelay == that.minimumDelay) {
                            if (shouldShowOffline == that.shouldShowOffline) {
                                if (maxSyncDelay == that.maxSyncDelay) {
                                    if (priority == that.priority) {
                                        if (shouldIgnoreDnd == that.shouldIgnoreDnd) {
                                            return true;
                                        }
                                    }
                                }
                            }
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
        // Combines the fields with the usual multiplier of 31, with booleans adding 1 or 0.
        // Example: maxShowCount 1 with everything else zero or false gives 1 multiplied by 31 six
        // times, which is 887503681.
        int result = Long.hashCode(maxShowCount);
        result = 31 * result + Long.hashCode(showDelay);
        result = 31 * result + Long.hashCode(minimumDelay);
        // The boolean adds 1 when true and 0 when false, so both flags affect the hash.
        result = 31 * result + (shouldShowOffline ? 1 : 0);
        result = 31 * result + Long.hashCode(maxSyncDelay);
        result = 31 * result + Long.hashCode(priority);
        result = 31 * result + (shouldIgnoreDnd ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DeliveryControls(maxShowCount=" + maxShowCount + ", showDelay=" + showDelay
                + ", minimumDelay=" + minimumDelay + ", shouldShowOffline=" + shouldShowOffline
                + ", maxSyncDelay=" + maxSyncDelay + ", priority=" + priority
                + ", shouldIgnoreDnd=" + shouldIgnoreDnd + ")";
    }
}
