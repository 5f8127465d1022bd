/*
 * Drives the coupon and nearby-farm screens under Robolectric against the stub server. Each test
 * seeds or overrides the stub's per-user state (coupon lists, redeemed codes, raw farm and goods
 * replies) before launching a screen. Coupon tests build the CouponsActivity intent with
 * coupons(), which packs the list type and an optional item string into the "bundle" extra, and
 * redeem codes through redeem(). Farm tests start from farmsAround(), which delivers one fixed
 * location and waits for the user's marker plus four farm markers; they then pick a farm by
 * latitude with marker(). Dialog and start checks come from FarmerTest's static helpers.
 */
package com.zenbeno.hengran.mvp.farmer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonArray;
import com.zenbeno.hengran.AppTest;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.mvp.farmer.view.ConvertNewCouponsActivity;
import com.zenbeno.hengran.mvp.farmer.view.CouponsActivity;
import com.zenbeno.hengran.mvp.farmer.view.NearbyFarmActivity;
import com.zenbeno.hengran.mvp.store.view.GoodsDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Map;

import stubserver.AccountRoutes;
import stubserver.State;
import stubserver.User;

import static com.zenbeno.hengran.mvp.farmer.FarmerTest.dialogTexts;
import static com.zenbeno.hengran.mvp.farmer.FarmerTest.inDialog;
import static com.zenbeno.hengran.mvp.farmer.FarmerTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Coupons (lists, picking one for an order, redeeming a code) and nearby farms on the map. */
public class CouponsAndFarmsTest extends AppTest {

    @Test
    public void couponListsShowUsableAndExpiredAndPickOneForAnOrder() {
        // Three coupons from the first three stub templates; the third is given an end time in the
        // past, so it belongs to the expired list and not the usable one.
        User u = loggedIn("13900000041");
        JsonArray t = State.data("coupons").getAsJsonObject().getAsJsonArray("templates");
        u.coupons.add(AccountRoutes.newCoupon(u, t.get(0).getAsJsonObject()));
        Map<String, Object> discount = AccountRoutes.newCoupon(u, t.get(1).getAsJsonObject());
        u.coupons.add(discount);
        Map<String, Object> old = AccountRoutes.newCoupon(u, t.get(2).getAsJsonObject());
        old.put("end_time", "2020-01-01 23:59:59");
        u.coupons.add(old);

        CouponsActivity mine = launch(CouponsActivity.class, coupons(0, null));
        RecyclerView rv = mine.findViewById(R.id.recyclerView);
        // Two rows rather than three shows that the type-0 list leaves out the expired coupon.
        waitFor("usable coupons", () -> rv.getAdapter().getItemCount() == 2);
        // Advancing lets layout run, and getGlobalVisibleRect then proves each row is drawn on
        // screen, not merely counted by the adapter.
        advance(50);
        for (int i = 0; i < 2; i++) assertTrue("coupon " + i + " in sight", rv.getChildAt(i).getGlobalVisibleRect(new Rect()));
        assertTrue(texts(row(rv, 0)).contains("满50元可用"));
        assertTrue(texts(row(rv, 1)).containsAll(Arrays.asList("8.5折", "最高可折扣15元")));
        // The first coupon's rule link opens a dialog with its full rule text.
        click(row(rv, 0).findViewById(R.id.tvRule));
        assertTrue(dialogTexts().contains("全场通用：订单满50元减10元，30天内有效。"));

        // The expired link only asks for a start; started() consumes that intent and checks type
        // 2, so the test launches the type-2 screen itself.
        click(mine.findViewById(R.id.tvExpireCoupon));
        assertEquals(2, started(CouponsActivity.class).getInt("type"));
        CouponsActivity expired = launch(CouponsActivity.class, coupons(2, null));
        RecyclerView ex = expired.findViewById(R.id.recyclerView);
        waitFor("expired coupon", () -> ex.getAdapter().getItemCount() == 1);
        // The expiry line shows only the date part of the end_time set above.
        assertTrue(texts(ex).contains("有效期到：2020-01-01"));
        assertEquals(View.VISIBLE, row(ex, 0).findViewById(R.id.ivExpired).getVisibility());

        // 4 x 9.90 = 39.60 in cash: the 满50减10 coupon does not apply, the discount one does
        CouponsActivity pick = launch(CouponsActivity.class, coupons(1, "401:4;"));
        RecyclerView pr = pick.findViewById(R.id.recyclerView);
        waitFor("usable for the order", () -> pr.getAdapter().getItemCount() == 1);
        // Selecting the row and then tapping the title bar's right image confirms the choice and
        // finishes the screen with a result.
        click(row(pr, 0).findViewById(R.id.rlMain));
        click(pick.findViewById(R.id.h_title_right_image));
        assertTrue(pick.isFinishing());
        assertEquals(1000, shadowOf(pick).getResultCode());
        // cId must equal the id the stub gave the discount coupon; codeId is compared with a fixed
        // value from the stub data.
        assertEquals(discount.get("id"), shadowOf(pick).getResultIntent().getIntExtra("cId", 0));
        assertEquals(2002, shadowOf(pick).getResultIntent().getIntExtra("codeId", 0));
    }

