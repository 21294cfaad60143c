/*
 * Interface with no members; implementing it adds nothing to a class.
 */
package future.feature.payments.ui.epoxy;

public interface DebitCardHeaderModelBuilder {
}
