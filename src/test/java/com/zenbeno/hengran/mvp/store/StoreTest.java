/*
 * Exercises the store tab of the main screen and the keyword search screen against the server. It
 * covers category tabs and the all-categories popup, the search box, the login-gated cart button,
 * paged goods lists with load-more and refresh, and recovery from failed or unusable replies.
 * storeTab() and list() are the shared entry points: storeTab() opens the second bottom tab and
 * waits for its four categories, and list() finds the vegetables page and waits for a given row
 * count. Server behaviour is switched per test through server.raw (a fixed reply body per path)
 * and server.down, which is always put back in a finally block.
 */
package com.zenbeno.hengran.mvp.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenbeno.hengran.AppTest;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.mvp.login.view.VerifyActivity;
import com.zenbeno.hengran.mvp.main.MainActivity;
import com.zenbeno.hengran.mvp.store.view.GoodsDetailActivity;
import com.zenbeno.hengran.mvp.store.view.GoodsListFragment;
import com.zenbeno.hengran.mvp.store.view.ShoppingCartActivity;
import com.zenbeno.hengran.mvp.store.view.StoreFragment;
import com.zenbeno.hengran.mvp.store.view.StoreSearchActivity;
import com.zenbeno.hengran.utils.CacheUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StoreTest extends AppTest {

    /** Opens the app's store tab and waits for its category tabs. */
    static StoreFragment storeTab() {
        MainActivity main = launch(MainActivity.class);
        // Index 1 of the bottom tabs is the store, and its fragment is then found under the tag
        // "tab1".
        bottomTabs(main).getChildAt(1).performClick();
        settle();
        StoreFragment f = (StoreFragment) main.getSupportFragmentManager().findFragmentByTag("tab1");
        SlidingTabLayout tabs = f.getView().findViewById(R.id.tabLayout);
        // Four tab titles mean the category list has arrived. Before that the fragment may show
        // none.
        waitFor("categories", () -> texts(tabs).size() == 4);
        return f;
    }

    @Test
    public void storeTabShowsCategoriesJumpsSearchesAndGatesTheCart() {
        StoreFragment f = storeTab();
        View v = f.getView();
        // The four categories in tab order are fresh vegetables, seasonal fruit, grain and oil,
        // and poultry, eggs and meat.
        assertEquals(Arrays.asList("新鲜蔬菜", "时令水果", "粮油干货", "禽蛋肉类"), texts(v.findViewById(R.id.tabLayout)));

        v.findViewById(R.id.ivAllCategory).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView grid = pop.getContentView().findViewById(R.id.recyclerView);
        settle();
        // Opening the popup dims the activity window to alpha 0.7. Choosing grid item 2 closes it,
        // restores alpha 1 and moves the pager to page 2, where the rice shows.
        assertEquals(0.7f, f.getActivity().getWindow().getAttributes().alpha, 0);
        grid.getChildAt(2).findViewById(R.id.llContainer).performClick();
        assertEquals(1f, f.getActivity().getWindow().getAttributes().alpha, 0);
        ViewPager pager = v.findViewById(R.id.viewPager);
        assertEquals(2, pager.getCurrentItem());
        waitFor("rice in its category", () -> texts(pager).contains("东北五常大米"));

        // The first click only reveals the search box. The second click, with text in the box,
        // starts the search.
        v.findViewById(R.id.ivSearch).performClick();
        EditText box = v.findViewById(R.id.edSearchBox);
        assertEquals(View.VISIBLE, box.getVisibility());
        // The padded keyword checks trimming: " 荔枝 " must reach StoreSearchActivity as "荔枝", under
        // "key" in the "bundle" extra.
        box.setText(" 荔枝 ");
        settle();
        v.findViewById(R.id.ivSearch).performClick();
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StoreSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("荔枝", search.getBundleExtra("bundle").getString("key"));

        settle();
        // Without a login the cart button leads to VerifyActivity. After loggedIn, the same button
        // opens ShoppingCartActivity.
        v.findViewById(R.id.ivBuyCar).performClick();
        next(VerifyActivity.class);
        loggedIn("13800005001");
        settle();
        v.findViewById(R.id.ivBuyCar).performClick();
        next(ShoppingCartActivity.class);
    }

    @Test
    public void allCategoriesWithNoCategoriesLoadedLeavesTheScreenUndimmed() {
        // An unparsable body for the goods-by-category path leaves no categories to show, so the
        // all-categories button must not dim the window.
        server.raw.put("/api/findGoodsByCateId", "oops");
        MainActivity main = launch(MainActivity.class);
        click(bottomTabs(main).getChildAt(1));
        click(main.getSupportFragmentManager().findFragmentByTag("tab1").getView(), R.id.ivAllCategory);
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0);
    }

    @Test
    public void goodsOfACategoryArePagedRefreshedMarkedNewAndOpen() {
        StoreFragment f = storeTab();
        ViewPager pager = f.getView().findViewById(R.id.viewPager);
        // The first vegetables page holds 6 rows. Row 0 carries the new flag, row 1 does not, and
        // row 0 shows the price ¥ 6.80.
        RecyclerView rv = list(f, 6);
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.tvNewFlag).getVisibility());
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.tvNewFlag).getVisibility());
        assertTrue(texts(row(rv, 0)).contains("¥ 6.80"));

        row(rv, 5);
        // Pulling with -1 from the last row loads the next page, which adds one item (高山土豆), so 6
        // rows become 7.
        pull((View) rv.getParent(), -1);
        waitFor("second page", () -> rv.getAdapter().getItemCount() == 7);
        assertTrue(texts(row(rv, 6)).contains("高山土豆"));
        settle();
        // A further load-more finds nothing beyond those 7 items, and the count stays at 7.
        pull((View) rv.getParent(), -1);
        settle();
        assertEquals(7, rv.getAdapter().getItemCount());
        row(rv, 0);
        // Pulling with 1 from the top refreshes and replaces both pages with page 1 again, so 7
        // rows drop back to 6.
        pull((View) rv.getParent(), 1);
        waitFor("refreshed first page", () -> rv.getAdapter().getItemCount() == 6);

        row(rv, 5);
        pull((View) rv.getParent(), -1);
        waitFor("second page again", () -> rv.getAdapter().getItemCount() == 7);
        // two tabs away and back: the pager rebuilds this page's view, which starts again at page 1
        pager.setCurrentItem(3, false);
        pager.setCurrentItem(0, false);
        // The rebuilt page must again hold the 6 rows of page 1. Its row 1 is the tomato (农家西红柿)
        // that opens the detail.
        RecyclerView back = list(f, 6);
        settle();
        row(back, 1).findViewById(R.id.cardViewContainer).performClick();
        Activity detail = next(GoodsDetailActivity.class);
        waitFor("detail", () -> shows(detail, "农家西红柿"));
    }

    /** The goods list of the vegetables tab, once it holds n rows. */
    static RecyclerView list(StoreFragment f, int n) {
        // Looks through the store fragment's child fragments for the one whose cateId argument is
        // 1. Its view may not exist yet, so it waits for the view before counting rows. If no
        // child has cateId 1, the AssertionError ends the test.
        for (Fragment x : f.getChildFragmentManager().getFragments())
            if (x.getArguments().getInt("cateId") == 1) {
                waitFor("vegetables page", () -> x.getView() != null);
                RecyclerView rv = x.getView().findViewById(R.id.recyclerView);
                waitFor(n + " rows", () -> rv.getAdapter().getItemCount() == n);
                return rv;
            }
        throw new AssertionError("no vegetables tab");
    }

    @Test
    public void searchByKeywordIsPagedAndOpensTheDetail() {
        Bundle b = new Bundle();
        b.putString("key", "甜");
        // The keyword 甜 is passed the way the store tab sends it: a "bundle" extra holding "key".
        StoreSearchActivity a = launch(StoreSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), StoreSearchActivity.class).putExtra("bundle", b));
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        View refresh = a.findViewById(R.id.smartRefreshLayout);
        // Page 1 of the results has 6 rows, and page 2 adds 砂糖橘 for 7.
        waitFor("first page", () -> rv.getAdapter().getItemCount() == 6);
        row(rv, 5);
        pull(refresh, -1);
        waitFor("second page", () -> rv.getAdapter().getItemCount() == 7);
        assertTrue(texts(row(rv, 6)).contains("砂糖橘"));

        ((EditText) a.findViewById(R.id.edSearchBox)).setText("没有的东西");
        a.findViewById(R.id.ivAction).performClick();
        // With no matches there is no row count to wait for, so the test waits for the loading
        // dialog to close and then checks that the list shows no text.
        waitFor("no result", () -> !ShadowDialog.getLatestDialog().isShowing());
        advance(50);
        assertTrue(texts(rv).isEmpty());

        ((EditText) a.findViewById(R.id.edSearchBox)).setText("荔枝");
        settle();
        a.findViewById(R.id.ivAction).performClick();
        // A new keyword replaces the empty result: 荔枝 matches a single item, and its row opens the
        // 增城荔枝 detail.
        waitFor("litchi", () -> rv.getAdapter().getItemCount() == 1);
        settle();
        row(rv, 0).findViewById(R.id.llLayout).performClick();
        Activity detail = next(GoodsDetailActivity.class);
        waitFor("detail", () -> shows(detail, "增城荔枝"));
    }

    @Test
    public void searchLeavesTheCachedCategories() {
        storeTab();
        // Once the store tab has loaded, the categories sit in the cache under STORE_CATEGORY. A
        // search must leave that string exactly as it was.
        String categories = CacheUtils.getString("STORE_CATEGORY", null);
        assertTrue(categories.contains("新鲜蔬菜"));
        Bundle b = new Bundle();
        b.putString("key", "荔枝");
        StoreSearchActivity a = launch(StoreSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), StoreSearchActivity.class).putExtra("bundle", b));
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        waitFor("litchi", () -> rv.getAdapter().getItemCount() == 1);
        assertEquals(categories, CacheUtils.getString("STORE_CATEGORY", null));
    }

    @Test
    public void aFailedPageOfGoodsIsAskedForAgain() {
        RecyclerView rv = list(storeTab(), 6);
        row(rv, 5);
        // server.down is put back in finally, so a failed step here cannot leave the server down
        // for the retry below.
        server.down = true;
        try {
            pull((View) rv.getParent(), -1);
            settle();
            settle();
        } finally {
            server.down = false;
        }
        // The page that failed must be requested again. The retry yields the second page with
        // 高山土豆, giving 7 rows.
        pull((View) rv.getParent(), -1);
        waitFor("second page", () -> rv.getAdapter().getItemCount() == 7);
        assertTrue(texts(row(rv, 6)).contains("高山土豆"));
    }

    @Test
    public void searchGetsOverRepliesItCannotUse() {
        // A reply with code SUCCESS but no data is unusable, yet the loading dialog must still
        // close.
        server.raw.put("/api/searchGoods", "{\"code\":\"SUCCESS\"}");
        Bundle b = new Bundle();
        b.putString("key", "甜");
        StoreSearchActivity a = launch(StoreSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), StoreSearchActivity.class).putExtra("bundle", b));
        waitFor("loading closed", () -> !ShadowDialog.getLatestDialog().isShowing());

        // Clearing the fixed replies lets the next search through ivAction get real pages.
        server.raw.clear();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        View refresh = a.findViewById(R.id.smartRefreshLayout);
        a.findViewById(R.id.ivAction).performClick();
        waitFor("first page", () -> rv.getAdapter().getItemCount() == 6);
        row(rv, 5);
        server.down = true;
        try {
            pull(refresh, -1);
            // A failed load-more must show the toast 网络请求错误 (network request error).
            toastIs("网络请求错误");
        } finally {
            server.down = false;
        }
        settle();
        // After the failure, load-more still works and fetches page 2 with 砂糖橘.
        pull(refresh, -1);
        waitFor("second page", () -> rv.getAdapter().getItemCount() == 7);
        assertTrue(texts(row(rv, 6)).contains("砂糖橘"));
    }
}
