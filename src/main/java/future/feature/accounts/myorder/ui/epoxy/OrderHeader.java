/*
 * Displays one section title: bind copies the text field into the holder's header TextView, which
 * the holder binding finds by id.
 */
package future.feature.accounts.myorder.ui.epoxy;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;

public abstract class OrderHeader extends EpoxyModelWithHolder<OrderHeader.Holder> {

    String text;

    @Override
    public void bind(final Holder holder) {
        super.bind(holder);
        holder.header.setText(text);
    }

    static class Holder extends BaseEpoxyHolder {
        TextView header;
    }
}