    @Test
    public void redeemingACodeAddsTheCouponOnceAndRefusesUsedOrUnknownCodes() {
        // A fresh user has no coupons; settle() waits out the load so the zero count is final.
        loggedIn("13900000051");
        CouponsActivity list = launch(CouponsActivity.class, coupons(0, null));
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        settle();
        assertEquals(0, rv.getAdapter().getItemCount());
        // The title bar's right text opens the redeem screen, which next() takes from the started
        // intents.
        click(list.findViewById(R.id.h_title_right_text));
        ConvertNewCouponsActivity c = (ConvertNewCouponsActivity) next(ConvertNewCouponsActivity.class);
        // The code is entered lowercase with spaces around it; the later refusal of "HR85ZHE" as
        // used shows both spellings reach the same code.
        redeem(c, " hr85zhe ");
        assertTrue(dialogTexts().contains("兑换成功，优惠券已放入您的账户"));
        // Confirming the success dialog closes the redeem screen.
        click(inDialog(R.id.tvConfirm));
        assertTrue(c.isFinishing());

        // The list does not reload by itself; dragging the refresh layout down refetches and shows
        // the new coupon.
        pull(list.findViewById(R.id.smartRefreshLayout), 1);
        waitFor("coupon listed", () -> rv.getAdapter().getItemCount() == 1);
        assertTrue(texts(rv).contains("8.5折"));

        // On a second redeem screen, a used code and an unknown code each only raise a toast, and
        // the screen stays open.
        ConvertNewCouponsActivity again = launch(ConvertNewCouponsActivity.class);
        redeem(again, "HR85ZHE");
        toastIs("该兑换码已被使用");
        redeem(again, "NOPE123");
        toastIs("兑换码无效");
        assertFalse(again.isFinishing());
    }

    /** The nearby-farm screen of a new user, once the location client's fix (handed to the listener the screen registered) has placed the user and the 4 farms. */
    private static NearbyFarmActivity farmsAround(String phone) {
        loggedIn(phone);
        NearbyFarmActivity a = launch(NearbyFarmActivity.class);
        ViewGroup map = a.findViewById(R.id.map);
        a.onLocationChanged(fix());
        // Five children means one user marker plus four farm markers; each child view carries its
        // Marker as its tag, which marker() relies on.
        waitFor("user and 4 farm markers", () -> map.getChildCount() == 5);
        return a;
    }

    /**
     * A GPS fix with error code 0, reused both for the first placement and to trigger a reload.
     */
    private static AMapLocation fix() {
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(23.13);
        fix.setLongitude(113.26);
        fix.setErrorCode(0);
        return fix;
    }

