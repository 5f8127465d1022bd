package com.zenbeno.hengran;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenbeno.libs.utils.SharePrefUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import stubserver.User;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one stand-in server per JVM, the app pointed at it through the
 * hengran.server.url setting, and helpers to drive screens the way Android would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final StubServer server = startServer();

    private static StubServer startServer() {
        try {
            StubServer s = StubServer.start(0);
            System.setProperty("hengran.server.url", s.baseUrl());
            return s;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** ButterKnife's click debouncer is static: a test that ended right after a click must not mute the next. */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Each test starts with every endpoint answering as usual (see {@link StubServer#raw}). */
    @After
    public void restoreReplies() {
        server.raw.clear();
    }

    /** Runs the main looper, letting replies from the server thread arrive, until cond holds. */
    protected static void waitFor(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            try {
                Thread.sleep(15);
            } catch (InterruptedException ignored) {
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Runs the main looper for a moment of real time, so that replies in flight arrive. */
    protected static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(15);
            } catch (InterruptedException ignored) {
            }
        }
    }

    /** Lets the app's delayed tasks run as if ms had passed. */
    protected static void advance(long ms) {
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The activity that the app asked Android to start last, started for real; null when none. */
    @SuppressWarnings("unchecked")
    protected static Activity next() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (i == null) return null;
        try {
            return launch((Class<Activity>) Class.forName(i.getComponent().getClassName()), i);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static Activity next(Class<? extends Activity> expected) {
        Activity a = next();
        if (a == null || a.getClass() != expected) {
            fail("expected " + expected.getSimpleName() + " but got " + (a == null ? "nothing" : a.getClass().getSimpleName()));
        }
        return a;
    }

    /** Registers a user on the server and logs the app in as that user, as the login screen does. */
    protected static User loggedIn(String phone) {
        User u = server.state.usersByPhone.get(phone);
        if (u == null) u = server.state.newUser(phone, "123456");
        SharePrefUtil.setString("TOKEN", server.state.login(u));
        SharePrefUtil.setString("USER_PHONE", phone);
        SharePrefUtil.setBoolean("IS_LOGIN", true);
        return u;
    }

    /** Calls the stand-in server as user u would (to set up the state a test starts from); returns the reply. */
    protected static JsonObject api(User u, String path, String... kv) {
        try {
            StringBuilder q = new StringBuilder(server.baseUrl() + path + "?token=" + u.token);
            for (int i = 0; i < kv.length; i += 2) q.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            try (InputStream in = new URL(q.toString()).openStream()) {
                return JsonParser.parseString(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The row view at position i, scrolled into sight. */
    protected static View row(RecyclerView rv, int i) {
        rv.scrollToPosition(i);
        advance(50);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** A finger drag on the view: dir 1 pulls down (refresh), -1 pulls up (load more). */
    protected static void pull(View v, int dir) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f, dy = dir * 200 * v.getResources().getDisplayMetrics().density;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Taps v, then lets the main looper and replies in flight run. */
    protected static void click(View v) {
        v.performClick();
        settle();
    }

    protected static void click(View root, int id) {
        click(root.findViewById(id));
    }

    protected static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the latest toast says text. */
    protected static void toastIs(String text) {
        waitFor("toast " + text, () -> text.equals(toast()));
    }

    /** The main screen's bottom tab bar (the store tab's category row has the same id). */
    protected static ViewGroup bottomTabs(Activity main) {
        ViewGroup screen = (ViewGroup) main.findViewById(R.id.flContent).getParent();
        for (int i = 0; i < screen.getChildCount(); i++) {
            if (screen.getChildAt(i) instanceof CommonTabLayout) return (ViewGroup) screen.getChildAt(i);
        }
        return null;
    }

    /** The first view under v that shows exactly text; null when none. */
    protected static View byText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = byText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    protected static boolean shows(Activity a, String text) {
        for (String t : texts(a.getWindow().getDecorView())) if (t.contains(text)) return true;
        return false;
    }
}
