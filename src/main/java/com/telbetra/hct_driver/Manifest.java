/*
 * Declares the app's push-message permission name as a constant.
 */
package com.telbetra.hct_driver;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE="com.telbetra.hct_driver.permission.JPUSH_MESSAGE";
    }
}
