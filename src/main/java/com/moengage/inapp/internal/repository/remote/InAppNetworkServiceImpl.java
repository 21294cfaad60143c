/*
 * Pairs each network call on InAppApiManager with the matching ResponseParser method, so callers
 * get typed response models instead of raw API results. Both collaborators are created once per
 * instance and reused by every call.
 */
package com.moengage.inapp.internal.repository.remote;

import com.moengage.inapp.internal.model.network.CampaignRequest;
import com.moengage.inapp.internal.model.network.InAppCampaignResponse;
import com.moengage.inapp.internal.model.network.InAppMetaRequest;
import com.moengage.inapp.internal.model.network.InAppMetaResponse;
import com.moengage.inapp.internal.model.network.TestCampaignResponse;

/**
 * Acts as the bridge between the In-App network calls and the response parser.
 */
public final class InAppNetworkServiceImpl implements InAppNetworkService {

  /**
   * Source of the raw result that each method below passes straight into the parser.
   */
  private final InAppApiManager requestBuilder = new InAppApiManager();

  private final ResponseParser responseParser = new ResponseParser();

  @Override public InAppMetaResponse fetchMeta(InAppMetaRequest inAppMetaRequest) {
    InAppMetaResponse responseParser =
        this.responseParser.parseSyncResponse(requestBuilder.fetchCampaignMeta(inAppMetaRequest));
    return responseParser;
  }

  @Override
  public InAppCampaignResponse fetchSelfHandledCampaign(CampaignRequest request) {
    // Self-handled and regular campaigns use the same fetchCampaignPayload request. Only the
    // parser method differs, so the two paths diverge solely in how the response is read.
    InAppCampaignResponse responseParser =
        this.responseParser.selfHandledCampaignResponse(requestBuilder.fetchCampaignPayload(request));
    return responseParser;
  }

  @Override public TestCampaignResponse fetchTestCampaign(CampaignRequest request) {
    TestCampaignResponse responseParser =
        this.responseParser.parseTestCampaignResponse(requestBuilder.fetchTestCampaign(request));
    return responseParser;
  }

  @Override public InAppCampaignResponse fetchCampaign(CampaignRequest request) {
    InAppCampaignResponse responseParser =
        this.responseParser.parseCampaignResponse(requestBuilder.fetchCampaignPayload(request));
    return responseParser;
  }
}
