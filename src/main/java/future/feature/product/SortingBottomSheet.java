/*
 * Bottom sheet that lists sorting options. The three-argument constructor stores the items,
 * listener and selected index. setupDialog inflates sorting_bottom_sheet, sets it as the dialog's
 * content, and builds a SortingAdapter from the stored values. With the no-argument constructor,
 * items and listener stay null, the adapter shows zero rows, and selectedIndex is 0.
 */
package future.feature.product;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import futuregroup.bigbazaar.R;

import java.util.List;

@SuppressLint("all") public class SortingBottomSheet extends BottomSheetDialogFragment {

    private int selectedIndex;

    private List<String> items;

    private SortingListener listener;

    public SortingBottomSheet() {

    }

    public SortingBottomSheet(List<String> items, SortingListener listener, int selectedIndex) {
        this.items = items;
        this.listener = listener;
        this.selectedIndex = selectedIndex;
    }

    private void setupList(View rootView, List<String> itemList) {
        RecyclerView recyclerView = rootView.findViewById(R.id.sorting_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        SortingAdapter adapter = new SortingAdapter(itemList, listener, selectedIndex);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // An empty list dismisses the sheet as soon as it attaches, while a null list does not.
        if (items != null && items.isEmpty()) {
            dismiss();
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        final View rootView =
                LayoutInflater.from(getContext()).inflate(R.layout.sorting_bottom_sheet, null);
        dialog.setContentView(rootView);
        setupList(rootView, items);
    }
}
