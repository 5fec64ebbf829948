/*
 * Message dialog with sure and cancel buttons from the base_dialog layout. Its views exist only
 * after onCreate, which the first show() triggers; showData shows the dialog first and then sets
 * the text and the buttons, while setBaseDialogType applies visibility at once only when the views
 * already exist and otherwise stores the type for showData to apply.
 */
package com.telbetra.hct_driver.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.telbetra.hct_driver.R;

/**
 * Message dialog. The sure button hands the dialog to the listener (which dismisses it); cancel
 * dismisses, then tells the listener. Without TWO_BUTTON only the sure button shows.
 */
public class BaseDialog extends Dialog {

    public enum BaseDialogType {
        BASE_DIALOG_TYPE_TWO_BUTTON
    }

    public interface BaseDialogOnClickListener {
        void onSureOnClick(Dialog dialog);

        void onCancelOnClick();
    }

    private BaseDialogType type;
    private BaseDialogOnClickListener listener;
    private TextView msgView;
    private View cancelView;
    private View dividerView;

    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView, or Android throws, so it comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_dialog);
        msgView = findViewById(R.id.base_dialog_msg);
        cancelView = findViewById(R.id.base_dialog_cancel);
        dividerView = findViewById(R.id.base_dialog_divider);
        findViewById(R.id.base_dialog_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the sure button just dismisses; with one, dismissing is left
                // to the listener, so a listener that does not dismiss leaves the dialog open.
                if (listener != null) {
                    listener.onSureOnClick(BaseDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses before notifying, so the listener runs with the dialog already
                // closed.
                dismiss();
                if (listener != null) {
                    listener.onCancelOnClick();
                }
            }
        });
    }

    public void setBaseDialogType(BaseDialogType type) {
        this.type = type;
        if (cancelView != null) {
            updateButtons();
        }
    }

    public void setBaseDialogOnClickListener(BaseDialogOnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the dialog with this message.
     */
    public void showData(String message) {
        if (!isShowing()) {
            show();
        }
        msgView.setText(message);
        updateButtons();
    }

    private void updateButtons() {
        // Any type other than TWO_BUTTON, including null before a type is set, hides the cancel
        // button and its divider.
        int visibility = type == BaseDialogType.BASE_DIALOG_TYPE_TWO_BUTTON ? View.VISIBLE : View.GONE;
        cancelView.setVisibility(visibility);
        dividerView.setVisibility(visibility);
    }
}
