/*
 * Source-only IntDef that names the click event types views report, eight consecutive values from
 * 1000 to 1007, checked at build time.
 */
package com.telbetra.hct_driver.common.qualifier;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * CallPhoneDialog reacts only to CLICK_TYPE_NORMAL_CLICKED; what the other values trigger is
 * decided wherever those events are handled.
 */
@IntDef({ClickType.CLICK_TYPE_USER_CLICKED,
        ClickType.CLICK_TYPE_TOPIC_CLICKED,
        ClickType.CLICK_TYPE_NORMAL_CLICKED,
        ClickType.CLICK_TYPE_CALL_CLICKED,
        ClickType.CLICK_TYPE_CALL_OPERATION,
        ClickType.CLICK_TYPE_START_POINT_NAVI,
        ClickType.CLICK_TYPE_END_POINT_NAVI,
        ClickType.CLICK_TYPE_SHUTTLE_NAVI
})
@Retention(RetentionPolicy.SOURCE)
public @interface ClickType {
    int CLICK_TYPE_USER_CLICKED = 1000;
    int CLICK_TYPE_TOPIC_CLICKED = 1001;
    int CLICK_TYPE_NORMAL_CLICKED = 1002;
    int CLICK_TYPE_CALL_CLICKED = 1003;
    int CLICK_TYPE_CALL_OPERATION = 1004;
    int CLICK_TYPE_START_POINT_NAVI = 1005;
    int CLICK_TYPE_END_POINT_NAVI = 1006;
    int CLICK_TYPE_SHUTTLE_NAVI = 1007;
}
