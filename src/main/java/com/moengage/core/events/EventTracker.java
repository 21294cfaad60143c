/*
 * Records events and user attributes. Tracked events are wrapped as a CustomEvent and queued on
 * TaskManager as a TrackEventTask. Attributes must first pass a validator before a
 * SetAttributeTask is queued. storeEvent instead writes an event straight away as a data point
 * through the network handler. The class also keeps an in-memory event counter that callers read,
 * increment and reset.
 */
package com.moengage.core.events;

import android.content.Context;

import com.moe.pushlibrary.AttributesBuilder;
import com.moengage.core.SdkConfig;
import com.moengage.core.internal.events.attribute.SetAttributeTask;
import com.moengage.core.internal.events.track.TrackEventTask;
import com.moengage.core.internal.executor.TaskManager;
import com.moengage.core.internal.model.Attribute;
import com.moengage.core.internal.model.CustomEvent;
import com.moengage.core.internal.model.DataPoint;
import com.moengage.core.internal.repository.NetworkRepository;
import com.moengage.core.internal.repository.impl.NetworkHandler;
import com.moengage.core.internal.settings.SettingsStore;

public final class EventTracker {

	/**
	 * Kept only in memory; the track methods here never touch it, so callers update it through the
	 * methods below.
	 */
	private int eventCount;
	private final Context context;

	public EventTracker(Context context) {
		this.context = context;
	}

	public final int getEventCount() {
		return this.eventCount;
	}

	public final void incrementEventCount() {
		this.eventCount++;
	}

	public final void resetEventCount() {
		this.eventCount = 0;
	}


	public final void trackEvent(String action, AttributesBuilder attributes) {
		dispatchEvent(new CustomEvent(action, attributes.build()));
	}

	public final void storeEvent(CustomEvent event) {
		long timestamp = event.time;
		String data = event.dataPoint;
		// -1 marks a data point that has not been stored yet
		DataPoint dataPoint = new DataPoint(-1L, timestamp, data);
		// Runs on the calling thread, unlike dispatchEvent, which only queues a task.
		NetworkHandler eventDispatcher = NetworkRepository.INSTANCE.getApi(context, SdkConfig.getConfig());
		eventDispatcher.insertDataPoint(dataPoint);
	}

	public final void dispatchEvent(CustomEvent event) {
		TaskManager.Companion.getInstance().submitTask(new TrackEventTask(context, event));
	}

	public final void trackAttribute(Attribute attribute) {
		// When validation fails, the attribute is dropped without logging and no task is queued.
		if (!EventValidator.shouldTrackAttribute(context, SettingsStore.INSTANCE.getSettings(), SdkConfig.getConfig())) {
			return;
		}

		TaskManager instance = TaskManager.Companion.getInstance();
		SetAttributeTask task = new SetAttributeTask(context, attribute);
		instance.submitTask(task);
	}
}
