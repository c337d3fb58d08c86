/*
 * Shows a person's details as a ListView of rows parsed from the page's JSON content. init sets a
 * refresh button in the title bar, builds the loader and reload callback, and keeps the page. A
 * page whose status failed only gets its action dialog; otherwise the rows are parsed and shown.
 * showDetail parses on the calling thread, then posts the new adapter and
 * PersonDetailRefreshCallback to the UI thread. reload shows the dialog and runs
 * PersonDetailLoadTask on a new thread. Helpers reach the private state through static accessors.
 */
package cn.ralrotra.client3767383.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import unnamed.ActionDispatcher;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ActionPage;
import unnamed.LoadingDialog;
import unnamed.PersonDetailAdapter;
import unnamed.PersonDetailDialogListener;
import unnamed.PersonDetailLoadTask;
import unnamed.PersonDetailRefreshCallback;
import unnamed.PersonDetailReloadCallback;
import unnamed.PersonItem;
import unnamed.ReloadCallback;

/**
 * A person's detail page (content type 301): rows about the person, each with a picture or a tag
 * (its pictures open large), the person's name as the title. The title bar's button loads it
 * again.
 */
public class PersonDetailPageView extends FrameLayout {
    private BaseActivity activity;
    private ActionItem pageInfo;
    private final Handler handler = new Handler();
    private LoadingDialog progressDialog;
    /** The loaded page; its content holds the rows ("items") as JSON text. */
    private ActionPage pageResult;
    /**
     * Read and set only through the static accessors.
     */
    private boolean loading;
    private Runnable loadTask;
    private ListView listView;

    public PersonDetailPageView(Context context) {
        super(context);
    }

    /** Shows the loaded page of the action in the activity. */
    public void init(BaseActivity activity, ActionItem item, ActionPage page) {
        this.activity = activity;
        pageInfo = item;
        listView = new ListView(activity);
        addView(listView);
        progressDialog = LoadingDialog.create(activity);
        loadTask = new PersonDetailLoadTask(this);
        final ReloadCallback reload = new PersonDetailReloadCallback(this);
        // The title button reloads through the callback, not by calling reload directly.
        activity.setTitleButton(activity.getString(R.string.content_refresh), new OnClickListener() {
            public void onClick(View v) {
                reload.onReload();
            }
        });
        pageResult = page;
        // A failed status shows only the action dialog; the list stays empty.
        if (!page.group.success) {
            showActionGroup(activity, page.group);
            return;
        }
        try {
            showDetail(this, activity, page.content);
        } catch (JSONException e) {
            // Content that is not a JSON object with an "items" array of objects throws
            // JSONException, and a load error shows instead.
            ActionDispatcher.showError(activity, activity.getString(R.string.loadError), null);
        }
    }

    /** Shows the rows of a loaded page, and its title in the activity. May be called off the UI thread. */
    public static void showDetail(final PersonDetailPageView view, final BaseActivity activity, String content) throws JSONException {
        // For example, {"items":[{},{}]} gives two PersonItems, and an empty array gives an empty
        // list. A missing "items" key throws.
        JSONArray rows = new JSONObject(content).getJSONArray("items");
        final ArrayList<PersonItem> items = new ArrayList<PersonItem>();
        for (int i = 0; i < rows.length(); i++) {
            items.add(new PersonItem(rows.getJSONObject(i)));
        }
        // The rows are parsed before this post, so a parse failure reaches the caller and nothing
        // is posted.
        view.handler.post(new Runnable() {
            public void run() {
                // A new adapter replaces the old rows whole each time.
                view.listView.setAdapter(new PersonDetailAdapter(view, activity, items));
                new PersonDetailRefreshCallback(view).onCallback();
            }
        });
    }

    /** Loads the page again. */
    public static void reload(PersonDetailPageView view, BaseActivity activity) {
        view.progressDialog.show();
        new Thread(view.loadTask).start();
    }

    /** Offers the status's actions after its message, then retry (unless it says no retry) and cancel. */
    public void showActionGroup(Context context, ActionGroup group) {
        CharSequence[] items = group.labels(context);
        new AlertDialog.Builder(context).setTitle(group.message).setItems(items, new PersonDetailDialogListener(this, group, context, items)).show();
    }

    public static BaseActivity getActivity(PersonDetailPageView view) { return view.activity; }
    public static ActionItem getPageInfo(PersonDetailPageView view) { return view.pageInfo; }
    public static Handler getHandler(PersonDetailPageView view) { return view.handler; }
    public static LoadingDialog getProgressDialog(PersonDetailPageView view) { return view.progressDialog; }
    public static ActionPage getPageResult(PersonDetailPageView view) { return view.pageResult; }
    public static void setPageResult(PersonDetailPageView view, ActionPage page) { view.pageResult = page; }
    public static boolean isLoading(PersonDetailPageView view) { return view.loading; }
    public static void setLoading(PersonDetailPageView view, boolean loading) { view.loading = loading; }
    public static Runnable getLoadTask(PersonDetailPageView view) { return view.loadTask; }
}
