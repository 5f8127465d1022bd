/*
 * Robolectric tests of the account area: member centre, profile edits, wallet and pay password,
 * invite codes, settings, login password, phone binding, feedback, address management, and how
 * these screens behave when the server's replies cannot be parsed. Most tests log in through
 * loggedIn, drive screens with clicks and typed text, and then check both what the screen shows
 * and the server-side User object that the requests changed. The tests share mutable static state:
 * server.raw (cleared after each test by the base class), Call.uris and HomeRoutes.update (each
 * set and reset inside the test that uses it), and the ValueAnimator duration scale, which the
 * before and after hooks set and restore around every test.
 */
package com.zenbeno.hengran.mvp.account;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenbeno.hengran.AppTest;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.entity.AddressEntity;
import com.zenbeno.hengran.entity.ShareParams;
import com.zenbeno.hengran.mvp.account.view.AboutActivity;
import com.zenbeno.hengran.mvp.account.view.AddressManagerActivity;
import com.zenbeno.hengran.mvp.account.view.AdviceBoxActivity;
import com.zenbeno.hengran.mvp.account.view.BangFriendActivity;
import com.zenbeno.hengran.mvp.account.view.BangPhoneActivity;
import com.zenbeno.hengran.mvp.account.view.BaseRichMediaActivity;
import com.zenbeno.hengran.mvp.account.view.ChangePasswordActivity;
import com.zenbeno.hengran.mvp.account.view.DefaultAddressActivity;
import com.zenbeno.hengran.mvp.account.view.EditAddressActivity;
import com.zenbeno.hengran.mvp.account.view.EditPasswordActivity;
import com.zenbeno.hengran.mvp.account.view.ImagePreviewActivity;
import com.zenbeno.hengran.mvp.account.view.InviteCodeActivity;
import com.zenbeno.hengran.mvp.account.view.MyWalletActivity;
import com.zenbeno.hengran.mvp.account.view.PayCodeActivity;
import com.zenbeno.hengran.mvp.account.view.ProfileActivity;
import com.zenbeno.hengran.mvp.account.view.SettingActivity;
import com.zenbeno.hengran.mvp.home.view.BaiGengyuanActivity;
import com.zenbeno.hengran.mvp.login.view.VerifyActivity;
import com.zenbeno.hengran.mvp.main.MainActivity;
import com.zenbeno.hengran.mvp.main.ThirdShareActivity;
import com.zenbeno.hengran.mvp.store.OrderTest;
import com.zenbeno.hengran.mvp.store.PayTest;
import com.zenbeno.hengran.mvp.store.view.ConfirmOrderActivity;
import com.zenbeno.hengran.mvp.store.view.MyOrderListActivity;
import com.zenbeno.hengran.mvp.store.view.PayActivity;
import com.zenbeno.hengran.utils.CacheUtils;
import com.zenbeno.hengran.utils.Utils;
import com.zenbeno.libs.utils.SharePrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowImageDecoder;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.Call;
import stubserver.HomeRoutes;
import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {

    /** The app's 60 s SMS countdowns and other animations end at once instead of being played frame by frame. */
    @Before
    public void instantAnimations() {
        // A duration scale of zero makes every ValueAnimator jump to its end value, so a countdown
        // started by a click is over by the next looper idle rather than after 60 seconds of
        // simulated time.
        ValueAnimator.setDurationScale(0);
    }

    /**
     * The duration scale is a static setting; putting it back to 1 keeps later tests from
     * inheriting the zero scale.
     */
    @After
    public void normalAnimations() {
        ValueAnimator.setDurationScale(1);
    }

    /** MainActivity on its "我的" tab. */
    private static ActivityController<MainActivity> accountTab() {
        // setup() takes the activity through create, start and resume; the controller is returned
        // rather than the activity so callers can pause and resume the screen later.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // Index 3 is the fourth child of the bottom tab bar; idling the main looper afterwards
        // runs whatever the tab switch posted, so the account views exist when this returns.
        bottomTabs(c.get()).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    /** Like next(), but keeps the controller so the screen can be resumed later. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> nextController(Class<T> cls) {
        // Consumes the most recent started intent; if nothing was started, i is null and the next
        // line throws instead of failing with a message.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        // Building from the recorded intent keeps its extras, so the screen sees the same
        // arguments the app passed.
        return Robolectric.buildActivity(cls, i).setup();
    }

    private static void confirm(Activity a) {
        // On these forms the right-hand title image is the submit button; click() then settles the
        // looper so the reply and any toast have arrived before the next assertion.
        click(a, R.id.h_title_right_image);
    }

    private static String webText(Activity a) {
        // The page body reaches the WebView through loadDataWithBaseURL only after a server reply,
        // so this polls the shadow until a call is recorded and then returns that call's data
        // string.
        waitFor("web page", () -> shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null);
        return shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
    }

    private static String started() {
        // Reads and consumes the next started intent without launching it, so checking where a
        // click leads leaves no extra activity running; throws if nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void memberCentreShowsProfileAndGatesMenu() {
        // entries and screens are parallel arrays: once logged in, clicking entries[i] must start
        // screens[i].
        int[] entries = {R.id.rlProfile, R.id.civUserAvatar, R.id.tvMemberGroundQuestion, R.id.tvMyWallet, R.id.tvBaiGengYuan,
                R.id.tvMyOrder, R.id.tvMyConvert, R.id.tvReceiveLocation, R.id.tvSetting};
        Class<?>[] screens = {ProfileActivity.class, ImagePreviewActivity.class, BaseRichMediaActivity.class, MyWalletActivity.class,
                BaiGengyuanActivity.class, MyOrderListActivity.class, InviteCodeActivity.class, AddressManagerActivity.class, SettingActivity.class};
        // No user is logged in yet, so every gated entry must send the visitor to VerifyActivity;
        // the About entry is left out of the array because it opens without login.
        Activity visitor = accountTab().get();
        for (int id : entries) {
            click(visitor, id);
            assertEquals(VerifyActivity.class.getName(), started());
        }
        click(visitor, R.id.tvAbout);
        Activity about = next(AboutActivity.class);
        assertTrue(shows(about, "恒然四季 1.0.0"));
        click(about, R.id.tvPrivateServiceProtocol);
        assertTrue(webText(next(BaseRichMediaActivity.class)).contains("恒然农场用户协议"));

        // Points are set on the server-side user before the member centre fetches its profile, so
        // the first reply already carries 2600 and the screen must show the level text asserted
        // below.
        User u = loggedIn("15000000001");
        u.points = 2600;
        Activity main = accountTab().get();
        waitFor("profile", () -> shows(main, "会员成长值：2600"));
        assertTrue(shows(main, "会员ID:15000000001"));
        assertTrue(shows(main, "(铂金会员)"));
        // Each started() call consumes the intent that its click produced, so one entry's screen
        // can never satisfy the next entry's check.
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            assertEquals(screens[i].getName(), started());
        }
        // This entry is clicked once more and its screen really launched, to check both the title
        // and the rule page content rather than just the target class.
        click(main, R.id.tvMemberGroundQuestion);
        Activity rule = next(BaseRichMediaActivity.class);
        assertTrue(shows(rule, "积分说明"));
        assertTrue(webText(rule).contains("积分规则"));
    }

    /** Robolectric's legacy ImageDecoder lacks the file source that ImageView.setImageURI(file) uses on SDK 35: read it as a stream. */
    @Implements(ImageDecoder.class)
    public static class FileImageDecoder extends ShadowImageDecoder {
        /**
         * Replaces the native decoder factory that takes a file descriptor: the descriptor is
         * wrapped in a FileInputStream and decoded through the input-stream path with an 8192-byte
         * buffer.
         */
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
            return ImageDecoder_nCreateInputStream(new FileInputStream(fd), new byte[8192], src);
        }
    }

    @Test
    @Config(shadows = FileImageDecoder.class)
    public void editProfileNicknameGenderAndAvatar() throws Exception {
        // The @Config above installs the decoder shadow for this test only, since only the avatar
        // step loads an image from a file.
        User u = loggedIn("15000000002");
        ActivityController<MainActivity> mainCtl = accountTab();
        // Waiting for the phone number ensures the profile reply has arrived before the profile
        // screen is opened from the member centre.
        waitFor("profile", () -> shows(mainCtl.get(), "会员ID:15000000002"));
        click(mainCtl.get(), R.id.rlProfile);
        ProfileActivity p = (ProfileActivity) next(ProfileActivity.class);
        assertTrue(shows(p, "手机：15000000002"));

        click(p, R.id.tvNickName);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.etContent)).setText("小恒");
        d.findViewById(R.id.tvConfirm).performClick();
        // The app caches the profile under PROFILE only after the server accepts the edit, so
        // waiting on the cache also waits for the reply; the server-side user is checked next.
        waitFor("nickname saved", () -> CacheUtils.getString("PROFILE", "").contains("小恒"));
        assertEquals("小恒", u.nickName);
        assertTrue(shows(p, "昵称：小恒"));

        click(p, R.id.tvGender);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvFemale).performClick();
        // Choosing the female option is expected to store sex 2 in the cached profile JSON and
        // gender 2 on the server.
        waitFor("gender saved", () -> CacheUtils.getString("PROFILE", "").contains("\"sex\":2"));
        assertEquals(2, u.gender);
        assertTrue(shows(p, "性别：女"));

        // A single PNG is written into the public pictures folder so that the image picker has a
        // file to list; the storage permission is granted so the app may read it.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        byte[] png = Files.readAllBytes(Paths.get("stubs/server/data/fruit.png"));
        Files.write(new File(dir, "me.png").toPath(), png);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Tapping the avatar starts a picker for a result; the test builds that picker itself from
        // the recorded intent, since nothing else would run it.
        click(p, R.id.rciAvatar);
        Intent pick = shadowOf(p).getNextStartedActivityForResult().intent;
        Activity selector = Robolectric.buildActivity(Class.forName(pick.getComponent().getClassName()).asSubclass(Activity.class), pick).setup().get();
        // The list is reached by position, two levels under the picker's content view; clicking
        // item 0 selects the first listed image, and the picker stores its result intent.
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        list.performItemClick(null, 0, 0);
        // Hands the picker's result back to the profile screen as an activity result, which is
        // what starts the avatar upload.
        shadowOf(p).receiveResult(pick, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        // The server sets avatar only after the upload, and the cache must contain that same
        // value, which shows the app refetched the profile after uploading.
        waitFor("avatar saved", () -> u.avatar != null && CacheUtils.getString("PROFILE", "").contains(u.avatar));
        ImageView avatar = (ImageView) mainCtl.get().findViewById(R.id.civUserAvatar);
        // The member centre, still alive underneath, must replace its placeholder with a bitmap
        // whose shadow description does not name the logo resource.
        waitFor("member centre shows the uploaded avatar, not the logo placeholder", () -> avatar.getDrawable() instanceof BitmapDrawable
                && !shadowOf(((BitmapDrawable) avatar.getDrawable()).getBitmap()).getDescription().contains("icon_round_logo"));
    }

    @Test
    public void avatarPreviewAndPayCode() {
        loggedIn("15000000003");
        Activity main = accountTab().get();
        waitFor("profile", () -> shows(main, "会员ID:15000000003"));
        click(main, R.id.civUserAvatar);
        Activity preview = next(ImagePreviewActivity.class);
        // Tapping the full-size image is expected to close the preview.
        preview.findViewById(R.id.image).performClick();
        assertTrue(preview.isFinishing());

        Activity pay = launch(PayCodeActivity.class);
        assertTrue(shows(pay, "付款码"));
        assertTrue(shows(pay, "到店出示付款码完成支付"));
    }

    @Test
    public void walletAndPayPassword() throws Exception {
        User u = loggedIn("15000000004");
        u.points = 120;
        // Call.uris records request URIs; a CopyOnWriteArrayList lets appends and the later
        // toString overlap without a ConcurrentModificationException.
        List<String> uris = new CopyOnWriteArrayList<>();
        Call.uris = uris;
        Activity main = accountTab().get();
        waitFor("profile", () -> shows(main, "会员ID:15000000004"));
        click(main, R.id.tvMyWallet);
        Activity wallet = next(MyWalletActivity.class);
        assertTrue(shows(wallet, "积分：120"));
        assertTrue(shows(wallet, "15000000004"));
        click(wallet, R.id.tvEditPassword);
        Activity edit = next(EditPasswordActivity.class);
        // The account field is prefilled with the logged-in phone number, so the test does not
        // type it.
        assertEquals("15000000004", ((EditText) edit.findViewById(R.id.edAccount)).getText().toString());

        click(edit, R.id.tvGetVerifyCode);
        toastIs("验证码已发送");
        // lastSms reads the code the server generated for this phone, the same one the app's
        // request asked it to send.
        String code = server.state.lastSms("15000000004");
        // Prefixing x makes the code wrong, so the first submit must be refused and payPassword
        // must still be null afterwards.
        type(edit, R.id.etVerifyCode, "x" + code);
        type(edit, R.id.etPassword1, "135790");
        type(edit, R.id.etPassword2, "135790");
        confirm(edit);
        toastIs("验证码错误");
        assertNull(u.payPassword);
        type(edit, R.id.etVerifyCode, code);
        confirm(edit);
        toastIs("修改成功");
        assertTrue(edit.isFinishing());
        assertEquals("135790", u.payPassword);

        // the store's wallet payment now takes the new password
        addOnServer(u, "张三");
        // A balance of 100 lets the wallet cover the order; OrderTest and PayTest build the order
        // and pay screens as the store tests do.
        u.balance = 100;
        ConfirmOrderActivity order = OrderTest.confirm(301, 1);
        shadowOf(order).clearNextStartedActivities(); // drop MainActivity's permission requests
        PayActivity pay = PayTest.submit(order);
        click(pay, R.id.ivBalance);
        click(pay, R.id.tvPayNow);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel)); // the one-time default-password note
        PayTest.payWithWallet(pay, "135790");
        waitFor("paid", pay::isFinishing);
        // The order id comes back in the pay screen's result intent, and the server's status for
        // that order shows the wallet payment went through.
        assertEquals("2", PayTest.status(u, shadowOf(pay).getResultIntent().getIntExtra("oId", 0)));
        // Recording is switched off before the assertion, so a failure below still leaves
        // Call.uris null for later tests.
        Call.uris = null;
        // the pay password went in request bodies, never in a URL
        assertFalse(uris.toString(), uris.toString().contains("135790"));
    }

    @Test
    public void inviteCodeCopyAndShare() throws Exception {
        User u = loggedIn("15000000005");
        Activity main = accountTab().get();
        click(main, R.id.tvMyConvert);
        Activity invite = next(InviteCodeActivity.class);
        EditText code = (EditText) invite.findViewById(R.id.etCode);
        // The invite code arrives from the server after launch, so the test waits until the field
        // holds the server-side code.
        waitFor("invite code", () -> u.inviteCode.equals(code.getText().toString()));
        Bitmap qr = ((BitmapDrawable) ((ImageView) invite.findViewById(R.id.ivQCode)).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The QR bitmap's pixels are decoded with ZXing; the encoded text must be a slash followed
        // by the invite code.
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText();
        assertEquals("/" + u.inviteCode, decoded);

        click(invite, R.id.tvCopy);
        assertEquals("已复制", toast());
        ClipboardManager cm = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying must place exactly the bare invite code on the clipboard, without the leading
        // slash used in the QR text.
        assertEquals(u.inviteCode, cm.getPrimaryClip().getItemAt(0).getText().toString());

        click(invite, R.id.tvShare);
        // The share dialog's ivPYQ option must start ThirdShareActivity with WX_CIRCLE as the
        // share type and a page URL built from the server's base URL and the invite code.
        ShadowDialog.getLatestDialog().findViewById(R.id.ivPYQ).performClick();
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ThirdShareActivity.class.getName(), share.getComponent().getClassName());
        ShareParams sp = (ShareParams) share.getBundleExtra("BUNDLE_SHARE_PARAMS").getSerializable("BUNDLE_SHARE_PARAMS");
        assertEquals(server.baseUrl() + "/share?code=" + u.inviteCode, sp.getWebPageUrl());
        assertEquals(ShareParams.ShareType.WX_CIRCLE, sp.getShareType());
        assertEquals("恒然农场邀请你一起种好菜", sp.getTitle());

        // The convert button leads to the screen for binding someone else's code.
        click(invite, R.id.tvConvert);
        next(BangFriendActivity.class);
    }

    @Test
    public void bindInviterCodeOnce() {
        // loggedIn is called twice; the second call overwrites the stored token and phone, so the
        // app acts as u while the inviter exists only on the server with a code and a nickname.
        User inviter = loggedIn("15000000016");
        inviter.nickName = "老王";
        User u = loggedIn("15000000006");
        Activity bind = launch(BangFriendActivity.class);
        // Submitting with the field empty must toast a prompt instead of sending a request.
        confirm(bind);
        toastIs("请输入邀请码");
        // Spaces around the code are expected to be trimmed before it is sent.
        type(bind, R.id.etCode, " " + inviter.inviteCode + " ");
        confirm(bind);
        // The success dialog must name the inviter's nickname and the 50-point reward, which the
        // server adds to u.
        waitFor("reward dialog", () -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("恭喜您和老王绑定成功！\n获得50积分！"));
        assertEquals(Integer.valueOf(inviter.id), u.inviterId);
        assertEquals(50, u.points);

        // A second bind, even with a valid code, is refused and the points stay at 50.
        Activity again = launch(BangFriendActivity.class);
        type(again, R.id.etCode, inviter.inviteCode);
        confirm(again);
        toastIs("您已绑定过邀请码");
        assertEquals(50, u.points);
    }

    @Test
    public void settingsUpdateCheckAndPages() {
        loggedIn("15000000007");
        Activity main = accountTab().get();
        click(main, R.id.tvSetting);
        Activity setting = next(SettingActivity.class);
        // With HomeRoutes.update unset, the server reports no newer version.
        click(setting, R.id.tvCheckUpdate);
        toastIs("当前已经是最新版本");

        // HomeRoutes.update is static; the finally block clears it so a failure here cannot make
        // later tests see an update.
        HomeRoutes.update = JsonParser.parseString("{\"v_code\":2,\"v_name\":\"1.1.0\",\"url\":\"/files/hengran-1.1.0.apk\",\"description\":\"新增积分商城\"}").getAsJsonObject();
        try {
            click(setting, R.id.tvCheckUpdate);
            waitFor("update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertTrue(texts(dialog).contains("新版本：1.1.0\n新增积分商城"));
            // The update button must open the APK with an ACTION_VIEW intent whose URL joins the
            // server base URL and the relative path from the reply.
            byText(dialog, "立即更新").performClick();
            Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals(server.baseUrl() + "/files/hengran-1.1.0.apk", download.getDataString());
        } finally {
            HomeRoutes.update = null;
        }

        click(setting, R.id.tvFrequentlyQuestion);
        assertTrue(webText(next(BaseRichMediaActivity.class)).contains("常见问题"));
        click(setting, R.id.tvAdviceBox);
        next(AdviceBoxActivity.class);
        click(setting, R.id.tvChangePassword);
        next(ChangePasswordActivity.class);
    }

    @Test
    public void changeLoginPasswordThenLogOutAndIn() {
        User u = loggedIn("15000000008");
        List<String> uris = new CopyOnWriteArrayList<>();
        Call.uris = uris;
        Activity setting = launch(SettingActivity.class);
        click(setting, R.id.tvChangePassword);
        Activity change = next(ChangePasswordActivity.class);
        // loggedIn creates users with password 123456, so 000000 is a wrong old password and the
        // screen must stay open.
        type(change, R.id.etOldPassword, "000000");
        type(change, R.id.etNewPassword1, "654321");
        type(change, R.id.etNewPassword2, "654321");
        confirm(change);
        toastIs("原密码错误");
        assertFalse(change.isFinishing());
        type(change, R.id.etOldPassword, "123456");
        confirm(change);
        toastIs("修改成功");
        assertTrue(change.isFinishing());
        assertEquals("654321", u.password);

        // Logging out must clear the login flag and token, close settings, and open the login
        // screen.
        click(setting, R.id.tvLogout);
        assertFalse(Utils.isLogin());
        assertEquals("", SharePrefUtil.getString("TOKEN", ""));
        assertTrue(setting.isFinishing());
        Activity verify = next(VerifyActivity.class);
        type(verify, R.id.edAccount, "15000000008");
        type(verify, R.id.edPassword, "654321");
        // The button with id tvRegister submits the login on this screen; afterwards the stored
        // token must equal the one the server issued to u.
        click(verify, R.id.tvRegister);
        waitFor("logged in", Utils::isLogin);
        assertEquals(u.token, SharePrefUtil.getString("TOKEN", ""));
        // Reset before asserting, as in the wallet test; the check covers the new password and
        // also the oldPw key name.
        Call.uris = null;
        // old and new passwords went in request bodies, never in a URL
        assertFalse(uris.toString(), uris.toString().contains("654321") || uris.toString().contains("oldPw"));
    }

    @Test
    public void bindPhoneUpdatesProfile() {
        User u = loggedIn("15000000009");
        ActivityController<MainActivity> mainCtl = accountTab();
        waitFor("profile", () -> shows(mainCtl.get(), "会员ID:15000000009"));
        click(mainCtl.get(), R.id.rlProfile);
        // The controller is kept so the profile screen can be paused and resumed after binding.
        ActivityController<ProfileActivity> profileCtl = nextController(ProfileActivity.class);
        click(profileCtl.get(), R.id.tvPhone);
        Activity bind = next(BangPhoneActivity.class);
        type(bind, R.id.etPhone, "15100000009");
        click(bind, R.id.tvGetVerifyCode);
        toastIs("验证码已发送");
        // The code is read from the SMS sent to the new number, not the old one.
        type(bind, R.id.etVerifyCode, server.state.lastSms("15100000009"));
        confirm(bind);
        toastIs("绑定成功");
        assertTrue(bind.isFinishing());
        assertEquals("15100000009", u.phone);

        // Resuming each screen must reload the profile and show the new phone number, which the
        // assertions read right after resume.
        profileCtl.pause().resume();
        assertTrue(shows(profileCtl.get(), "手机：15100000009"));
        mainCtl.pause().resume();
        assertTrue(shows(mainCtl.get(), "会员ID:15100000009"));
    }

    @Test
    public void feedbackNeedsText() {
        User u = loggedIn("15000000010");
        Activity advice = launch(AdviceBoxActivity.class);
        // Only the contact field is filled, so the empty content must be refused and nothing
        // stored on the server.
        type(advice, R.id.edAdviceContact, "15000000010");
        confirm(advice);
        toastIs("内容不能为空！");
        assertTrue(list(u, "advices").isEmpty());
        type(advice, R.id.edAdviceContent, "希望多上些时令水果");
        confirm(advice);
        toastIs("感谢您的反馈！");
        assertTrue(advice.isFinishing());
        assertEquals("希望多上些时令水果", list(u, "advices").get(0).get("content"));
    }

    @Test
    public void perksPage() {
        Bundle b = new Bundle();
        b.putSerializable("type", BaseRichMediaActivity.TYPE.PERKS_VIP);
        // The screen reads its type from a Bundle under the bundle extra; the perks type must show
        // its title and page text.
        Activity page = launch(BaseRichMediaActivity.class, new Intent(RuntimeEnvironment.getApplication(), BaseRichMediaActivity.class).putExtra("bundle", b));
        assertTrue(shows(page, "会员特权"));
        assertTrue(webText(page).contains("钻石会员"));
    }

    /**
     * Reads a list kept in the server-side user's extra map; an absent key yields a new empty list
     * that is not stored.
     */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(User u, String key) {
        return (List<Map<String, Object>>) u.extra.getOrDefault(key, new ArrayList<>());
    }

    /**
     * Adds an address for u straight through the API with a fixed phone and region; the detail
     * address is the receiver's name followed by a fixed suffix, and each call appends one more
     * address.
     */
    private static void addOnServer(User u, String name) {
        api(u, "/api/addAddress", "name", name, "phone", "13900001111", "located", "浙江省杭州市西湖区", "address", name + "家");
    }

    /**
     * Forces measure and layout at 1080 by 1920 so rows become attached children; getChildAt(i) is
     * then the i-th visible row, which is position i only while the list is scrolled to the top,
     * and null when fewer rows exist.
     */
    private static View row(Activity a, int i) {
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.recyclerView);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildAt(i);
    }

    /**
     * Triggers the list's refresh directly instead of relying on the screen's lifecycle, then
     * waits until the first row shows text; an empty list gives a null row, so the null check
     * comes first.
     */
    private static void refreshUntil(Activity a, String text) {
        ((SmartRefreshLayout) a.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        waitFor(text, () -> row(a, 0) != null && texts(row(a, 0)).contains(text));
    }

    /** An address list that cannot be read, on resuming the screen, leaves its n rows as they were. */
    private static void resumeWithUnreadableList(ActivityController<? extends Activity> c, int n) {
        // The server answers the list request with an unparseable body; the base class clears this
        // override after the test.
        server.raw.put("/api/addressList", "oops");
        c.pause().resume();
        settle();
        // The count is read from the adapter, so rows kept from before the failed reload still
        // count.
        rows(c.get(), n);
    }

    private static void rows(Activity a, int n) {
        RecyclerView.Adapter<?> ad = ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter();
        // Polls the adapter count rather than attached children, so it also works for n equal to
        // zero.
        waitFor(n + " rows", () -> ad.getItemCount() == n);
    }

    @Test
    public void addEditDeleteAddress() {
        User u = loggedIn("15000000021");
        click(accountTab().get(), R.id.tvReceiveLocation);
        Activity manager = next(AddressManagerActivity.class);

        // The title's right-hand image opens a menu dialog whose entries include new address and
        // set default.
        click(manager.findViewById(R.id.h_title_right_image));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvNew));
        Activity edit = next(EditAddressActivity.class);
        type(edit, R.id.etContactPhone, "13900001111");
        type(edit, R.id.etDetailAddress, "新港中路1号");
        confirm(edit);
        // The receiver is still empty, so saving must be refused before any request and the server
        // must hold no address.
        toastIs("收货人不能为空！");
        assertTrue(list(u, "addresses").isEmpty());
        type(edit, R.id.edReceiver, "张三");
        // The region picker is confirmed without scrolling, so its initial selection is what lands
        // in the location field.
        click(edit.findViewById(R.id.ivSelectAddress));
        click(byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("广东省广州市海珠区", ((EditText) edit.findViewById(R.id.etLocation)).getText().toString());
        confirm(edit);
        toastIs("添加地址成功");
        assertTrue(edit.isFinishing());
        assertEquals("广东省广州市海珠区", list(u, "addresses").get(0).get("located"));

        // The row views are fetched again after each click, since a reload or click may rebind
        // them.
        refreshUntil(manager, "收货人：张三");
        click(row(manager, 0).findViewById(R.id.ivMore));
        click(row(manager, 0).findViewById(R.id.ivEdit));
        Activity alter = next(EditAddressActivity.class);
        assertEquals("张三", ((EditText) alter.findViewById(R.id.edReceiver)).getText().toString());
        type(alter, R.id.etDetailAddress, "新港中路2号");
        confirm(alter);
        toastIs("更新地址成功");
        assertEquals("新港中路2号", list(u, "addresses").get(0).get("address"));

        // Waits for the list to show the edited detail address before deleting, so row 0 is the
        // updated item.
        refreshUntil(manager, "地址：广东省广州市海珠区新港中路2号");
        click(row(manager, 0).findViewById(R.id.ivMore));
        click(row(manager, 0).findViewById(R.id.ivDelete));
        toastIs("删除成功");
        assertTrue(list(u, "addresses").isEmpty());
        // After deletion the adapter must hold zero rows and the server list must be empty.
        rows(manager, 0);
    }

    @Test
    public void setDefaultAndPickAddress() throws Exception {
        User u = loggedIn("15000000022");
        addOnServer(u, "李四");
        addOnServer(u, "王五");
        Activity manager = launch(AddressManagerActivity.class);
        click(manager.findViewById(R.id.h_title_right_image));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvDefault));
        Activity def = next(DefaultAddressActivity.class);
        // The address added first starts with the default tag; tapping row 1 moves the tag, and
        // saving must swap the state values of the two stored addresses.
        rows(def, 2);
        assertEquals(View.VISIBLE, row(def, 0).findViewById(R.id.tvDefaultTag).getVisibility());
        click(row(def, 1).findViewById(R.id.rlLocation));
        assertEquals(View.GONE, row(def, 0).findViewById(R.id.tvDefaultTag).getVisibility());
        confirm(def);
        toastIs("设置成功");
        assertEquals(0, list(u, "addresses").get(0).get("state"));
        assertEquals(1, list(u, "addresses").get(1).get("state"));

        // ConfirmOrderActivity's picker
        Bundle b = new Bundle();
        // In this mode tapping a row finishes the screen with result code 1 and the chosen
        // AddressEntity, which must be the second address, now the default.
        b.putInt("BUNDLE_PARAM", 1002);
        Activity pick = launch(DefaultAddressActivity.class, new Intent(RuntimeEnvironment.getApplication(), DefaultAddressActivity.class).putExtra("BUNDLE_NAME", b));
        rows(pick, 2);
        click(row(pick, 1).findViewById(R.id.rlLocation));
        assertTrue(pick.isFinishing());
        assertEquals(1, shadowOf(pick).getResultCode());
        AddressEntity picked = (AddressEntity) shadowOf(pick).getResultIntent().getBundleExtra("BUNDLE_NAME_ADDRESS").getSerializable("BUNDLE_PARAM_ADDRESS");
        assertEquals("王五", picked.getReceiver());
        assertTrue(picked.isDefault());

        Bundle m = new Bundle();
        m.putInt("BUNDLE_PARAM", 0);
        // With parameter 0 the manager screen also returns the tapped row instead of editing it;
        // row 0 is the first address added.
        Activity pickFromList = launch(AddressManagerActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressManagerActivity.class).putExtra("BUNDLE_NAME", m));
        rows(pickFromList, 2);
        click(row(pickFromList, 0).findViewById(R.id.rlLocation));
        assertEquals(1, shadowOf(pickFromList).getResultCode());
        picked = (AddressEntity) shadowOf(pickFromList).getResultIntent().getBundleExtra("BUNDLE_NAME_ADDRESS").getSerializable("BUNDLE_PARAM_ADDRESS");
        assertEquals("李四", picked.getReceiver());
    }

    @Test
    public void addressListsSurviveRefusedReply() {
        User u = loggedIn("15000000023");
        // Logging in again on the server issues a new token, so the app's stored one is refused;
        // both list screens must stay open when that happens.
        server.state.login(u); // logged in elsewhere: this token is refused with 请先登录
        Activity manager = launch(AddressManagerActivity.class);
        settle();
        assertFalse(manager.isFinishing());
        Activity def = launch(DefaultAddressActivity.class);
        settle();
        assertFalse(def.isFinishing());
    }

    private static boolean loading() {
        // Any dialog still showing counts as a stuck progress dialog, so this is only meaningful
        // when the test has closed other dialogs.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    @Test
    public void profileSurvivesUnparseableRepliesAndFailedEdits() {
        User u = loggedIn("15017000001");
        u.nickName = "小然";
        u.gender = 2;
        accountTab();
        // The first member centre load caches the profile, so the second load, whose reply cannot
        // be parsed, still has data to show.
        waitFor("profile cached", () -> CacheUtils.getString("PROFILE", "").contains("小然"));
        server.raw.put("/api/profile", "oops");
        Activity main = accountTab().get();
        settle();
        assertTrue(shows(main, "会员ID:15017000001"));
        // The override is removed at once, not left to the after hook, so the profile screen below
        // loads normally.
        server.raw.remove("/api/profile");

        ProfileActivity p = launch(ProfileActivity.class);
        click(p, R.id.tvNickName);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.etContent)).setText("一个长得超过十六个字的昵称一个长得超过十六");
        d.findViewById(R.id.tvConfirm).performClick();
        toastIs("修改失败，昵称长度需为1-16个字");
        assertTrue(shows(p, "昵称：小然"));
        assertFalse(loading());

        // The gender edit request gets an unparseable reply; the screen must keep female, the
        // value set on the server before launch.
        server.raw.put("/api/editInfo", "oops");
        click(p, R.id.tvGender);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvMale).performClick();
        toastIs("修改失败");
        assertTrue(shows(p, "性别：女"));
        assertFalse(loading());
    }

    @Test
    public void addressManagerSurvivesUnparseableReplies() {
        User u = loggedIn("15017000002");
        addOnServer(u, "赵六");
        ActivityController<AddressManagerActivity> c = Robolectric.buildActivity(AddressManagerActivity.class).setup();
        Activity manager = c.get();
        rows(manager, 1);
        // One address exists; an unreadable reload on resume must keep that single row.
        resumeWithUnreadableList(c, 1);

        // An empty delete reply must neither remove the row nor leave a progress dialog.
        server.raw.put("/api/delAddress", "");
        click(row(manager, 0).findViewById(R.id.ivMore));
        click(row(manager, 0).findViewById(R.id.ivDelete));
        assertFalse(loading());
        rows(manager, 1);

        // An unparseable update reply must toast the server error and keep the edit screen open.
        server.raw.put("/api/alterAddress", "oops");
        click(row(manager, 0).findViewById(R.id.ivEdit));
        Activity alter = next(EditAddressActivity.class);
        confirm(alter);
        toastIs("服务器返回错误");
        assertFalse(alter.isFinishing());
        assertFalse(loading());

        server.raw.put("/api/addAddress", "oops");
        Bundle b = new Bundle();
        // The add mode is passed as a string inside a Bundle under the same key name as the extra.
        b.putString("BUNDLE_ACTIVITY_TYPE", "ACTIVITY_TYPE_ADD");
        Activity add = launch(EditAddressActivity.class, new Intent(RuntimeEnvironment.getApplication(), EditAddressActivity.class).putExtra("BUNDLE_ACTIVITY_TYPE", b));
        type(add, R.id.edReceiver, "钱七");
        type(add, R.id.etContactPhone, "13900001111");
        type(add, R.id.etLocation, "广东省广州市海珠区");
        type(add, R.id.etDetailAddress, "新港中路3号");
        confirm(add);
        toastIs("服务器返回错误");
        assertFalse(add.isFinishing());
        assertFalse(loading());
        // The failed add leaves the server with only the one address from the start of the test.
        assertEquals(1, list(u, "addresses").size());
    }

    @Test
    public void defaultAddressSurvivesUnparseableReplies() {
        User u = loggedIn("15017000003");
        addOnServer(u, "孙八");
        addOnServer(u, "周九");
        Bundle b = new Bundle();
        // ADDRESS_SET mode is used so that confirming sends the default selection to the server.
        b.putInt("BUNDLE_PARAM", DefaultAddressActivity.ADDRESS_SET);
        ActivityController<DefaultAddressActivity> c = Robolectric.buildActivity(DefaultAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DefaultAddressActivity.class).putExtra("BUNDLE_NAME", b)).setup();
        Activity def = c.get();
        rows(def, 2);
        resumeWithUnreadableList(c, 2);

        // The select request gets an unparseable reply, so the first address keeps the state it
        // was created with and no progress dialog stays open.
        server.raw.put("/api/selectAddress", "oops");
        click(row(def, 1).findViewById(R.id.rlLocation));
        confirm(def);
        assertFalse(loading());
        assertEquals(1, list(u, "addresses").get(0).get("state"));
    }

    @Test
    public void payPasswordCodeSurvivesUnparseableReply() {
        loggedIn("15017000004");
        Activity edit = launch(EditPasswordActivity.class);
        // The SMS request gets an unparseable reply; the screen must toast a request error and
        // close its progress dialog.
        server.raw.put("/sms/send", "oops");
        click(edit, R.id.tvGetVerifyCode);
        toastIs("请求出错");
        assertFalse(loading());
    }
}
