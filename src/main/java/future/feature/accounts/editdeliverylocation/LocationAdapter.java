/*
 * Shows Places autocomplete predictions as rows of two text lines and passes a tapped prediction
 * to a LocationClickListener. The list starts null and shows zero rows until updatePredictions
 * swaps in a new list or clearPredictions empties it, and both redraw every row. Each holder
 * remembers the position it was last bound to, and its click handler checks that position against
 * the current list when the tap happens, not when the row was bound.
 */
package future.feature.accounts.editdeliverylocation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.LocationViewHolder> {
    private final int itemLayout;
    private List<AutocompletePrediction> predictions;
    private final LocationClickListener listener;
    private final Context context;

    public interface LocationClickListener {
        void onPredictionSelected(AutocompletePrediction prediction);
    }

    public LocationAdapter(Context context, int itemLayout, LocationClickListener listener) {
        this.context = context;
        this.itemLayout = itemLayout;
        this.listener = listener;
    }

    /**
     * True only when a list exists, is non-empty, and position is below its size. For example,
     * with 3 predictions, positions 0 to 2 pass and 3 fails.
     */
    private boolean isValidPosition(int position) {
        return predictions != null && !predictions.isEmpty() && position < predictions.size();
    }

    @Override
    public int getItemCount() {
        return predictions != null ? predictions.size() : 0;
    }

    @Override
    public void onBindViewHolder(LocationViewHolder holder, int position) {
        // Stored on the holder so the click listener set just below reads the position this row
        // shows now.
        holder.position = position;

        // Text is set only for a valid position. Otherwise the recycled row keeps the text it
        // showed before.
        if (predictions != null && isValidPosition(position)) {
            holder.primaryText.setText(predictions.get(position).getPrimaryText(null));
            holder.secondaryText.setText(predictions.get(position).getSecondaryText(null));
        }

        // A new listener is set on every bind and replaces the previous one, so each row has
        // exactly one listener.
        holder.rowView.setOnClickListener(v -> {
            // Taps on an empty list, or on a row past the end of the current list, are ignored.
            if (isValidPosition(holder.position)) {
                listener.onPredictionSelected(predictions.get(holder.position));
            }
        });

    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params are built for it.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(this.itemLayout, parent, false);
        return new LocationViewHolder(view);
    }

    /**
     * Keeps the given list reference rather than a copy and redraws every row.
     */
    public void updatePredictions(List<AutocompletePrediction> predictions, String searchText) {
        this.predictions = predictions;
        notifyDataSetChanged();
    }

    /**
     * An existing list is emptied in place, so the list the caller last passed to
     * updatePredictions is cleared as well. A null list is replaced with a new empty one.
     */
    public void clearPredictions() {
        if (this.predictions == null) {
            this.predictions = new ArrayList<>();
        } else {
            this.predictions.clear();
        }
        notifyDataSetChanged();
    }

    static class LocationViewHolder extends RecyclerView.ViewHolder {
        private final TextView primaryText;
        private final TextView secondaryText;
        private final View rowView;
        /**
         * Rewritten on every bind; the click handler reads it.
         */
        private int position;

        LocationViewHolder(View view) {
            super(view);
            this.rowView = view;
            this.primaryText = view.findViewById(R.id.address_line_1);
            this.secondaryText = view.findViewById(R.id.address_line_2);


        }
    }
}
