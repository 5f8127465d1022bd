/*
 * The constructor stores the texts, the setters store the button labels and listener, and onCreate
 * reads all of them once when the dialog is first built. Both buttons route through this class's
 * onClick, which closes the dialog and then forwards the tapped view.
 */
package com.zenbeno.hengran.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zenbeno.hengran.R;

/**
 * 协议弹窗：标题、可点击链接的正文、可选附言，同意/取消两个按钮（点击后回调并关闭）
 */
public class AgreementDialog extends Dialog implements View.OnClickListener {

    private CharSequence content, tip;
    private String title, agree, cancel;
    private View.OnClickListener listener;

    public AgreementDialog(Context context, CharSequence content, CharSequence tip, String title) {
        super(context);
        this.content = content;
        this.tip = tip;
        this.title = title;
        // Not cancelable, so neither back press nor a tap outside closes it; only the two buttons
        // do.
        setCancelable(false);
    }

    /**
     * Call this before the dialog is first shown, because onCreate copies the labels into the
     * views only once. A null label keeps the layout's own text.
     */
    public AgreementDialog setBtName(String agree, String cancel) {
        this.agree = agree;
        this.cancel = cancel;
        return this;
    }

    public AgreementDialog setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_agreement);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setText(content);
        // Without LinkMovementMethod, clickable spans in content would not react to taps; the
        // transparent highlight hides the tap flash.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(Color.TRANSPARENT);
        TextView tvTip = findViewById(R.id.tv_tip);
        tvTip.setText(tip);
        tvTip.setVisibility(tip == null ? View.GONE : View.VISIBLE);
        TextView tvAgree = findViewById(R.id.tv_agree);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        if (agree != null) tvAgree.setText(agree);
        if (cancel != null) tvCancel.setText(cancel);
        tvAgree.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener receives the tapped view, so v.getId() tells agree from cancel.
        dismiss();
        if (listener != null) listener.onClick(v);
    }
}
