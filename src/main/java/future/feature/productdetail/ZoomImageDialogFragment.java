/*
 * Shows product images in a bottom sheet for zooming. newInstance packs the base URL, image list,
 * product name and start position into the arguments. onCreateView reads them back, builds the
 * view through the component and hands it to a new controller that follows this fragment's
 * lifecycle. A close from the view dismisses the sheet.
 */
package future.feature.productdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import future.commons.base.BaseBottomSheetFragment;
import future.feature.productdetail.controller.ZoomImageFragmentController;
import future.feature.productdetail.ui.RealZoomImageDialogView;
import future.feature.productdetail.ui.ZoomImageDialogListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZoomImageDialogFragment extends BaseBottomSheetFragment implements ZoomImageDialogListener {

    /**
     * Defaults that stay in place when the fragment has no arguments.
     */
    private List<String> imageUrls = new ArrayList<>();
    private String productName = "";
    private String baseImagesUrl = "";
    private int activeImage;


    public static ZoomImageDialogFragment newInstance(String baseImagesUrl, List<String> imageUrls,
                                                      String productName,
                                                      int activeImagePosition) {
        Bundle bundle = new Bundle();
        bundle.putInt("active_image", activeImagePosition);
        bundle.putString("base_images_url", baseImagesUrl);
        bundle.putString("product_name", productName);
        // The list is cast to Serializable, so the caller must pass a Serializable List such as
        // ArrayList, or the cast throws ClassCastException.
        bundle.putSerializable("images_url", (Serializable) imageUrls);
        ZoomImageDialogFragment fragment = new ZoomImageDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClose() {
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            this.baseImagesUrl = getArguments().getString("base_images_url");
            this.productName = getArguments().getString("product_name");
            this.activeImage = getArguments().getInt("active_image");
            // Unchecked cast: the element type of the stored list is not verified here.
            this.imageUrls = (List<String>) getArguments().getSerializable("images_url");
        }
        RealZoomImageDialogView realZoomImageDialogView = getComponent().createViewFactory().createZoomImageDialogView(baseImagesUrl, imageUrls, productName, activeImage, container, this);
        // Each onCreateView creates a fresh controller tied to the newly built view.
        ZoomImageFragmentController zoomImageFragmentController = getComponent().createZoomImageController();
        zoomImageFragmentController.setDialogView(realZoomImageDialogView);
        zoomImageFragmentController.observeLifecycle(getLifecycle());
        return realZoomImageDialogView.getView();
    }
}
