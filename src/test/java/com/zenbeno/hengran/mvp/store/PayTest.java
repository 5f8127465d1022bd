/*
 * Drives the store's pay screen end to end against the server: submit() turns a confirm-order
 * screen into the PayActivity it starts, payWithWallet() fills the six password boxes, and
 * status() reads an order's pay_status back through the API. The tests cover wallet and points
 * payment with wrong and right passwords, closing the password dialog with back, and Alipay and
 * WeChat results. They check toasts, whether the pay screen finishes, and the buyer's balance or
 * points. Those fields are set directly on the User objects that buyer() returns and read back
 * after paying.
 */
package com.zenbeno.hengran.mvp.store;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.zenbeno.hengran.AppTest;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.mvp.store.view.ConfirmOrderActivity;
import com.zenbeno.hengran.mvp.store.view.OrderDetailActivity;
import com.zenbeno.hengran.mvp.store.view.PayActivity;
import com.zenbeno.hengran.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.User;

import static com.zenbeno.hengran.mvp.store.OrderTest.buyer;
import static com.zenbeno.hengran.mvp.store.OrderTest.confirm;
import static com.zenbeno.hengran.mvp.store.OrderTest.returnResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayTest extends AppTest {

    /** Submits the previewed order and opens the pay screen it asks for. */
    public static PayActivity submit(ConfirmOrderActivity c) {
        // A price in yuan or in points means the preview has loaded. A points order such as
        // confirm(2101, 2) shows no "¥", so both are accepted.
        waitFor("preview", () -> shows(c, "¥") || shows(c, "积分"));
        click(c, R.id.tvPostOrder);
        // next() takes the started activity, so the click's start request must be seen first. The
        // cast fails if another screen was started.
        waitFor("pay screen", () -> shadowOf(c).peekNextStartedActivity() != null);
        return (PayActivity) next(PayActivity.class);
    }

    /** Taps "pay now" with the wallet chosen and types the 6-digit password into the dialog. */
    public static void payWithWallet(PayActivity p, String password) {
        click(p, R.id.ivBalance);
        click(p, R.id.tvPayNow);
        // Precondition: the one-time default-password note has already been cancelled. Otherwise
        // the latest dialog is that note, findViewById gives null and setText throws.
        Dialog d = ShadowDialog.getLatestDialog();
        int[] ids = {R.id.etPay1, R.id.etPay2, R.id.etPay3, R.id.etPay4, R.id.etPay5, R.id.etPay6};
        // Each box gets one character, so "000201" puts 0, 0, 0, 2, 0, 1 into boxes 1 to 6. A
        // password shorter than six characters throws StringIndexOutOfBoundsException.
        for (int i = 0; i < 6; i++) ((EditText) d.findViewById(ids[i])).setText(password.substring(i, i + 1));
    }

    public static String status(User u, int oId) {
        // Reads orderPay.pay_status of the order as user u sees it. The Alipay and WeChat test
        // expects "0" for an order that was never paid.
        return api(u, "/api/orderDetail", "oId", "" + oId).getAsJsonObject("orderPay").get("pay_status").getAsString();
    }

    @Test
    public void walletPayWithPasswordOpensOrderDetail() {
        User u = buyer("13700000201");
        u.balance = 100;
        ConfirmOrderActivity c = confirm(301, 2);
        PayActivity p = submit(c);
        click(p, R.id.ivBalance);
        click(p, R.id.tvPayNow);
        Dialog note = ShadowDialog.getLatestDialog();
        // The first wallet payment shows a note that the default pay password is the last six
        // digits of the phone number. For 13700000201 that is 000201, which is used below.
        assertTrue(texts(note.getWindow().getDecorView()).contains("默认支付密码为手机号后6位"));
        note.findViewById(R.id.tvCancel).performClick();

        // 123456 is not that default, so the payment is refused with 支付密码错误 and the balance stays
        // at 100.
        payWithWallet(p, "123456");
        waitFor("refusal", () -> "支付密码错误".equals(toast()));
        assertEquals(100, u.balance, 0);

        payWithWallet(p, "000201");
        waitFor("paid", p::isFinishing);
        returnResult(c, p);
        assertEquals("支付成功！", toast());
        OrderDetailActivity d = (OrderDetailActivity) next(OrderDetailActivity.class);
        // Waiting for the pay-time row to become visible lets the detail load before its amount is
        // read.
        waitFor("detail", () -> d.findViewById(R.id.llPayTime).getVisibility() == View.VISIBLE);
        assertTrue(shows(d, "¥ 16.40"));
        // The order costs ¥16.40, so the balance drops from 100 to 83.60. The 0.001 tolerance
        // allows for double rounding.
        assertEquals(100 - 16.40, u.balance, 0.001);
    }

    @Test
    public void backClosesThePasswordBoxesFromTheSecondBoxOn() {
        buyer("13700070001").balance = 100;
        PayActivity p = submit(confirm(301, 1));
        click(p, R.id.ivBalance);
        click(p, R.id.tvPayNow);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick(); // the one-time default-password note
        click(p, R.id.tvPayNow);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.etPay1)).setText("1");
        // The focus check runs after advance(100), by which time typing a digit in box 1 has moved
        // focus to box 2.
        advance(100);
        assertTrue(d.findViewById(R.id.etPay2).hasFocus());
        // Back is sent as a down and an up event while box 2 has focus. From the second box on,
        // back must close the whole dialog.
        d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(d.isShowing());
    }

    @Test
    public void pointsOrderIsPaidFromPointsOnly() {
        User u = buyer("13700000202");
        u.points = 15;
        PayActivity p = submit(confirm(2101, 2));
        // A points order hides the Alipay and WeChat rows, leaving the wallet option as the only
        // way to pay.
        assertEquals(View.GONE, p.findViewById(R.id.llAliPay).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.llWxPay).getVisibility());
        click(p, R.id.tvPayNow);
        // The default-password note is dismissed here because payWithWallet expects the password
        // dialog to be the latest one.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        payWithWallet(p, "000202");
        waitFor("refusal", () -> "积分不足".equals(toast()));
        // 15 points are refused as too few (积分不足). After raising to 25 the order is paid and 5
        // remain, so it costs 20 points.
        u.points = 25;
        payWithWallet(p, "000202");
        waitFor("paid", p::isFinishing);
        assertEquals(5, u.points);
    }

    @Test
    public void alipayAndWechatAnswerUnpaid() {
        User u = buyer("13700000203");
        PayActivity p = submit(confirm(401, 1));
        // No method is picked, so this pays by Alipay. PayTask.payV2 always returns resultStatus
        // 6001 here, and the screen reports 支付失败！
        click(p, R.id.tvPayNow);
        waitFor("alipay result", () -> "支付失败！".equals(toast()));
        // Clearing recorded toasts keeps the WeChat wait from matching the Alipay failure toast.
        ShadowToast.reset();
        click(p, R.id.ivWXPay);
        click(p, R.id.tvPayNow);
        waitFor("wechat result", () -> "支付失败！".equals(toast()));
        // The prompt to install WeChat is toasted along with the failure, and the pay screen stays
        // open.
        assertTrue(ShadowToast.showedToast("请先安装微信客户端"));
        assertFalse(p.isFinishing());
        // The first order in the list of type -1 is taken as the one just submitted. Its
        // pay_status must still be "0".
        int oId = api(u, "/api/orderList", "type", "-1").getAsJsonObject("page").getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsInt();
        assertEquals("0", status(u, oId));
    }

    /** WeChat hands its answer to WXPayEntryActivity; here the test answers in WeChat's place. */
    private static WXPayEntryActivity wechatAnswers(int errCode) {
        WXPayEntryActivity wx = launch(WXPayEntryActivity.class);
        BaseResp resp = new BaseResp() {
            @Override
            public int getType() {
                return 5;
            }
        };
        // Only getType is overridden. errCode carries the result under test, and onResp must
        // finish WXPayEntryActivity for both codes used below.
        resp.errCode = errCode;
        wx.onResp(resp);
        assertTrue(wx.isFinishing());
        return wx;
    }

    @Test
    public void wechatPaymentResultReachesThePayScreen() {
        buyer("13700000204");
        PayActivity p = submit(confirm(401, 1));
        click(p, R.id.ivWXPay);
        wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        // After a user-cancel answer the pay screen stays open, so the same screen can still
        // receive the later ERR_OK answer.
        settle();
        assertFalse(p.isFinishing());
        wechatAnswers(BaseResp.ErrCode.ERR_OK);
        waitFor("paid", p::isFinishing);
        assertEquals("支付成功！", toast());
    }
}
