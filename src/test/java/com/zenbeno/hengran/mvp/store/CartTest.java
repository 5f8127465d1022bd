/*
 * Drives the shopping-cart screen against a stub server. Each test logs a user in, seeds the
 * server cart through api calls, launches ShoppingCartActivity and checks its rows, its money
 * total and its item-count label. The server side is read back through serverCart. server.raw
 * makes a route answer with an unreadable body, so the failure paths can be checked too.
 */
package com.zenbeno.hengran.mvp.store;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenbeno.hengran.AppTest;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.mvp.store.view.ConfirmOrderActivity;
import com.zenbeno.hengran.mvp.store.view.ShoppingCartActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CartTest extends AppTest {

    /** item id → count, as the server keeps the user's cart. */
    static Map<Integer, Integer> serverCart(User u) {
        // A later entry with the same item_id overwrites an earlier one. An item missing from the
        // cart reads back as null from get, and the removal check below relies on that.
        Map<Integer, Integer> m = new HashMap<>();
        for (JsonElement e : api(u, "/api/cartList").getAsJsonArray("cartList"))
            m.put(e.getAsJsonObject().get("item_id").getAsInt(), e.getAsJsonObject().get("count").getAsInt());
        return m;
    }

    @Test
    public void cartChangesCountsRemovesSelectsAndChecksOut() {
        User u = loggedIn("13800005201");
        api(u, "/api/addCart", "itemId", "201", "count", "2");
        api(u, "/api/addCart", "itemId", "801", "count", "1");
        api(u, "/api/addCart", "itemId", "2101", "count", "1");
        ShoppingCartActivity a = launch(ShoppingCartActivity.class);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        TextView total = a.findViewById(R.id.tvGoodsAllPrice), desc = ((View) total.getParent()).findViewById(R.id.tvGoodsDesc);
        waitFor("cart", () -> rv.getAdapter().getItemCount() == 3);
        advance(50);
        // Worked from the steps below: one tap on row 0 adds 8.50 (55.30 − 46.80), so two of item
        // 201 give 17.00 and the second row gives the remaining 29.80. The third row adds nothing
        // to the sum or to the count of 2.
        assertEquals("¥ 46.80", total.getText().toString());
        assertEquals("合计（2个物品）", desc.getText().toString());

        row(rv, 0).findViewById(R.id.tvGoodsAdd).performClick();
        assertEquals("¥ 55.30", total.getText().toString());
        // The label changes at once, but the server count is only checked through waitFor, since
        // the click's request may still be in flight.
        waitFor("count 3 on the server", () -> serverCart(u).get(201) == 3);
        row(rv, 0).findViewById(R.id.tvSub).performClick();
        waitFor("count 2 on the server", () -> serverCart(u).get(201) == 2);
        assertEquals("¥ 46.80", total.getText().toString());

        // Row 2 starts at count 1, so minus must leave it at 1. Deselecting row 1 then leaves only
        // row 0's 17.00 in the total.
        row(rv, 2).findViewById(R.id.tvSub).performClick();
        assertTrue(texts(row(rv, 2)).contains("1"));
        row(rv, 1).findViewById(R.id.checkbox).performClick();
        assertEquals("¥ 17.00", total.getText().toString());
        assertEquals("合计（1个物品）", desc.getText().toString());

        row(rv, 0).findViewById(R.id.ivRemove).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("删除该商品？"));
        // Cancelling the question must keep all three rows; only tvConfirm deletes. After the
        // delete the server no longer lists item 201, and with row 1 still deselected the label
        // falls to 0 items.
        d.findViewById(R.id.tvCancel).performClick();
        settle();
        assertEquals(3, rv.getAdapter().getItemCount());
        row(rv, 0).findViewById(R.id.ivRemove).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        waitFor("removed", () -> rv.getAdapter().getItemCount() == 2);
        assertEquals(null, serverCart(u).get(201));
        assertEquals("合计（0个物品）", desc.getText().toString());

        // After the removal, row 0 is the former row 1, so checking it brings back 29.80. Buy now
        // then opens the order preview listing both remaining goods.
        row(rv, 0).findViewById(R.id.checkbox).performClick();
        assertEquals("¥ 29.80", total.getText().toString());
        a.findViewById(R.id.tvBuyNow).performClick();
        Activity confirm = next(ConfirmOrderActivity.class);
        waitFor("order preview", () -> shows(confirm, "增城荔枝") && shows(confirm, "农场环保袋"));
    }

    @Test
    public void checkoutButtonStaysOpaqueAfterAGoodsDetail() {
        GoodsTest.detail(2, "农家西红柿");
        loggedIn("13800005202");
        ShoppingCartActivity a = launch(ShoppingCartActivity.class);
        // 255 is a Drawable's full alpha. Opening a goods detail earlier in the run must not leave
        // the buy-now background translucent.
        assertEquals(255, a.findViewById(R.id.tvBuyNow).getBackground().getAlpha());
    }

    @Test
    public void unreadableCartRepliesEndTheRefreshAndKeepTheRow() {
        User u = loggedIn("13800005301");
        api(u, "/api/addCart", "itemId", "201", "count", "1");
        // The first load gets the unreadable body. autoRefresh returning true afterwards shows
        // that the refresh begun by that failed load has ended.
        server.raw.put("/api/cartList", "oops");
        ShoppingCartActivity a = launch(ShoppingCartActivity.class);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = a.findViewById(R.id.smartRefreshLayout);
        settle();
        server.raw.remove("/api/cartList");
        assertTrue(refresh.autoRefresh());
        waitFor("cart", () -> rv.getAdapter().getItemCount() == 1);

        // An unreadable delete reply must show the server-error toast and keep both the row and
        // the server's count of 1.
        server.raw.put("/api/delCart", "oops");
        row(rv, 0).findViewById(R.id.ivRemove).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        toastIs("服务器返回错误");
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(1, (int) serverCart(u).get(201));
    }

    @Test
    public void totalsFollowTheAllBoxAfterAnEmptyCart() {
        User u = loggedIn("13800025201");
        ShoppingCartActivity a = launch(ShoppingCartActivity.class);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        TextView total = a.findViewById(R.id.tvGoodsAllPrice), desc = ((View) total.getParent()).findViewById(R.id.tvGoodsDesc);
        waitFor("empty cart", () -> a.findViewById(R.id.ivEmptyView).getVisibility() == View.VISIBLE);
        advance(1000);
        // The cart starts empty; two of item 201 are then added and a pull refreshes the screen.
        // The new row must count as selected (2 × 8.50 = 17.00, one item), and the empty view must
        // give way to the list.
        api(u, "/api/addCart", "itemId", "201", "count", "2");
        pull(a.findViewById(R.id.smartRefreshLayout), 1);
        waitFor("cart", () -> rv.getAdapter().getItemCount() == 1);
        advance(50);
        assertEquals("¥ 17.00", total.getText().toString());
        assertEquals("合计（1个物品）", desc.getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.ivEmptyView).getVisibility());
        assertEquals(View.VISIBLE, rv.getVisibility());
    }
}
