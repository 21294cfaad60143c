/*
 * Empty marker interface implemented by PayuController, declaring no methods.
 */
package future.feature.payments.payu;

public interface PayuContract {}
