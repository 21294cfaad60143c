/*
 * Defines the SDK's local persistence contract, covering both database tables and key-value
 * preferences. The database side manages queued data points, built batches, inbox messages and
 * tracked attributes, with insert, read, count and delete calls for each. The preference side
 * holds scalar state such as the user and device ids, push token, sync time and interval, batch
 * limit, SDK state, opt-out and notification and in-app flags, along with saved config and remote
 * config. buildRequest and getRequestDetails/getRequestMeta assemble the request body from stored
 * values and the SDK config. Several clear methods reset different scopes, so callers must pick
 * the one matching what should survive.
 */
package com.moengage.core.storage.db2;

import com.moengage.core.SdkConfig;
import com.moengage.core.common.model.Attribute;
import com.moengage.core.common.model.BatchData;
import com.moengage.core.common.model.DataPoint;
import com.moengage.core.common.model.DeviceAttribute;
import com.moengage.core.common.model.InboxData;
import com.moengage.core.common.model.JsonPayload;
import com.moengage.core.common.model.PreferenceStore;
import com.moengage.core.common.model.RequestDetails;
import com.moengage.core.common.model.RequestMeta;
import com.moengage.core.common.model.SdkState;
import com.moengage.core.config.Config;

import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public abstract interface LocalDataStore
{
  /**
   * Returns a long for the insert; the three insert methods share this shape.
   */
  public abstract long insertBatchData(BatchData batchData);
  
  public abstract long insertDataPoint(DataPoint dataPoint);
  
  public abstract long insertInboxData(InboxData inboxData);
  
  public abstract Config getConfig();
  
  /**
   * Combines stored request details and meta with the SDK config into one JSON body that is ready
   * to send.
   */
  public abstract JSONObject buildRequest(RequestDetails requestDetails, RequestMeta requestMeta, SdkConfig sdkConfig);
  
  public abstract void setBatchLimit(int batchLimit);
  
  public abstract void setSyncTime(long syncTime);
  
  public abstract void setSdkState(SdkState sdkState);
  
  public abstract void saveDeviceAttribute(DeviceAttribute deviceAttribute);
  
  public abstract void saveAttribute(Attribute attribute);
  
  public abstract void setPushToken(String pushToken);
  
  public abstract void saveKeyValue(String key, String value);
  
  public abstract void deleteDataPoints(List<DataPoint> dataPoints);
  
  public abstract void saveStringSet(Set<String> stringSet);
  
  public abstract void setFlag(boolean flag);
  
  /**
   * Returns an int count, so callers can tell whether the batch row actually existed.
   */
  public abstract int deleteBatchData(BatchData batchData);
  
  /**
   * The argument caps how many queued points come back, letting a caller build one batch at a
   * time.
   */
  public abstract List<DataPoint> getDataPoints(int batchSize);
  
  public abstract void clearAllData();
  
  public abstract void deleteDataPoint(long id);
  
  public abstract void updateAttribute(Attribute attribute);
  
  public abstract void deleteAttribute(String name);
  
  public abstract void setNotificationsEnabled(boolean enabled);
  
  public abstract int countBatchData(BatchData batchData);
  
  /**
   * The only method here that declares a checked exception, so every caller must handle
   * JSONException.
   */
  public abstract JsonPayload getJsonPayload()
    throws JSONException;
  
  /**
   * Takes a size limit, like getDataPoints, so stored batches can be read in chunks.
   */
  public abstract List<BatchData> getBatchData(int batchSize);
  
  /**
   * Takes a time value as the cutoff for which inbox rows to drop.
   */
  public abstract void deleteOldInboxData(long time);
  
  public abstract void setUserId(String userId);
  
  public abstract void setInAppEnabled(boolean enabled);
  
  public abstract long getLastSentTime();
  
  public abstract DeviceAttribute getDeviceAttribute(String name);
  
  public abstract long getSyncInterval();
  
  public abstract Attribute getAttribute(String name);
  
  public abstract void clearTables();
  
  public abstract void removeKey(String key);
  
  public abstract SdkState getSdkState();
  
  public abstract int getDataPointCount();
  
  public abstract String getAppId();
  
  public abstract void clearPending();
  
  public abstract int getInboxUnreadCount();
  
  public abstract JSONObject getRemoteConfig();
  
  public abstract boolean isNotificationsEnabled();
  
  public abstract PreferenceStore getPreferences();
  
  public abstract String getUserId();
  
  public abstract String getCurrentCampaign();
  
  public abstract void trimInbox();
  
  public abstract RequestDetails getRequestDetails();
  
  public abstract String getDeviceId();
  
  public abstract Set<String> getTrackedAttributeNames();
  
  public abstract String getRegistrationId();
  
  public abstract boolean isOptedOut();
  
  public abstract boolean isInAppEnabled();
  
  public abstract void clearCache();
  
  public abstract RequestMeta getRequestMeta();
  
  public abstract long getLastTrackedTime();
}
