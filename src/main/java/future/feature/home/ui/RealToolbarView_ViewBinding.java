/*
 * Fills the ten public view fields of a RealToolbarView from its toolbar layout, looking each one
 * up by id. Nine lookups also check the view class, while parentNotification is taken as a plain
 * View. Every lookup is required, so a missing id fails at once with an exception quoting the
 * field description.
 */
package future.feature.home.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class RealToolbarView_ViewBinding implements Unbinder {

    public RealToolbarView_ViewBinding(RealToolbarView target, View source) {
        // These fields must be set before the RealToolbarView constructor attaches click listeners
        // to cartButton, searchBox, storeAddressLayout, notificationButton and emailVerify.
        target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", TextView.class);
        target.storeTag = Utils.findRequiredViewAsType(source, R.id.store_tag, "field 'storeTag'", TextView.class);
        target.storeAddressLayout = Utils.findRequiredViewAsType(source, R.id.store_address_lay, "field 'storeAddressLayout'", RelativeLayout.class);
        target.countTextView = Utils.findRequiredViewAsType(source, R.id.tv_cart_quantity, "field 'countTextView'", AppCompatTextView.class);
        target.notificationCount = Utils.findRequiredViewAsType(source, R.id.tv_notification_count, "field 'notificationCount'", AppCompatTextView.class);
        target.cartButton = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'cartButton'", AppCompatImageView.class);
        target.notificationButton = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'notificationButton'", AppCompatImageView.class);
        target.emailVerify = Utils.findRequiredViewAsType(source, R.id.verify_email_iv, "field 'emailVerify'", AppCompatImageView.class);
        target.searchBox = Utils.findRequiredViewAsType(source, R.id.home_search_box, "field 'searchBox'", RelativeLayout.class);
        // No type check is needed, since parentNotification is only toggled between VISIBLE and
        // GONE.
        target.parentNotification = Utils.findRequiredView(source, R.id.notification_view, "field 'parentNotification'");
    }

    @Override
    public void unbind() {
    }
}
