/*
 * Declares the network operations the core layer depends on: fetching config, adding a report
 * batch, registering a device and sending a log. Each call takes one request model, and callers
 * get parsed results instead of raw responses.
 */
package com.moengage.core.network.api;

import com.moengage.core.common.model.LogRequest;
import com.moengage.core.internal.model.network.ConfigApiRequest;
import com.moengage.core.internal.model.network.ConfigApiResponse;
import com.moengage.core.internal.model.network.DeviceAddRequest;
import com.moengage.core.internal.model.network.ReportAddRequest;
import com.moengage.core.internal.model.network.ReportAddResponse;

public abstract interface NetworkApi
{
  public abstract ConfigApiResponse sendConfigRequest(ConfigApiRequest configApiRequest);
  
  public abstract ReportAddResponse sendReportRequest(ReportAddRequest reportAddRequest);
  
  public abstract void sendLog(LogRequest logRequest);
  
  public abstract boolean sendDeviceAdd(DeviceAddRequest deviceAddRequest);
}
