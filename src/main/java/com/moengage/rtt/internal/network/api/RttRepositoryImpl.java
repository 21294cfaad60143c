/*
 * Implements the repository by passing each ApiManager result straight into ResponseParser. A null
 * result from a failed call therefore comes back as a failure response, not as null.
 */
package com.moengage.rtt.internal.network.api;

import com.moengage.rtt.internal.model.network.SyncRequest;
import com.moengage.rtt.internal.model.network.SyncResponse;
import com.moengage.rtt.internal.model.network.UisRequest;
import com.moengage.rtt.internal.model.network.UisResponse;

final public class RttRepositoryImpl implements RttRepository {

    private final ApiManager apiManager;

    final private ResponseParser responseParser;

    /**
     * Only ApiManager is injected. The parser is created here, and its only state is its log tag.
     */
    public RttRepositoryImpl(ApiManager apiManager) {
        this.apiManager = apiManager;
        responseParser = new ResponseParser();
    }

    @Override
    public SyncResponse syncCampaigns2(SyncRequest syncRequest) {
        return responseParser.parseSyncResponse2(apiManager.syncCampaign2(syncRequest));
    }

    @Override
    public UisResponse checkUserInSegment(UisRequest uisRequest) {
        return responseParser.parseUisResponse2(apiManager.fetchUserInSegment(uisRequest));
    }
}
