/*
 * Sends the two trigger network calls, campaign sync and user-in-segment check, each as a POST to
 * its own v1/sdk-trigger path with the request's app id. Each method fills a body from its request
 * model, puts the device timezone into the base request's default params, and nests those params
 * under query_params. The result of e_2.a() is returned as is. Any exception is logged with the
 * method's tag and becomes a null return, which ResponseParser turns into a failure response.
 */
package com.moengage.rtt.internal.network.api;

import com.moengage.core.h.t.c;
import com.moengage.core.h.t.d_2;
import com.moengage.core.h.t.e_2;
import com.moengage.core.util.g_2;
import com.moengage.rtt.internal.model.network.SyncRequest;
import com.moengage.rtt.internal.model.network.UisRequest;

import org.json.JSONArray;

final public class ApiManager {

	private final String logTag = "RTT_1.1.00_ApiManager";

	final public d_2 syncCampaign2(SyncRequest request) {

		try {
			c networkRequest = g_2.a(
					g_2.a().appendEncodedPath("v1/sdk-trigger/sync").build(),
					c.a.POST, request.appId);

			// An empty id list still sends campaign_ids, as an empty array.
			JSONArray campaignIds = new JSONArray();
			if (!request.getCampaignIds().isEmpty()) {
                for (String id : request.getCampaignIds()) {
                    campaignIds.put(id);
                }
			}

			com.moengage.core.h.x.d_2 requestBody = new com.moengage.core.h.x.d_2();
			requestBody.a("last_sync_time", request.getLastSyncTime());
			requestBody.a("campaign_ids", campaignIds);
			com.moengage.core.h.x.d_2 defaultParams = request.getBaseRequest().defaultParams;
			// device_tz is written into the base request's own defaultParams object before it is
			// nested under query_params.
			defaultParams.a("device_tz" , request.getTimezone());
			requestBody.a("query_params" , defaultParams.a());
			networkRequest.a(requestBody.a());

			e_2 builder = new e_2(networkRequest.a());
			return builder.a();
		} catch (Exception ex) {
			com.moengage.core.h.q.g_2.a(logTag + " syncCampaign() : " , ex);
		}
		// Reached only after an exception, since the try block always returns.
		return null;
	}

	final public d_2 fetchUserInSegment(UisRequest request) {

		try {
			c networkRequest = g_2.a(
					g_2.a().appendEncodedPath("v1/sdk-trigger/user-in-segment").build(),
					c.a.POST, request.appId);

			// The body starts from the request's data point, and campaign_id is added on top of
			// it.
			com.moengage.core.h.x.d_2 requestBody = new com.moengage.core.h.x.d_2(request.getDataPoint());
			requestBody.a("campaign_id", request.getCampaignId());
			com.moengage.core.h.x.d_2 defaultParams = request.getBaseRequest().defaultParams;
			defaultParams.a("device_tz" , request.getTimezone());
			requestBody.a("query_params" , defaultParams.a());

			networkRequest.a(requestBody.a());
			e_2 builder = new e_2(networkRequest.a());

			return builder.a();
		} catch (Exception ex) {
			com.moengage.core.h.q.g_2.a(logTag + " uisRequest() : " , ex);
		}
		return null;
	}
}
