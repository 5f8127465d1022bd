/*
 * Tests the home area's scan, picture viewer and web page screens and several simple screens.
 * scan() opens the scan screen, runs the surface callbacks the way a created preview surface
 * would, then posts a decode-success message carrying the given text to the screen's handler.
 * confirm() waits for a dialog with the expected message, taps its 确定 button and expects the
 * screen to finish, so each scan ends with its own dialog. The scan test covers invite binding by
 * plain code and by link, repeat binding, and coupon codes redeemed once.
 */
package com.zenbeno.hengran.mvp.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.webkit.WebView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.humo.zxing.decoding.CaptureActivityHandler;
import com.zenbeno.hengran.AppTest;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.mvp.home.view.BaiGengyuanActivity;
import com.zenbeno.hengran.mvp.home.view.BaikeActivity;
import com.zenbeno.hengran.mvp.home.view.BaikeDetailActivity;
import com.zenbeno.hengran.mvp.home.view.MonitorActivity;
import com.zenbeno.hengran.mvp.home.view.MyGainActivity;
import com.zenbeno.hengran.mvp.home.view.NoteActivity;
import com.zenbeno.hengran.mvp.home.view.ScanActivity;
import com.zenbeno.hengran.mvp.home.view.WriteNoteActivity;
import com.zenbeno.hengran.mvp.main.BaseWebViewActivity;
import com.zenbeno.hengran.mvp.main.MultiPictureViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;
import java.util.Arrays;

import stubserver.User;

