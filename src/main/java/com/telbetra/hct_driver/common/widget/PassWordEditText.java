/*
 * Password field with an eye icon on the right that switches between masked and plain text. The
 * constructor places the icon and starts the field masked. Each release of a tap over the icon's
 * area flips the visible flag through setPasswordVisible. That method resets the input type and
 * puts the cursor back where it was.
 */
package com.telbetra.hct_driver.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Password EditText; tapping the eye icon at the right shows or hides the password.
 */
public class PassWordEditText extends AppCompatEditText {
    /**
     * Matches the current input type; onTouchEvent reads it to choose the next state.
     */
    private boolean visible;

    public PassWordEditText(Context context) {
        this(context, null);
    }

    public PassWordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PassWordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable eye = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_view);
        int size = (int) getTextSize();
        eye.setBounds(0, 0, size, size);
        // Only the right slot is replaced, so left, top and bottom drawables from XML are kept.
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], eye, d[3]);
        // Forces masked text at start, whatever input type was given in XML.
        setPasswordVisible(false);
    }

    private void setPasswordVisible(boolean visible) {
        this.visible = visible;
        // Saved first because changing the input type can move the cursor. The value is -1 when
        // there is no selection, and then it is not restored.
        int selection = getSelectionEnd();
        setInputType(InputType.TYPE_CLASS_TEXT | (visible
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        if (selection >= 0) {
            setSelection(selection);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The eye stays in the right slot, so any release inside the right padding, the drawable
        // area included, toggles visibility.
        if (event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            setPasswordVisible(!visible);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
