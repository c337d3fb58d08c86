/*
 * Checks the shopping cart and the two order paths: checkout from the cart and buying one item at
 * once. Each test logs in first. cartWith then rebuilds the cart through the server's add call and
 * relaunches the app. The tests check shop and grand totals after quantity changes, deselection
 * and removal. They also check shipping fees, coupon thresholds, refused submissions and stock
 * limits, and the pay screen that a successful submit opens.
 */
package cn.ralrotra.client3767383;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import cn.ralrotra.client3767383.view.WeShopOrderCartView;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.CartItem;
import unnamed.CartListAdapter;
import unnamed.HttpClient;
import unnamed.ImageUrlBuilder;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /**
     * Sets the static login token and flag before every test, so each test starts as the same
     * logged-in shopper.
     */
    @Before
    public void logIn() {
        UrlBuilder.loginToken = "shopper-token";
        MyApplication.loggedIn = true;
    }

    /** Empties the shopper's cart and puts these lines (item, sku, count) in it, as the item page adds them; on the launcher, which then counts them. */
    private static AppDriver cartWith(long[]... lines) throws Exception {
        AppDriver app = new AppDriver().launch();
        // Only lines whose shopName is null are removed here.
        for (CartItem line : ImageUrlBuilder.getShopCartList(app.activity()).items) {
            if (line.shopName == null) {
                ImageUrlBuilder.removeCartLine(app.activity(), line.key);
            }
        }
        for (long[] l : lines) {
            // Each long[] is item id, sku and count; a sku of -1 is used for items bought without
            // one. The add call appends the common parameters so the request carries the login.
            HttpClient.request(app.activity(), UrlBuilder.getBaseUrl(app.activity(), "") + "/weshop/order/WsShopCartAdd.json?ItemID=" + l[0] + "&SkuId=" + l[1]
                    + "&Num=" + l[2] + UrlBuilder.getCommonParams(app.activity()), 0, false, false);
        }
        return new AppDriver().launch();
    }

    private static AppDriver buyNow(AppDriver app, String params) throws Exception {
        ActionItem buy = new ActionItem();
        // Dispatching actionType 230 with params such as "&itemId=602&SkuID=6022&BuyCount=1" opens
        // the buy-now order page without going through the item page.
        buy.actionType = 230;
        buy.actionParam = params;
        ActionDispatcher.dispatch(app.activity(), buy, null);
        app.settle();
        return app;
    }

    private static void assertShows(AppDriver app, String text) {
        assertTrue(app.screen(), app.screen().contains(text));
    }

    @Test
    public void theCartListsItsItemsByShopAndItsTotalsFollowTheChanges() throws Exception {
        // The counts added are 2 + 3 + 1 = 6, which the launcher's cart entry shows as "My cart
        // (6)".
        AppDriver app = cartWith(new long[] {602, 6021, 2}, new long[] {501, -1, 3}, new long[] {601, -1, 1}).tap("My cart (6)");
        // Quay Bakery totals 2 × 15 + 6 = 36, Hill Tea House totals 36, and the grand total is 72.
        assertShows(app, "Quay Bakery  ¥36.00\n  [image] Chosen: Cookie tin\n  Cookie tin\n  Small  ¥15.00\n  × 2\n  ¥30.00\n  Remove\n"
                + "  [image] Chosen: Harbour loaf\n  Harbour loaf\n  ¥6.00\n  × 1\n  ¥6.00\n  Remove\n  Hill Tea House  ¥36.00\n");
        assertShows(app, "Total: ¥72.00");
        // Raising the tins from 2 to 3 gives 45 + 6 = 51 for the shop and 51 + 36 = 87 overall.
        app.tap("× 2").tap("+").tap("OK");
        assertShows(app, "Quay Bakery  ¥51.00");
        assertShows(app, "Total: ¥87.00");
        app.tap("Chosen: Harbour loaf");
        assertShows(app, "[image] Not chosen: Harbour loaf");
        // Unchoosing the loaf leaves its row on screen but takes its 6 out of the total: 87 − 6 =
        // 81.
        assertShows(app, "Total: ¥81.00");
        // The first Remove belongs to the tin row, so 81 − 45 = 36 is left.
        app.tap("Remove");
        assertTrue(app.screen(), !app.screen().contains("Cookie tin"));
        assertShows(app, "Total: ¥36.00");
    }

    @Test
    public void theCartsOrderIsChargedShippingLessACouponAndLeavesTheCart() throws Exception {
        AppDriver app = cartWith(new long[] {602, 6022, 1}, new long[] {502, -1, 2}, new long[] {601, -1, 1}).tap("Item: Cookie tin").tap("Cart").tap("Chosen: Harbour loaf").tap("Check out");
        // Goods 25 + 40, Courier 6, Post 5 to the default receiver in Guangzhou.
        assertShows(app, "Receiver: Wang Fang  13900000013\n  9 Tiyu Road\n  Quay Bakery\n  ¥25.00\n");
        assertShows(app, "Cookie tin\n  Large\n  ¥25.00\n  1 pcs  \n  Courier\n  ¥6.00\n  No coupon\n");
        // The total is goods 25 + 40 plus shipping 6 + 5, which makes 76.
        assertShows(app, "Total: \n  ¥76.00\n");
        app.tap("No coupon").tap("Save 4.00");
        assertShows(app, "4.00 off");
        assertShows(app, "Total: \n  ¥72.00\n");
        app.type("cart_message", "Gift wrap, please").tap("Submit order");
        assertShows(app, "[screen WeShopPayActivity]");
        // The submitted order can't be submitted again.
        app.back().tap("Submit order");
        assertShows(app, "This order has been submitted already.");
        app.tap("OK").back();
        // The cart (from the item page) keeps only what was not chosen.
        assertShows(app, "Harbour loaf");
        assertTrue(app.screen(), !app.screen().contains("Cookie tin") && !app.screen().contains("Oolong"));
    }

    @Test
    public void aShopsMessageRowReusedForAnotherShopWritesOnlyThatShopsMessage() throws Exception {
        AppDriver app = cartWith(new long[] {602, 6022, 1}, new long[] {502, -1, 2}).tap("Item: Cookie tin").tap("Cart").tap("Check out");
        // The cart view is the first child of the activity's content layout.
        WeShopOrderCartView cart = (WeShopOrderCartView) ((BaseActivity) app.activity()).contentLayout.getChildAt(0);
        CartListAdapter adapter = WeShopOrderCartView.getCartAdapter(cart);
        // Rows 0 and 2 are the two shops' headers; the first one's row is bound again for the second.
        View row = adapter.getView(2, adapter.getView(0, null, cart), cart);
        ((EditText) row.findViewById(R.id.cart_message)).setText("Ring twice");
        // The first shop's note must stay empty while the second gets the text, so binding the row
        // again has to point its text input at the new shop's note.
        assertEquals("", ReflectionHelpers.getField(cart.sellerNotes.get(0), "note"));
        assertEquals("Ring twice", ReflectionHelpers.getField(cart.sellerNotes.get(1), "note"));
    }

    @Test
    public void anItemBoughtAtOnceIsOrderedWithItsQuantityAndCoupon() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Item: Cookie tin").tap("Buy now");
        // The choices open in an animation.
        Thread.sleep(1000);
        // Real sleep plus idling the main looper for the same second lets the choice panel's
        // animation finish before "Large" is tapped.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        app.tap("Large").tap("Buy now");
        // Courier 6 to the default receiver in Guangzhou.
        assertShows(app, "Wang Fang\n  9 Tiyu Road\n  Cookie tin\n  Large  ¥25.00\n  Quantity: \n  1\n");
        assertShows(app, "Shipping: \n  ¥6.00\n");
        // One Large tin at 25 plus courier 6 makes 31.
        assertShows(app, "Total: \n  ¥31.00\n");
        // Two tins: the price is asked for again; the threshold coupon then applies.
        app.tap("1").tap("+").tap("OK");
        // Two tins make 2 × 25 + 6 = 56. The goods, at 50, now pass the coupon's 30 threshold, so
        // it brings the total to 51.
        assertShows(app, "Total: \n  ¥56.00\n");
        app.tap("No coupon").tap("Spend 30.00, save 5.00");
        assertShows(app, "Total: \n  ¥51.00\n");
        app.type("order_comment_input", "Leave at the door").tap("Submit order");
        assertShows(app, "[screen WeShopPayActivity]");
    }

    @Test
    public void aCouponBelowItsThresholdTakesNothingOffAndIsNotUsedUp() throws Exception {
        AppDriver app = buyNow(new AppDriver().launch(), "&itemId=602&SkuID=6022&BuyCount=1");
        // Cuts the screen down to the "(N to choose from)" text; if that text is missing the whole
        // screen is left, and the next assertion fails.
        String offered = app.screen().replaceAll("(?s).*(\\(\\d+ to choose from\\)).*", "$1");
        assertTrue(offered, offered.matches("\\(\\d+ to choose from\\)"));
        app.tap("No coupon").tap("Spend 30.00, save 5.00");
        // The goods come to only 25, below the coupon's 30, so the total stays at 31.
        assertShows(app, "Total: \n  ¥31.00\n");
        app.tap("Submit order");
        assertShows(app, "[screen WeShopPayActivity]");
        // The same offer text on a new buy-now page shows the coupon was still available after the
        // order went through.
        assertShows(buyNow(app, "&itemId=602&SkuID=6022&BuyCount=1"), offered);
    }

    @Test
    public void aCouponTakenOffAfterARefusedSubmitIsNotSentWithTheNextOne() throws Exception {
        AppDriver app = buyNow(new AppDriver().launch(), "&itemId=502&SkuID=-1&BuyCount=1");
        String offered = app.screen().replaceAll("(?s).*(\\(\\d+ to choose from\\)).*", "$1");
        // The tea house does not ship to Hangzhou: the order is refused, then sent without the coupon to Guangzhou.
        app.tap("Wang Fang").tap("Wang Fang (office)").tap("No coupon").tap("Save 4.00").tap("Submit order");
        assertShows(app, "message: No delivery to this city.");
        // After the refusal the coupon is taken off and the receiver switched back. The final
        // submit must then succeed, and the count of offered coupons must be unchanged.
        app.tap("OK").tap("4.00 off").tap("Do not use a coupon").tap("Wang Fang (office)").tap("Wang Fang").tap("Submit order");
        assertShows(app, "[screen WeShopPayActivity]");
        assertShows(buyNow(app, "&itemId=502&SkuID=-1&BuyCount=1"), offered);
    }

    @Test
    public void aQuantityPastTheStockIsRefusedAndSoIsAShopThatDoesNotShipThere() throws Exception {
        AppDriver app = buyNow(new AppDriver().launch(), "&itemId=601&SkuID=-1&BuyCount=999");
        // Buying 999 must be refused with the stock count in the message.
        assertTrue(app.screen(), app.screen().matches("(?s).*message: Only \\d+ left\\..*"));
        app.tap("OK");
        // The quantity picked in the cart stops at the stock.
        app = cartWith(new long[] {502, -1, 1}).tap("My cart (1)").tap("× 1").type("range_input", "999");
        // The backreference requires the range input to show exactly the stock number, so typing
        // 999 is cut down to the stock.
        assertTrue(app.screen(), app.screen().matches("(?s).*In stock: (\\d+)\n.*\\[edit range_input\\] \\1\n.*"));
        // The tea house does not ship to Hangzhou: its fee says so and the order is refused.
        app.tap("Cancel").tap("Check out").tap("Receiver: Wang Fang  13900000013").tap("Wang Fang (office)");
        assertShows(app, "Shipping\n  No delivery to this city\n");
        app.tap("Submit order");
        assertShows(app, "Hill Tea House: No delivery to this city.");
    }
}
