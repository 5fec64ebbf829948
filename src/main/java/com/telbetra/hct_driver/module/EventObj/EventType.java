/*
 * Event contract with three parts: a tag, a Bundle payload and a post method.
 */
package com.telbetra.hct_driver.module.EventObj;

import android.os.Bundle;

public interface EventType {

    String getTag();

    Bundle getBundle();

    void post();

}
