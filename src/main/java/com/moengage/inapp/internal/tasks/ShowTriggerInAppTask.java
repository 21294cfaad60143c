/*
 * Holds one custom event so the executor can later pass it to handleTrigger on a new
 * InAppTriggerHandler. Exceptions are logged, and taskResult is returned without success ever
 * being set here.
 */
package com.moengage.inapp.internal.tasks;

import android.content.Context;

import com.moengage.core.internal.executor.Task;
import com.moengage.core.internal.executor.TaskResult;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.model.CustomEvent;
import com.moengage.inapp.internal.InAppTriggerHandler;

public class ShowTriggerInAppTask extends Task {

  private CustomEvent trigger;

  public ShowTriggerInAppTask(Context context, CustomEvent trigger) {
    super(context);
    this.trigger = trigger;
  }

  @Override public TaskResult execute() {
    Logger.debug("InApp_5.1.00_ShowTriggerInAppTask execute() : started execution");
    try {
      new InAppTriggerHandler().handleTrigger(context, trigger);
      Logger.debug("InApp_5.1.00_ShowTriggerInAppTask execute() : execution completed");
    } catch (Exception e) {
     Logger.logException("InApp_5.1.00_ShowTriggerInAppTask execute() : ", e);
    }
    return taskResult;
  }

  @Override public boolean isSynchronous() {
    // Reports itself as asynchronous, unlike CheckAndShowInAppTask and ShowSelfHandledInAppTask,
    // which return true.
    return false;
  }

  @Override public String getTaskTag() {
    return "CHECK_AND_SHOW_TRIGGER_BASED_IN_APP_TASK";
  }
}
