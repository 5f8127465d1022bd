/*
 * Shows a purchase board in a dialog: a list of tag rows, a count with minus and plus buttons, and
 * a confirm button enabled only once every row has a choice. getContentView inflates
 * widget_buy_board, wires the buttons and the dialog's dismiss event to this object, and starts
 * confirm disabled. addData then fills the list and sizes tagIndexes; it uses the dialog and the
 * recycler view, so it must run after getContentView. Row holders report choices through
 * hrListener, and a confirmed count plus those indexes go to the ShopBoardListener.
 */
package com.zenbeno.hengran.widgets.ui;

import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.listener.ShopBoardListener;
import com.zenbeno.hengran.mvp.store.model.GoodsTagBean;
import com.zenbeno.hengran.mvp.store.view.holder.GoodsTagViewHolder;
import com.zenbeno.hengran.utils.Utils;
import com.zenbeno.libs.base.view.recyclerview.HRAdapter;
import com.zenbeno.libs.base.view.recyclerview.HRListener;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;
import com.zenbeno.libs.widget.dialog.HDialog;
import com.zenbeno.libs.widget.dialog.HDialogStyle;

import java.util.List;

public class ShopBoardStyle implements HDialogStyle, View.OnClickListener, DialogInterface.OnDismissListener {

    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.ivSub)
    ImageView ivSub;
    @InjectView(R.id.etCount)
    EditText etCount;
    @InjectView(R.id.ivAdd)
    ImageView ivAdd;
    @InjectView(R.id.tvConfirm)
    TextView tvConfirm;

    private HDialog hDialog;
    private View view;

    private ShopBoardListener shopBoardListener;

    /**
     * One slot per list row: 0 means no choice in that row, and any other value is the chosen
     * position plus 1.
     */
    private int[] tagIndexes;

    @Override
    public void setting(HDialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            dialog.getWindow().setBackgroundDrawable(
                    dialog.getContext().getResources().getDrawable(R.drawable.shape_radius_whit));
            WindowManager.LayoutParams mLayoutParams = window.getAttributes();
            mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            DisplayMetrics dm = dialog.getContext().getResources().getDisplayMetrics();
            mLayoutParams.width = dm.widthPixels - (int) Utils.float2Dip(40, dialog.getContext());
            window.setAttributes(mLayoutParams);
        }
    }

    @Override
    public View getContentView(HDialog dialog) {
        hDialog = dialog;
        view = View.inflate(hDialog.getContext(), R.layout.widget_buy_board, null);

        tvConfirm = view.findViewById(R.id.tvConfirm);
        recyclerView = view.findViewById(R.id.recyclerView);
        ivSub = view.findViewById(R.id.ivSub);
        ivAdd = view.findViewById(R.id.ivAdd);
        etCount = view.findViewById(R.id.etCount);

        ivSub.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        // Registered on the dialog so that every dismissal, not just the one after confirm,
        // reaches onDismiss.
        hDialog.setOnDismissListener(this);
        tvConfirm.setOnClickListener(this);

        // Confirm keeps this pressed, disabled and unclickable state while any row has no choice;
        // refreshState switches it back.
        tvConfirm.setPressed(true);
        tvConfirm.setEnabled(false);
        tvConfirm.setClickable(false);

        return view;
    }

    @Override
    public void addAction(HDialog dialog, int targetId, HDialog.OnHDialogClickListener listener, int flag) {

    }

    public void addShopBoardListener(ShopBoardListener shopBoardListener) {
        this.shopBoardListener = shopBoardListener;
    }

    public void addData(List<GoodsTagBean> list) {
        // Replaces any earlier index array, so every choice starts again at 0 for the new list.
        tagIndexes = new int[list.size()];
        HRAdapter adapter = new HRAdapter() {
            @Override
            public HRViewHolder getHolder(ViewGroup parent) {
                // Each row holder gets hrListener, which is how row choices reach tagIndexes.
                return new GoodsTagViewHolder(hDialog.getContext(), parent, hrListener);
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(hDialog.getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.addMore(list);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvConfirm:
                // An empty count is not confirmed; the board stays open for a count.
                if (etCount.length() == 0) break;
                // confirm reports before the dismiss, and that dismissal then also reaches
                // onDismiss.
                confirm();
                if (hDialog != null && hDialog.isShowing()) {
                    hDialog.dismiss();
                }
                break;
            case R.id.ivSub:
                changeCount(-1);
                break;
            case R.id.ivAdd:
                changeCount(1);
                break;
        }
    }

    private void confirm() {
        if (shopBoardListener != null) {
            // The count text is parsed as an int, and the whole step is skipped when no listener
            // is set.
            int curCount = Integer.valueOf(etCount.getText().toString());
            shopBoardListener.onConfirm(curCount, tagIndexes);
        }
    }

    private GoodsTagListener hrListener = new GoodsTagListener() {
        @Override
        public void onItemCheck(int row, int position) {
            // Example: choosing position 2 in row 0 stores 3 in tagIndexes[0].
            tagIndexes[row] = position + 1;
            refreshState();
        }

        @Override
        public void onItemUnCheck(int row, int position) {
            tagIndexes[row] = 0;
            refreshState();
        }

        @Override
        public void onItemClick(int position) {

        }
    };

    /**
     * Confirm is disabled as soon as any slot holds 0 and is enabled only when none do. With an
     * empty list the loop finds no 0, so confirm becomes enabled.
     */
    private void refreshState() {
        for (int value : tagIndexes) {
            if (value == 0) {
                tvConfirm.setPressed(true);
                tvConfirm.setEnabled(false);
                tvConfirm.setClickable(false);
                return;
            }
        }
        tvConfirm.setClickable(true);
        tvConfirm.setEnabled(true);
        tvConfirm.setPressed(false);
    }

    private void changeCount(int step) {
        // An empty count counts as 0, so plus starts again at 1.
        int curCount = etCount.length() == 0 ? 0 : Integer.valueOf(etCount.getText().toString());
        if (step > 0) {
            curCount += step;
            etCount.setText("" + curCount);
        } else {
            // Minus never takes the count below 1: 3 becomes 2, while 1, and an empty field read
            // as 0, stay unchanged.
            if (curCount <= 1)
                return;
            else {
                curCount += step;
                etCount.setText("" + curCount);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (shopBoardListener != null)
            shopBoardListener.onDismiss();
    }


    /**
     * Row callbacks, where row is the list row and position is the item within it; an uncheck
     * resets that row's slot to 0.
     */
    public interface GoodsTagListener extends HRListener {

        void onItemCheck(int row, int position);

        void onItemUnCheck(int row, int position);
    }
}
