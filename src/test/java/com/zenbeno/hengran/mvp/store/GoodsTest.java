/*
 * Exercises the goods detail screen and its spec board against the stub server. The tests launch
 * details by goods id, choose specs and counts, add to the cart, share, and page through comments.
 * detail and chooseFirstSpec are shared helpers, also called from CartTest: they launch a detail
 * with the extras the app passes and drive the spec dialog. Tests that need a user log in first
 * and seed orders and comments through api calls.
 */
package com.zenbeno.hengran.mvp.store;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenbeno.hengran.AppTest;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.entity.ShareParams;
import com.zenbeno.hengran.mvp.login.view.VerifyActivity;
import com.zenbeno.hengran.mvp.main.MultiPictureViewActivity;
import com.zenbeno.hengran.mvp.main.ThirdShareActivity;
import com.zenbeno.hengran.mvp.store.view.CommentListActivity;
import com.zenbeno.hengran.mvp.store.view.GoodsDetailActivity;
import com.zenbeno.hengran.mvp.store.view.ShoppingCartActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import stubserver.AccountRoutes;
import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class GoodsTest extends AppTest {

    /**
     * Wraps gId in a Bundle under the "bundle" extra and returns only once title is on screen, so
     * callers can read the loaded fields right away.
     */
    static GoodsDetailActivity detail(int gId, String title) {
        Bundle b = new Bundle();
        b.putInt("gId", gId);
        GoodsDetailActivity a = launch(GoodsDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("bundle", b));
        waitFor(title, () -> shows(a, title));
        return a;
    }

    @Test
    public void detailShowsGoodsPicturesLatestCommentAndAllComments() {
        // Without the bundle the screen has no goods id, so it finishes at once and shows an error
        // toast.
        assertTrue(launch(GoodsDetailActivity.class).isFinishing());
        assertEquals("商品信息错误", toast());

        User u = loggedIn("13800005101");
        // To have a comment to show, the user gets an address and orders one of item 801. The stub
        // hook then moves that order to status 4. The first record id of the order detail is sent
        // as dId along with goods 8.
        api(u, "/api/addAddress", "name", "张三", "phone", "13800005101", "located", "广东省 广州市 天河区", "address", "天河路1号");
        JsonObject o = api(u, "/api/addOrderPay", "itemIds", "801:1", "addressId", "" + AccountRoutes.defaultAddress(u).get("id"), "msg", "", "cId", "0", "codeId", "0");
        String oId = o.getAsJsonObject("orderPay").get("id").getAsString();
        api(u, "/stub/orderStatus", "oId", oId, "status", "4");
        String dId = api(u, "/api/orderDetail", "oId", oId).getAsJsonArray("recordList").get(0).getAsJsonObject().get("id").getAsString();
        assertEquals("SUCCESS", api(u, "/api/comment", "oId", oId, "dId", dId, "gId", "8", "content", "很新鲜，很甜").get("code").getAsString());

        GoodsDetailActivity a = detail(8, "增城荔枝");
        assertTrue(shows(a, "¥ 29.8"));
        assertTrue(shows(a, "累计销售512笔"));
        assertTrue(shows(a, "广州增城"));
        assertTrue(shows(a, "• 产地直发  • 坏果包赔"));
        // The detail group holds two views here. Tapping the first banner page opens the picture
        // viewer at picture 1 of 2.
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.llDetailGroup)).getChildCount());
        assertTrue(shows(a, "很新鲜，很甜"));

        ViewGroup pager = (ViewGroup) ((ViewGroup) a.findViewById(R.id.banner)).getChildAt(0);
        pager.getChildAt(0).performClick();
        Activity pictures = next(MultiPictureViewActivity.class);
        assertTrue(shows(pictures, "1/2"));

        settle();
        a.findViewById(R.id.tvMoreComment).performClick();
        Activity all = next(CommentListActivity.class);
        waitFor("all comments", () -> shows(all, "很新鲜，很甜"));
    }

    @Test
    public void chosenSpecsSelectTheMatchingItemItsPriceAndStockLabel() {
        GoodsDetailActivity a = detail(2, "农家西红柿");
        TextView choose = a.findViewById(R.id.tvChooseType), price = a.findViewById(R.id.tvGoodsPrice), buy = a.findViewById(R.id.tvBuyNow);
        // The screen preselects a spec (500g, 散装) at count 1 and price 8.5 before anything is
        // chosen.
        assertEquals("已选规格:500g,散装 , 数量:1", choose.getText().toString());
        assertEquals("¥ 8.5", price.getText().toString());

        choose.performClick();
        Dialog board = ShadowDialog.getLatestDialog();
        RecyclerView rows = board.findViewById(R.id.recyclerView);
        settle();
        // Confirm stays disabled until the board has its own choice. Picking tag 0 of the first
        // row and tag 1 of the second selects 500g with 礼盒, and ivAdd raises the count to 2.
        assertFalse(board.findViewById(R.id.tvConfirm).isEnabled());
        ((ViewGroup) rows.getChildAt(0).findViewById(R.id.tagColor)).getChildAt(0).performClick();
        ((ViewGroup) rows.getChildAt(1).findViewById(R.id.tagColor)).getChildAt(1).performClick();
        board.findViewById(R.id.ivAdd).performClick();
        board.findViewById(R.id.tvConfirm).performClick();
        assertEquals("已选规格:500g,礼盒 , 数量:2", choose.getText().toString());
        // The price shows the whole line, not the unit: 36.0 / 2 gives 18.0 for the 礼盒 item.
        assertEquals("¥ 36.0", price.getText().toString());
        assertEquals("立即购买", buy.getText().toString());
        assertEquals(VISIBLE, a.findViewById(R.id.ivBuyCar).getVisibility());

        loggedIn("13800005104");
        // Goods 7 is shown as unavailable: the buy button becomes an arrival-notice request and
        // the cart button hides. For this logged-in user, tapping it answers that the goods are
        // already reserved.
        GoodsDetailActivity none = detail(7, "高山土豆");
        assertEquals("到货通知", ((TextView) none.findViewById(R.id.tvBuyNow)).getText().toString());
        assertEquals(GONE, none.findViewById(R.id.ivBuyCar).getVisibility());
        none.findViewById(R.id.tvBuyNow).performClick();
        assertEquals("您已预约该商品", toast());

        GoodsDetailActivity points = detail(21, "农场环保袋");
        // Goods 21 is priced in points: the label uses 积分 instead of ¥, buying becomes redeeming,
        // and both cart and share are hidden.
        assertEquals("10.0积分", ((TextView) points.findViewById(R.id.tvGoodsPrice)).getText().toString());
        assertEquals("立即兑换", ((TextView) points.findViewById(R.id.tvBuyNow)).getText().toString());
        assertEquals(GONE, points.findViewById(R.id.ivBuyCar).getVisibility());
        assertEquals(GONE, points.findViewById(R.id.ivShare).getVisibility());
    }

    @Test
    public void anEmptiedCountIsNotConfirmedAndCountsOnFromNothing() {
        GoodsDetailActivity a = detail(2, "农家西红柿");
        TextView choose = a.findViewById(R.id.tvChooseType);
        choose.performClick();
        Dialog board = ShadowDialog.getLatestDialog();
        RecyclerView rows = board.findViewById(R.id.recyclerView);
        settle();
        ((ViewGroup) rows.getChildAt(0).findViewById(R.id.tagColor)).getChildAt(0).performClick();
        ((ViewGroup) rows.getChildAt(1).findViewById(R.id.tagColor)).getChildAt(1).performClick();
        TextView count = board.findViewById(R.id.etCount);
        // An empty count must not be confirmed: the board stays open and the label keeps the
        // preselected 散装 choice at count 1.
        count.setText("");
        board.findViewById(R.id.tvConfirm).performClick();
        assertTrue(board.isShowing());
        assertEquals("已选规格:500g,散装 , 数量:1", choose.getText().toString());
        // Minus on an empty field leaves it empty instead of producing a number, while plus counts
        // on from nothing to 1.
        board.findViewById(R.id.ivSub).performClick();
        assertEquals("", count.getText().toString());
        board.findViewById(R.id.ivAdd).performClick();
        assertEquals("1", count.getText().toString());
        board.findViewById(R.id.tvConfirm).performClick();
        // Confirming now applies the 礼盒 spec picked earlier in the same board.
        assertEquals("已选规格:500g,礼盒 , 数量:1", choose.getText().toString());
    }

    /** Opens the spec board, picks the first tag of its first row, types the count and confirms. */
    static void chooseFirstSpec(GoodsDetailActivity a, String count) {
        a.findViewById(R.id.tvChooseType).performClick();
        Dialog board = ShadowDialog.getLatestDialog();
        // settle lets the board lay out its rows. findViewById then returns the first tagColor
        // group in the tree, which belongs to the first row.
        settle();
        ((ViewGroup) board.findViewById(R.id.tagColor)).getChildAt(0).performClick();
        ((TextView) board.findViewById(R.id.etCount)).setText(count);
        board.findViewById(R.id.tvConfirm).performClick();
    }

    @Test
    public void addToCartNeedsLoginAndTheCartListsIt() {
        GoodsDetailActivity visitor = detail(2, "农家西红柿");
        // A visitor's cart tap leads to the VerifyActivity login screen instead of adding
        // anything.
        visitor.findViewById(R.id.ivBuyCar).performClick();
        next(VerifyActivity.class);

        loggedIn("13800005102");
        GoodsDetailActivity oil = detail(11, "压榨花生油");
        // Thirteen of the first spec of goods 11 is refused with the stock-shortage toast.
        chooseFirstSpec(oil, "13");
        settle();
        oil.findViewById(R.id.ivBuyCar).performClick();
        toastIs("库存不足");

        GoodsDetailActivity a = detail(2, "农家西红柿");
        // Adding with the preselected spec puts one 500g 散装 at 8.50 into the cart. On this screen
        // ivCollection opens the cart, where the row must show that spec and price.
        a.findViewById(R.id.ivBuyCar).performClick();
        toastIs("已添加到购物车");
        settle();
        a.findViewById(R.id.ivCollection).performClick();
        Activity cart = next(ShoppingCartActivity.class);
        waitFor("cart row", () -> shows(cart, "农家西红柿"));
        assertTrue(shows(cart, "500g 散装"));
        assertTrue(shows(cart, "¥ 8.50"));
    }

    @Test
    public void shareOpensThirdShareWithTheServersUrl() {
        GoodsDetailActivity visitor = detail(8, "增城荔枝");
        visitor.findViewById(R.id.ivShare).performClick();
        next(VerifyActivity.class);

        loggedIn("13800005103");
        GoodsDetailActivity a = detail(8, "增城荔枝");
        a.findViewById(R.id.ivShare).performClick();
        waitFor("share panel", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ivWX) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ivWX).performClick();
        // peekNextStartedActivity reads the intent without consuming it, so next() below can still
        // take the same start of ThirdShareActivity.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        ShareParams p = (ShareParams) i.getBundleExtra("BUNDLE_SHARE_PARAMS").getSerializable("BUNDLE_SHARE_PARAMS");
        // The shared link is the server's base URL plus the goods-detail path with gId 8, and the
        // WX icon chooses the friend share type.
        assertEquals(server.baseUrl() + "/api/goodsDetail?gId=8", p.getWebPageUrl());
        assertEquals(ShareParams.ShareType.WX_FRIEND, p.getShareType());
        next(ThirdShareActivity.class);
        // The share screen ends by telling the user, in a toast, to install the WeChat client
        // first.
        assertEquals("请先安装微信客户端", toast());
    }

    @Test
    public void priceOfSeveralIsRoundedToCents() {
        GoodsDetailActivity a = detail(3, "紫皮洋葱");
        chooseFirstSpec(a, "3");
        // Three of goods 3's first spec must read 12.6. The total is rounded to cents, so a binary
        // floating product with trailing digits never reaches the label.
        assertEquals("¥ 12.6", ((TextView) a.findViewById(R.id.tvGoodsPrice)).getText().toString());
    }

    @Test
    public void aFailedPageOfCommentsIsAskedForAgain() {
        User u = loggedIn("13800025101");
        api(u, "/api/addAddress", "name", "张三", "phone", "13800025101", "located", "广东省 广州市 天河区", "address", "天河路1号");
        // Eleven separate orders of item 1201 each get one comment on goods 12, numbered 评价1 to
        // 评价11. That is one more comment than the first page's 10 rows.
        for (int i = 1; i <= 11; i++) {
            JsonObject o = api(u, "/api/addOrderPay", "itemIds", "1201:1", "addressId", "" + AccountRoutes.defaultAddress(u).get("id"), "msg", "", "cId", "0", "codeId", "0");
            String oId = o.getAsJsonObject("orderPay").get("id").getAsString();
            api(u, "/stub/orderStatus", "oId", oId, "status", "4");
            String dId = api(u, "/api/orderDetail", "oId", oId).getAsJsonArray("recordList").get(0).getAsJsonObject().get("id").getAsString();
            api(u, "/api/comment", "oId", oId, "dId", dId, "gId", "12", "content", "评价" + i);
        }
        Bundle b = new Bundle();
        b.putInt("gId", 12);
        CommentListActivity a = launch(CommentListActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class).putExtra("bundle", b));
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        waitFor("first page", () -> rv.getAdapter().getItemCount() == 10);
        // Scrolling to the tenth row puts the list at its end, so the pull with -1 asks for the
        // next page. With the server down, that request fails.
        row(rv, 9);
        server.down = true;
        try {
            pull(a.findViewById(R.id.smartRefreshLayout), -1);
            settle();
            settle();
        } finally {
            // finally restores the server even if the failing pull throws, so the retry and later
            // tests see it up.
            server.down = false;
        }
        // The retried page must bring the eleventh comment. It lands last as 评价1, the first one
        // posted, so the list runs newest first.
        pull(a.findViewById(R.id.smartRefreshLayout), -1);
        waitFor("second page", () -> rv.getAdapter().getItemCount() == 11);
        assertTrue(texts(row(rv, 10)).contains("评价1"));
    }
}
