/*
 * Callback interface whose one method is called when progress is cancelled.
 */
package com.telbetra.hct_driver.common.net.progress;

public interface ProgressCancelListener {
    void onCancelProgress();
}
