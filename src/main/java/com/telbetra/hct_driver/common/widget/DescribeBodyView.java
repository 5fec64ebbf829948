/*
 * Contract for a component that supplies its main body View and then sets itself up from XML
 * attributes.
 */
package com.telbetra.hct_driver.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface DescribeBodyView {
    /**
     * 加载对应的主体View
     */
    View getBodyView(Context context);

    /**
     * @param attrs 记录对应的xml属性
     */
    void initView(Context context, AttributeSet attrs);
}
