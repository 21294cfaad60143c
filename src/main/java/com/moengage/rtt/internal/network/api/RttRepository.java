/*
 * Contract for the two trigger network operations, campaign sync and user-in-segment check, each
 * returning a parsed response model.
 */
package com.moengage.rtt.internal.network.api;

import com.moengage.rtt.internal.model.network.SyncRequest;
import com.moengage.rtt.internal.model.network.SyncResponse;
import com.moengage.rtt.internal.model.network.UisRequest;
import com.moengage.rtt.internal.model.network.UisResponse;

public interface RttRepository {

    SyncResponse syncCampaigns2(SyncRequest syncRequest);

    UisResponse checkUserInSegment(UisRequest uisRequest);
}
