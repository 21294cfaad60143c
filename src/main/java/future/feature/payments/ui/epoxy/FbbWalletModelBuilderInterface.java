/*
 * Empty marker interface implemented by FbbWalletModelBuilder; it declares no members.
 */
package future.feature.payments.ui.epoxy;

public interface FbbWalletModelBuilderInterface
{
}
