/*
 * Empty marker interface that InternetBankingHeaderModelBuilder implements; it adds no behavior.
 */
package future.feature.payments.ui.epoxy;

public interface InternetBankingHeaderBuilderMarker {
}
