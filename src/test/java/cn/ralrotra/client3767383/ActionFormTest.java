/*
 * Robolectric tests of the app's action forms: a launcher form filled and submitted to the local
 * server, a required field left empty, the 140-character comment box with a file attached, failed
 * submissions, and multi-choice values. A form is opened either from the launcher through
 * AppDriver taps or by starting BaseActivity directly with an ActionList parsed from inline JSON
 * under "ApiFormShowList" and an empty ActionItem.
 */
package cn.ralrotra.client3767383;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.ralrotra.client3767383.view.ActionView;
import unnamed.ActionItem;
import unnamed.ActionList;

@RunWith(RobolectricTestRunner.class)
public class ActionFormTest {

    @Test
    public void aFormFromTheLauncherIsFilledSubmittedAndItsStoredSubmissionShows() throws Exception {
        AppDriver app = new AppDriver().launch();
        // nanoTime makes the name unique, so the stored submission found later belongs to this
        // run.
        String name = "Ann" + System.nanoTime();
        // Form fields have no labels to tap, so text goes in by the generated ids action_field_0
        // and action_field_5.
        app.tap("Feedback form").type("action_field_0", name);
        app.tap("Delivery").tap("Products");
        assertTrue("the catalog's details for products", app.screen().contains("Quality"));
        app.tap("Phone call").tap("Email").tap("Phone call");
        app.type("action_field_5", "Scratched lid").tap("Camera").tap("Submit");
        assertTrue(app.screen(), app.screen().contains("message: Thank you, " + name + "!"));
        // OK closes the thank-you dialog, and the screen below then lists the stored answers one
        // per line.
        String page = app.tap("OK").screen();
        assertTrue(page, page.contains("Your name: " + name + "\n"));
        assertTrue(page, page.contains("Topic: Products\nDetail: Quality\nContact me by: Email\n"));
        // The picture's size follows in parentheses, so only the opening one is matched.
        assertTrue(page, page.contains("Picture: camera.jpg ("));
    }

    @Test
    public void anEmptyRequiredFieldIsRefusedAndNothingIsSent() throws Exception {
        AppDriver app = new AppDriver().launch();
        String screen = app.tap("Feedback form").type("action_field_0", "Ann").tap("Submit").screen();
        assertTrue(screen, screen.contains("[toast] Details must be filled in."));
        // With no dialog, no server reply came back, which is how the test sees that nothing was
        // sent.
        assertFalse(screen, screen.contains("[dialog]"));
    }

    @Test
    public void theCommentBoxStopsAt140AndAFileFromTheFileListIsSentWithIt() throws Exception {
        AppDriver app = new AppDriver().launch();
        // 150 'n' characters, made from a zero-filled char array; the box keeps the first 140 and
        // its counter shows 140/140.
        app.tap("Message to the shop").type("InputText", new String(new char[150]).replace('\0', 'n'));
        assertEquals(140, ((EditText) app.activity().findViewById(R.id.InputText)).getText().length());
        assertTrue(app.screen(), app.screen().contains("140/140"));
        // A 12-byte file in external storage gives the file list something to pick and the server
        // a size to report.
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "notes.txt"))) {
            out.write("twelve bytes".getBytes("UTF-8"));
        }
        app.tap("Choose a file").tap("notes.txt");
        // The chosen file name shows just above the Choose a file button.
        assertTrue(app.screen(), app.screen().contains("  notes.txt\n  [button] Choose a file"));
        String page = app.tap("Send").tap("OK").screen();
        assertTrue(page, page.contains("File: notes.txt (12 bytes)"));
    }

    @Test
    public void aFailedSubmissionOffersRetryUnlessRefusedAndCloseEndsTheScreen() throws Exception {
        AppDriver app = new AppDriver().launch();
        // Request code -1 means no result is passed back when the form closes; the submission goes
        // to a local port where it fails.
        app.start(form("http://127.0.0.1:9"), -1).tap("Submit");
        assertTrue(app.screen(), app.screen().contains("item: Retry\n  item: Close\n"));
        app.tap("Retry");
        // Retry leaves the same failure dialog showing.
        assertTrue(app.screen(), app.screen().contains("item: Retry\n"));
        Activity unreachable = app.activity();
        app.tap("Close");
        // Close finishes the form's activity, not just the dialog.
        assertTrue(unreachable.isFinishing());

        // With an empty siteUrl the request reaches the server, which refuses the topic value and
        // offers only Close.
        app.start(form(""), -1).tap("Submit");
        String screen = app.screen();
        assertTrue(screen, screen.contains("title: There is no such choice for topic.\n"));
        assertTrue(screen, screen.contains("item: Close\n"));
        assertFalse(screen, screen.contains("Retry"));
    }

    @Test
    public void aCheckedValueInsideAnotherIsAddedAndRemovedOnItsOwn() throws Exception {
        ActionList list = new ActionList(new JSONObject("{\"StatusInfo\":{\"success\":true},\"fields\":[{\"key\":\"drink\",\"type\":6,"
                + "\"options\":[{\"label\":\"Green tea\",\"value\":\"greentea\"},{\"label\":\"Tea\",\"value\":\"tea\"}]}]}"));
        // A single type 6 field whose values overlap, since greentea contains tea.
        AppDriver app = new AppDriver().launch().start(new Intent().setClassName("cn.ralrotra.client3767383", BaseActivity.class.getName())
                .putExtra("ApiFormShowList", list).putExtra("ActionItem", new ActionItem()), -1);
        ActionView form = (ActionView) ((BaseActivity) app.activity()).contentLayout.getChildAt(0);
        app.tap("Green tea").tap("Tea");
        // Each selected value is followed by a comma; removing tea must leave greentea whole, so
        // removal matches whole values, not substrings.
        assertEquals("greentea,tea,", ActionView.getSelectedValues(form).get(0).url);
        app.tap("Tea");
        assertEquals("greentea,", ActionView.getSelectedValues(form).get(0).url);
    }

    /** The feedback form with a topic the server does not offer, its button sent to site. */
    private static Intent form(String site) throws Exception {
        // Only the button's siteUrl differs between calls; the other field values are fixed.
        ActionList list = new ActionList(new JSONObject("{\"StatusInfo\":{\"success\":true},\"fields\":["
                + "{\"key\":\"name\",\"type\":1,\"value\":\"Ann\"},{\"key\":\"details\",\"type\":1,\"value\":\"Late\"},"
                + "{\"key\":\"topic\",\"type\":5,\"options\":[{\"label\":\"Gifts\",\"value\":\"gifts\"}]}],"
                + "\"buttons\":[{\"title\":\"Submit\",\"actionType\":1090,\"actionId\":901,\"siteUrl\":\"" + site + "\"}]}"));
        return new Intent().setClassName("cn.ralrotra.client3767383", BaseActivity.class.getName())
                .putExtra("ApiFormShowList", list).putExtra("ActionItem", new ActionItem());
    }
}
