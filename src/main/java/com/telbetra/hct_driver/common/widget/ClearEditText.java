/*
 * Adds a clear icon to an edit field and clears the text when that icon is tapped. The icon sits
 * in the right compound-drawable slot. A text watcher and the focus callback both call updateIcon,
 * which shows the icon only while the field has focus and holds text. onTouchEvent checks that the
 * icon is present and that the tap lands in the right padding area. If so, it empties the text,
 * and the watcher then hides the icon again.
 */
package com.telbetra.hct_driver.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * EditText with a clear icon at the right while it holds text and has focus; tapping the icon clears it.
 */
public class ClearEditText extends AppCompatEditText {
    /**
     * Its size comes from the text size in the constructor. It stays null while the superclass
     * constructor runs, so updateIcon does nothing if it is called before then.
     */
    private Drawable clearIcon;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // The icon matches the font height; for example, a 42px text size gives 42x42 bounds.
        // setCompoundDrawables only draws drawables whose bounds are already set.
        int size = (int) getTextSize();
        clearIcon.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateIcon();
            }
        });
        // Sets the icon for any text given through XML, since the watcher was not yet attached
        // while the superclass constructor applied it.
        updateIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateIcon();
    }

    private void updateIcon() {
        if (clearIcon == null) return;
        // For example, focused with "ab" shows the icon; focused but empty, or unfocused with
        // text, hides it.
        boolean show = hasFocus() && length() > 0;
        Drawable[] d = getCompoundDrawables();
        // Keeps the left, top and bottom drawables as they were and swaps only the right slot.
        setCompoundDrawables(d[0], d[1], show ? clearIcon : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The zone is the right padding plus the drawable area. With width 600 and total right
        // padding 58, a release at x of 542 or more clears the text. Taps there while the icon is
        // hidden go to the normal handling.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            setText("");
            // Consuming the event stops the superclass from also moving the cursor or opening
            // selection for this tap.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
