/*
 * Builds a dark, rounded password dialog around one text field from widget_pay_password and
 * reports the entry through PasswordListener. getContentView inflates the layout and attaches a
 * text watcher to the field. After 100 ms it also focuses the field and shows the soft keyboard,
 * while setting sizes the window on its own. The listener comes from addPasswordListener and is
 * checked for null before each report.
 */
package com.zenbeno.hengran.widgets.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.utils.Utils;
import com.zenbeno.libs.widget.dialog.HDialog;
import com.zenbeno.libs.widget.dialog.HDialogStyle;

/**
 * Single-field password entry. It reports the trimmed text when text is added at index 5.
 */
public class PayPasswordStyle implements HDialogStyle {

    private HDialog hDialog;
    private View view;
    private EditText editText;
    private PasswordListener listener;

    @Override
    public void setting(HDialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            dialog.getWindow().setBackgroundDrawable(
                    dialog.getContext().getResources().getDrawable(R.drawable.shape_round_dark));
            WindowManager.LayoutParams mLayoutParams = window.getAttributes();
            mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            DisplayMetrics dm = dialog.getContext().getResources().getDisplayMetrics();
            // Width is the screen width minus the truncated Utils.float2Dip(180, ...) value, which
            // leaves a wider margin than the 80 used by the other dialogs here.
            mLayoutParams.width = dm.widthPixels - (int) Utils.float2Dip(180, dialog.getContext());
            window.setAttributes(mLayoutParams);
        }
    }

    @Override
    public View getContentView(HDialog dialog) {
        hDialog = dialog;
        view = View.inflate(hDialog.getContext(), R.layout.widget_pay_password, null);

        editText = view.findViewById(R.id.etPayPassword);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // A start of 5 with text added (count > 0) means a sixth character was typed. For
                // example, typing "6" after "12345" gives start 5 and reports "123456"; deleting
                // the sixth character reports nothing.
                if (start == 5 && count > 0) {
                    if (listener != null)
                        listener.onPasswordComplete(editText.getText().toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The field becomes focusable, gets focus and receives the soft keyboard only when this
        // posted task runs, 100 ms after inflation.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                Utils.showSoftInput(editText.getContext(), editText);
            }
        }, 100L);

        return view;
    }

    /**
     * Left empty because this style has no click actions.
     */
    @Override
    public void addAction(HDialog dialog, int targetId, HDialog.OnHDialogClickListener listener, int flag) {

    }

    public void addPasswordListener(PasswordListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the trimmed field text each time a character is added at index 5.
     */
    public interface PasswordListener {
        void onPasswordComplete(String password);
    }
}
