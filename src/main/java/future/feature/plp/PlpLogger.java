package future.feature.plp;

import future.commons.analytics.AnalyticsLogger;

/**
 * Passes each product listing event name unchanged to the injected AnalyticsLogger as a simple
 * event.
 */
public class PlpLogger {

  private final AnalyticsLogger logger;

  public PlpLogger(AnalyticsLogger logger) {
    this.logger = logger;
  }

  public void log(String event) {
    logger.logSimpleEvent(event);
  }
}
