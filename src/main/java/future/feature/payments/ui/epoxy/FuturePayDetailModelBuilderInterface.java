/*
 * Empty marker interface implemented by FuturePayDetailModelBuilder; it declares no members.
 */
package future.feature.payments.ui.epoxy;

public interface FuturePayDetailModelBuilderInterface
{
}
