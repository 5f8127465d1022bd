/*
 * Tests the member tab, daily sign-in and points history, the points shop and several screens that
 * need no server, and holds static helpers the coupon and farm tests import. Each server test
 * seeds a stub user (points via AccountRoutes.addPoints, login via loggedIn), launches a screen,
 * taps through it and checks texts, toasts and the intents the app asked to start. The helpers
 * read Robolectric shadows: inDialog polls shown dialogs newest first and skips loading dialogs,
 * started pops the next started intent and returns its "bundle" extra, and pullList scrolls a list
 * to one end before dragging its refresh layout.
 */
package com.zenbeno.hengran.mvp.farmer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbeno.hengran.AppTest;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.mvp.account.view.BaseRichMediaActivity;
import com.zenbeno.hengran.mvp.account.view.ProfileActivity;
import com.zenbeno.hengran.mvp.farmer.view.ChargeActivity;
import com.zenbeno.hengran.mvp.farmer.view.CouponsActivity;
import com.zenbeno.hengran.mvp.farmer.view.DailyScoreActivity;
import com.zenbeno.hengran.mvp.farmer.view.LuckyWheelActivity;
import com.zenbeno.hengran.mvp.farmer.view.MouthTasteActivity;
import com.zenbeno.hengran.mvp.farmer.view.NearbyFarmActivity;
import com.zenbeno.hengran.mvp.farmer.view.ScoreFragment;
import com.zenbeno.hengran.mvp.farmer.view.ScoreShopActivity;
import com.zenbeno.hengran.mvp.farmer.view.VipDescActivity;
import com.zenbeno.hengran.mvp.login.view.VerifyActivity;
import com.zenbeno.hengran.mvp.main.MainActivity;
import com.zenbeno.hengran.mvp.store.view.GoodsDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.AccountRoutes;
import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Member tab, daily sign-in and points history, points shop, and the farmer screens without a server. */
public class FarmerTest extends AppTest {

    @Test
    public void memberTabLogsInInlineThenShowsLevelAndOpensShortcuts() {
        // The user exists on the server but is not logged in, so the member tab shows its inline
        // login block.
        User u = server.state.newUser("13900000011", "123456");
        AccountRoutes.addPoints(u, 1800, "购物奖励");
        MainActivity main = launch(MainActivity.class);
        // The third bottom tab holds the member fragment, found by its tag "tab2".
        bottomTabs(main).getChildAt(2).performClick();
        settle();
        View f = main.getSupportFragmentManager().findFragmentByTag("tab2").getView();
        assertEquals(View.VISIBLE, f.findViewById(R.id.llVipVerifyRootView).getVisibility());
        // The register link starts VerifyActivity with register set to true.
        click(f, R.id.tvRegister);
        assertTrue(started(VerifyActivity.class).getBoolean("register"));

        ((EditText) f.findViewById(R.id.edPhone)).setText("13900000011");
        ((EditText) f.findViewById(R.id.edPassword)).setText("654321");
        // A wrong password only toasts and leaves the login block in place.
        click(f, R.id.tvLogin);
        toastIs("密码错误");
        ((EditText) f.findViewById(R.id.edPassword)).setText("123456");
        click(f, R.id.tvLogin);
        TextView level = f.findViewById(R.id.tvVipLevel);
        // The card fills only after the login replies arrive, so the level text is polled; with
        // 1800 points it reads 黄金会员 and asks for 700 more, which puts platinum at 2500.
        waitFor("member card", () -> "黄金会员".equals(level.getText().toString()));
        assertEquals(View.GONE, f.findViewById(R.id.llVipVerifyRootView).getVisibility());
        assertTrue(text(f, R.id.tvIntegral).endsWith(" 1800点"));
        assertEquals("(再获取700积分升级铂金会员)", text(f, R.id.tvIntegralDesc));

        // The service shortcut first asks for confirmation, then starts an ACTION_DIAL intent with
        // a tel: URI built from R.string.phone.
        click(f, R.id.tvPrivateService);
        String phone = main.getString(R.string.phone);
        assertTrue(dialogTexts().contains("呼叫：" + phone));
        click(inDialog(R.id.tvConfirm));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());

