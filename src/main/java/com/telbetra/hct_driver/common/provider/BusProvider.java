/*
 * Single access point for the RxBus bus; the private constructor keeps the class from being
 * instantiated.
 */
package com.telbetra.hct_driver.common.provider;

import com.hwangjr.rxbus.Bus;
import com.hwangjr.rxbus.RxBus;

/**
 * The app's event bus.
 */
public final class BusProvider {

    private BusProvider() {
    }

    public static Bus getInstance() {
        return RxBus.get();
    }
}
