/*
 * Robolectric tests that drive the account screens through their views. Each test launches an
 * activity, types into EditTexts, clicks and waits for the toast that answers. It then checks the
 * toast text, the stored preferences, the next started activity and the records of the server
 * object. The helpers at the end wrap these steps: submitLogin types and clicks, clickForToast
 * counts toasts before and after a click, and pref reads PreferencesHelper. launch, next, click,
 * idle, waitUntil, lastToast and server come from AppTestBase.
 */
package com.cytetra.vehiclenetstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cytetra.vehiclenetstore.constants.AppConstants;
import com.cytetra.vehiclenetstore.ui.activity.GetbackPasswordActivity;
import com.cytetra.vehiclenetstore.ui.activity.HtmlActivity;
import com.cytetra.vehiclenetstore.ui.activity.LoginActivity;
import com.cytetra.vehiclenetstore.ui.activity.LoginNewActivity;
import com.cytetra.vehiclenetstore.ui.activity.MainActivity;
import com.cytetra.vehiclenetstore.ui.activity.MineActivity;
import com.cytetra.vehiclenetstore.ui.activity.RegistrationActivity;
import com.cytetra.vehiclenetstore.ui.activity.ResetPasswordActivity;
import com.cytetra.vehiclenetstore.util.PreferencesHelper;
import com.igexin.sdk.PushManager;
import com.sgcc.evs.evshome.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The account screens against the server stand-in: registration, login and its lock, password
 * recovery, the personal center, the old combined login screen and the home page's automatic login.
 */
public class AccountTest extends AppTestBase {

    /**
     * Logs in with PASSWORD in the tests below and is locked after five wrong passwords in a row.
     */
    private static final String USER = "13800000001";
    /**
     * Holds a letter, digits and a special character, so it passes the password checks that
     * checksStopTheRequest exercises.
     */
    private static final String PASSWORD = "abc123!";

    @Test
    public void registerWithTheSmsCodeThenLogIn() {
        // A number that registers successfully here, so it can then log in.
        String mobile = "13900000009";
        RegistrationActivity registration = launch(RegistrationActivity.class);
        type(registration, R.id.et_regname, mobile);
        TextView sendCode = (TextView) registration.findViewById(R.id.tv_regcode);
        // The send-code click answers with a toast and starts the countdown, whose text then ends
        // in 秒后重新获取.
        assertEquals("验证成功", clickForToast(sendCode));
        assertTrue(sendCode.getText().toString().endsWith("秒后重新获取"));
        // Reads the code the server recorded for this number, so the test can type it like a
        // received SMS.
        String code = server.lastSmsCode(mobile);
        assertNotNull(code);
        type(registration, R.id.et_regcode, code);
        type(registration, R.id.et_regpassword, PASSWORD);
        assertEquals("恭喜你，注册成功！", clickForToast(registration.findViewById(R.id.tv_registration)));
        // A successful registration closes this screen and opens the login screen, which next
        // picks up.
        assertTrue(registration.isFinishing());

        LoginNewActivity login = next(LoginNewActivity.class);
        assertEquals("恭喜你，登录成功！", submitLogin(login, mobile, PASSWORD));
        // Login finishes asynchronously, so the test waits for the screen to close before checking
        // the stored values.
        waitUntil("the login screen to close", login::isFinishing);
        // A successful login stores the name and the plain password, along with a session id and a
        // user id.
        assertEquals(mobile, pref("username"));
        assertEquals(PASSWORD, pref("password"));
        assertFalse(pref("sessionId").isEmpty());
        assertFalse(pref("userId").isEmpty());
        // the next login screen offers the cached user name
        assertEquals(mobile, text(launch(LoginNewActivity.class), R.id.et_loginname));
    }

