/*
 * Inflates one onboarding page layout and fills its header and subheader from a MasterPageData,
 * loading the image from the data's url through Glide.
 */
package future.feature.onboarding.masterpage.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import future.commons.navigation.ObservableBase;
import future.feature.onboarding.masterpage.network.model.MasterPageData;

import futuregroup.bigbazaar.R;

/**
 * One onboarding page: the image loaded from its url, header and subheader.
 */
public class RealOnBoardingCarousalView extends ObservableBase<MasterPageItemView.MasterPageItemListener>
        implements MasterPageItemView {

    private final ImageView image;
    private final TextView header;
    private final TextView subheader;

    public RealOnBoardingCarousalView(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_onboarding_page, parent, false);
        bindView(view);
        image = view.findViewById(R.id.page_image);
        header = view.findViewById(R.id.page_header);
        subheader = view.findViewById(R.id.page_subheader);
    }

    @Override
    public void bindData(MasterPageData data) {
        // A null page is ignored, which leaves whatever was bound before.
        if (data == null) {
            return;
        }
        header.setText(data.getHeader());
        subheader.setText(data.getSubheader());
        // The placeholder shows until the image loads; into() replaces any earlier Glide request
        // on the same ImageView, so rebinding doesn't show a stale image.
        Glide.with(getViewContext()).load(data.getUrl()).placeholder(R.drawable.ic_place_holder).into(image);
    }
}
