/*
 * Listener contract for the scan screen view; its listener declares no callbacks.
 */
package future.feature.scan.ui;

import future.commons.navigation.ItemListener;

/**
 * @see RealScanView
 */
public interface ScanContract extends ItemListener<ScanContract.ScanListener> {


    interface ScanListener {

    }
}
