/*
 * Checks core plumbing without the full app flow. It covers how JSON answers bind onto fields, how
 * the base server address is chosen, and how an error message offers the actions it carries. An
 * action the app does not know answers with a not-available dialog.
 */
package cn.ralrotra.client3767383;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ActionDispatcher;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.AppHome;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    @Test
    public void answersBindByFieldNameWithTheStatusUnderStatusInfo() throws Exception {
        // The answer mixes a status block, a string "7" for an int field, 1 for a boolean field,
        // an item with no title and an unknown key. Binding must turn these into 7, true and "",
        // and ignore the unknown key.
        AppHome home = new AppHome(new JSONObject("{\"StatusInfo\":{\"success\":true,\"message\":\"hi\"},\"title\":\"T\","
                + "\"items\":[{\"actionType\":\"7\",\"keepHistory\":1,\"title\":\"A\"},{\"zid\":2}],\"unknown\":5}"));
        assertTrue(home.status.success);
        assertEquals("hi", home.status.message);
        assertEquals("T", home.title);
        assertEquals(2, home.items.size());
        assertEquals(7, home.items.get(0).actionType);
        assertTrue(home.items.get(0).keepHistory);
        assertEquals("", home.items.get(1).title);
        assertEquals(2, home.items.get(1).zid);
    }

    @Test
    public void theBaseAddressIsTheSettingUnlessTheActionNamesItsOwnServer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty argument falls back to the server_url setting.
        assertEquals(activity.getString(R.string.server_url), UrlBuilder.getBaseUrl(activity, ""));
        // A server named by the action is used instead, with its trailing slash dropped.
        assertEquals("http://other.example:81", UrlBuilder.getBaseUrl(activity, "http://other.example:81/"));
    }

    @Test
    public void aMessageOffersTheGroupsActionsAndAnUnknownActionIsNotAvailable() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Type 999999 is an action the dispatcher does not recognise.
        ActionGroup group = new ActionGroup(new JSONObject("{\"success\":false,\"message\":\"Pick\",\"actions\":[{\"title\":\"Elsewhere\",\"actionType\":999999}]}"));
        ActionDispatcher.showError(activity, group.message, group);
        ShadowAlertDialog offer = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Pick", offer.getTitle().toString());
        assertArrayEquals(new CharSequence[] {"Elsewhere"}, offer.getItems());
        offer.clickOnItem(0);
        // The item's click is handled on the main looper, so it must run before the not-available
        // dialog can be read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog notAvailable = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.service_not_avaliable_title), shadowOf(notAvailable).getMessage().toString());
    }
}
