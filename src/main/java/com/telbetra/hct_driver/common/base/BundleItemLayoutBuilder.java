/*
 * Builds SmartAdapters item views by reflection: the mapper turns the view type into a view class,
 * and that class is built through its public (Context, Bundle) constructor with the parent's
 * context and the one Bundle given to this builder, so every view it builds receives that same
 * Bundle.
 */
package com.telbetra.hct_driver.common.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import io.nlopez.smartadapters.builders.DefaultBindableLayoutBuilder;
import io.nlopez.smartadapters.utils.Mapper;

/**
 * SmartAdapters builder that makes item views through their (Context, Bundle) constructor.
 */
public class BundleItemLayoutBuilder extends DefaultBindableLayoutBuilder {
    private final Bundle bundle;

    public BundleItemLayoutBuilder(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public View build(ViewGroup parent, int viewType, Object item, Mapper mapper) {
        Class<?> viewClass = mapper.viewClassFromViewType(viewType);
        if (viewClass == null) {
            // An unmapped view type fails at once instead of yielding a null view.
            throw new IllegalArgumentException("viewType not present in the mapper");
        }
        try {
            return (View) viewClass.getConstructor(android.content.Context.class, Bundle.class)
                    .newInstance(parent.getContext(), bundle);
        } catch (Exception e) {
            // Every failure inside the try is wrapped with the class name: no such public
            // constructor, an abstract class, a constructor that throws, or a class that is not a
            // View (the cast is inside the try).
            throw new RuntimeException("Cannot create " + viewClass.getName() + "(Context, Bundle)", e);
        }
    }
}
