/*
 * Tests the receiver address screens: adding, editing and making an address the default, choosing
 * one for an order, the form's checks and the region picker. Before each test the token and
 * MyApplication.loggedIn are set. form and add build on each other, so every added address has the
 * same region, street and postcode and differs only in name and mobile, and each test starts from
 * its own launch.
 */
package cn.ralrotra.client3767383;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ActionItem;
import unnamed.ImageUrlBuilder;
import unnamed.ReceiverInfo;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
public class ReceiverTest {

    @Before
    public void logIn() {
        UrlBuilder.loginToken = "demo-token";
        // Both flags are static and never reset here, so every test in the run sees the user as
        // logged in.
        MyApplication.loggedIn = true;
    }

    /** Opens the new-address form from the list and picks Guangdong, Guangzhou, Tianhe. */
    private static AppDriver form() throws Exception {
        // After the picker opens, each tap goes one level down: province, city, then district.
        return new AppDriver().launch().tap("My addresses").tap("Add address").tap("Choose province, city and district")
                .tap("Guangdong").tap("Guangzhou").tap("Tianhe");
    }

    private static AppDriver add(String name, String mobile) throws Exception {
        // Fills street, name, mobile and postcode in that order, then saves.
        return form().type("receiver_address_input", "9 Tiyu Road").type("receiver_name_input", name)
                .type("receiver_mobile_input", mobile).type("receiver_postcode_input", "510620").tap("Save");
    }

    @Test
    public void anAddressIsAddedWithItsPlacesPickedAndListed() throws Exception {
        AppDriver app = add("Zhao Lei", "13911110001");
        // After Save, the address list is back, headed by Add address.
        assertTrue(app.screen(), app.screen().contains("My addresses\n  [button] Add address\n"));
        // A row shows name, mobile, street, and the full address of province, city, district and
        // street.
        assertTrue(app.screen(), app.screen().contains("Zhao Lei\n  13911110001\n  9 Tiyu Road\n  Guangdong Guangzhou Tianhe 9 Tiyu Road\n"));
    }

    @Test
    public void aMobileNumberWithAPlusAndSpacesIsSavedAsTyped() throws Exception {
        AppDriver app = add("Zhou Min", "+86 139 1111 0004");
        // The mobile number is kept exactly as typed, plus sign and spaces included.
        assertTrue(app.screen(), app.screen().contains("Zhou Min\n  +86 139 1111 0004\n"));
    }

    @Test
    public void anAddressIsEditedAndMadeTheDefault() throws Exception {
        // Tapping the mobile number opens the address detail, with its postcode and an Edit
        // button.
        AppDriver app = add("Qian Yu", "13911110002").tap("13911110002");
        assertTrue(app.screen(), app.screen().contains("Qian Yu\n  13911110002\n  Guangdong Guangzhou Tianhe 9 Tiyu Road\n  510620\n  [button] Edit"));
        app.tap("Edit").type("receiver_name_input", "Qian Yu Jr").tap("Save");
        assertTrue(app.screen(), app.screen().contains("My addresses"));
        assertTrue(app.screen(), app.screen().contains("Qian Yu Jr\n  13911110002\n"));
        // Set as default is offered in the same detail.
        app.tap("13911110002").tap("Set as default");
        // The default address leads the list, with its badge.
        assertTrue(app.screen(), app.screen().contains("[button] Add address\n  Qian Yu Jr\n  13911110002\n  Default\n"));
    }

    @Test
    public void anAddressIsSelectedForAnOrder() throws Exception {
        AppDriver app = new AppDriver().launch();
        ActionItem list = new ActionItem();
        list.actionType = 210;
        // As the order screens open it: with the addresses loaded, for a result.
        app.start(new Intent(app.activity(), BaseActivity.class).putExtra("ActionItem", list)
                .putExtra("ReceiverInfo", ImageUrlBuilder.loadReceiverInfo(app.activity())), 60234);
        Activity addresses = app.activity();
        app.tap("Li Na");
        // Tapping an address ends the list with result code 10002 and the chosen ReceiverInfo
        // under the same key, whose mobile and street are checked.
        assertEquals(10002, shadowOf(addresses).getResultCode());
        ReceiverInfo chosen = (ReceiverInfo) shadowOf(addresses).getResultIntent().getSerializableExtra("ReceiverInfo");
        assertEquals("13800000001", chosen.mobile);
        assertEquals("18 Beijing Road", chosen.address);
    }

    @Test
    public void theFormRefusesWhatTheCodeSaysInItsOrder() throws Exception {
        AppDriver app = new AppDriver().launch().tap("My addresses").tap("Add address").tap("Save");
        // Region comes first: with nothing filled in, only the region is refused.
        assertTrue(app.screen(), app.screen().contains("[toast] Please choose the province, city and district."));
        app = form().tap("Save");
        // The region is picked, so the missing street is the next refusal.
        assertTrue(app.screen(), app.screen().contains("[toast] Please enter the street address."));
        app.type("receiver_address_input", "1 Huacheng Avenue").type("receiver_mobile_input", "13911110003").tap("Save");
        // Street and mobile are in, so the missing name is refused next.
        assertTrue(app.screen(), app.screen().contains("[toast] Please enter the receiver's name."));
        app.type("receiver_name_input", "Sun Li").type("receiver_mobile_input", "").tap("Save");
        // The name is in but the mobile is cleared, so the mobile is refused last.
        assertTrue(app.screen(), app.screen().contains("[toast] Please enter a mobile number."));
        // A refused save keeps the form open.
        assertTrue(app.screen(), app.screen().contains("New address"));
    }

    @Test
    public void theCityListLoadsEachLevelUnderThePlacesPicked() throws Exception {
        AppDriver app = new AppDriver().launch().tap("New address").tap("Choose province, city and district");
        // The first level lists the provinces.
        assertTrue(app.screen(), app.screen().contains("Choose a region\n  Guangdong\n  Zhejiang\n"));
        app.tap("Zhejiang");
        // Picking a province heads the list with it and lists only its cities.
        assertTrue(app.screen(), app.screen().contains("Choose a region\n  Zhejiang\n  Hangzhou\n"));
        assertFalse(app.screen(), app.screen().contains("Guangzhou"));
        app.back().tap("Guangdong").tap("Dongguan");
        // A city with no districts says so instead of listing an empty level.
        assertTrue(app.screen(), app.screen().contains("message: There are no areas to choose in this city."));
        // A level that cannot be loaded (no such call) says so.
        UrlBuilder.extension = "json/none";
        // The failing extension is set only for this one tap and is put back straight after it.
        app.tap("OK").tap("Shenzhen");
        UrlBuilder.extension = "json";
        assertTrue(app.screen(), app.screen().contains("message: Network error. Please try again later."));
        app.tap("OK").tap("Shenzhen");
        // The retry loads the city's districts under its province and city.
        assertTrue(app.screen(), app.screen().contains("Choose a region\n  Guangdong\n  Shenzhen\n  Futian\n  Nanshan\n"));
        // The province's header row goes back to the provinces, past the cities.
        app.tap("Guangdong");
        assertTrue(app.screen(), app.screen().contains("Choose a region\n  Guangdong\n  Zhejiang\n"));
    }
}
