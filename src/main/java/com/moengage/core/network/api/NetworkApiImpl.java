/*
 * Implements the network calls as a thin two-stage pipeline. Each request goes to the injected
 * ApiManager for transport, and the raw result is handed to a ResponseParser that this object
 * creates and owns. Config and report calls return parsed models, device add collapses the result
 * to a boolean, and logging returns nothing. The instance holds no other state, so calls are
 * independent and can come in any order.
 */
package com.moengage.core.network.api;

import com.moengage.core.common.model.LogRequest;
import com.moengage.core.network.parser.ResponseParser;
import com.moengage.core.internal.model.network.ConfigApiRequest;
import com.moengage.core.internal.model.network.ConfigApiResponse;
import com.moengage.core.internal.model.network.DeviceAddRequest;
import com.moengage.core.internal.model.network.ReportAddRequest;
import com.moengage.core.internal.model.network.ReportAddResponse;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkApiImpl
  implements NetworkApi
{
  private final ApiManager apiManager;
  private final ResponseParser responseMapper;
  
  public NetworkApiImpl(ApiManager apiManager)
  {
    Intrinsics.checkParameterIsNotNull(apiManager, "apiManager");
    this.apiManager = apiManager;
    // The parser is built here rather than injected, so every instance has its own and callers
    // cannot replace it.
    this.responseMapper = new ResponseParser();
  }
  
  @Override
  public ConfigApiResponse sendConfigRequest(ConfigApiRequest configApiRequest)
  {
    Intrinsics.checkParameterIsNotNull(configApiRequest, "configApiRequest");
    // The transport call runs first and its raw result goes straight into the parser, so the
    // parser decides what a failed or empty response becomes.
    return this.responseMapper.parseConfigResponse(this.apiManager.sendConfigRequest(configApiRequest));
  }
  
  @Override
  public ReportAddResponse sendReportRequest(ReportAddRequest reportAddRequest)
  {
    Intrinsics.checkParameterIsNotNull(reportAddRequest, "reportAddRequest");
    return this.responseMapper.parseReportAddResponse(this.apiManager.sendReportRequest(reportAddRequest));
  }
  
  @Override
  public boolean sendDeviceAdd(DeviceAddRequest deviceAddRequest)
  {
    Intrinsics.checkParameterIsNotNull(deviceAddRequest, "deviceAddRequest");
    // Only success or failure comes back to the caller; any response body for device add is
    // dropped at this point.
    return this.responseMapper.isSuccessful(this.apiManager.sendDeviceAdd(deviceAddRequest));
  }
  
  @Override
  public void sendLog(LogRequest logRequest)
  {
    Intrinsics.checkParameterIsNotNull(logRequest, "logRequest");
    // The ApiManager result is not passed to the parser, so the caller gets no signal of whether
    // the log was delivered.
    this.apiManager.sendLog(logRequest);
  }
}
