/*
 * Covers ordering end to end against the stub server. It checks confirming an order with coupon,
 * address and message, the my-orders tabs and row buttons, and order detail actions. It also
 * covers after-sales with a picture, comments and parcel tracking. Static helpers set the scene
 * through api calls (buyer, order, coupon) and launch screens with the extras the app builds
 * (confirm, orderIntent, detail). Child screens such as the coupon or address picker are finished
 * by the test, and returnResult hands their result back, since Robolectric does not deliver it to
 * the caller.
 */
package com.zenbeno.hengran.mvp.store;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zenbeno.hengran.AppTest;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.adapter.TabViewPagerAdapter;
import com.zenbeno.hengran.entity.GoodsEntityList;
import com.zenbeno.hengran.entity.GoodsItemEntity;
import com.zenbeno.hengran.mvp.account.view.DefaultAddressActivity;
import com.zenbeno.hengran.mvp.farmer.view.CouponsActivity;
import com.zenbeno.hengran.mvp.store.model.CommentPostBean;
import com.zenbeno.hengran.mvp.store.view.ConfirmOrderActivity;
import com.zenbeno.hengran.mvp.store.view.LogisticActivity;
import com.zenbeno.hengran.mvp.store.view.MyOrderListActivity;
import com.zenbeno.hengran.mvp.store.view.OrderCommentActivity;
import com.zenbeno.hengran.mvp.store.view.OrderDetailActivity;
import com.zenbeno.hengran.mvp.store.view.PayActivity;
import com.zenbeno.hengran.mvp.store.view.RefundActivity;
import com.zenbeno.libs.utils.SharePrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import stubserver.AccountRoutes;
import stubserver.State;
import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderTest extends AppTest {

    /** A logged-in buyer with two addresses (the first is the default). */
    static User buyer(String phone) {
        User u = loggedIn(phone);
        api(u, "/api/addAddress", "name", "张三", "phone", "13800000000", "located", "广东省广州市", "address", "天河路1号");
        api(u, "/api/addAddress", "name", "李四", "phone", "13900000000", "located", "广东省深圳市", "address", "南山路2号");
        return u;
    }

    /** ConfirmOrderActivity started as the goods detail's "buy now" starts it. */
    public static ConfirmOrderActivity confirm(int itemId, int count) {
        GoodsItemEntity e = new GoodsItemEntity();
        e.setItemId(itemId);
        e.setCount(count);
        GoodsEntityList l = new GoodsEntityList();
        l.add(e);
        Bundle b = new Bundle();
        // A one-entry list of item id and count is serialised into a bundle, and that bundle
        // becomes the intent extra named BUNDLE_NAME_GOODS.
        b.putSerializable(ConfirmOrderActivity.BUNDLE_PARAM_GOODS, l);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class).putExtra(ConfirmOrderActivity.BUNDLE_NAME_GOODS, b);
        return launch(ConfirmOrderActivity.class, i);
    }

    /** Hands the finished child's result back to the activity that started it. */
    static void returnResult(Activity caller, Activity child) {
        // The child must already be finishing so its result code and intent are final. Robolectric
        // matches the result to the request by the child's start intent, so that intent is passed
        // back.
        assertTrue(child.isFinishing());
        shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    static RecyclerView rv(Activity a) {
        return (RecyclerView) a.findViewById(R.id.recyclerView);
    }

    /** Row i of the list once it shows text (scrolled into view). */
    static View row(RecyclerView r, int i, String text) {
        // A one-slot array carries the view out of the lambda. Each attempt scrolls again, since
        // an off-screen position has no view holder. An empty text accepts any bound row.
        View[] v = new View[1];
        waitFor("row " + i + " " + text, () -> {
            r.scrollToPosition(i);
            RecyclerView.ViewHolder h = r.findViewHolderForAdapterPosition(i);
            v[0] = h == null ? null : h.itemView;
            return v[0] != null && texts(v[0]).toString().contains(text);
        });
        return v[0];
    }

    /** Confirms the dialog that asks the question note. */
    static void confirmDialog(String note) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains(note));
        d.findViewById(R.id.tvConfirm).performClick();
        settle();
    }

    /** Places an order as u (default address) and moves it to status through the back-office hook. */
    static int order(User u, String itemIds, int status, String... more) {
        // Every order uses the default address, and extra key/value pairs such as cId are appended
        // after it. Status 0 leaves the order as placed; any positive status is set through the
        // stub hook.
        String[] kv = {"itemIds", itemIds, "addressId", "" + AccountRoutes.defaultAddress(u).get("id")};
        String[] all = Arrays.copyOf(kv, kv.length + more.length);
        System.arraycopy(more, 0, all, kv.length, more.length);
        int id = api(u, "/api/addOrderPay", all).getAsJsonObject("orderPay").get("id").getAsInt();
        if (status > 0) api(u, "/stub/orderStatus", "oId", "" + id, "status", "" + status);
        return id;
    }

    /** The intent that opens one order's screen, as the order list builds it. */
    static Intent orderIntent(Class<? extends Activity> screen, int oId) {
        Bundle b = new Bundle();
        b.putInt("oId", oId);
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("bundle", b);
    }

    /** OrderDetailActivity started as the order list starts it. */
    static OrderDetailActivity detail(int oId) {
        return launch(OrderDetailActivity.class, orderIntent(OrderDetailActivity.class, oId));
    }

    static Map<String, Object> coupon(User u) {
        // Builds a coupon from the first template in the stub's coupons data and adds it to the
        // user's list, so the coupon picker can offer it.
        Map<String, Object> cp = AccountRoutes.newCoupon(u, State.data("coupons").getAsJsonObject().getAsJsonArray("templates").get(0).getAsJsonObject());
        u.coupons.add(cp);
        return cp;
    }

    @Test
    public void confirmOrderWithAddressCouponAndMessage() {
        User u = buyer("13700000101");
        coupon(u);
        ConfirmOrderActivity c = confirm(1001, 1);
        // 77.00 is the preview total for one of item 1001, with ¥ 8.00 also shown. The coupon
        // takes 10.00 off, so 77.00 − 10.00 = 67.00, the price the server must store.
        waitFor("preview", () -> shows(c, "¥ 77.00"));
        assertTrue(shows(c, "收货人：张三") && shows(c, "¥ 8.00"));

        chooseCoupon(c);
        waitFor("coupon", () -> shows(c, "-¥ 10.00"));
        assertTrue(shows(c, "¥ 67.00"));

        chooseSecondAddress(c);
        assertTrue(shows(c, "收货人：李四") && shows(c, "广东省深圳市南山路2号"));

        ((EditText) c.findViewById(R.id.etLeaveMessage)).setText("请放门口");
        // The message is typed after both choices, so it goes out with the order. The user has
        // only this one order, so entry 0 of the order list is it.
        PayTest.submit(c);
        JsonObject o = api(u, "/api/orderList", "type", "-1").getAsJsonObject("page").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("李四", o.get("receive_name").getAsString());
        assertEquals("请放门口", o.get("message").getAsString());
        assertEquals("67.00", o.get("price").getAsString());
    }

    /** Picks the buyer's 满 coupon in the coupon picker, as the confirm-order screen opens it. */
    private static void chooseCoupon(ConfirmOrderActivity c) {
        click(c, R.id.llChooseCoupon);
        Activity coupons = next(CouponsActivity.class);
        // The coupon row is found by the 满 in its text. rlMain selects it, and the title's right
        // image confirms before the result goes back.
        click(row(rv(coupons), 0, "满"), R.id.rlMain);
        coupons.findViewById(R.id.h_title_right_image).performClick();
        returnResult(c, coupons);
    }

    /** Picks the buyer's second address (李四) in the address picker. */
    private static void chooseSecondAddress(ConfirmOrderActivity c) {
        click(c, R.id.llLocation);
        Activity addr = next(DefaultAddressActivity.class);
        // Row 1 is the second address, 李四. Tapping its rlLocation must finish the picker, as
        // returnResult checks.
        click(row(rv(addr), 1, "李四"), R.id.rlLocation);
        returnResult(c, addr);
    }

    /** The list of tab i of my orders. */
    static RecyclerView tab(MyOrderListActivity a, int i) {
        ViewPager vp = (ViewPager) a.findViewById(R.id.viewPager);
        // Selecting the page and settling lets the pager create that tab's fragment, whose view
        // holds the list.
        vp.setCurrentItem(i);
        settle();
        return (RecyclerView) ((TabViewPagerAdapter) vp.getAdapter()).getItem(i).getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void myOrdersTabsAndRowButtons() {
        User u = buyer("13700000301");
        u.balance = 100;
        SharePrefUtil.setBoolean("IS_FIRST_PAY", true);
        // Placed in this order, the four orders show newest first in the all tab: refunding at row
        // 0, shipped at row 1, toCancel at row 2 and toPay at row 3. refunding also gets an
        // after-sales request.
        int toPay = order(u, "301:1", 0), toCancel = order(u, "401:1", 0), shipped = order(u, "501:1", 3), refunding = order(u, "601:1", 3);
        api(u, "/api/customerService", "oId", "" + refunding, "content", "坏了");
        MyOrderListActivity a = launch(MyOrderListActivity.class);
        for (String t : new String[]{"全部", "待发货", "待收货", "售后", "已完成"}) assertTrue(shows(a, t));
        RecyclerView all = tab(a, 0);

        // Paying the row-3 order with the wallet and handing the result back must turn that row to
        // awaiting shipment.
        click(row(all, 3, "待付款"), R.id.tvButton1);
        PayActivity p = (PayActivity) next(PayActivity.class);
        PayTest.payWithWallet(p, "000301");
        waitFor("paid", p::isFinishing);
        returnResult(a, p);
        row(all, 3, "待发货");

        // Each row's buttons follow its status. Cancelling closes row 2, and confirming receipt
        // turns row 1's second button into a comment button. Cancelling after-sales brings row 0
        // back to awaiting receipt.
        click(row(all, 2, "取消订单"), R.id.tvButton2);
        confirmDialog("确定取消订单？");
        row(all, 2, "交易关闭");

        click(row(all, 1, "申请售后"), R.id.tvButton1);
        next(RefundActivity.class);
        click(row(all, 1, "确认收货"), R.id.tvButton2);
        confirmDialog("确认收货？");
        click(row(all, 1, "评价"), R.id.tvButton2);
        next(OrderCommentActivity.class);

        click(row(all, 0, "取消售后"), R.id.tvButton1);
        confirmDialog("确认取消售后？");
        click(row(all, 0, "待收货"), R.id.llContainer);
        assertEquals(refunding, next(OrderDetailActivity.class).getIntent().getBundleExtra("bundle").getInt("oId"));

        // Afterwards tabs 2 and 4 each hold one order. Tab 1 is read on a freshly launched screen.
        // The server statuses end at 1 for the cancelled order, 4 for the received one and 2 for
        // the paid one.
        row(tab(a, 2), 0, "待收货");
        assertEquals(1, tab(a, 2).getAdapter().getItemCount());
        row(tab(a, 4), 0, "交易完成");
        assertEquals(1, tab(a, 4).getAdapter().getItemCount());
        MyOrderListActivity again = launch(MyOrderListActivity.class);
        row(tab(again, 1), 0, "待发货");
        assertEquals(1, tab(again, 1).getAdapter().getItemCount());
        assertEquals("1", PayTest.status(u, toCancel));
        assertEquals("4", PayTest.status(u, shipped));
        assertEquals("2", PayTest.status(u, toPay));
    }

    @Test
    public void orderDetailShowsOrderAndActs() {
        User u = buyer("13700000401");
        // The shipped order uses the buyer's coupon, so its detail shows the 67.00 paid and the
        // coupon's name.
        int unpaid = order(u, "301:1", 0), shipped = order(u, "1001:1", 3, "cId", "" + coupon(u).get("id"));
        OrderDetailActivity d = detail(unpaid);
        waitFor("unpaid", () -> shows(d, "支付订单"));
        // On an unpaid order, button 1 pays and button 2 cancels. After cancelling, the whole
        // button panel is hidden.
        click(d, R.id.tvButton1);
        next(PayActivity.class);
        click(d, R.id.tvButton2);
        confirmDialog("确定取消订单？");
        waitFor("closed", () -> d.findViewById(R.id.llButtonPanel).getVisibility() == View.GONE);
        assertEquals("取消订单成功", toast());

        OrderDetailActivity s = detail(shipped);
        waitFor("shipped", () -> shows(s, "¥ 67.00"));
        for (String t : new String[]{"收货人：张三", "东北五常大米", "¥ 8.00", "优惠券：全场通用", "申请售后", "确认收货", "查看物流"}) assertTrue(t, shows(s, t));
        assertEquals(View.VISIBLE, s.findViewById(R.id.llSendGoodsTime).getVisibility());
        // On a shipped order, button 1 opens after-sales, button 3 opens tracking and button 2
        // confirms receipt. Once received, the receive time shows and button 2 becomes the comment
        // button.
        click(s, R.id.tvButton1);
        next(RefundActivity.class);
        click(s, R.id.tvButton3);
        next(LogisticActivity.class);
        click(s, R.id.tvButton2);
        confirmDialog("确认收货？");
        waitFor("received", () -> s.findViewById(R.id.llReceiveGoodsTime).getVisibility() == View.VISIBLE && shows(s, "评价"));
        click(s, R.id.tvButton2);
        next(OrderCommentActivity.class);
    }

    @Test
    public void afterSalesWithReasonAndPicture() throws Exception {
        User u = buyer("13700000501");
        int id = order(u, "201:1", 3);
        RefundActivity r = launch(RefundActivity.class, orderIntent(RefundActivity.class, id));
        // Submitting without a reason only shows a toast and leaves the server status at 3.
        click(r, R.id.h_title_right_image);
        assertEquals("请输入申请原因", toast());
        assertEquals("3", PayTest.status(u, id));

        // Storage permission is granted, so tapping the first grid cell starts the image selector
        // directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ViewGroup grid = (ViewGroup) ((ViewGroup) r.findViewById(R.id.nineGridView)).getChildAt(0);
        grid.getChildAt(0).performClick();
        Intent pick = shadowOf(r).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        // A copy of fruit.png is placed in the cache and returned as the selector's result. After
        // submitting, the server's stored files must include these exact bytes.
        File pic = new File(r.getCacheDir(), "broken.png");
        byte[] bytes = Files.readAllBytes(new File("stubs/server/data/fruit.png").toPath());
        Files.write(pic.toPath(), bytes);
        shadowOf(r).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, new ArrayList<>(Collections.singletonList(pic.getPath()))));
        ((EditText) r.findViewById(R.id.etRefundReason)).setText("收到时已经坏了");
        click(r, R.id.h_title_right_image);
        waitFor("submitted", r::isFinishing);
        assertEquals("提交售后成功", toast());
        // The screen finishes with result code 1000 for its caller, and the server status moves
        // from 3 to 5.
        assertEquals(1000, shadowOf(r).getResultCode());
        assertEquals("5", PayTest.status(u, id));
        assertTrue(server.state.files.values().stream().anyMatch(f -> Arrays.equals(f, bytes)));
    }

    /** Confirms order id as received and opens its comment screen from the order detail. */
    private static OrderCommentActivity commentScreen(User u, int id) {
        // Receipt is confirmed through the api first, so the detail opens showing the comment
        // button.
        api(u, "/api/confirmOrder", "oId", "" + id);
        OrderDetailActivity d = detail(id);
        waitFor("received", () -> shows(d, "评价"));
        click(d, R.id.tvButton2);
        return (OrderCommentActivity) next(OrderCommentActivity.class);
    }

    @Test
    public void commentOnReceivedOrder() {
        User u = buyer("13700000601");
        // Two items in one order give two comment rows. A submit with empty comments is refused
        // first. After commenting, the status is 8 and goods 1's newest comment is the first row's
        // text.
        int id = order(u, "101:1;201:1", 3);
        OrderCommentActivity c = commentScreen(u, id);
        click(c, R.id.h_title_right_image);
        assertEquals("评价内容不能为空", toast());
        ((EditText) row(rv(c), 0, "").findViewById(R.id.etComment)).setText("很新鲜");
        ((EditText) row(rv(c), 1, "").findViewById(R.id.etComment)).setText("个头大");
        click(c, R.id.h_title_right_image);
        waitFor("commented", c::isFinishing);
        assertEquals("评价成功", toast());
        assertEquals("8", PayTest.status(u, id));
        assertEquals("很新鲜", api(u, "/api/commentList", "gId", "1").getAsJsonObject("page").getAsJsonArray("list").get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void parcelTrackingShowsStatusAndTimeline() {
        User u = buyer("13700000701");
        int id = order(u, "801:1", 3);
        OrderDetailActivity d = detail(id);
        waitFor("shipped", () -> shows(d, "查看物流"));
        click(d, R.id.tvButton3);
        LogisticActivity l = (LogisticActivity) next(LogisticActivity.class);
        waitFor("parcel", () -> shows(l, "运输中"));
        // The tracking number is SF followed by 1300000000 + order id, so order 7 would show
        // SF1300000007. While the parcel is in transit, row 1 holds the pickup entry.
        assertTrue(shows(l, "顺丰速运 - SF" + (1300000000L + id)));
        row(rv(l), 1, "商家已发货，顺丰速运已揽件");
        // After receipt is confirmed, a fresh LogisticActivity with the same intent must show the
        // parcel signed, with the signing entry at row 0.
        api(u, "/api/confirmOrder", "oId", "" + id);
        LogisticActivity l2 = launch(LogisticActivity.class, l.getIntent());
        waitFor("signed", () -> shows(l2, "已签收"));
        row(rv(l2), 0, "已签收，签收人：张三");
    }

    @Test
    public void afterSalesFailuresEndTheWait() {
        User u = buyer("13700002001");
        int id = order(u, "201:1", 3);
        Intent in = orderIntent(RefundActivity.class, id);
        // a picked photo that is gone by the time it is compressed
        RefundActivity r = launch(RefundActivity.class, in);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ((ViewGroup) ((ViewGroup) r.findViewById(R.id.nineGridView)).getChildAt(0)).getChildAt(0).performClick();
        Intent pick = shadowOf(r).getNextStartedActivity();
        // The file is never created, so compressing it fails. The wait dialog must still close,
        // and the screen must stay open.
        File gone = new File(r.getCacheDir(), "gone.jpg");
        shadowOf(r).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, new ArrayList<>(Collections.singletonList(gone.getPath()))));
        ((EditText) r.findViewById(R.id.etRefundReason)).setText("收到时已经坏了");
        click(r, R.id.h_title_right_image);
        waitFor("wait ended after a failed compression", () -> !ShadowDialog.getLatestDialog().isShowing());

        // a reply that cannot be read
        server.raw.put("/api/customerService", "oops");
        // r2 reuses the intent without a picture, so only the unreadable customerService reply is
        // exercised. Afterwards neither screen has finished and the status stays 3.
        RefundActivity r2 = launch(RefundActivity.class, in);
        ((EditText) r2.findViewById(R.id.etRefundReason)).setText("收到时已经坏了");
        click(r2, R.id.h_title_right_image);
        waitFor("wait ended after an unreadable reply", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!r.isFinishing() && !r2.isFinishing());
        assertEquals("3", PayTest.status(u, id));
    }

    @Test
    public void commentRowsKeepTheirOwnTextWhenScrolled() {
        User u = buyer("13700002101");
        // Eleven items make the list scroll. Typing forward and reading back in reverse makes rows
        // be bound again, and each row must keep its own text.
        int id = order(u, "101:1;201:1;301:1;401:1;501:1;601:1;801:1;901:1;1001:1;1101:1;1201:1", 3);
        OrderCommentActivity c = commentScreen(u, id);
        @SuppressWarnings("unchecked")
        List<CommentPostBean> beans = (List<CommentPostBean>) c.getIntent().getBundleExtra("bundle").getSerializable("commentPostBeanList");
        assertEquals(11, beans.size());
        for (int i = 0; i < 11; i++) ((EditText) row(rv(c), i, "").findViewById(R.id.etComment)).setText("评" + i);
        for (int i = 10; i >= 0; i--) assertEquals("评" + i, ((EditText) row(rv(c), i, "").findViewById(R.id.etComment)).getText().toString());
        click(c, R.id.h_title_right_image);
        waitFor("commented", c::isFinishing);
        for (int i = 0; i < 11; i++)
            assertEquals("评" + i, api(u, "/api/commentList", "gId", "" + beans.get(i).getG_id()).getAsJsonObject("page").getAsJsonArray("list").get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void parcelTimeEndingInASpaceShowsItsDate() {
        User u = buyer("13700002201");
        int id = order(u, "801:1", 3);
        // Takes the tracking reply, cuts the first entry's time at its first space and adds one
        // space back, so a time "D T" becomes "D ". The altered reply is then served raw.
        JsonObject reply = api(u, "/api/query", "number", "SF" + (1300000000L + id));
        JsonObject first = reply.getAsJsonObject("result").getAsJsonObject("result").getAsJsonArray("list").get(0).getAsJsonObject();
        String date = first.get("time").getAsString().split(" ")[0];
        first.addProperty("time", date + " ");
        server.raw.put("/api/query", reply.toString());
        OrderDetailActivity d = detail(id);
        waitFor("shipped", () -> shows(d, "查看物流"));
        click(d, R.id.tvButton3);
        LogisticActivity l = (LogisticActivity) next(LogisticActivity.class);
        // Row 0 must still show the date part of that trailing-space time.
        row(rv(l), 0, date);
    }

    @Test
    public void aCouponKeepsTheChosenAddress() {
        // Here the address is chosen before the coupon. Returning from the coupon picker must keep
        // 李四, and the stored order must carry that receiver.
        User u = buyer("13800025301");
        coupon(u);
        ConfirmOrderActivity c = confirm(1001, 1);
        waitFor("preview", () -> shows(c, "¥ 77.00"));
        chooseSecondAddress(c);
        chooseCoupon(c);
        waitFor("coupon", () -> shows(c, "-¥ 10.00"));
        assertTrue(shows(c, "收货人：李四"));
        PayTest.submit(c);
        JsonObject o = api(u, "/api/orderList", "type", "-1").getAsJsonObject("page").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("李四", o.get("receive_name").getAsString());
    }

    @Test
    public void aFailedPageOfOrdersIsAskedForAgain() {
        User u = buyer("13800025302");
        // Seven unpaid orders against a first page of 6 rows leave one order for the second page.
        // Scrolling to row 5 makes the pull ask for more.
        for (int i = 0; i < 7; i++) order(u, "301:1", 0);
        RecyclerView all = tab(launch(MyOrderListActivity.class), 0);
        waitFor("first page", () -> all.getAdapter().getItemCount() == 6);
        row(all, 5);
        // The load must fail with the network-error toast. finally brings the server back even if
        // that check throws.
        server.down = true;
        try {
            pull((View) all.getParent(), -1);
            toastIs("网络请求出错");
        } finally {
            server.down = false;
        }
        // settle lets the failed load finish before the retry, which must bring the seventh order.
        settle();
        pull((View) all.getParent(), -1);
        waitFor("second page", () -> all.getAdapter().getItemCount() == 7);
    }

    @Test
    public void detailTellsItsCallerThatTheStatusMovedElsewhere() {
        User u = buyer("13800025303");
        int id = order(u, "301:1", 3);
        // buildActivity with setup keeps the controller, so the same screen can be paused and
        // resumed.
        ActivityController<OrderDetailActivity> c = Robolectric.buildActivity(OrderDetailActivity.class, orderIntent(OrderDetailActivity.class, id)).setup();
        OrderDetailActivity d = c.get();
        waitFor("shipped", () -> shows(d, "确认收货"));
        // Receipt is confirmed while the screen is open. Resuming must reload it and show the
        // comment button, and on finishing the detail must set result code 1000 for its caller.
        api(u, "/api/confirmOrder", "oId", "" + id);
        c.pause().resume();
        waitFor("received", () -> shows(d, "评价"));
        d.finish();
        assertEquals(1000, shadowOf(d).getResultCode());
    }
}