import static com.zenbeno.hengran.mvp.home.HomeTest.dialogShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeScreensTest extends AppTest {

    /** 相机与解码器是设备：这里打开取景面后，把扫到的文字交给扫描界面的解码回调 */
    private static ScanActivity scan(String text) {
        ScanActivity s = launch(ScanActivity.class);
        ShadowSurfaceView.FakeSurfaceHolder h = shadowOf((SurfaceView) s.findViewById(R.id.surfaceview)).getFakeSurfaceHolder();
        // Loops over a copy of the callback list, so callbacks that add or remove themselves
        // during surfaceCreated do not disturb the loop.
        for (SurfaceHolder.Callback cb : new ArrayList<>(h.getCallbacks())) cb.surfaceCreated(h);
        // DECODE_SUCCEEDED with a QR result is what the screen's handler treats as a finished
        // decode.
        s.getHandler().obtainMessage(CaptureActivityHandler.DECODE_SUCCEEDED, new Result(text, null, null, BarcodeFormat.QR_CODE)).sendToTarget();
        return s;
    }

    private static void confirm(Activity a, String msg) {
        waitFor(msg, () -> dialogShows(msg));
        Dialog d = ShadowDialog.getLatestDialog();
        // The 确定 button is found by its text in the latest dialog's views.
        byText(d.getWindow().getDecorView(), "确定").performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void scanBindsAnInviterOrRedeemsACouponCode() {
        User inviter = server.state.newUser("13600000001", "123456");
        User me = loggedIn("13600000002");
        // Scanning "/" plus the inviter's code binds the inviter and grants 50 points; the same
        // scan again is refused because the user already has an inviter.
        confirm(scan("/" + inviter.inviteCode), "绑定成功！\n获得50积分！");
        assertEquals(inviter.id, (int) me.inviterId);
        confirm(scan("/" + inviter.inviteCode), "您已绑定过邀请码");

        int coupons = me.coupons.size();
        // A scan that is not an invite link is taken as a coupon code: the first time adds one
        // coupon, the second is refused as used.
        confirm(scan("VIP2024"), "兑换成功，优惠券已放入您的账户");
        assertEquals(coupons + 1, me.coupons.size());
        confirm(scan("VIP2024"), "该兑换码已被使用");

        // 链接形式的邀请码：取最后一个斜杠后的部分
        User linked = loggedIn("13619000001");
        // Another logged-in user binds through a full share link to the same inviter.
        confirm(scan(server.baseUrl() + "/share/" + inviter.inviteCode), "绑定成功！");
        assertEquals(inviter.id, (int) linked.inviterId);
    }

    @Test
    public void picturesSwipeWithCounterAndCloseOnTap() {
        Bundle b = new Bundle();
        b.putSerializable(MultiPictureViewActivity.BUNDLE_PARAM_PICTURES, new ArrayList<>(Arrays.asList(
                server.baseUrl() + "/files/veg.png", server.baseUrl() + "/files/fruit.png", server.baseUrl() + "/files/banner.png")));
        // Opening at position 1 of three pictures shows the counter "2/3"; moving to page 2 shows
        // "3/3".
        b.putInt(MultiPictureViewActivity.BUNDLE_PARAM_POSITION, 1);
        MultiPictureViewActivity m = launch(MultiPictureViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MultiPictureViewActivity.class).putExtra(MultiPictureViewActivity.BUNDLE_EXTRA, b));
        assertTrue(shows(m, "2/3"));
        ViewPager pager = m.findViewById(R.id.viewPager);
        pager.setCurrentItem(2);
        assertTrue(shows(m, "3/3"));
        // Tapping a page closes the viewer.
        pager.getChildAt(0).performClick();
        assertTrue(m.isFinishing());

        // With an empty picture list the viewer finishes as soon as it opens.
        b.putSerializable(MultiPictureViewActivity.BUNDLE_PARAM_PICTURES, new ArrayList<>());
        assertTrue(launch(MultiPictureViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MultiPictureViewActivity.class).putExtra(MultiPictureViewActivity.BUNDLE_EXTRA, b)).isFinishing());
    }

    @Test
    public void webPageShowsTitleAndLoadsUrl() {
        Bundle b = new Bundle();
        // The title and URL travel in the "BUNDLE_NAME_WEB" bundle; the shadow WebView records the
        // last URL loaded.
        b.putString("INTENT_MAIN_TITLE", "注册协议");
        b.putString("INTENT_TARGET_URL", server.baseUrl() + "/files/banner.png");
        BaseWebViewActivity w = launch(BaseWebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BaseWebViewActivity.class).putExtra("BUNDLE_NAME_WEB", b));
        assertTrue(shows(w, "注册协议"));
        assertEquals(server.baseUrl() + "/files/banner.png", shadowOf((WebView) w.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void simpleHomeScreens() {
        BaiGengyuanActivity bgy = launch(BaiGengyuanActivity.class);
        assertTrue(shows(bgy, "百耕园"));
        // The monitor shortcut on this screen only shows a coming-soon dialog.
        bgy.findViewById(R.id.tvMonitor).performClick();
        assertTrue(dialogShows("即将开放功能"));

        BaikeActivity baike = launch(BaikeActivity.class);
        // The encyclopedia screen shows its title and four category tabs, and after settling lists
        // ten entries; tapping one opens the detail, whose close button finishes it.
        for (String t : new String[]{"种植百科", "全部", "瓜类", "水果", "蔬菜"}) assertTrue(t, shows(baike, t));
        settle();
        RecyclerView list = baike.findViewById(R.id.recyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.rlContainer).performClick();
        BaikeDetailActivity detail = (BaikeDetailActivity) next(BaikeDetailActivity.class);
        detail.findViewById(R.id.ivClose).performClick();
        assertTrue(detail.isFinishing());

        MyGainActivity gain = launch(MyGainActivity.class);
        // The harvest screen shows its title and six status tabs.
        for (String t : new String[]{"我的收获", "全部", "配送完成", "配送中", "未配送", "作废", "自提"}) assertTrue(t, shows(gain, t));

        NoteActivity notes = launch(NoteActivity.class);
        RecyclerView rows = notes.findViewById(R.id.recyclerView);
        // The notes screen lists ten rows; tapping one opens the note editor titled 写笔记.
        assertEquals(10, rows.getAdapter().getItemCount());
        rows.getChildAt(0).findViewById(R.id.llContainer).performClick();
        assertTrue(shows(next(WriteNoteActivity.class), "写笔记"));

        assertTrue(shows(launch(MonitorActivity.class), "实时监控"));
    }
}
