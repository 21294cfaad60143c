/*
 * Epoxy model whose holder shows headerText in a single TextView, which must be assigned to the
 * holder's header field before bind runs.
 */
package future.feature.filter.ui.filtervalue.epoxy;

import android.content.Context;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;

public abstract class CategoryHeader extends EpoxyModelWithHolder<CategoryHeader.Holder> {
    String headerText;

    private Context context;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        // The context is taken only once, from the first holder this model binds.
        if (context == null) {
            context = holder.header.getContext();
        }
        holder.header.setText(headerText);
    }

    static class Holder extends BaseEpoxyHolder {
        TextView header;
    }
}
