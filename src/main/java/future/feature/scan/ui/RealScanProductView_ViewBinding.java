package future.feature.scan.ui;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;

import com.facebook.shimmer.ShimmerFrameLayout;

import futuregroup.bigbazaar.R;

/**
 * Assigns the view fields by id and routes three clicks. This must happen before the constructor
 * sets the scan-limit texts.
 */
public class RealScanProductView_ViewBinding implements Unbinder {

    
    public RealScanProductView_ViewBinding(final RealScanProductView target, View source) {

        target.surfaceView = butterknife.b.c.b(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
        target.textViewStoreName = butterknife.b.c.c(source, R.id.textViewStoreName, "field 'textViewStoreName'", TextView.class);
        target.qrCodeScannerLayout = butterknife.b.c.c(source, R.id.scannerLayout, "field 'qrCodeScannerLayout'", LinearLayout.class);
        // Uses plain findViewById, so scannerBar is null when the layout has no such id.
        target.scannerBar = source.findViewById(R.id.scannerBar);
        target.constraintLayoutBottomSection = butterknife.b.c.c(source, R.id.constraintLayoutBottomSection, "field 'constraintLayoutBottomSection'", ConstraintLayout.class);
        target.layoutScanInfo = butterknife.b.c.c(source, R.id.layoutScanInfo, "field 'layoutScanInfo'", ConstraintLayout.class);
        // The scan-another button re-enables scanning through btnScanItemClick.
        View view = butterknife.b.c.a(source, R.id.buttonScanItem, "field 'buttonScanItem' and method 'btnScanItemClick'");
        target.buttonScanItem = butterknife.b.c.a(view, R.id.buttonScanItem, "field 'buttonScanItem'", Button.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.btnScanItemClick();
            }
        });
        target.recyclerViewScanItems = butterknife.b.c.c(source, R.id.recyclerViewScanItems, "field 'recyclerViewScanItems'", RecyclerView.class);
        target.layoutScanInfoRecylcerView = butterknife.b.c.c(source, R.id.layoutScanInfoRecylcerView, "field 'layoutScanInfoRecylcerView'", RelativeLayout.class);
        // The pay button runs the wallet-versus-top-up decision in buttonPayClick.
        View view1 = butterknife.b.c.a(source, R.id.buttonPayFor2Items, "field 'buttonPayFor2Items' and method 'buttonPayClick'");
        target.buttonPayFor2Items = butterknife.b.c.a(view1, R.id.buttonPayFor2Items, "field 'buttonPayFor2Items'", Button.class);
        view1.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.buttonPayClick();
            }
        });
        target.slProductListing = butterknife.b.c.c(source, R.id.sl_product_listing, "field 'slProductListing'", ShimmerFrameLayout.class);
        // The change link asks listeners to change store, and only when storeId is set.
        View view2 = butterknife.b.c.a(source, R.id.textViewChange, "field 'textViewChange' and method 'onChangeTextClick'");
        target.textViewChange = butterknife.b.c.a(view2, R.id.textViewChange, "field 'textViewChange'", TextView.class);
        view2.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onChangeTextClick();
            }
        });
        target.textViewScanLimit = butterknife.b.c.c(source, R.id.textViewScanLimit, "field 'textViewScanLimit'", TextView.class);
        target.textViewScanInfoUptoTwoItem = butterknife.b.c.c(source, R.id.textViewScanInfoUptoTwoItem, "field 'textViewScanInfoUptoTwoItem'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
