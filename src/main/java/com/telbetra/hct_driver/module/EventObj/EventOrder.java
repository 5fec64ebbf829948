/*
 * Carries an Android Bundle, given to the constructor, as an EventType event whose getBundle
 * returns that same reference.
 */
package com.telbetra.hct_driver.module.EventObj;

import android.os.Bundle;

public class EventOrder implements EventType {
    public static final String NOTIFICATION_ORDER_ID = "notification_order_id";
    private Bundle mBundle;

    @Override
    public String getTag() {
        return null;
    }

    public EventOrder(Bundle mBundle) {
        this.mBundle = mBundle;
    }

    @Override
    public Bundle getBundle() {
        return mBundle;
    }

    @Override
    public void post() {
    }
}
