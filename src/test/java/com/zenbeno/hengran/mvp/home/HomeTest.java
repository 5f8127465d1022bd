/*
 * Robolectric tests that drive MainActivity's home tab against the stub server. They cover loading
 * and caching the feed, pull-to-refresh, banner and goods navigation, the permission chain that
 * ends in a location callback, login gating of the shortcut tiles, and the once-only update and
 * reward dialogs. Static helpers find the goods RecyclerView and the banner's inner ViewPager, and
 * take the next started activity from the shadow application, so tests assert on what the app
 * launched. The tests that change the server's `down` flag or the static `HomeRoutes.update` put
 * them back in `finally` blocks so later tests see the default server.
 */
package com.zenbeno.hengran.mvp.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenbeno.hengran.AppTest;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpFragment;
import com.zenbeno.hengran.mvp.farmer.view.DailyScoreActivity;
import com.zenbeno.hengran.mvp.farmer.view.NearbyFarmActivity;
import com.zenbeno.hengran.mvp.home.view.BaiGengyuanActivity;
import com.zenbeno.hengran.mvp.home.view.HomeFragment;
import com.zenbeno.hengran.mvp.login.view.VerifyActivity;
import com.zenbeno.hengran.mvp.main.BaseWebViewActivity;
import com.zenbeno.hengran.mvp.main.MainActivity;
import com.zenbeno.hengran.mvp.store.view.GoodsDetailActivity;
import com.zenbeno.hengran.mvp.store.view.MyOrderListActivity;
import com.zenbeno.libs.utils.SharePrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stubserver.HomeRoutes;
import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    private static RecyclerView goods(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    /**
     * The banner widget is expected to hold its ViewPager as child 0; if another view is there,
     * the cast throws ClassCastException.
     */
    private static ViewPager bannerPager(Activity a) {
        return (ViewPager) ((ViewGroup) a.findViewById(R.id.banner)).getChildAt(0);
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns from the queue, so two
     * calls in a row return two different launches, and the call returns null once the queue is
     * empty.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Returns null when nothing was started. An intent without a component, such as an implicit
     * ACTION_VIEW, would throw here, so use started() for those.
     */
    private static String startedClass() {
        Intent i = started();
        return i == null ? null : i.getComponent().getClassName();
    }

    /**
     * Checks only the most recent dialog. It must be showing and some text under its decor view
     * must contain the substring, so a partial match such as one line of a multi-line message is
     * enough.
     */
    static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return false;
        for (String t : texts(d.getWindow().getDecorView())) if (t.contains(text)) return true;
        return false;
    }

    /**
     * The stub index returns 5 goods and 3 banners. The test waits for the first item before it
     * asserts exact counts, so a feed that is still loading fails as a timeout and not as a wrong
     * count.
     */
    @Test
    public void feedIsCachedAndPullToRefreshReplacesIt() {
        MainActivity a = launch(MainActivity.class);
        waitFor("home index", () -> goods(a).getAdapter().getItemCount() > 0);
        assertEquals(5, goods(a).getAdapter().getItemCount());
        assertEquals(3, bannerPager(a).getAdapter().getCount());
        assertTrue(shows(a, "有机小白菜") && shows(a, "¥ 6.80"));
        // DrawableImageViewTarget only reads the Glide request already tagged on the first banner
        // page. The wait ends once that request reports complete.
        waitFor("banner image", () -> {
            Request r = new DrawableImageViewTarget((ImageView) bannerPager(a).getChildAt(0)).getRequest();
            return r != null && r.isComplete();
        });

        // The refresh counts as finished when the pager gets a different adapter instance, so this
        // relies on each response installing a fresh banner adapter.
        PagerAdapter before = bannerPager(a).getAdapter();
        ((SmartRefreshLayout) a.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        waitFor("refreshed index", () -> bannerPager(a).getAdapter() != before);
        assertEquals(5, goods(a).getAdapter().getItemCount());
        // A child count of 5 means all five rows were laid out, not merely reported by the
        // adapter.
        assertEquals(5, goods(a).getChildCount());

        // 下次启动先显示缓存：服务器连不上时也有内容
        server.down = true;
        // `finally` puts the server back up even when an assertion fails, so later tests in the
        // class reach it again.
        try {
            MainActivity b = launch(MainActivity.class);
            // The server is down, so nothing new can arrive. settle() only runs pending work, and
            // any content on screen must come from the cache.
            settle();
            assertEquals(5, goods(b).getAdapter().getItemCount());
            assertEquals(3, bannerPager(b).getAdapter().getCount());
        } finally {
            server.down = false;
        }
    }

    /**
     * recreate() goes through saved state, where the fragment manager restores the tabs while the
     * activity is created again. Counting only fragments in flContent, exactly 4 tabs with one
     * visible Home tab means no second set was added; a duplicated set would give 8.
     */
    @Test
    public void mainRecreatedFromSavedStateHasOneSetOfTabs() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.recreate();
        settle();
        List<Fragment> shown = new ArrayList<>();
        int tabs = 0;
        for (Fragment f : c.get().getSupportFragmentManager().getFragments()) {
            if (f.getId() != R.id.flContent) continue;
            tabs++;
            if (f.isVisible()) shown.add(f);
        }
        assertEquals(4, tabs);
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof HomeFragment);
    }

    /**
     * Banner 0 opens goods 1, banner 1 opens a web page at the server's banner file, and the
     * recommended tomato row opens goods 2. settle() between clicks lets the previous launch
     * finish before the next click.
     */
    @Test
    public void bannersAndRecommendedGoodsOpenTheirPages() {
        MainActivity a = launch(MainActivity.class);
        waitFor("home index", () -> goods(a).getChildCount() > 0);
        ViewPager pager = bannerPager(a);
        pager.getChildAt(0).performClick();
        assertGoods(1);
        settle();
        pager.getChildAt(1).performClick();
        Bundle web = next(BaseWebViewActivity.class).getIntent().getBundleExtra("BUNDLE_NAME_WEB");
        assertEquals(server.baseUrl() + "/files/banner.png", web.getString("INTENT_TARGET_URL"));
        settle();
        // Each row whose text mentions the product gets its rlContainer clicked. If more than one
        // row matched, assertGoods would read only the first queued launch.
        for (int i = 0; i < goods(a).getChildCount(); i++) {
            View row = goods(a).getChildAt(i);
            if (texts(row).contains("农家西红柿")) row.findViewById(R.id.rlContainer).performClick();
        }
        assertGoods(2);
    }

    /**
     * Reads the next started intent and expects GoodsDetailActivity with the id under "gId" in the
     * "bundle" extra. A missing component compares as null, so the failure shows the class
     * mismatch.
     */
    private static void assertGoods(int gId) {
        Intent i = started();
        assertEquals(GoodsDetailActivity.class.getName(), i.getComponent() == null ? null : i.getComponent().getClassName());
        assertEquals(gId, i.getBundleExtra("bundle").getInt("gId"));
    }

    /**
     * The app asks for phone state (code 102), then storage (103), then coarse location (101), one
     * at a time. Each request is answered by handing the permission activity's result intent back
     * with the platform's permission-name and result extras. The next request appears only after
     * the previous answer, and the first two are denied.
     */
    @Test
    public void cityFromLocationAfterThePermissionChain() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        TextView city = a.findViewById(R.id.tvLocation);
        assertEquals("定位中", city.getText().toString());
        String[] perms = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION};
        int[] codes = {102, 103, 101};
        for (int i = 0; i < 3; i++) {
            ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
            assertEquals(perms[i], r.requestedPermissions[0]);
            assertEquals(codes[i], r.requestCode);
            // 用户拒绝手机状态和存储（定位链照样往下走），允许定位
            if (i == 2) shadowOf(a.getApplication()).grantPermissions(perms[i]);
            Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{perms[i]})
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{i == 2 ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
            shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, answer);
        }
        // 高德定位客户端已启动；这里没有定位设备，由测试把一次定位结果交给应用的监听器
        Fragment home = a.getSupportFragmentManager().getFragments().get(0);
        // The home fragment's presenter, which is private to BaseMvpFragment, is read by
        // reflection and used as the location listener. This assumes fragment 0 is the home tab
        // and that its presenter implements AMapLocationListener.
        Field f = BaseMvpFragment.class.getDeclaredField("presenter");
        f.setAccessible(true);
        AMapLocationListener listener = (AMapLocationListener) f.get(home);
        // A fix carrying the failure code must leave the placeholder text unchanged.
        AMapLocation fail = new AMapLocation("lbs");
        fail.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
        listener.onLocationChanged(fail);
        assertEquals("定位中", city.getText().toString());
        // This fix sets only the city, so its error code is the default one, and the label takes
        // the city.
        AMapLocation fix = new AMapLocation("lbs");
        fix.setCity("广州市");
        listener.onLocationChanged(fix);
        assertEquals("广州市", city.getText().toString());
        // The first activity is fully destroyed before the relaunch. The new activity shows the
        // city with no second fix, so the value outlives the activity.
        c.pause().stop().destroy();
        TextView again = launch(MainActivity.class).findViewById(R.id.tvLocation);
        assertEquals("广州市", again.getText().toString());
    }

    /**
     * Visitors are sent to VerifyActivity by every tile except nearby farms, which stays open to
     * them. After loggedIn each tile opens its own page. startedClass() takes one launch per
     * click, so each assertion sees only that click's result.
     */
    @Test
    public void shortcutTilesSendVisitorsToLogin() {
        MainActivity a = launch(MainActivity.class);
        int[] tiles = {R.id.tvBaiGengYuan, R.id.tvPayCode, R.id.tvNearbyFarm, R.id.tvMyOrder};
        Class<?>[] visitor = {VerifyActivity.class, VerifyActivity.class, NearbyFarmActivity.class, VerifyActivity.class};
        Class<?>[] user = {BaiGengyuanActivity.class, DailyScoreActivity.class, NearbyFarmActivity.class, MyOrderListActivity.class};
        for (int i = 0; i < 4; i++) {
            a.findViewById(tiles[i]).performClick();
            settle();
            assertEquals(visitor[i].getName(), startedClass());
        }
        loggedIn("13700000001");
        for (int i = 0; i < 4; i++) {
            a.findViewById(tiles[i]).performClick();
            settle();
            assertEquals(user[i].getName(), startedClass());
        }
    }

    /**
     * The server first reports the installed version, so no dialog appears. Then it reports
     * version code 2 with a relative APK path. Tapping update starts ACTION_VIEW on the server
     * base URL plus that path and closes the dialog.
     */
    @Test
    public void updateNoticeOnceADayWhenTheServerIsNewer() {
        launch(MainActivity.class);
        settle();
        assertNull("same version: no notice", ShadowDialog.getLatestDialog());

        JsonObject v = new JsonObject();
        v.addProperty("v_code", 2);
        v.addProperty("v_name", "1.1.0");
        v.addProperty("url", "/files/hengran-1.1.0.apk");
        v.addProperty("description", "新增农场直播");
        HomeRoutes.update = v;
        try {
            // Storing an earlier day in "UPDATE" makes today count as not yet asked, so the notice
            // may show on this launch.
            SharePrefUtil.setString("UPDATE", "2000-01-01");
            launch(MainActivity.class);
            waitFor("update notice", () -> dialogShows("新版本：1.1.0\n新增农场直播"));
            Dialog d = ShadowDialog.getLatestDialog();
            byText(d.getWindow().getDecorView(), "立即更新").performClick();
            Intent view = started();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(server.baseUrl() + "/files/hengran-1.1.0.apk", view.getDataString());
            assertFalse(d.isShowing());

            launch(MainActivity.class);
            settle();
            // Identity comparison: any new dialog on the third launch, even one already dismissed,
            // would replace the latest dialog and fail this check.
            assertTrue("asked once today", ShadowDialog.getLatestDialog() == d);
        } finally {
            HomeRoutes.update = null;
        }
    }

    /**
     * The friend logs in and binds the inviter's code through the API, which earns the inviter a
     * reward. The inviter's first launch shows one coupon and 100 points, and a second launch must
     * not show the dialog again.
     */
    @Test
    public void rewardNoticeShowsWhatInvitesEarnedOnce() throws Exception {
        User inviter = loggedIn("13700000002");
        User friend = server.state.newUser("13700000003", "123456");
        server.state.login(friend);
        api(friend, "/api/bindInvite", "code", inviter.inviteCode);
        launch(MainActivity.class);
        waitFor("reward notice", () -> dialogShows("奖励优惠券1张\n奖励积分 100"));
        Dialog d = ShadowDialog.getLatestDialog();
        launch(MainActivity.class);
        settle();
        assertTrue("handed out once", ShadowDialog.getLatestDialog() == d);
    }
}