    @Test
    public void nearbyFarmsShowAsMarkersWithTheirGoodsAndOfferNavigation() {
        NearbyFarmActivity a = farmsAround("13900000061");
        ViewGroup map = a.findViewById(R.id.map);
        TextView top = a.findViewById(R.id.tvTopInfo);
        // The banner names the nearest farm and ends in a clickable 立即前往 part, used later to
        // reopen navigation.
        assertEquals("离您最近的恒然农场：从化生态园，周末可采摘。<立即前往>", top.getText().toString());

        // The farm at latitude 23.5486 opens a dialog whose goods list fills with three items;
        // tapping the first item's image starts goods detail with gId 1.
        click(marker(map, 23.5486));
        assertTrue(dialogTexts().contains("恒然从化生态园"));
        RecyclerView goods = (RecyclerView) inDialog(R.id.recyclerView);
        waitFor("farm goods", () -> goods.getAdapter().getItemCount() == 3);
        click(row(goods, 0).findViewById(R.id.imageView));
        assertEquals(1, started(GoodsDetailActivity.class).getInt("gId"));

        click(marker(map, 23.5486));
        // Choosing navigation by AMap while no package of that name is installed only toasts.
        click(inDialog(R.id.tvNav));
        click(inDialog(R.id.tvGaode));
        assertEquals("未安装高德地图", toast());

        // Registering the AMap package with the shadow package manager makes the app treat it as
        // installed.
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        gaode.applicationInfo = new ApplicationInfo();
        gaode.applicationInfo.packageName = gaode.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gaode);
        ((Spanned) top.getText()).getSpans(0, top.length(), ClickableSpan.class)[0].onClick(top);
        // Clicking the banner's span just above reopens the navigation choice, and this time the
        // AMap option starts an activity.
        click(inDialog(R.id.tvGaode));
        Intent nav = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", nav.getPackage());
        // The intent is bound to the AMap package and carries a route-planning URI whose
        // destination is the farm's coordinates.
        assertTrue(nav.getDataString().startsWith("amapuri://route/plan/?dlat=23.5486&dlon=113.5866"));
    }

    @Test
    public void nearbyFarmsSurviveRepliesWithoutGoodsOrFarms() {
        NearbyFarmActivity a = farmsAround("13900070002");
        ViewGroup map = a.findViewById(R.id.map);

        // a farm's reply without a goods list opens the farm with no goods
        server.raw.put("/api/getGoods", "{\"code\":\"SUCCESS\"}");
        // A goods reply lacking the list leaves the farm dialog with zero goods rather than
        // failing.
        click(marker(map, 23.5486));
        RecyclerView goods = (RecyclerView) inDialog(R.id.recyclerView);
        settle();
        assertEquals(0, goods.getAdapter().getItemCount());
        // Dismissing this dialog keeps it from answering the dialog lookup after the reload.
        ShadowDialog.getLatestDialog().dismiss();

        // a reload answered without farms keeps the farms behind the markers
        server.raw.put("/api/getFarm", "{\"code\":\"SUCCESS\"}");
        // A new fix triggers a farm reload whose reply lacks farms; the marker must still open the
        // farm dialog with its earlier name.
        a.onLocationChanged(fix());
        settle();
        click(marker(map, 23.5486));
        assertTrue(dialogTexts().contains("恒然从化生态园"));
    }

    /**
     * Type 0 lists usable coupons, 2 expired ones, and 1 those usable for the order given by
     * itemIds; the item key is added only when itemIds is non-null.
     */
    private static Intent coupons(int type, String itemIds) {
        Bundle b = new Bundle();
        b.putInt("type", type);
        if (itemIds != null) b.putString("itemIds", itemIds);
        return new Intent(RuntimeEnvironment.getApplication(), CouponsActivity.class).putExtra("bundle", b);
    }

    /**
     * Types the code and taps the title bar's right image, which submits it.
     */
    private static void redeem(Activity c, String code) {
        ((EditText) c.findViewById(R.id.etCode)).setText(code);
        click(c.findViewById(R.id.h_title_right_image));
    }

    /**
     * Compares each child's Marker latitude with ==, so the value must match the farm's coordinate
     * exactly; with no match it throws an AssertionError naming the latitude.
     */
    private static View marker(ViewGroup map, double lat) {
        for (int i = 0; i < map.getChildCount(); i++)
            if (((Marker) map.getChildAt(i).getTag()).getPosition().latitude == lat) return map.getChildAt(i);
        throw new AssertionError("no marker at " + lat);
    }
}
