/*
 * Callback for closing the zoom image dialog.
 */
package future.feature.productdetail.ui;

public interface ZoomImageDialogListener {
  void onClose();
}