        // Each shortcut is checked by started(), which also removes that intent, so every check
        // sees the start made by the click just before it.
        click(f, R.id.tvSignForScore);
        started(DailyScoreActivity.class);
        click(f, R.id.tvScoreMarket);
        started(ScoreShopActivity.class);
        click(f, R.id.tvCoupons);
        assertEquals(0, started(CouponsActivity.class).getInt("type"));
        click(f, R.id.tvSearchBranchShop);
        started(NearbyFarmActivity.class);
        click(f, R.id.tvCharge);
        started(ChargeActivity.class);
        click(f, R.id.tvVipDesc);
        assertEquals(BaseRichMediaActivity.TYPE.PERKS_VIP, started(BaseRichMediaActivity.class).get("type"));
        click(f, R.id.tvBirthPrivilege);
        assertEquals(BaseRichMediaActivity.TYPE.PERKS_BIRTH, started(BaseRichMediaActivity.class).get("type"));
        click(f, R.id.tvMorePrivilege);
        // The more-privileges shortcut opens no screen and only shows a coming-soon dialog.
        assertTrue(dialogTexts().contains("即将开放功能"));
    }

    @Test
    public void loggedInLaunchFillsTheMemberCardWithoutOpeningTheAccountTab() {
        // Already logged in, the tab shows the card straight away with no inline login step.
        User u = loggedIn("13900000012");
        AccountRoutes.addPoints(u, 1800, "购物奖励");
        MainActivity main = launch(MainActivity.class);
        click(bottomTabs(main).getChildAt(2));
        View f = main.getSupportFragmentManager().findFragmentByTag("tab2").getView();
        TextView level = f.findViewById(R.id.tvVipLevel);
        waitFor("member card", () -> "黄金会员".equals(level.getText().toString()));
        assertTrue(text(f, R.id.tvIntegral).endsWith(" 1800点"));
    }

    @Test
    public void dailySignInAddsPointsOnceADayAndPagesTheHistory() {
        User u = loggedIn("13900000021");
        // Ten earnings of 20 and one spend of 30 leave 170 points; eleven records exceed the first
        // page of ten.
        for (int i = 0; i < 10; i++) AccountRoutes.addPoints(u, 20, "购物奖励");
        AccountRoutes.addPoints(u, -30, "积分兑换");
        DailyScoreActivity a = launch(DailyScoreActivity.class);
        // Type -1 selects the all-records history tab.
        RecyclerView all = list(a, -1);
        waitFor("history", () -> all.getAdapter().getItemCount() == 10);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlSignNow).getVisibility());

        // the sign-in flag only ever holds a boolean (the screen once stored the day there as a String)
        List<Object> flags = new ArrayList<>();
        // Records every value written under SCORE_SIGN_IN in hengran_config, so the test sees the
        // stored type as well as the number of writes.
        SharedPreferences.OnSharedPreferenceChangeListener l = (p, k) -> {
            if (k.equals("SCORE_SIGN_IN")) flags.add(p.getAll().get(k));
        };
        a.getSharedPreferences("hengran_config", 0).registerOnSharedPreferenceChangeListener(l);
        click(a.findViewById(R.id.tvSignNow));
        toastIs("签到成功！");
        waitFor("list reloaded", () -> texts(all).contains("每日签到"));
        // Exactly one write, holding Boolean true.
        assertEquals(Collections.singletonList(true), flags);
        // Signing in adds 10 points, taking 170 to 180, and the screen and the server agree.
        assertEquals("180", text(a.getWindow().getDecorView(), R.id.tvScore));
        assertEquals(View.VISIBLE, a.findViewById(R.id.llScoreText).getVisibility());
        assertEquals(180, u.points);
        pullList(all, true);
        // The second page adds two rows: the eleven seeded records plus the new sign-in record
        // make twelve.
        waitFor("second page", () -> all.getAdapter().getItemCount() == 12);
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Page 1 of the pager is the expense tab (type 1), which holds only the -30 entry.
        advance(20);
        RecyclerView spent = list(a, 1);
        waitFor("expense tab", () -> texts(spent).contains("-30"));
        assertEquals(1, spent.getAdapter().getItemCount());

        // A second screen on the same day is refused: the toast names it, the screen still shows
        // the signed state, and the points stay at 180.
        DailyScoreActivity again = launch(DailyScoreActivity.class);
        click(again.findViewById(R.id.tvSignNow));
        toastIs("今天已经签到过了，明天再来吧");
        waitFor("signed state", () -> again.findViewById(R.id.llScoreText).getVisibility() == View.VISIBLE);
        assertEquals(180, u.points);

        // The rule link opens the rich-media page of score rules; the convert link opens the
        // points shop.
        click(a.findViewById(R.id.tvScoreRule));
        assertEquals(BaseRichMediaActivity.TYPE.PROTOCOL_SCORE_RULE, started(BaseRichMediaActivity.class).get("type"));
        click(a.findViewById(R.id.tvConvertScore));
        started(ScoreShopActivity.class);
    }

    @Test
    public void historyLoadsMoreAgainAfterARefreshFromTheLastPage() {
        User u = loggedIn("13900070001");
        // Eleven records with pages of ten: load-more reaches eleven, a refresh cuts back to ten,
        // and load-more must work again after the refresh.
        for (int i = 0; i < 11; i++) AccountRoutes.addPoints(u, 20, "购物奖励");
        DailyScoreActivity a = launch(DailyScoreActivity.class);
        RecyclerView all = list(a, -1);
        waitFor("first page", () -> all.getAdapter().getItemCount() == 10);
        pullList(all, true);
        waitFor("last page", () -> all.getAdapter().getItemCount() == 11);
        pullList(all, false);
        waitFor("refreshed", () -> all.getAdapter().getItemCount() == 10);
        pullList(all, true);
        waitFor("last page again", () -> all.getAdapter().getItemCount() == 11);
    }

    @Test
    public void pointsShopPagesAndOpensGoodsOrShowsSoldOut() {
        loggedIn("13900000031");
        ScoreShopActivity a = launch(ScoreShopActivity.class);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // The shop's first page holds two goods and the second page one more.
        waitFor("first page", () -> rv.getAdapter().getItemCount() == 2);
        assertTrue(texts(rv).contains("农场环保袋"));
        pullList(rv, true);
        waitFor("second page", () -> rv.getAdapter().getItemCount() == 3);

        // The third item is sold out: it shows a dialog and starts no activity, which assertNull
        // checks.
        click(row(rv, 2).findViewById(R.id.llLayout));
        assertTrue(dialogTexts().contains("商品已换完"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        click(row(rv, 0).findViewById(R.id.llLayout));
        assertEquals(21, started(GoodsDetailActivity.class).getInt("gId"));

        // Refreshing drops back to the first page of two.
        pullList(rv, false);
        waitFor("refreshed", () -> rv.getAdapter().getItemCount() == 2);
    }

    @Test
    public void chargeMouthTasteLuckyWheelAndVipScreensDoWhatTheirCodeDoes() {
        // The charge screen only reports the chosen amount and payment option in a toast; the
        // profile row opens ProfileActivity.
        ChargeActivity c = launch(ChargeActivity.class);
        click(c.findViewById(R.id.ll500));
        click(c.findViewById(R.id.ivWXPay));
        click(c.findViewById(R.id.tvPayNow));
        assertEquals("已选 M_500 - WX_PAY", toast());
        click(c.findViewById(R.id.rlProfile));
        started(ProfileActivity.class);

        MouthTasteActivity m = launch(MouthTasteActivity.class);
        // The taste screen shows ten rows without any server call.
        assertEquals(10, ((RecyclerView) m.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        LuckyWheelActivity l = launch(LuckyWheelActivity.class);
        assertTrue(shows(l, l.getString(R.string.luckyWheel)));
        VipDescActivity v = launch(VipDescActivity.class);
        assertTrue(shows(v, v.getString(R.string.whatIsVip)));
        click(v.findViewById(R.id.tvBuyVip));
        assertEquals("跳转购买会员卡", toast());
    }

    // ---- helpers shared with the coupon and farm tests ----

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the dialog on top, once one is showing (a loading dialog closes when its reply is in). */
    static List<String> dialogTexts() {
        return texts(inDialog(android.R.id.content));
    }

    /** The view with this id in the topmost showing dialog that has one, waiting for such a dialog. */
    static View inDialog(int id) {
        // A one-slot array lets the polling lambda hand its result out.
        View[] found = new View[1];
        waitFor("a dialog with " + id, () -> {
            // Each poll advances the clock, so a dialog that appears or a loading dialog that
            // closes is seen on a later pass.
            advance(20);
            List<Dialog> all = ShadowDialog.getShownDialogs();
            // Walks from the newest dialog down and stops at the first showing, non-loading dialog
            // that holds the id; dialogs without it are passed over.
            for (int i = all.size() - 1; i >= 0 && found[0] == null; i--)
                if (all.get(i).isShowing() && !loading(all.get(i))) found[0] = all.get(i).findViewById(id);
            return found[0] != null;
        });
        return found[0];
    }

    /** The extras bundle ("bundle") of the activity the app asked to start, checking its class. */
    static Bundle started(Class<? extends Activity> cls) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A missing intent fails here with a null class name rather than a NullPointerException
        // below.
        assertEquals(cls.getName(), i == null ? null : i.getComponent().getClassName());
        Bundle b = i.getBundleExtra("bundle");
        // Without a "bundle" extra an empty Bundle comes back, so getInt gives 0 and get gives
        // null.
        return b == null ? new Bundle() : b;
    }

    private static boolean loading(Dialog d) {
        // A loading dialog is one whose content's first child is an ImageView.
        return ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0) instanceof ImageView;
    }

    /** Drags the refresh layout by hand: up at the list's end loads more, down at its top refreshes. */
    static void pullList(RecyclerView list, boolean up) {
        // Advancing before and after the scroll lets the list lay out, so the drag starts at the
        // chosen end; a negative distance drags up and a positive one down.
        advance(20);
        list.scrollToPosition(up ? list.getAdapter().getItemCount() - 1 : 0);
        advance(20);
        pull((View) list.getParent(), up ? -1 : 1);
        settle();
    }

    /**
     * Advancing lets the pager create its fragments; the tab is the ScoreFragment whose "type"
     * argument matches.
     */
    private static RecyclerView list(DailyScoreActivity a, int type) {
        advance(20);
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof ScoreFragment && f.getArguments().getInt("type") == type) return f.getView().findViewById(R.id.recyclerView);
        throw new AssertionError("no history tab " + type);
    }
}
