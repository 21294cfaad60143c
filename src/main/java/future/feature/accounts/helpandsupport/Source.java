/*
 * Defines two constants, HELP_AND_SUPPORT and CUSTOMER_CARE, without fields or behaviour.
 */
package future.feature.accounts.helpandsupport;

public enum Source {
  HELP_AND_SUPPORT,
  CUSTOMER_CARE
}
