/*
 * Immutable pair of an event name and a JSON condition for a trigger campaign;
 * RttRepository.hasConditionSatisfied evaluates the condition against the event's converted
 * attributes.
 */
package com.moengage.rtt.internal.model;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class TriggerCondition {
    private final String eventName;

    private final JSONObject condition;

    /**
     * Both arguments must be non-null. An empty name with an empty object serves as
     * TriggerCampaign's default condition.
     */
    public TriggerCondition(String eventName, JSONObject condition) {
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");
        Intrinsics.checkParameterIsNotNull(condition, "condition");
        this.eventName = eventName;
        this.condition = condition;
    }

    public final JSONObject getCondition() {
        return condition;
    }

    public final String getEventName() {
        return eventName;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof TriggerCondition) {
                TriggerCondition that = (TriggerCondition) object;
                if (Intrinsics.areEqual(eventName, that.eventName)) {
                    // org.json's JSONObject does not override equals, so conditions with identical
                    // content held in different JSONObject instances are not equal, and their
                    // hashes differ as well.
                    if (Intrinsics.areEqual(condition, that.condition)) {
                        return true;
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
        int result = (eventName != null ? eventName.hashCode() : 0);
        result = 31 * result + (condition != null ? condition.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TriggerCondition(eventName=" + eventName + ", condition=" + condition + ")";
    }
}
