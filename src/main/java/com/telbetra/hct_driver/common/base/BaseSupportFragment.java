/*
 * Nucleus fragment base whose subclasses give only a layout resource: onCreateView inflates it and
 * binds the subclass's ButterKnife fields to the new view before handing it back.
 */
package com.telbetra.hct_driver.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import nucleus.presenter.Presenter;
import nucleus.view.NucleusSupportFragment;

/**
 * Base fragment: inflates getLayoutResId() and binds it with ButterKnife.
 */
public abstract class BaseSupportFragment<P extends Presenter> extends NucleusSupportFragment<P> {
    protected Toolbar toolbarView;
    protected TextView toolbarTitleView;

    protected abstract int getLayoutResId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing the container supplies layout params, while false leaves attaching to the
        // fragment manager; attaching here as well would add the view twice.
        View view = inflater.inflate(getLayoutResId(), container, false);
        // Binding must follow inflation, so bound views can be used only from onCreateView on.
        ButterKnife.bind(this, view);
        return view;
    }
}
