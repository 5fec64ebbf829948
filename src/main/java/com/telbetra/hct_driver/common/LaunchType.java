/*
 * Launch origins that Navigator forwards to order screens.
 */
package com.telbetra.hct_driver.common;

public enum LaunchType {
    LAUNCH_TYPE_FROM_NOTIFICATION,
    LAUNCH_TYPE_FROM_NOMEL
}
