/*
 * Robolectric tests that drive the account screens through AppDriver against the local server:
 * registering, staying logged in across a restart, password and phone-code login, changing
 * nickname and password, logging out at the server, and saved settings. Each test registers its
 * own user with a random name and phone, so repeated runs against the same server use fresh
 * accounts. The tests also read and reset the static login state in MyApplication and UrlBuilder
 * directly.
 */
package cn.ralrotra.client3767383;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.HttpClient;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private final String name = "u" + Math.abs(new Random().nextInt());
    /**
     * %08d pads the draw from 0 to 99999999 to eight digits, so the phone always has 11 digits;
     * for example, 42 gives 13900000042.
     */
    private final String phone = "139" + String.format("%08d", new Random().nextInt(100000000));

    /**
     * The first Register tap opens the form and the second submits it after the name, the phone
     * and the password typed twice.
     */
    private AppDriver register() throws Exception {
        return new AppDriver().launch().tap("Register").type("nameinput", name).type("phoneinput", phone)
                .type("passwordinput", "secret1").type("passwordagin", "secret1").tap("Register");
    }

    @Test
    public void registeredUserStaysLoggedInAcrossRestartUntilLoggingOutOnTheUserPage() throws Exception {
        register();
        // Clearing the in-memory token and flag and rerunning onCreate acts like a restart: the
        // login must come back from what was saved, not from memory.
        UrlBuilder.loginToken = "";
        MyApplication.loggedIn = false;
        MyApplication.instance.onCreate();
        AppDriver app = new AppDriver().launch().tap("My account");
        assertTrue(app.screen(), app.screen().contains("User name: " + name));
        app.tap("Log out").tap("Confirm");
        assertFalse(MyApplication.loggedIn);
        // The default "x" tells a missing key from an empty one, so logout must leave loginstr
        // present and empty.
        assertEquals("", app.activity().getSharedPreferences("login", 0).getString("loginstr", "x"));
    }

    @Test
    public void passwordLoginRefusesAWrongPassword() throws Exception {
        register();
        MyApplication.clearLogin(MyApplication.instance);
        AppDriver app = new AppDriver().launch().tap("Log in").type("user_name", name).type("password", "wrong").tap("Sign in");
        assertTrue(app.screen(), app.screen().contains("Wrong user name or password."));
        assertFalse(MyApplication.loggedIn);
        // Back closes the error, then the same name is kept and the right password typed; success
        // lands on main with currentUser set to the name.
        app.back().type("password", "secret1").tap("Sign in");
        assertEquals(main.class, app.activity().getClass());
        assertTrue(MyApplication.loggedIn);
        assertEquals(name, MyApplication.currentUser);
    }

    @Test
    public void phoneCodeLoginRefusesAnEmptyNumberAndLogsInWithTheTextedCode() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Log in by phone").tap("Send code");
        assertTrue(app.screen(), app.screen().contains("[toast] Please enter your phone number"));
        app.type("login_phone", phone).tap("Send code");
        assertTrue(app.screen(), app.screen().contains("Resend in"));
        // The texted code is read from the server's outbox for this phone, taking the first item's
        // text, and its non-digits are stripped before it is typed.
        String text = HttpClient.request(app.activity(), UrlBuilder.getBaseUrl(app.activity(), "") + "/sms/Outbox.json?phone=" + phone,
                0, false, false).getJSONArray("items").getJSONObject(0).getString("text");
        app.type("login_code", "x").tap("Log in");
        assertTrue(app.screen(), app.screen().contains("The code is wrong"));
        app.type("login_code", text.replaceAll("\\D", "")).tap("Log in");
        assertTrue(app.screen(), app.screen().contains("Logged in as " + phone));
        assertTrue(MyApplication.loggedIn);
        assertFalse(UrlBuilder.loginToken.equals(""));
    }

    @Test
    public void accountChangesNicknameAndPasswordOnlyWithTheCurrentPassword() throws Exception {
        // The nickname change asks for no password, while the password change below is refused
        // until the current one is given.
        AppDriver app = register().tap("Manage account").tap("Change nickname").type("nick_name", "Nick").tap("Save");
        app.tap("Change password").type("old_password", "bad").type("new_password", "secret2").tap("Save");
        assertTrue(app.screen(), app.screen().contains("The current password is wrong."));
        app.type("old_password", "secret1").tap("Save");
        assertTrue(app.screen(), app.screen().contains("Your password has been changed."));
        // Two backs leave the account screens, and signing in with secret2 shows that the server
        // stored the new password.
        app.back().back().tap("Log in").type("user_name", name).type("password", "secret2").tap("Sign in").tap("My account");
        assertTrue(app.screen(), app.screen().contains("Nickname: Nick"));
    }

    @Test
    public void optionsCheckForAnUpdateAndLogOutAtTheServer() throws Exception {
        AppDriver app = register().tap("Options").tap("Check for updates");
        assertTrue(app.screen(), app.screen().contains("2024-09-15"));
        // Kept so that, after logout, WsUserLoginCheck can be asked about the old token, which
        // must then report success false.
        String token = UrlBuilder.loginToken;
        app.back().tap("Log out").tap("Confirm");
        assertTrue(app.screen(), app.screen().contains("You have logged out"));
        assertEquals("", UrlBuilder.loginToken);
        assertFalse(HttpClient.request(app.activity(), UrlBuilder.getBaseUrl(app.activity(), "") + "/weshop/login/WsUserLoginCheck.json?LoginStr="
                + token, 0, false, false).getJSONObject("StatusInfo").getBoolean("success"));
        // Without a network the logout fails and says so; the user stays logged in.
        app.tap("Log in").type("user_name", name).type("password", "secret1").tap("Sign in").tap("Options").tap("Log out");
        // Only the Confirm tap's connections go to the closed port; the assertions after it run
        // with the network back.
        AppDriver.offline(() -> app.tap("Confirm"));
        assertTrue(app.screen(), app.screen().contains("[toast] Could not log out") && !app.screen().contains("[dialog]"));
        assertTrue(MyApplication.loggedIn);
    }

    @Test
    public void localSettingsAreSavedWhereTheBackgroundCheckReadsThem() throws Exception {
        // Each setting is tapped in turn, and the last tap turns background notifications off, as
        // the false read below shows.
        new AppDriver().launch().tap("Options").tap("Settings").tap("Vibrate").tap("Notify from").tap("9")
                .tap("Notify until").tap("22").tap("Check for news every").tap("1 hour").tap("Background notifications");
        // The file named after the package plus _preferences, which is the name Android's default
        // shared preferences use.
        SharedPreferences preferences = MyApplication.instance.getSharedPreferences("cn.ralrotra.client3767383_preferences", 0);
        assertTrue(preferences.getBoolean("vibrate", false));
        assertEquals("9", preferences.getString("starttime", ""));
        assertEquals("22", preferences.getString("endtime", ""));
        // Intervals are stored as strings of milliseconds: 1 hour is 3600000.
        assertEquals("3600000", preferences.getString("interval", ""));
        assertFalse(preferences.getBoolean("bgnotification", true));
    }
}
