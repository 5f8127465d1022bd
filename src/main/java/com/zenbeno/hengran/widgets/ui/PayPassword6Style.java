/*
 * Collects a six-digit payment password in a dialog of six one-character boxes, moving focus
 * forward as each box fills and back on delete. getContentView inflates widget_pay_password_6,
 * makes this object the text watcher of all six boxes and the key listener of boxes two to six,
 * then focuses box one. onTextChanged keeps the shared passwordLength count. A count of 1 to 5
 * focuses the next box, and a count of 6 passes the joined text to the listener. onKey clears the
 * previous box on delete, and onTextChanged then lowers the count.
 */
package com.zenbeno.hengran.widgets.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.utils.Utils;
import com.zenbeno.libs.widget.dialog.HDialog;
import com.zenbeno.libs.widget.dialog.HDialogStyle;

public class PayPassword6Style implements HDialogStyle, TextWatcher, View.OnKeyListener {

    private HDialog hDialog;
    private View view;

    private EditText ed1;
    private EditText ed2;
    private EditText ed3;
    private EditText ed4;
    private EditText ed5;
    private EditText ed6;

    /**
     * Receives the joined password; while it is null, a completed entry is not reported.
     */
    private PasswordListener listener;

    /**
     * Running count of text changes: it goes up by 1 for each change that leaves text in a box and
     * down by 1 for each change that empties one, and it picks the box that gets focus next.
     */
    private int passwordLength = 0;
    /**
     * Time in milliseconds of the last delete that onKey acted on, measured against the 100 ms
     * window.
     */
    private long lastTime = 0;

    @Override
    public void setting(HDialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            dialog.getWindow().setBackgroundDrawable(
                    dialog.getContext().getResources().getDrawable(R.drawable.shape_round_dark));
        }
    }

    @Override
    public View getContentView(HDialog dialog) {
        hDialog = dialog;
        view = View.inflate(hDialog.getContext(), R.layout.widget_pay_password_6, null);

        ed1 = view.findViewById(R.id.etPay1);
        ed2 = view.findViewById(R.id.etPay2);
        ed3 = view.findViewById(R.id.etPay3);
        ed4 = view.findViewById(R.id.etPay4);
        ed5 = view.findViewById(R.id.etPay5);
        ed6 = view.findViewById(R.id.etPay6);

        ed1.addTextChangedListener(this);
        ed2.addTextChangedListener(this);
        ed3.addTextChangedListener(this);
        ed4.addTextChangedListener(this);
        ed5.addTextChangedListener(this);
        ed6.addTextChangedListener(this);

        // Box one gets no key listener, so a delete there falls to the box's default handling.
        ed2.setOnKeyListener(this);
        ed3.setOnKeyListener(this);
        ed4.setOnKeyListener(this);
        ed5.setOnKeyListener(this);
        ed6.setOnKeyListener(this);

        requestFocus(ed1);

        return view;
    }

    /**
     * Moves input to one box in two stages. Right away, every box stops being focusable in touch
     * mode and the target box is disabled. After 50 ms, the target is enabled, made focusable,
     * focused and given the soft keyboard, so it stays disabled until then.
     */
    private void requestFocus(final EditText ed) {
        setOtherUnfocus(ed);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                ed.setEnabled(true);
                ed.setFocusable(true);
                ed.setFocusableInTouchMode(true);
                ed.requestFocus();
                Utils.showSoftInput(ed.getContext(), ed);
            }
        }, 50L);
    }

    private void setOtherUnfocus(EditText ed) {
        ed1.setFocusableInTouchMode(false);
        ed2.setFocusableInTouchMode(false);
        ed3.setFocusableInTouchMode(false);
        ed4.setFocusableInTouchMode(false);
        ed5.setFocusableInTouchMode(false);
        ed6.setFocusableInTouchMode(false);
        ed.setEnabled(false);
    }

    @Override
    public void addAction(HDialog dialog, int targetId, HDialog.OnHDialogClickListener listener, int flag) {

    }

    public void addPasswordListener(PasswordListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Example: typing 1, 2 and 3 into boxes one to three raises the count to 3 and focuses box
        // four. A delete in box four then clears box three, and that emptying change lowers the
        // count to 2.
        if (charSequence.length() == 0) {
            passwordLength--;
        } else {
            passwordLength++;
            switch (passwordLength) {
                case 1:
                    requestFocus(ed2);
                    break;
                case 2:
                    requestFocus(ed3);
                    break;
                case 3:
                    requestFocus(ed4);
                    break;
                case 4:
                    requestFocus(ed5);
                    break;
                case 5:
                    requestFocus(ed6);
                    break;
                case 6:
                    // Only the change that brings the count to exactly 6 reports; higher counts
                    // match no case.
                    formatPassword();
                    break;
            }
        }
    }

    private void formatPassword() {
        // Each box's trimmed text is appended in box order, so boxes holding 1 to 6 give "123456".
        StringBuilder password = new StringBuilder();
        password.append(ed1.getText().toString().trim());
        password.append(ed2.getText().toString().trim());
        password.append(ed3.getText().toString().trim());
        password.append(ed4.getText().toString().trim());
        password.append(ed5.getText().toString().trim());
        password.append(ed6.getText().toString().trim());

        if (listener != null)
            listener.onPasswordComplete(password.toString());
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Keys other than delete (back, hardware digits) get their default handling.
        if (keyCode != KeyEvent.KEYCODE_DEL)
            return false;
        // Both delete down and delete up reach here. Any delete within 100 ms of the last handled
        // one is consumed and dropped.
        if (System.currentTimeMillis() - lastTime < 100)
            return true;

        lastTime = System.currentTimeMillis();

        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // The box that received the delete picks which box is cleared: box n clears box n-1
            // and sends focus there.
            switch (view.getId()) {
                case R.id.etPay2:
                    ed1.setText("");
                    requestFocus(ed1);
                    break;
                case R.id.etPay3:
                    ed2.setText("");
                    requestFocus(ed2);
                    break;
                case R.id.etPay4:
                    ed3.setText("");
                    requestFocus(ed3);
                    break;
                case R.id.etPay5:
                    ed4.setText("");
                    requestFocus(ed4);
                    break;
                case R.id.etPay6:
                    ed5.setText("");
                    requestFocus(ed5);
                    break;
            }
        }
        // Returning true marks every delete event as handled, so the boxes' default delete
        // handling never runs for them.
        return true;
    }


    /**
     * Callback for a completed entry; the string is the six box texts joined in order.
     */
    public interface PasswordListener {
        void onPasswordComplete(String password);
    }
}
