/*
 * Empty marker interface that FuturePayHeaderModelBuilder implements; it declares no members.
 */
package future.feature.payments.ui.epoxy;

public interface FuturePayHeaderBuilderMarker {
}
