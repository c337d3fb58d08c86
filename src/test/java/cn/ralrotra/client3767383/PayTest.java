/*
 * Exercises the pay page: which pay methods are offered, how cancelled, failed, refused and
 * unverifiable payments are reported, the pay check, the finish views reached once paid, and the
 * download of a missing pay plug-in. PaymentRequester, Initialize and UrlBuilder hold static
 * answers and settings, so logIn sets the token before each test and unpaid resets all of them
 * after, while a test that switches one part way through switches it back at once. payPage opens
 * the pay page directly with the extras an order submission passes, and the other tests reach it
 * from the launcher.
 */
package cn.ralrotra.client3767383;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.hxcr.umspay.activity.Initialize;

import java.io.File;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.PayResult;
import unnamed.PaymentRequester;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Before
    public void logIn() {
        UrlBuilder.loginToken = "demo-token";
    }

    @After
    public void unpaid() {
        PaymentRequester.answerPaid(false);
        // Both payment answers go back to unpaid: PaymentRequester's answers a pay request,
        // Initialize's answers the pay check.
        Initialize.answerPaid(false);
        UrlBuilder.extension = "json";
    }

    /** The pay page as the order submission opens it (orders 1003 and 1004 are paid by one test each). */
    private static AppDriver payPage(long tid, String payTypes) throws Exception {
        AppDriver app = new AppDriver().launch();
        // The intent carries the order id, seller 2, the offered pay types and a result code, and
        // is started for a result with request code 60234.
        return app.start(new Intent(app.activity(), WeShopPayActivity.class).putExtra("TID", tid)
                .putExtra("toUID", 2L).putExtra("PayTypeList", payTypes).putExtra("ResultCode", 60235), 60234);
    }

    @Test
    public void thePayMethodsShowAndACancelledOrFailedPaymentShowsItsMessage() throws Exception {
        AppDriver app = new AppDriver().launch().tap("My unpaid order");
        // The action's "TID=1001&toUID=2" gives the pay page both the order and the seller.
        assertEquals(2L, app.activity().getIntent().getLongExtra("toUID", 0));
        String page = app.screen();
        assertTrue(page, page.contains("Choose how to pay for order 1001") && page.contains("Alipay")
                && page.contains("UnionPay card") && page.contains("UMS card pay"));
        // With PaymentRequester answering unpaid, this method reports a cancel.
        assertTrue(app.tap("Alipay").screen(), app.screen().contains("message: The payment was cancelled."));
        app.back().tap("UnionPay card");
        // A second method, with the same answer, reports that it could not start.
        assertTrue(app.screen(), app.screen().contains("message: The payment could not be started."));
    }

    @Test
    public void thePayCheckReportsTheOutcomeAndTheFinishViewLeadsHome() throws Exception {
        AppDriver app = payPage(1003, "5").tap("UMS card pay").tap("Check payment");
        // With Initialize answering unpaid, the check finds nothing received.
        assertTrue(app.screen(), app.screen().contains("message: The payment has not been received yet."));
        // A check that cannot reach the server (no such call) says the same.
        app.back().tap("UMS card pay");
        UrlBuilder.extension = "json/none";
        // A check that fails to reach the server reports the same as an unpaid one, and the
        // extension is put back at once.
        assertTrue(app.tap("Check payment").screen(), app.screen().contains("message: The payment has not been received yet."));
        UrlBuilder.extension = "json";
        // Answered paid only now, so this third check is the first to find the payment.
        Initialize.answerPaid(true);
        app.back().tap("UMS card pay").tap("Check payment");
        assertTrue(app.screen(), app.screen().contains("Your order has been paid."));
        app.tap("Home");
        // Home ends the pay flow in main.
        assertEquals(main.class, app.activity().getClass());
    }

    @Test
    public void aRefusedPaymentShowsTheServersMessage() throws Exception {
        AppDriver app = payPage(1001, "4").tap("UnionPay on the web");
        // The server refuses order 1001 for this method, and its own message is shown as it
        // stands.
        assertTrue(app.screen(), app.screen().contains("message: Order 1001 cannot be paid this way."));
        // With the token blank, the same tap is refused for login instead; the next test's logIn
        // sets the token again.
        UrlBuilder.loginToken = "";
        app.back().tap("UnionPay on the web");
        assertTrue(app.screen(), app.screen().contains("message: Please log in first."));
    }

    @Test
    public void aCancelledPaymentLeadsToTheUnpaidFinishView() throws Exception {
        AppDriver app = new AppDriver().launch().tap("My unpaid order").tap("Cancel payment");
        assertTrue(app.screen(), app.screen().contains("message: Cancel this payment?"));
        app.tap("Confirm");
        // Confirming the cancel leads to the finish view for an unpaid order.
        assertTrue(app.screen(), app.screen().contains("The order has not been paid."));
    }

    @Test
    public void aPaidResultWhoseSignDoesNotFitTheKeyIsNotTakenAsPaid() throws Exception {
        AppDriver app = payPage(1004, "1");
        WeShopPayActivity page = (WeShopPayActivity) app.activity();
        // The pay result holds sign key k1; a result is posted straight to the page's handler with
        // a sign that does not fit that key.
        WeShopPayActivity.setPayResult(page, new PayResult(new JSONObject("{\"signKey\":\"k1\"}")));
        WeShopPayActivity.getPayHandler(page).obtainMessage(1, "resultStatus={9000};memo={};result={partner=\"ralrotra\""
                + "&out_trade_no=\"P9\"&total_fee=\"0.01\"&sign=\"0123456789abcdef0123456789abcdef\"}").sendToTarget();
        app.settle();
        // The result is not taken as paid, and the page says it could not be verified.
        assertTrue(app.screen(), app.screen().contains("message: The payment result could not be verified."));
        PaymentRequester.answerPaid(true);
        app.back().tap("Alipay");
        // The same page still pays normally once the answer is paid.
        assertTrue(app.screen(), app.screen().contains("Your order has been paid."));
    }

    @Test
    public void anActionsPaymentEndsItsScreenOncePaid() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Quick pay: order 1002");
        // This action opens PaylistActivity, not the pay page.
        assertEquals(PaylistActivity.class, app.activity().getClass());
        assertTrue(app.tap("Alipay").screen(), app.screen().contains("message: The payment was cancelled."));
        // A pay request that cannot reach the server (no such call) closes its wait dialog and says so.
        UrlBuilder.extension = "json/none";
        // A pay request that cannot reach the server reports a network problem instead of a
        // cancel.
        assertTrue(app.back().tap("Alipay").screen(), app.screen().contains("message: Network problem. Please check your connection."));
        UrlBuilder.extension = "json";
        PaymentRequester.answerPaid(true);
        app.back().tap("Alipay");
        // Once paid, the screen ends and main is in front rather than a finish view.
        assertEquals(main.class, app.activity().getClass());
    }

    @Test
    public void aMissingPayPlugInIsDownloadedFromThisMachine() throws Exception {
        AppDriver app = new AppDriver().launch().tap("My unpaid order");
        // Disabling the Initialize component makes the plug-in count as not installed.
        app.activity().getPackageManager().setComponentEnabledSetting(new ComponentName(app.activity(), Initialize.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        app.tap("UMS card pay");
        assertTrue(app.screen(), app.screen().contains("message: The UMS pay plug-in is needed. Download it now?"));
        app.tap("Download");
        // The downloaded file must exist with some content in the activity's download directory.
        assertTrue(new File(((WeShopPayActivity) app.activity()).downloadDir, "umspay.apk").length() > 0);
        Intent install = shadowOf(app.activity()).getNextStartedActivity();
        // Installing is handed to the system through an intent typed as an Android package
        // archive.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
