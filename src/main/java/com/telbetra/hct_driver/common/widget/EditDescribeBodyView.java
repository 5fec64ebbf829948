/*
 * Puts a single-line editable field in the body slot of the describe/body row and reads two extra
 * attributes for it. The parent constructor calls getBodyView and then initBody, so both run
 * before this constructor's own body. setEditEnable can also be called later to switch the field
 * between editable and read-only.
 */
package com.telbetra.hct_driver.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.telbetra.hct_driver.R;

/**
 * A describe label beside an input (android:inputType, android:hint, app:editEnable).
 */
public class EditDescribeBodyView extends TextDescribeBodyView {

    public EditDescribeBodyView(Context context) {
        super(context);
    }

    public EditDescribeBodyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getBodyView(Context context) {
        // The parent stores this as a TextView, which works because EditText extends TextView.
        EditText editText = new EditText(context);
        editText.setSingleLine(true);
        return editText;
    }

    @Override
    protected void initBody(TypedArray a) {
        int inputType = a.getInt(R.styleable.DescribeBodyView_android_inputType, InputType.TYPE_NULL);
        // TYPE_NULL is the default used when android:inputType is absent, so the EditText keeps
        // its own default input type in that case.
        if (inputType != InputType.TYPE_NULL) {
            bodyView.setInputType(inputType);
        }
        // Fields are editable unless app:editEnable is false.
        setEditEnable(a.getBoolean(R.styleable.DescribeBodyView_editEnable, true));
    }

    public String getText() {
        return bodyView.getText().toString();
    }

    public void addTextChangedListener(TextWatcher watcher) {
        bodyView.addTextChangedListener(watcher);
    }

    public void setEditEnable(boolean enable) {
        // Disabling focus as well as the view stops it from taking the cursor or the soft keyboard
        // when it is read-only.
        bodyView.setEnabled(enable);
        bodyView.setFocusable(enable);
        bodyView.setFocusableInTouchMode(enable);
    }
}
