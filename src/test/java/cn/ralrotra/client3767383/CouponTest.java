/*
 * Checks the coupon screens for a logged-in user. It covers the current and history lists with
 * their status and validity lines, accepting or rejecting offered coupons, drawing one by code,
 * and the answers to empty or refused codes. Each test relaunches the app and reaches the list
 * from the launcher.
 */
package cn.ralrotra.client3767383;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    @Before
    public void logIn() {
        // Every test runs as the same logged-in user, so the server answers with that user's
        // coupons.
        UrlBuilder.loginToken = "demo-token";
        MyApplication.loggedIn = true;
    }

    @Test
    public void theListShowsEachTypeWithItsValidity() throws Exception {
        AppDriver app = new AppDriver().launch().tap("My coupons");
        String all = app.screen();
        assertTrue(all, all.contains("Free delivery\n  Usable\n  Valid: no expiry\n  ¥6 off"));
        // The current list leaves out expired and used coupons; those appear only in the history
        // list, which in turn leaves out the usable ones.
        assertFalse(all, all.contains("Spring sale") || all.contains("Holiday coupon"));
        String history = app.back().tap("Used and expired coupons").screen();
        assertTrue(history, history.contains("Spring sale\n  Expired\n  Valid: 2020.03.01-2020.05.31\n  ¥20 off"));
        assertTrue(history, history.contains("Holiday coupon\n  Valid: 2026.01.01-2099.12.31"));
        assertFalse(history, history.contains("Free delivery"));
    }

    @Test
    public void aCouponIsAcceptedRejectedAndDrawnAndTheListFollows() throws Exception {
        AppDriver app = new AppDriver().launch().tap("My coupons");
        // The first offer shown is the thank-you coupon: accepted, it becomes a usable coupon.
        assertTrue(app.screen(), app.screen().contains("Thank-you coupon\n  Waiting for your answer"));
        // Accept acts on the first offer shown. Afterwards the thank-you coupon moves to the
        // usable list and the next offer moves to the top.
        app.tap("Accept");
        assertTrue(app.screen(), app.screen().contains("Thank-you coupon\n  Usable"));
        assertFalse(app.screen(), app.screen().contains("Thank-you coupon\n  Waiting"));
        assertTrue(app.screen(), app.screen().contains("Next-order coupon\n  Waiting for your answer"));
        app.tap("Reject");
        // A rejected offer leaves the list entirely, and the welcome coupon is not there yet,
        // before its code is drawn.
        assertFalse(app.screen(), app.screen().contains("Next-order coupon"));
        assertFalse(app.screen().contains("Welcome coupon"));
        app.tap("Enter code").type("coupon_code_input", "welcome10").tap("Check code");
        assertTrue(app.screen(), app.screen().contains("[dialog]\n  Coupon drawn\n  Welcome coupon\n  Usable\n  Valid: "));
        app.tap("OK");
        assertTrue(app.screen(), app.screen().contains("Welcome coupon\n  Usable"));
    }

    @Test
    public void anEmptyCodeIsNotSentAndABadCodeIsRefusedWithTheServersReason() throws Exception {
        AppDriver app = new AppDriver().launch().tap("My coupons").tap("Enter code").tap("Check code");
        // With an empty code nothing is sent, so neither a dialog nor a toast may appear.
        assertFalse(app.screen(), app.screen().contains("[dialog]") || app.screen().contains("[toast]"));
        String[][] refused = {{"NOSUCH", "No coupon has the code NOSUCH."},
            {"MEMBER5", "All the coupons of this code have been drawn."},
            {"FREESHIP", "You already have this coupon."}};
        // Each refused code must show the server's own reason as a toast.
        for (String[] code : refused) {
            app.tap("Enter code").type("coupon_code_input", code[0]).tap("Check code");
            assertTrue(app.screen(), app.screen().contains("[toast] " + code[1]));
        }
    }
}
