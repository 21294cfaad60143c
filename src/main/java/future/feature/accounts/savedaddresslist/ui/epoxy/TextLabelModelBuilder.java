/*
 * Empty interface that TextLabelEpoxyModel implements; it declares no methods.
 */
package future.feature.accounts.savedaddresslist.ui.epoxy;

public interface TextLabelModelBuilder {
}
