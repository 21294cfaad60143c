/*
 * Background task that registers the device with the backend. It checks that an app id is present,
 * calls the network handler's addDevice, and passes the response to the dispatcher's device
 * handler to be saved. Exceptions are logged rather than thrown, and the task reports itself as
 * not retryable.
 */
package com.moengage.core.events.device;

import android.content.Context;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.MoEDispatcher;
import com.moengage.core.internal.executor.SdkTask;
import com.moengage.core.internal.executor.TaskResult;
import com.moengage.core.internal.logging.Logger;
import com.moengage.core.internal.model.network.DeviceAddResponse;
import com.moengage.core.internal.repository.NetworkRepository;
import com.moengage.core.internal.repository.impl.NetworkHandler;
import com.moengage.core.util.CoreUtils;

public final class DeviceAddTask extends SdkTask {

	private final SdkConfig sdkConfig;
	private final String tag;

	@Override
	public TaskResult execute() {
		Logger.debug(tag + " execution started");

		try {
			// The check reads the global config, not the sdkConfig passed in; that field is used
			// only to obtain the network handler.
			if (CoreUtils.isEmpty(SdkConfig.getConfig().appId)) {
				Logger.debug(tag + " execute: Cannot make device add call, app id not present.");
				return taskResult;
			}

			NetworkHandler deviceTrackApi = NetworkRepository.INSTANCE.getApi(context, sdkConfig);
			SdkConfig config = SdkConfig.getConfig();

			DeviceAddResponse response = deviceTrackApi.addDevice(config);

			MoEDispatcher dispatcher = MoEDispatcher.getInstance(context);
			DeviceHandler handler = dispatcher.getDeviceHandler();
			handler.saveDeviceAdd(context, response);
		} catch (Exception e) {
			// An exception from addDevice or from saving is logged and swallowed, so saving is
			// skipped when the network call throws.
			Logger.error(tag + " execute() : ", e);
		}

		Logger.debug(tag + " execution completed");
		return taskResult;
	}

	@Override
	public boolean isRetryable() {
		return false;
	}

	@Override
	public String getTaskName() {
		return "DEVICE_ADD";
	}

	public DeviceAddTask(Context context, SdkConfig sdkConfig) {
		super(context);
		this.sdkConfig = sdkConfig;
		this.tag = "Core_DeviceAddTask";
	}
}
