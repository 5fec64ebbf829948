/*
 * Horizontal row with a fixed describe label on the left and a body view on the right that takes
 * the remaining width. The constructor runs initView, which builds both views and reads the shared
 * DescribeBodyView attributes. Along the way it calls the getBodyView and initBody hooks.
 * Subclasses change the body by overriding those hooks, and they run during construction, before
 * the subclass's own field initializers.
 */
package com.telbetra.hct_driver.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbetra.hct_driver.R;

/**
 * A describe label (app:describeText) beside a body text (app:bodyText, android:hint).
 */
public class TextDescribeBodyView extends LinearLayout implements DescribeBodyView {
    /**
     * Protected so subclasses can style or read the views that initView creates.
     */
    protected TextView describeView;
    protected TextView bodyView;

    /**
     * Passes null attributes, so text, body text and hint are read as absent.
     */
    public TextDescribeBodyView(Context context) {
        this(context, null);
    }

    public TextDescribeBodyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    @Override
    public View getBodyView(Context context) {
        return new TextView(context);
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        describeView = new TextView(context);
        describeView.setTextColor(getResources().getColor(R.color.describe_text));
        // Must be created before initBody runs, since subclasses apply their attributes to it
        // there.
        bodyView = (TextView) getBodyView(context);
        bodyView.setTextColor(getResources().getColor(R.color.text));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DescribeBodyView);
        describeView.setText(a.getString(R.styleable.DescribeBodyView_describeText));
        bodyView.setText(a.getString(R.styleable.DescribeBodyView_bodyText));
        bodyView.setHint(a.getString(R.styleable.DescribeBodyView_android_hint));
        // Runs before recycle, so subclasses must read what they need here and not keep the
        // TypedArray.
        initBody(a);
        a.recycle();
        addView(describeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // A width of 0 with weight 1 makes the body fill whatever space the wrap-content label
        // leaves.
        addView(bodyView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * Reads the attributes that only a subclass's body uses.
     */
    protected void initBody(TypedArray a) {
    }

    public void setText(CharSequence text) {
        bodyView.setText(text);
    }

    public void setDescribeText(CharSequence text) {
        describeView.setText(text);
    }
}
