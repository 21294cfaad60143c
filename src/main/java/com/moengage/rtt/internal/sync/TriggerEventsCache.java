/*
 * In-memory holder for the set of event names that have trigger campaigns. It starts empty, and
 * RttRepository replaces the whole set after each successful sync.
 */
package com.moengage.rtt.internal.sync;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TriggerEventsCache {
    private Set<String> triggerEvents = SetsKt.emptySet();

    public final Set<String> getTriggerEvents() {
        return triggerEvents;
    }

    /**
     * Replaces the set reference instead of merging into it, and throws on null.
     */
    public final void setTriggerEvents(Set<String> triggerEvents) {
        Intrinsics.checkParameterIsNotNull(triggerEvents, "<set-?>");
        this.triggerEvents = triggerEvents;
    }
}
