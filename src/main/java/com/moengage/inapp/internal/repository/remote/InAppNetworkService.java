/*
 * Declares the four server calls the in-app code makes: campaign metadata, a regular campaign
 * payload, a self-handled payload and a test campaign. Each returns a parsed response model.
 */
package com.moengage.inapp.internal.repository.remote;

import com.moengage.inapp.internal.model.network.CampaignRequest;
import com.moengage.inapp.internal.model.network.InAppCampaignResponse;
import com.moengage.inapp.internal.model.network.InAppMetaRequest;
import com.moengage.inapp.internal.model.network.InAppMetaResponse;
import com.moengage.inapp.internal.model.network.TestCampaignResponse;

public interface InAppNetworkService {

  InAppMetaResponse fetchMeta(InAppMetaRequest inAppMetaRequest);

  InAppCampaignResponse fetchSelfHandledCampaign(CampaignRequest request);

  TestCampaignResponse fetchTestCampaign(CampaignRequest request);

  InAppCampaignResponse fetchCampaign(CampaignRequest request);
}
