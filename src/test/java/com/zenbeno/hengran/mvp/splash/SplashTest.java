/*
 * Robolectric tests of the launch path: the splash image from the server or from cache, its
 * timing, skip and back, the consent dialog in WarrantyActivity, the three guide pages, and
 * routing to login or MainActivity. start() launches whatever the launcher intent names, and
 * shown() reads by reflection what Glide finished loading. Timing is checked on the fake uptime
 * clock with runUntil, and routing depends on the "authorization" preference and the login state.
 */
package com.zenbeno.hengran.mvp.splash;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.zenbeno.hengran.AppTest;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.mvp.account.view.AccountFragment;
import com.zenbeno.hengran.mvp.farmer.view.FarmerFragment;
import com.zenbeno.hengran.mvp.home.view.HomeFragment;
import com.zenbeno.hengran.mvp.login.view.VerifyActivity;
import com.zenbeno.hengran.mvp.main.MainActivity;
import com.zenbeno.hengran.mvp.splash.view.GuideActivity;
import com.zenbeno.hengran.mvp.splash.view.SplashActivity;
import com.zenbeno.hengran.mvp.splash.view.WarrantyActivity;
import com.zenbeno.hengran.mvp.store.view.StoreFragment;
import com.zenbeno.libs.utils.SharePrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTest {

    /** Starts the app the way the launcher does. */
    private static Activity start() throws Exception {
        // The launch class is taken from the package's launcher intent, so the tests follow the
        // manifest's launcher entry, not a fixed class.
        Intent i = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return launch(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
    }

    /** What Glide has finished loading into the view (a URL, or a resource id); null while loading. */
    private static Object shown(ImageView iv) {
        // Reads the private "model" field of the completed request. A missing field becomes
        // IllegalStateException, and a request with no drawable yet counts as still loading.
        Request r = new DrawableImageViewTarget(iv).getRequest();
        if (r == null || !r.isComplete() || iv.getDrawable() == null) return null;
        try {
            Field model = r.getClass().getDeclaredField("model");
            model.setAccessible(true);
            return model.get(r);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the app's delayed tasks up to the (fake) clock time t. */
    private static void runUntil(long t) {
        // If the clock is already past t, it advances by 0 rather than a negative amount.
        advance(Math.max(0, t - SystemClock.uptimeMillis()));
    }

    /**
     * t0 is taken before the launch and t1 once the reply is stored. With speed_time of, say,
     * 3000, nothing may start by t0+2999, and WarrantyActivity must have started by t1+3000, so
     * the delay begins between launch and reply.
     */
    @Test
    public void launchShowsServerImageAndMovesOnAfterServerTime() throws Exception {
        long t0 = SystemClock.uptimeMillis();
        ImageView iv = start().findViewById(R.id.ivSplash);
        String url = server.baseUrl() + "/files/splash.png";
        waitFor("the splash reply", () -> SharePrefUtil.getString("LAST_IMAGE", "").equals(url));
        long t1 = SystemClock.uptimeMillis();
        waitFor("the server's splash image", () -> url.equals(shown(iv)));
        int time = State.data("splash").getAsJsonObject().get("speed_time").getAsInt();
        runUntil(t0 + time - 1);
        assertNull(next());
        runUntil(t1 + time);
        next(WarrantyActivity.class);
    }

    /**
     * The first launch caches the image and, with consent given, skip opens the guide. The second
     * launch has no network: it shows the cached URL at once and an offline toast, waits 4000 ms,
     * then opens VerifyActivity.
     */
    @Test
    public void nextLaunchShowsCachedImageAtOnceAndWaitsFourSecondsWithoutServer() throws Exception {
        SharePrefUtil.setBoolean("authorization", true);
        Activity first = start();
        String url = server.baseUrl() + "/files/splash.png";
        waitFor("the server's splash image", () -> url.equals(shown(first.findViewById(R.id.ivSplash))));
        first.findViewById(R.id.tvSkip).performClick();
        next(GuideActivity.class);
        // No active network makes the app treat the device as offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        long t0 = SystemClock.uptimeMillis();
        Activity splash = start();
        long t1 = SystemClock.uptimeMillis();
        // Checked right after launch with no wait, so the cached image must appear without a
        // server reply.
        assertEquals(url, shown(splash.findViewById(R.id.ivSplash)));
        assertEquals("当前网络已断开", toast());
        runUntil(t0 + 3999);
        assertNull(next());
        runUntil(t1 + 4000);
        next(VerifyActivity.class);
    }

    /**
     * Skip opens WarrantyActivity and finishes the splash. Advancing 5 s starting nothing more
     * shows the timed move no longer fires.
     */
    @Test
    public void skipMovesOnAtOnceAndOnlyOnce() throws Exception {
        Activity splash = start();
        waitFor("the splash reply", () -> SharePrefUtil.getString("LAST_IMAGE", "").length() > 0);
        splash.findViewById(R.id.tvSkip).performClick();
        next(WarrantyActivity.class);
        assertTrue(splash.isFinishing());
        advance(5000);
        assertNull(next());
    }

    /**
     * Back finishes the splash. After destroy, 5 s of clock start nothing, so the pending move was
     * dropped.
     */
    @Test
    public void backOnTheSplashLeavesTheApp() throws Exception {
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        c.get().onBackPressed();
        assertTrue(c.get().isFinishing());
        c.pause().stop().destroy();
        advance(5000);
        assertNull(next());
    }

    /**
     * Without consent, skip leads to WarrantyActivity's dialog. Agreeing closes it, stores
     * authorization as true, finishes the activity and opens the guide.
     */
    @Test
    public void firstLaunchAgreeingRecordsConsentAndOpensGuide() throws Exception {
        start().findViewById(R.id.tvSkip).performClick();
        Activity warranty = next(WarrantyActivity.class);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertTrue(texts(d.getWindow().getDecorView()).containsAll(Arrays.asList("温馨提示", "同意", "不同意")));
        d.findViewById(R.id.tv_agree).performClick();
        assertFalse(d.isShowing());
        assertTrue(SharePrefUtil.getBoolean("authorization", false));
        assertTrue(warranty.isFinishing());
        next(GuideActivity.class);
    }

    @Test
    public void decliningClosesWithoutConsent() throws Exception {
        start().findViewById(R.id.tvSkip).performClick();
        Activity warranty = next(WarrantyActivity.class);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tv_cancel).performClick();
        assertFalse(d.isShowing());
        assertTrue(warranty.isFinishing());
        assertNull(next());
        assertFalse(SharePrefUtil.getBoolean("authorization", false));
        // 未同意之前，每次启动都再问
        start().findViewById(R.id.tvSkip).performClick();
        next(WarrantyActivity.class);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void guideHasThreePagesAndStartNowOnTheLastOpensLogin() throws Exception {
        SharePrefUtil.setBoolean("authorization", true);
        start().findViewById(R.id.tvSkip).performClick();
        Activity guide = next(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.viewPager);
        String startNow = guide.getString(R.string.startNow);
        assertEquals(3, pager.getAdapter().getCount());
        assertFalse(texts(pager).contains(startNow));
        pager.setCurrentItem(1);
        settle();
        pager.setCurrentItem(2);
        settle();
        View button = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View b = pager.getChildAt(i).findViewById(R.id.startNow);
            if (b.getVisibility() == View.VISIBLE) button = b;
        }
        button.performClick();
        next(VerifyActivity.class);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterLaunchGoesToLoginOrWhenLoggedInToMainWithFourTabs() throws Exception {
        SharePrefUtil.setBoolean("authorization", true);
        start().findViewById(R.id.tvSkip).performClick();
        next(GuideActivity.class);
        start().findViewById(R.id.tvSkip).performClick();
        next(VerifyActivity.class);
        loggedIn("13800000001");
        start().findViewById(R.id.tvSkip).performClick();
        MainActivity main = (MainActivity) next(MainActivity.class);
        ViewGroup tabs = bottomTabs(main);
        Class<?>[] want = {HomeFragment.class, StoreFragment.class, FarmerFragment.class, AccountFragment.class};
        for (int i = 0; i < 4; i++) {
            tabs.getChildAt(i).performClick();
            settle();
            Fragment shown = null;
            // If more than one fragment were visible, the last one in the manager's list is
            // checked.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.isVisible()) shown = f;
            assertEquals(want[i], shown == null ? null : shown.getClass());
        }
    }
}
