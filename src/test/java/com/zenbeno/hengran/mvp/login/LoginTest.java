/*
 * Robolectric tests of signing in, registering with an SMS code, resetting a password, visitor
 * browsing, WeChat and Weibo sign-in, and third-party sharing, run against the stub server's
 * state. The helpers fill VerifyActivity's fields and press its submit view. Tests then check the
 * TOKEN and USER_PHONE preferences, Utils.isLogin(), toasts and the next started activity.
 * resetPassword points the static Call.uris at a list to record request URIs and clears it before
 * its assertions.
 */
package com.zenbeno.hengran.mvp.login;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenbeno.hengran.AppTest;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.entity.ShareParams;
import com.zenbeno.hengran.mvp.account.view.BaseRichMediaActivity;
import com.zenbeno.hengran.mvp.login.view.ForgetActivity;
import com.zenbeno.hengran.mvp.login.view.LoginActivity;
import com.zenbeno.hengran.mvp.login.view.RegisterActivity;
import com.zenbeno.hengran.mvp.login.view.VerifyActivity;
import com.zenbeno.hengran.mvp.main.MainActivity;
import com.zenbeno.hengran.mvp.main.ThirdShareActivity;
import com.zenbeno.hengran.utils.Utils;
import com.zenbeno.hengran.wxapi.WXEntryActivity;
import com.zenbeno.libs.utils.ActivityManager;
import com.zenbeno.libs.utils.SharePrefUtil;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    /**
     * Robolectric runs a started animation to its end inside one looper idle, a frame per 15 ms of
     * clock; 1 s frames keep each 60 s code countdown to 60 frames.
     */
    @Before
    public void longFrames() {
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1000));
    }

    /**
     * VerifyActivity submits from tvRegister in both its login and register panels, so this press
     * means log in while the login panel is showing.
     */
    private static VerifyActivity login(String phone, String password) {
        VerifyActivity v = launch(VerifyActivity.class);
        type(v, R.id.edAccount, phone);
        type(v, R.id.edPassword, password);
        click(v, R.id.tvRegister);
        return v;
    }

    /** Switches VerifyActivity to its register panel and fills phone and password twice. */
    private static VerifyActivity registerPanel(String phone) {
        VerifyActivity v = launch(VerifyActivity.class);
        // Tapping viewBg switches to the register panel. Advancing 1.5 s lets that switch finish
        // before the fields are typed into.
        click(v, R.id.viewBg);
        advance(1500);
        type(v, R.id.edPhone, phone);
        // Both password fields match, so the register tests reach the SMS-code checks and not a
        // mismatch error.
        type(v, R.id.edPassword1, "secret9");
        type(v, R.id.edPassword2, "secret9");
        return v;
    }

    /**
     * A successful login stores the stub user's token and phone, counts as logged in, closes
     * VerifyActivity and opens MainActivity.
     */
    @Test
    public void logIn() {
        server.state.newUser("13900030001", "secret1");
        VerifyActivity v = login("13900030001", "secret1");
        waitFor("login", v::isFinishing);
        assertEquals(server.state.usersByPhone.get("13900030001").token, SharePrefUtil.getString("TOKEN", ""));
        assertEquals("13900030001", SharePrefUtil.getString("USER_PHONE", ""));
        assertTrue(Utils.isLogin());
        next(MainActivity.class);
    }

    @Test
    public void wrongPasswordOrUnknownPhoneStays() {
        server.state.newUser("13900030002", "secret2");
        VerifyActivity v = login("13900030002", "wrong2");
        toastIs("密码错误");
        // Only the phone changes; the password field still holds "wrong2", so the server now
        // rejects the unknown number instead.
        type(v, R.id.edAccount, "13900030992");
        click(v, R.id.tvRegister);
        toastIs("该手机号未注册");
        assertFalse(v.isFinishing());
        assertFalse(Utils.isLogin());
    }

    /**
     * The watcher appends " off" to each label set while the button is disabled. With 1 s frames
     * the 60 s countdown moves one second per frame: the first label is 60s, 45s appears midway,
     * and the last change restores the plain label while still disabled. Only after that is the
     * button enabled again.
     */
    @Test
    public void registerWithSmsCode() {
        VerifyActivity v = registerPanel("13900030003");
        TextView get = v.findViewById(R.id.tvGetVerifyCode);
        List<String> labels = new ArrayList<>();
        get.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
            public void onTextChanged(CharSequence s, int a, int b, int c) {}
            public void afterTextChanged(Editable s) {
                labels.add(s + (get.isEnabled() ? "" : " off"));
            }
        });
        click(v, R.id.tvGetVerifyCode);
        toastIs("验证码已发送");
        assertEquals("获取验证码(60s) off", labels.get(0));
        assertTrue(labels.contains("获取验证码(45s) off"));
        assertEquals("获取验证码 off", labels.get(labels.size() - 1));
        assertTrue(get.isEnabled());
        // lastSms returns the code the stub server recorded for this phone.
        type(v, R.id.edVerifyCode, server.state.lastSms("13900030003"));
        click(v, R.id.tvRegister);
        waitFor("register", v::isFinishing);
        assertEquals(server.state.usersByPhone.get("13900030003").token, SharePrefUtil.getString("TOKEN", ""));
        assertTrue(Utils.isLogin());
        next(MainActivity.class);
    }

    @Test
    public void registerRefusesWrongOrMissingCode() {
        // An empty code is refused first. Then a code sure to differ from the real one (222222 if
        // the real one is 111111, otherwise 111111) is refused. Nothing is created on the server.
        VerifyActivity v = registerPanel("13900030004");
        click(v, R.id.tvRegister);
        assertEquals("验证码不能为空", toast());
        click(v, R.id.tvGetVerifyCode);
        toastIs("验证码已发送");
        String code = server.state.lastSms("13900030004");
        type(v, R.id.edVerifyCode, code.equals("111111") ? "222222" : "111111");
        click(v, R.id.tvRegister);
        toastIs("验证码错误");
        assertFalse(v.isFinishing());
        assertFalse(server.state.usersByPhone.containsKey("13900030004"));

        // 服务器拒绝发码（手机号已注册）：只提示，不倒计时
        server.state.newUser("13919000001", "secret9");
        type(v, R.id.edPhone, "13919000001");
        // The watcher is attached only now, so an earlier countdown does not fill labels. An empty
        // list means the refused send changed the button text not even once.
        List<String> labels = new ArrayList<>();
        ((TextView) v.findViewById(R.id.tvGetVerifyCode)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
            public void onTextChanged(CharSequence s, int a, int b, int c) {}
            public void afterTextChanged(Editable s) {
                labels.add(s.toString());
            }
        });
        click(v, R.id.tvGetVerifyCode);
        toastIs("该手机号已注册");
        assertEquals(new ArrayList<>(), labels);
    }

    /**
     * Visitor login closes VerifyActivity and opens MainActivity while still logged out, so the
     * order tile leads back to VerifyActivity.
     */
    @Test
    public void browseAsVisitor() {
        VerifyActivity v = launch(VerifyActivity.class);
        click(v, R.id.tvVisitorLogin);
        assertTrue(v.isFinishing());
        Activity main = next(MainActivity.class);
        assertFalse(Utils.isLogin());
        click(main, R.id.tvMyOrder);
        next(VerifyActivity.class);
    }

    @Test
    public void readRegisterProtocol() {
        VerifyActivity v = registerPanel("13900030005");
        click(v, R.id.tvRegisterProtocol);
        Activity p = next(BaseRichMediaActivity.class);
        assertTrue(shows(p, "注册协议"));
    }

    /**
     * The protocol's alpha is sampled each time tvRegister is laid out during the switch back.
     * Every sample must lie in 0..1 and at least one must lie strictly between, which shows a fade
     * rather than a jump, ending at 0 with visitor login visible.
     */
    @Test
    public void switchingBackToLoginFadesTheProtocolOut() {
        VerifyActivity v = registerPanel("13900030006");
        View protocol = v.findViewById(R.id.tvRegisterProtocol);
        assertEquals(1f, protocol.getAlpha(), 0.01f);
        List<Float> alphas = new ArrayList<>();
        v.findViewById(R.id.tvRegister).addOnLayoutChangeListener((b, l, t, r, bt, ol, ot, or, ob) -> alphas.add(protocol.getAlpha()));
        click(v, R.id.virtualClickView);
        advance(1500);
        for (float a : alphas) assertTrue("alpha " + a, a >= 0 && a <= 1);
        assertTrue(alphas.toString(), alphas.stream().anyMatch(a -> a > 0 && a < 1));
        assertEquals(0f, protocol.getAlpha(), 0.01f);
        assertEquals(View.VISIBLE, v.findViewById(R.id.tvVisitorLogin).getVisibility());
    }

    /**
     * After a wrong code is refused, the real one resets the password. The old password then fails
     * and the new one logs in.
     */
    @Test
    public void resetPassword() {
        server.state.newUser("13900030007", "oldpass");
        // Requests may be recorded off the test thread while this thread reads the list, so a
        // thread-safe list is used.
        List<String> uris = new CopyOnWriteArrayList<>();
        Call.uris = uris;
        VerifyActivity v = launch(VerifyActivity.class);
        click(v, R.id.tvForgetPassword);
        ForgetActivity f = (ForgetActivity) next(ForgetActivity.class);
        type(f, R.id.edAccount, "13900030007");
        click(f, R.id.tvGetVerifyCode);
        toastIs("验证码已发送");
        String code = server.state.lastSms("13900030007");
        type(f, R.id.etVerifyCode, code.equals("111111") ? "222222" : "111111");
        type(f, R.id.etPassword1, "newpass");
        type(f, R.id.etPassword2, "newpass");
        // In ForgetActivity the title bar's right image acts as the submit button.
        click(f, R.id.h_title_right_image);
        toastIs("验证码错误");
        type(f, R.id.etVerifyCode, code);
        click(f, R.id.h_title_right_image);
        waitFor("reset", f::isFinishing);
        assertEquals("重置密码成功", toast());
        login("13900030007", "oldpass");
        toastIs("密码错误");
        VerifyActivity ok = login("13900030007", "newpass");
        waitFor("login", ok::isFinishing);
        // Recording stops before the check, so requests made after it are not added to the list.
        Call.uris = null;
        // the new password and the SMS code went in request bodies, never in a URL
        assertFalse(uris.toString(), uris.toString().contains("newpass") || uris.toString().contains("code=" + code));
    }

    /**
     * No fields are typed: a single click on either screen logs in. Each cross-link opens the
     * other screen, and going back to login closes RegisterActivity.
     */
    @Test
    public void loginActivityLogsInAndSwitchesToRegister() {
        LoginActivity l = launch(LoginActivity.class);
        click(l, R.id.viewToRegister);
        Activity r = next(RegisterActivity.class);
        click(r, R.id.viewToLogin);
        assertTrue(r.isFinishing());
        click(l, R.id.tvLogin);
        assertTrue(l.isFinishing());
        assertTrue(Utils.isLogin());
        next(MainActivity.class);
    }

    @Test
    public void registerActivityRegisters() {
        RegisterActivity r = launch(RegisterActivity.class);
        click(r, R.id.tvRegister);
        assertTrue(Utils.isLogin());
        assertTrue(r.isFinishing());
        next(MainActivity.class);
    }

    /**
     * Neither client is installed, so each call ends in its toast and the user stays logged out.
     */
    @Test
    public void weChatAndWeiboSignInWithoutClients() {
        VerifyActivity v = launch(VerifyActivity.class);
        v.loginWx();
        assertEquals("请先安装微信客户端", toast());
        v.loginWb();
        assertEquals("授权失败 未安装微博客户端", toast());
        assertFalse(Utils.isLogin());
    }

    /**
     * Only the entry activity is open, and an auth reply with the cancel code gives the cancel
     * toast and closes the entry.
     */
    @Test
    public void weChatShareReplyClosesEntry() {
        ActivityManager.getInstance().finishOtherActivity(WXEntryActivity.class);
        WXEntryActivity w = launch(WXEntryActivity.class);
        assertFalse(w.isFinishing());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        w.onResp(resp);
        assertEquals("取消分享", toast());
        assertTrue(w.isFinishing());
    }

    @Test
    public void weChatAnswersWhileLoginIsOpenCloseTheEntry() {
        ActivityManager.getInstance().finishOtherActivity(WXEntryActivity.class);
        launch(VerifyActivity.class);
        // 授权被取消、被拒绝，或别的错误码
        for (int err : new int[]{BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED, -1}) {
            WXEntryActivity w = launch(WXEntryActivity.class);
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = err;
            w.onResp(resp);
            assertTrue("errCode " + err, w.isFinishing());
        }
        // 登录页还开着时完成的一次分享
        WXEntryActivity w = launch(WXEntryActivity.class);
        // A bare BaseResp whose type is 2 stands for a share reply. With ERR_OK it gives the
        // success toast and closes the entry.
        BaseResp share = new BaseResp() {
            @Override
            public int getType() {
                return 2;
            }
        };
        share.errCode = BaseResp.ErrCode.ERR_OK;
        w.onResp(share);
        assertEquals("分享成功", toast());
        assertTrue(w.isFinishing());
    }

    /** WeChat's own servers are not here: the test hands WXEntryActivity their replies (request code 0 token, 1 user info). */
    @Test
    public void weChatSignInFailureEndsWithAMessage() {
        WXEntryActivity w = launch(WXEntryActivity.class);
        // An error body for request 1 and a null-response error for request 0 each toast the same
        // failure and close the entry.
        w.onSuccess(new Response<>("{\"errcode\":40003,\"errmsg\":\"invalid openid\"}"), 1);
        assertEquals("授权失败", toast());
        assertTrue(w.isFinishing());
        w = launch(WXEntryActivity.class);
        w.onError(null, 0);
        assertEquals("授权失败", toast());
        assertTrue(w.isFinishing());
    }

    /**
     * One ThirdShareActivity launch per ShareType in declaration order, with outcome indexed by
     * ordinal, so the array needs one entry per enum value in that order. The URL embeds the enum
     * name, so the link type's URL ends in code=URL_LINK, and the clipboard holds it after the
     * loop.
     */
    @Test
    public void thirdShareEachType() {
        String[] outcome = {"请先安装微信客户端", "请先安装微信客户端", "分享失败", "已复制"};
        for (ShareParams.ShareType t : ShareParams.ShareType.values()) {
            ShareParams p = new ShareParams();
            p.setShareType(t);
            p.setTitle("恒然");
            p.setWebPageUrl(server.baseUrl() + "/share?code=" + t);
            // Only the Weibo share gets no image.
            p.setImageUrl(t == ShareParams.ShareType.WB_SINA ? null : R.drawable.icon_logo_launcher);
            Bundle b = new Bundle();
            b.putSerializable(ThirdShareActivity.BUNDLE_SHARE_PARAMS, p);
            Intent i = new Intent(RuntimeEnvironment.getApplication(), ThirdShareActivity.class)
                    .putExtra(ThirdShareActivity.BUNDLE_SHARE_PARAMS, b);
            Activity a = launch(ThirdShareActivity.class, i);
            assertEquals(outcome[t.ordinal()], toast());
            assertTrue(a.isFinishing());
        }
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(server.baseUrl() + "/share?code=URL_LINK", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