    @Test
    public void refusedLoginsShowTheirTexts() {
        // wrong password four times, the fifth in a row locks; then a frozen and an unknown account
        LoginNewActivity login = launch(LoginNewActivity.class);
        // Four wrong passwords each get the same refusal and clear the password field.
        for (int i = 1; i <= 4; i++) {
            assertEquals("用户名或密码错误", submitLogin(login, USER, "wrong1!"));
            assertEquals("", text(login, R.id.et_loginpassword));
        }
        assertEquals("错误大于5次，请使用忘记密码解锁！", submitLogin(login, USER, "wrong1!"));
        assertEquals("您的账号被冻结！", submitLogin(login, "13800000003", PASSWORD));
        // An unregistered number gets the same text as a wrong password.
        assertEquals("用户名或密码错误", submitLogin(login, "13900000001", PASSWORD));
        // After refusals, the name field is cleared too, the screen stays open and no session is
        // stored.
        assertEquals("", text(login, R.id.et_loginname));
        assertFalse(login.isFinishing());
        assertEquals("", pref("sessionId"));
    }

    @Test
    public void recoverThePasswordThenLogInWithTheNewOne() {
        String mobile = "13800000002";
        // The forgot-password link on the login screen opens the recovery screen.
        click(launch(LoginNewActivity.class).findViewById(R.id.tv_forpassword));
        GetbackPasswordActivity getback = next(GetbackPasswordActivity.class);
        type(getback, R.id.et_backgname, mobile);
        assertEquals("验证成功", clickForToast(getback.findViewById(R.id.tv_backcode2)));
        String code = server.lastSmsCode(mobile);
        // A code with an extra digit appended is refused before the correct code passes.
        type(getback, R.id.et_backcode2, code + "9");
        assertEquals("用户名或验证码错误！", clickForToast(getback.findViewById(R.id.tv_backnext)));
        type(getback, R.id.et_backcode2, code);
        assertEquals("验证成功！", clickForToast(getback.findViewById(R.id.tv_backnext)));

        ResetPasswordActivity reset = next(ResetPasswordActivity.class);
        type(reset, R.id.et_resetpassword, "new456#");
        type(reset, R.id.et_resetpassword2, "new456#");
        assertEquals("已成功修改密码", clickForToast(reset.findViewById(R.id.tv_resetgo)));

        LoginNewActivity login = next(LoginNewActivity.class);
        // The old password is refused afterwards, so the change reached the server.
        assertEquals("用户名或密码错误", submitLogin(login, mobile, PASSWORD));
        assertEquals("恭喜你，登录成功！", submitLogin(login, mobile, "new456#"));
        waitUntil("the login screen to close", login::isFinishing);
        assertEquals("new456#", pref("password"));
    }

    @Test
    public void loginFinishesWhileThePushSdkHasNoClientIdYet() {
        // Stores an empty client id in the push SDK's preferences before logging in.
        app().getSharedPreferences(PushManager.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(PushManager.KEY_CLIENT_ID, "").commit();
        logIn(USER, PASSWORD);
        // The login must still close its progress dialog and keep the session, and the server then
        // holds no client id for the user.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(pref("sessionId").isEmpty());
        assertNull(server.clientIdOf(USER));
    }

    @Test
    public void personalCenterShowsTheUsersFiguresAndTheDefaultsAfterLogout() {
        logIn(USER, PASSWORD);
        // Built with a controller, so the same activity can later be taken through pause, stop,
        // restart and resume.
        ActivityController<MineActivity> controller = Robolectric.buildActivity(MineActivity.class).setup();
        MineActivity mine = controller.get();
        waitUntil("the personal center figures", () -> "车友小王".equals(text(mine, R.id.tv_yonghumingcheng)));
        // The order follows figures(): level, balance, coupons and points, then the seven order
        // counts.
        assertEquals(Arrays.asList("铜牌会员", "¥128.5", "3", "320", "1", "0", "2", "1", "0", "1", "1"), figures(mine));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.im_guowang).getVisibility());
        click(mine.findViewById(R.id.im_shezhi));
        // The settings icon opens the account page in HtmlActivity with MY_ACCOUNT_URL as the
        // "url" extra.
        Intent page = shadowOf(app()).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(AppConstants.MY_ACCOUNT_URL, page.getStringExtra("url"));

