/*
 * Shows the option screen. onCreate reads the two flags from the intent and puts an
 * OptionListLayout in the content. setupList, given the same activity, fills optionList with one
 * OptionItem per option. The numbers 1 to 4 tell OptionListAdapter which option each row is, and
 * number 2 is left out when shiftIcons is set. getProgressDialog hands out one loading dialog per
 * screen, made on first use.
 */
package cn.ralrotra.client3767383;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.LoadingDialog;
import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListLayout;

/**
 * The option list: settings, the account (left out when the opener shows it already, the
 * "HideAccount" extra), the update check and logging out.
 */
public class OptionListActivity extends BaseActivity {
    public ListView optionList;
    /** The account row is left out, so the rows below it take the next icons. */
    public boolean shiftIcons;
    /** Opened from the user page, which closes too after a logout. */
    public boolean isFromUserInfo;
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras default to false, so an intent without them lists all four rows.
        isFromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
        shiftIcons = getIntent().getBooleanExtra("HideAccount", false);
        setTitleText(getString(R.string.options), null);
        // The content is cleared first so that the option layout is the only view in it.
        contentLayout.removeAllViews();
        contentLayout.addView(new OptionListLayout(this, this));
    }

    /** Fills the list with the options, each of its type (OptionListAdapter gives each its action). */
    public static void setupList(OptionListActivity activity) {
        // Example: with HideAccount set the list holds types 1, 3 and 4, so three rows; without
        // it, all four.
        ArrayList<OptionItem> items = new ArrayList<OptionItem>();
        items.add(new OptionItem(activity, activity.getString(R.string.option_settings), 1));
        if (!activity.shiftIcons) {
            items.add(new OptionItem(activity, activity.getString(R.string.user), 2));
        }
        items.add(new OptionItem(activity, activity.getString(R.string.option_update), 3));
        items.add(new OptionItem(activity, activity.getString(R.string.option_logout), 4));
        // optionList must be set before this is called, or setAdapter is called on null.
        activity.optionList.setAdapter(new OptionListAdapter(activity, activity, items));
    }

    public static Dialog getProgressDialog(OptionListActivity activity) {
        // Made on the first call and kept, so repeated calls share one dialog.
        if (activity.progressDialog == null) {
            activity.progressDialog = LoadingDialog.create(activity);
        }
        return activity.progressDialog;
    }
}
