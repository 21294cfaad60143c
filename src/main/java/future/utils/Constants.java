/*
 * Holds one shared boxed Double zero amount.
 */
package future.utils;

public class Constants {

  public static final Double ZERO_AMOUNT = 0.0;
}
