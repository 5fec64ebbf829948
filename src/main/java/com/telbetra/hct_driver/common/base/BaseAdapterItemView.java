package com.telbetra.hct_driver.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import io.nlopez.smartadapters.views.BindableFrameLayout;

/**
 * SmartAdapters row: the library inflates getLayoutId() into this view, which is then bound with
 * ButterKnife.
 */
public abstract class BaseAdapterItemView<T> extends BindableFrameLayout<T> {
    /**
     * Extra data given by BundleItemLayoutBuilder; set after inflation, so read it in bind.
     */
    protected Bundle bundle;

    public BaseAdapterItemView(Context context) {
        super(context);
        // Rows fill the list's width.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public BaseAdapterItemView(Context context, Bundle bundle) {
        this(context);
        this.bundle = bundle;
    }

    @Override
    public void onViewInflated() {
        ButterKnife.bind(this);
    }
}
