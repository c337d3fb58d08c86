/*
 * Drives the order screens from launch through AppDriver: paging the order list, cancelling,
 * paying, following the shipping trail, complaining and confirming receipt with a review.
 * UrlBuilder's token and extension and PaymentRequester's payment answer are static and shared by
 * every test in the run, so logIn sets the token before each test and unpaid puts the answer and
 * the extension back after it. A test that changes one of them part way through changes it back
 * itself, straight after the step that needs it. Every check is made against AppDriver's screen
 * text, which is also passed as the failure message.
 */
package cn.ralrotra.client3767383;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.ralrotra.client3767383.view.WeShopMyOrderView;
import cn.ralrotra.client3767383.view.WeShopOrderDetailPage;

import unnamed.AlbumPhotoItem;
import unnamed.PaymentRequester;
import unnamed.UrlBuilder;

/** My orders: orders 1101 (paid here), 1102 (cancelled), 1103 (complained of) and 1105 (received) change, one test each. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @Before
    public void logIn() {
        // The token is static, so a test that blanks it, as the refused-page test does, would
        // otherwise leave every later test logged out.
        UrlBuilder.loginToken = "demo-token";
    }

    @After
    public void unpaid() {
        // Runs even when a test fails, so a paid answer or a changed extension cannot carry over
        // into the next test.
        PaymentRequester.answerPaid(false);
        UrlBuilder.extension = "json";
    }

    /**
     * Clicks the picture inside the album grid cell at an adapter position, then lets the screen
     * settle.
     */
    private static void tapPicture(AppDriver app, int position) throws Exception {
        GridView grid = app.activity().findViewById(R.id.album_pictures);
        // Only visible cells are children of the grid, so the adapter position is shifted by the
        // first visible position; position 2 with the first visible at 0 is child 2. A position
        // that is not on screen gives a null child.
        grid.getChildAt(position - grid.getFirstVisiblePosition()).findViewById(R.id.weshop_pic_grid_picture).performClick();
        app.settle();
    }

    @Test
    public void theOrderListPagesToOlderOrdersAndOpensTheirDetail() throws Exception {
        AppDriver app = new AppDriver().launch().tap("My orders");
        assertFalse(app.screen(), app.screen().contains("No orders yet"));
        // the last row of the first page shows: the next page loads
        app.tap("Tea sample 8").back();
        // This row lies beyond the first page, so it can be reached only because the step above
        // showed the last row and loaded the next page.
        app.tap("Tea sample 2");
        assertTrue(app.screen(), app.screen().contains("No. 1021 · Received") && app.screen().contains("Total ¥6.00"));
    }

    @Test
    public void aRefusedPageOfOrdersIsAskedForAgainAtTheListsNextEnd() throws Exception {
        AppDriver app = new AppDriver().launch().tap("My orders");
        // With the token blank, the request for the next page is refused.
        UrlBuilder.loginToken = "";
        ListView list = WeShopMyOrderView.getListView((WeShopMyOrderView) ((BaseActivity) app.activity()).contentLayout.getChildAt(0));
        // Selecting the final row reaches the list's end, which is what asks for the next page.
        list.setSelection(list.getCount() - 1);
        app.settle();
        assertTrue(app.screen(), app.screen().contains("message: Please log in first."));
        // With the token back, closing the message and reaching the end again asks for the refused
        // page once more, so the older order becomes reachable.
        UrlBuilder.loginToken = "demo-token";
        app.tap("OK").tap("Tea sample 2");
        assertTrue(app.screen(), app.screen().contains("No. 1021 · Received"));
    }

    @Test
    public void anUnpaidOrderIsCancelledFromItsDetailAndLeavesTheUnpaidList() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Orders awaiting payment").tap("Ceramic mugs").tap("Cancel order");
        // Cancelling asks for confirmation first and names the order number.
        assertTrue(app.screen(), app.screen().contains("message: Cancel order: No. 1102?"));
        app.tap("Confirm");
        // Once confirmed, the detail shows the new state and no longer offers a Pay button.
        assertTrue(app.screen(), app.screen().contains("No. 1102 · Cancelled") && !app.screen().contains("[button] Pay"));
        app.back();
        // Back on the unpaid list, the cancelled order is gone.
        assertFalse(app.screen(), app.screen().contains("Ceramic mugs"));
    }

    @Test
    public void aPaidOrderAwaitsShipmentAndTheFinishViewLeadsToTheOrders() throws Exception {
        // Set before launch so that the payment is answered as paid.
        PaymentRequester.answerPaid(true);
        AppDriver app = new AppDriver().launch().tap("Orders awaiting payment").tap("Wool scarf").tap("Pay").tap("Alipay");
        assertTrue(app.screen(), app.screen().contains("Your order has been paid."));
        // The finish view leads to the order list, where the paid order now waits for shipment and
        // can be complained of.
        app.tap("My orders").tap("Wool scarf");
        assertTrue(app.screen(), app.screen().contains("No. 1101 · Awaiting shipment") && app.screen().contains("[button] Complain"));
    }

    @Test
    public void theShippingTrailShowsEachParcel() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Orders shipped").tap("Hiking boots and socks").tap("Logistics");
        assertTrue(app.screen(), app.screen().contains("2024-04-23 09:10  Out for delivery"));
        // Tapping a parcel's tracking line switches the trail to that parcel, so the first
        // parcel's entry must disappear.
        app.tap("ZTO ZT5566778899");
        assertTrue(app.screen(), app.screen().contains("2024-04-22 17:45  Picked up in Yiwu") && !app.screen().contains("Out for delivery"));
    }

    @Test
    public void aComplaintNeedsItsTextAndMarksTheOrder() throws Exception {
        AppDriver app = new AppDriver().launch().tap("My orders").tap("Desk lamp").tap("Complain").tap("Send complaint");
        // A complaint with no text is refused with a toast.
        assertTrue(app.screen(), app.screen().contains("[toast] Please say what went wrong."));
        // A complaint that cannot reach the server (no such call) says so and stays to be sent again.
        UrlBuilder.extension = "json/none";
        app.type("argue_message", "The lamp flickers").tap("Send complaint");
        // The extension is put back straight after the tap, so only that one request fails, and
        // the toast checked next comes from it.
        UrlBuilder.extension = "json";
        assertTrue(app.screen(), app.screen().contains("[toast] Network error. Please try again later."));
        // The typed text is still in the field, so sending again needs no typing and now goes
        // through.
        app.tap("Send complaint");
        assertTrue(app.screen(), app.screen().contains("No. 1103 · Awaiting shipment · complaint under review"));
    }

    @Test
    public void aPictureThatFailsToUploadDoesNotCountAsTheEvaluation() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Orders shipped").tap("Hiking boots and socks").tap("Confirm receipt");
        // A picture with id 999 and type 1 and an entry of type 3 are handed straight to the
        // activity's result listener as the picker's answer.
        AlbumPhotoItem gone = new AlbumPhotoItem();
        gone.id = "999";
        gone.type = 1;
        AlbumPhotoItem add = new AlbumPhotoItem();
        add.type = 3;
        ((BaseActivity) app.activity()).resultListener.onActivityResult(60234, 50000,
                new Intent().putParcelableArrayListExtra("SelectedPics", new ArrayList<AlbumPhotoItem>(Arrays.asList(gone, add))));
        app.settle();
        app.tap("Send");
        // The picture that failed to upload does not stand in for the review, so Send still asks
        // for text.
        assertTrue(app.screen(), app.screen().contains("[toast] Please write your review."));
    }

    @Test
    public void receiptIsConfirmedWithAnEvaluationOfTextAndPicturesButNotAnEmptyOne() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Orders shipped").tap("Linen shirt").tap("Confirm receipt").tap("Send");
        // An empty review is refused before anything is sent.
        assertTrue(app.screen(), app.screen().contains("[toast] Please write your review."));
        app.type("evaluation_input", "Fits well");
        // The counter falls by the typed length: "Fits well" has 9 characters and leaves 131, so
        // the limit is 140.
        assertTrue(app.screen(), app.screen().contains("131 characters left"));
        app.tap("Add pictures");
        // Picks the pictures at grid positions 1 and 2.
        tapPicture(app, 1);
        tapPicture(app, 2);
        app.tap("Confirm");
        GridView pictures = (GridView) ((ViewGroup) app.activity().findViewById(R.id.pic_pick_container)).getChildAt(0);
        // Two picked pictures give three grid cells, while the saved detail below holds only two
        // pictures, so one cell is not a picture.
        assertEquals(3, pictures.getCount());
        // No text with a percent sign is left on screen once the pictures are in.
        assertFalse(app.screen(), app.screen().contains("%"));
        app.tap("Send");
        assertTrue(app.screen(), app.screen().contains("No. 1105 · Received") && app.screen().contains("Fits well"));
        WeShopOrderDetailPage page = (WeShopOrderDetailPage) ((BaseActivity) app.activity()).contentLayout.getChildAt(0);
        // getDetail reads the detail the page shows; only the two chosen pictures were saved with
        // the review.
        assertEquals(2, WeShopOrderDetailPage.getDetail(page).pictures.size());
        // A received order can be reviewed again: the second review ends in a toast and stays on
        // order 1105.
        app.tap("Review").type("evaluation_input", "Nice linen").tap("Send");
        assertTrue(app.screen(), app.screen().contains("[toast] Done") && app.screen().contains("No. 1105"));
    }
}
