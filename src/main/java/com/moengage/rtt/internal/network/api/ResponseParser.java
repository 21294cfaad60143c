/*
 * Turns raw network results into sync and user-in-segment response models. Both public methods
 * accept a result only when it is non-null, its field a equals 200 and e_2.d on its body is false.
 * Otherwise, and on any exception, they return the same failure response. A sync body yields the
 * minimum delay, a DND window and a list of campaigns. Each campaign is parsed on its own, so one
 * malformed entry is skipped without failing the rest.
 */
package com.moengage.rtt.internal.network.api;

import com.moengage.core.h.q.g_2;
import com.moengage.rtt.internal.model.b;
import com.moengage.rtt.internal.model.c;
import com.moengage.rtt.internal.model.d_2;
import com.moengage.rtt.internal.model.e_2;
import com.moengage.rtt.internal.model.f_2;
import com.moengage.rtt.internal.model.network.SyncResponse;
import com.moengage.rtt.internal.model.network.UisData;
import com.moengage.rtt.internal.model.network.UisResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final public class ResponseParser {

	private final String logTag = "RTT_1.1.00_ResponseParser";

	/**
	 * Returns early, with only id, status and the raw JSON set, whenever message.j() is not equal
	 * to "active". So non-active campaigns need no other fields.
	 */
	private e_2 jsonToTriggerMessage2(JSONObject triggerJson) {
		try {
			String campaignId = triggerJson.getString("campaign_id");

			String status = triggerJson.getString("status");
			e_2 message = new e_2(campaignId, status, triggerJson);

			if (!Intrinsics.areEqual(message.j(), "active")) {
				return message;
			}

			String campaignType = triggerJson.getString("type");
			message.a(campaignType);
			String eventName = triggerJson.getString("trigger_event_name");
			JSONObject condition = triggerJson.getJSONObject("condition");
			f_2 triggerCondition = new f_2(eventName, condition);
			message.a(triggerCondition);

			String campaignType2 = triggerJson.getString("type");
			message.a(campaignType2);
			String eventName2 = triggerJson.getString("trigger_event_name");
			JSONObject condition2 = triggerJson.getJSONObject("condition");
			f_2 triggerCondition2 = new f_2(eventName2, condition2);
			message.a(triggerCondition2);
			// These getLong and getBoolean calls throw when a key is missing. The whole campaign
			// then falls to the catch and returns null.
			long maxShowCount = triggerJson.getLong("max_times");
			long showDelay = triggerJson.getLong("show_delay");
			long minimumDelay = triggerJson.getLong("min_delay_between_notifications");
			boolean shouldShowOffNetwork = triggerJson.getBoolean("should_support_offline");
			long maxSyncDelay = triggerJson.getLong("max_sync_delay");
			// Only priority is optional among the delivery controls, and it defaults to 3 when
			// absent.
			long priority = triggerJson.optLong("priority", 3L);
			boolean shouldIgnoreDnd = triggerJson.getBoolean("should_ignore_dnd");
			b deliveryControls = new b(maxShowCount, showDelay, minimumDelay,
					shouldShowOffNetwork, maxSyncDelay, priority, shouldIgnoreDnd);
			message.a(deliveryControls);
			long lastUpdatedTime = triggerJson.getLong("last_updated");
			message.c(lastUpdatedTime);
			long expiryTime = triggerJson.getLong("expiry");
			message.a(expiryTime);
			// optJSONObject gives null when payload is missing or is not an object.
			JSONObject payload = triggerJson.optJSONObject("payload");
			message.a(payload);
			return message;
		} catch (Exception e) {
			g_2.a(logTag + " jsonToTriggerMessage() : " , e);
		}
		return null;
	}

	/**
	 * Fails the whole sync when min_delay_across_campaigns or campaigns is missing, since getLong
	 * and getJSONArray throw.
	 */
	public final SyncResponse parseSyncResponse2(com.moengage.core.h.t.d_2 response) {

		try {

			if (response != null && response.a == 200 && !com.moengage.core.h.x.e_2.d(response.b)) {
				g_2.d(logTag + " parseSyncResponse() : Parsing response.");
				String rawData = response.b;
				JSONObject responseJson = new JSONObject(rawData);
				long minDelay = responseJson.getLong("min_delay_across_campaigns");
				c dndTime = parseDndWindow(responseJson);
				JSONArray campaignsArray = responseJson.getJSONArray("campaigns");

				List<e_2> campaignMessages = parseCampaignArray(campaignsArray);

				d_2 data = new d_2(minDelay, dndTime, campaignMessages);
				return new SyncResponse(true, data);
			}

			return new SyncResponse(false, null, 2, null);
		} catch (Exception e) {
			g_2.a(logTag + " parseSyncResponse() : " , e);
		}
		return new SyncResponse(false, null, 2, null);
	}

	/**
	 * Entries whose parse returns null are dropped. For example, 3 campaigns where one lacks
	 * max_times give a list of 2. A non-object entry makes getJSONObject throw, which aborts the
	 * whole sync parse.
	 */
	private List<e_2> parseCampaignArray(JSONArray campaignsArray) throws JSONException {
		List<e_2> campaignList = new ArrayList<>(campaignsArray.length());
		int length = campaignsArray.length();

		for (int index = 0; index < length; index++) {
			JSONObject campaignJson = campaignsArray.getJSONObject(index);
			e_2 message = jsonToTriggerMessage2(campaignJson);
			if (message != null) {
				campaignList.add(message);
			}
		}
		return campaignList;
	}

	/**
	 * Each bound falls back to -1 on its own, so a response can carry one bound and -1 for the
	 * other.
	 */
	private c parseDndWindow(JSONObject responseJson) {
		long startTime = responseJson.optLong("dnd_start_time", -1L);
		long endTime = responseJson.optLong("dnd_end_time", -1L);
		return new c(startTime, endTime);
	}

	/**
	 * Missing user_in_segment or show_notification read as false. Any key parse error on an
	 * invalid body ends in the failure response.
	 */
	public final UisResponse parseUisResponse2(com.moengage.core.h.t.d_2 response) {
		try {
			if (response != null && response.a == 200 && !com.moengage.core.h.x.e_2.d(response.b)) {
				String respString = response.b;
				JSONObject responseJson = new JSONObject(respString);
				JSONObject uisPayload;
				// A missing or non-object payload is replaced by an empty JSONObject, so UisData
				// never gets a null payload from here.
				UisData data = new UisData(
						responseJson.optBoolean("user_in_segment", false),
						responseJson.optBoolean("show_notification", false),
						null != (uisPayload = responseJson.optJSONObject("payload"))
								? uisPayload
								: new JSONObject());
				return new UisResponse(true, data);
			}

			return new UisResponse(false, null, 2, null);
		} catch (Exception e) {
			g_2.a(logTag + " parseUisResponse() : " , e);
		}
		return new UisResponse(false, null, 2, null);
	}
}
