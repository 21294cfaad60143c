/*
 * Pager adapter that shows one page per catalog model, each with a header, a description and an
 * image loaded by Glide. With no items it shows a single default page built from string and
 * drawable resources. setItems swaps the list, and because getItemPosition reports every page as
 * gone, the pager rebuilds all pages.
 */
package future.feature.extendedcatalog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import future.feature.extendedcatalog.network.model.CatalogModel;

import futuregroup.bigbazaar.R;

import java.util.List;

public class CatalogPagerAdapter extends PagerAdapter {

    private List<CatalogModel>            catalogItems;
    private final LayoutInflater          inflater;
    /**
     * Shared Glide options: the placeholder drawable is shown while loading, on error and when the
     * image URL is null, and the fetched source data is kept in the disk cache.
     */
    private final RequestOptions productImageRequestOptions;

    public CatalogPagerAdapter(Context context, List<CatalogModel> catalogItems) {
        this.catalogItems = catalogItems;
        this.inflater = LayoutInflater.from(context);
        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_place_holder)
                .error(R.drawable.ic_place_holder)
                .fallback(R.drawable.ic_place_holder)
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        this.productImageRequestOptions = options;
    }

    public void setItems(List<CatalogModel> catalogList) {
        this.catalogItems = catalogList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null and empty both count as one page so the default page can appear; for example, a
        // list of three models gives three pages and an empty list gives one.
        if (catalogItems == null || catalogItems.isEmpty()) {
            return 1;
        }
        return catalogItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so a view matches only its own
        // key.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View catalogView = inflater.inflate(R.layout.item_catalog, container, false);
        TextView catalogHeader = catalogView.findViewById(R.id.catalog_header);
        TextView catalogDescription = catalogView.findViewById(R.id.catalog_description);
        AppCompatImageView catalogImageView = catalogView.findViewById(R.id.catalog_image);

        // This check must match getCount, or position 0 would be read from an empty list.
        if (catalogItems == null || catalogItems.isEmpty()) {
            catalogHeader.setText(container.getContext().getResources().getString(R.string.catalog_default_header));
            catalogDescription.setText(container.getContext().getResources().getString(R.string.catalog_default_description));
            catalogImageView.setImageResource(R.drawable.svg_catalog_default);
        } else {
            CatalogModel catalog = catalogItems.get(position);
            catalogHeader.setText(catalog.catalogHeader());
            catalogDescription.setText(catalog.catalogDescription());

            // thumbnail(0.1f) first shows a copy at a tenth of full size while the full image
            // loads.
            Glide.with(container.getContext()).load(catalog.catalogImage())
                    .thumbnail(0.1f)
                    .apply(productImageRequestOptions)
                    .into(catalogImageView);
        }
        container.addView(catalogView);
        return catalogView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: pages are recreated whenever the data changes
        return -2;
    }

}