        // logged out on the account page (HtmlActivity clears these on loginm.html), then back here
        for (String key : new String[] {"userimg", "userId", "sessionId", "password"}) {
            // Only these four keys are cleared; username stays, as the logout leaves it.
            PreferencesHelper.getInstance().clear(key);
        }
        // Takes the same activity through the restart cycle; idle lets queued work finish before
        // the checks.
        controller.pause().stop().restart().resume();
        idle();
        assertEquals("请登录", text(mine, R.id.tv_yonghumingcheng));
        // subList(1, 11) skips the level, which is hidden instead and checked on the next line.
        assertEquals(Arrays.asList("¥0.0", "0", "0", "0", "0", "0", "0", "0", "0", "0"),
                figures(mine).subList(1, 11));
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.tv_tongpai).getVisibility());
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.im_guowang).getVisibility());
        // With no login, the favourites row opens the login screen.
        click(mine.findViewById(R.id.rl_shoucang));
        next(LoginNewActivity.class);
    }

    @Test
    public void personalCenterWithAStaleSessionLogsOut() {
        logIn(USER, PASSWORD);
        server.reset(); // the stand-in forgets every session, as when it has expired
        MineActivity mine = launch(MineActivity.class);
        // A refused session closes the personal center, shows a toast, clears the session and the
        // user name, and opens the login screen.
        waitUntil("the personal center to close", mine::isFinishing);
        assertEquals("登录已失效，请重新登录", lastToast());
        assertEquals("", pref("sessionId"));
        assertEquals("", pref("username"));
        next(LoginNewActivity.class);
    }

    @Test
    public void oldLoginScreenSwitchesPanelsAndLogsInWithThePlainTextAnswer() {
        // The older login screen switches between its registration and login panels, showing one
        // and hiding the other.
        LoginActivity old = launch(LoginActivity.class);
        click(old.findViewById(R.id.rl_mianfeizhuce));
        assertEquals(View.VISIBLE, old.findViewById(R.id.ll_mianfeizhuce).getVisibility());
        assertEquals(View.GONE, old.findViewById(R.id.ll_yonghudenglu).getVisibility());
        click(old.findViewById(R.id.rl_yongudenglu));
        assertEquals(View.VISIBLE, old.findViewById(R.id.ll_yonghudenglu).getVisibility());
        assertEquals(View.GONE, old.findViewById(R.id.ll_mianfeizhuce).getVisibility());

        type(old, R.id.ed_name_degnlu, USER);
        type(old, R.id.ed_word_denglu, "wrong1!");
        // Its wrong-password toast ends with a full-width exclamation mark, unlike the new
        // screen's.
        assertEquals("用户名或密码错误！", clickForToast(old.findViewById(R.id.bt_denglu)));
        type(old, R.id.ed_word_denglu, PASSWORD);
        assertEquals("恭喜你，登录成功！", clickForToast(old.findViewById(R.id.bt_denglu)));
    }

    @Test
    public void homePageLogsInAgainWithTheStoredNameAndPassword() {
        logIn(USER, PASSWORD);
        // Kept so the session from the automatic login can be told apart from the one just made.
        String earlier = pref("sessionId");
        launch(MainActivity.class);
        // Waits because the home page logs in again asynchronously and replaces the session id.
        waitUntil("a new session from the automatic login", () -> !pref("sessionId").isEmpty()
                && !pref("sessionId").equals(earlier));

        // a stored password that no longer holds drops the stored login
        PreferencesHelper.getInstance().putString("password", "changed1!");
        // A second launch with the changed stored password clears the session, the password and
        // the user id.
        launch(MainActivity.class);
        waitUntil("the stored login to be dropped", () -> pref("sessionId").isEmpty());
        assertEquals("", pref("password"));
        assertEquals("", pref("userId"));
    }

    @Test
    public void checksStopTheRequest() {
        RegistrationActivity registration = launch(RegistrationActivity.class);
        TextView sendCode = (TextView) registration.findViewById(R.id.tv_regcode);
        // Ten digits are rejected before any request, so the countdown text stays and the server
        // records no code.
        type(registration, R.id.et_regname, "1380000000");
        click(sendCode);
        assertEquals("请输入正确手机号", lastToast());
        assertEquals("获取验证码", sendCode.getText().toString());
        assertNull(server.lastSmsCode("1380000000"));

        String mobile = "13900000008";
        type(registration, R.id.et_regname, mobile);
        assertEquals("验证成功", clickForToast(sendCode));
        String code = server.lastSmsCode(mobile);
        type(registration, R.id.et_regcode, code);
        // Four characters fail the length check; seven with no special character then fail the mix
        // check.
        type(registration, R.id.et_regpassword, "ab1!");
        click(registration.findViewById(R.id.tv_registration));
        assertEquals("密码不能小于6位", lastToast());
        type(registration, R.id.et_regpassword, "abc1234");
        click(registration.findViewById(R.id.tv_registration));
        assertEquals("密码必须同时包含字母、数字和特殊字符", lastToast());
        // a registration would have used the code up and opened the login screen
        assertEquals(code, server.lastSmsCode(mobile));
        assertNull(shadowOf(app()).getNextStartedActivity());

        // Launched directly with the extras the recovery screen would pass; the mismatch is caught
        // before any request and the screen stays open.
        Intent intent = new Intent(app(), ResetPasswordActivity.class).putExtra("num", USER).putExtra("code", "123456");
        ResetPasswordActivity reset = launch(ResetPasswordActivity.class, intent);
        type(reset, R.id.et_resetpassword, "abc123!");
        type(reset, R.id.et_resetpassword2, "abc123#");
        click(reset.findViewById(R.id.tv_resetgo));
        assertEquals("密码和重复密码不一致", lastToast());
        assertFalse(reset.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- helpers

    /** Logs in on the login screen and waits until it closes. */
    private static void logIn(String mobile, String password) {
        LoginNewActivity login = launch(LoginNewActivity.class);
        assertEquals("恭喜你，登录成功！", submitLogin(login, mobile, password));
        waitUntil("the login screen to close", login::isFinishing);
    }

    private static String submitLogin(LoginNewActivity login, String mobile, String password) {
        type(login, R.id.et_loginname, mobile);
        type(login, R.id.et_loginpassword, password);
        return clickForToast(login.findViewById(R.id.tv_login));
    }

    /** Clicks and waits for the toast that follows. */
    private static String clickForToast(View view) {
        // Counting toasts, rather than only reading the last one, keeps an earlier toast with the
        // same text from passing the check.
        int before = ShadowToast.shownToastCount();
        click(view);
        waitUntil("a toast", () -> ShadowToast.shownToastCount() > before);
        return lastToast();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String pref(String key) {
        return PreferencesHelper.getInstance().getString(key);
    }

    /** Level, balance, coupons, points, then the service and goods order counts. */
    private static List<String> figures(MineActivity mine) {
        // The order of these ids sets the order of the list compared in the personal center test.
        int[] ids = {R.id.tv_tongpai, R.id.tv_yue, R.id.tv_youhuiquan, R.id.tv_jifen, R.id.tv_daichulinum,
                R.id.tv_yiquxiaonum, R.id.tv_daipingjianum, R.id.tv_daifukuannum, R.id.tv_daishangjiaquerennum,
                R.id.tv_daitichenum, R.id.tv_daipingjianum2};
        String[] texts = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            texts[i] = text(mine, ids[i]);
        }
        return Arrays.asList(texts);
    }
}
