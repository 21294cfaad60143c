/*
 * Connects RealScanProductView's public fields to views under source by id and wires three of them
 * to its click methods. Required lookups throw when a view is absent or has the wrong type.
 * surfaceView is looked up as optional and scannerBar with plain findViewById, so both may be
 * null. Every click goes through DebouncingOnClickListener, which drops repeats that arrive in
 * quick succession. unbind clears nothing.
 */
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
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.shimmer.ShimmerFrameLayout;

import futuregroup.bigbazaar.R;

public class RealScanProductView_ViewBinding implements Unbinder {

    
    public RealScanProductView_ViewBinding(final RealScanProductView target, View source) {

        // Left null when the layout has no such view, and setupSurface checks for that.
        target.surfaceView = Utils.findOptionalViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
        target.textViewStoreName = Utils.findRequiredViewAsType(source, R.id.textViewStoreName, "field 'textViewStoreName'", TextView.class);
        target.qrCodeScannerLayout = Utils.findRequiredViewAsType(source, R.id.scannerLayout, "field 'qrCodeScannerLayout'", LinearLayout.class);
        // A plain lookup, so a missing view yields null rather than an error.
        target.scannerBar = source.findViewById(R.id.scannerBar);
        target.constraintLayoutBottomSection = Utils.findRequiredViewAsType(source, R.id.constraintLayoutBottomSection, "field 'constraintLayoutBottomSection'", ConstraintLayout.class);
        target.layoutScanInfo = Utils.findRequiredViewAsType(source, R.id.layoutScanInfo, "field 'layoutScanInfo'", ConstraintLayout.class);
        // One lookup provides both the buttonScanItem field and its click target,
        // btnScanItemClick.
        View view = Utils.findRequiredView(source, R.id.buttonScanItem, "field 'buttonScanItem' and method 'btnScanItemClick'");
        target.buttonScanItem = Utils.castView(view, R.id.buttonScanItem, "field 'buttonScanItem'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnScanItemClick();
            }
        });
        // The recycler and its sheet container are required, because setupScanInfoSheet and
        // applyCartDetails use them without null checks.
        target.recyclerViewScanItems = Utils.findRequiredViewAsType(source, R.id.recyclerViewScanItems, "field 'recyclerViewScanItems'", RecyclerView.class);
        target.layoutScanInfoRecylcerView = Utils.findRequiredViewAsType(source, R.id.layoutScanInfoRecylcerView, "field 'layoutScanInfoRecylcerView'", RelativeLayout.class);
        // Routes pay taps to buttonPayClick, which acts only after both the wallet balance and a
        // cart price have arrived.
        View view1 = Utils.findRequiredView(source, R.id.buttonPayFor2Items, "field 'buttonPayFor2Items' and method 'buttonPayClick'");
        target.buttonPayFor2Items = Utils.castView(view1, R.id.buttonPayFor2Items, "field 'buttonPayFor2Items'", Button.class);
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonPayClick();
            }
        });
        target.slProductListing = Utils.findRequiredViewAsType(source, R.id.sl_product_listing, "field 'slProductListing'", ShimmerFrameLayout.class);
        // Routes taps on the change text to onChangeTextClick, which forwards storeId to the
        // listeners when it is set.
        View view2 = Utils.findRequiredView(source, R.id.textViewChange, "field 'textViewChange' and method 'onChangeTextClick'");
        target.textViewChange = Utils.castView(view2, R.id.textViewChange, "field 'textViewChange'", TextView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChangeTextClick();
            }
        });
        // Both limit texts are filled in the constructor right after binding, so they must exist
        // in the layout.
        target.textViewScanLimit = Utils.findRequiredViewAsType(source, R.id.textViewScanLimit, "field 'textViewScanLimit'", TextView.class);
        target.textViewScanInfoUptoTwoItem = Utils.findRequiredViewAsType(source, R.id.textViewScanInfoUptoTwoItem, "field 'textViewScanInfoUptoTwoItem'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
