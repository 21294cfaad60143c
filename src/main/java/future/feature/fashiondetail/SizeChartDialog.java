/*
 * Bottom sheet that shows a size chart image. newInstance stores the image URL in the arguments,
 * and onCreateView reads it back, builds the size chart view with this dialog as its dismiss
 * listener, and attaches a size chart controller to the fragment lifecycle. cancel, its
 * DismissListener method, dismisses the sheet.
 */
package future.feature.fashiondetail;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.base.BaseBottomSheetFragment;
import future.feature.fashiondetail.ui.RealSizeChartView;

public class SizeChartDialog extends BaseBottomSheetFragment implements RealSizeChartView.DismissListener {

    public static SizeChartDialog newInstance(String imageUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("size_chart_image", imageUrl);
        SizeChartDialog fragment = new SizeChartDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void cancel() {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The empty string is kept only when there are no arguments; a bundle without the key
        // gives null.
        String imageUrl = "";
        if (getArguments() != null)
            imageUrl = getArguments().getString("size_chart_image");
        RealSizeChartView view = getComponent().createViewFactory().createSizeChartView(container, imageUrl, this);
        getComponent().createSizeChartController(view).observeLifecycle(getLifecycle());
        return view.getView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Sizes the window to wrap its content on every start, and skips this when there is no
        // dialog or window yet.
        if ((dialog != null) && (dialog.getWindow() != null)) {
            dialog.getWindow()
                    .setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
