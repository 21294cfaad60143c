/*
 * Empty interface; implementers gain no methods or constants from it.
 */
package future.feature.payments.ui.epoxy;

public interface CardHeaderModelBuilder {
}
