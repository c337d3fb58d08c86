/*
 * Launches the app through AppDriver, then checks the entry screen and the path a guest takes to
 * their orders.
 */
package cn.ralrotra.client3767383;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherShowsTheEntryContentFromTheServer() throws Exception {
        AppDriver app = new AppDriver().launch();
        assertEquals(main.class, app.activity().getClass());
        assertTrue(app.screen(), app.screen().contains("Ralrotra Shop"));
    }

    @Test
    public void aGuestsOrdersFromTheLauncherShowTheServersLoginPrompt() throws Exception {
        String shown = new AppDriver().launch().tap("My orders").screen();
        // For a guest, the tap does not leave main. The same screen shows the server's prompt as a
        // title with a single "Log in" item.
        assertTrue(shown, shown.contains("[screen main]") && shown.contains("title: Please log in first.") && shown.contains("item: Log in"));
    }
}
