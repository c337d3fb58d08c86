/*
 * Lists the user's conversations page by page. init builds the list with a hidden "please wait"
 * footer and starts the first LastMessageLoadTask on a new thread. The loader stores its page
 * through setResult and then calls onLoadFinished, which records totalPages, clears loading and
 * posts LastMessageUpdateTask to the activity's handler. As rows are bound, onItemBound reports
 * them to ScrollLoadListener, which can call markLoading and start the next load. The activity's
 * result listener is replaced so that coming back from a conversation reloads the list.
 */
package cn.ralrotra.client3767383.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import unnamed.ActionDispatcher;
import unnamed.ActivityResultRefreshListener;
import unnamed.AdapterBinder;
import unnamed.DismissDialogListener4;
import unnamed.LastMessageAdapter;
import unnamed.LastMessageList;
import unnamed.LastMessageLoadTask;
import unnamed.LastMessageUpdateTask;
import unnamed.MessageItem;
import unnamed.MessageLayout;
import unnamed.ScrollCallback;
import unnamed.ScrollLoadListener;

/**
 * The user's conversations (action type 241), the newest first, twenty a page: once its last row
 * shows, the list loads the next page; it loads anew when an opened conversation sent a message.
 */
public class WeShopMessageLastListView extends LinearLayout implements AdapterBinder {
    private BaseActivity activity;
    private final ArrayList<MessageItem> items = new ArrayList<MessageItem>();
    private LastMessageList result;
    private LastMessageAdapter adapter;
    private ListView listView;
    private MessageLayout footer;
    private int page = 1;
    private int totalPages;
    /**
     * Volatile because the loading thread writes it and the UI thread reads it when rows are
     * bound.
     */
    private volatile boolean loading;
    private final ScrollCallback scrollCallback = new ScrollLoadListener(this);
    /**
     * Parses server times in the pattern yyyy-MM-dd HH:mm:ss, which outputFormat then shortens to
     * MM-dd HH:mm, dropping the year and seconds.
     */
    private final SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    private final SimpleDateFormat outputFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.US);

    public WeShopMessageLastListView(Context context) {
        super(context);
    }

    /** Builds the list and loads its first page. */
    public void init(BaseActivity activity) {
        this.activity = activity;
        activity.setTitleText(activity.getString(R.string.mymsg), null);
        // Replaces whatever result listener the activity held before.
        activity.resultListener = new ActivityResultRefreshListener(this);
        listView = new ListView(activity);
        LinearLayout footerRow = new LinearLayout(activity);
        footer = new MessageLayout(activity, activity);
        footer.messageText.setText(R.string.pleasewait);
        footer.setVisibility(GONE);
        footerRow.addView(footer);
        // The footer sits inside a wrapper row added as a non-selectable footer, so hiding the
        // inner layout leaves the footer row in place and taps on it do nothing.
        listView.addFooterView(footerRow, null, false);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The first page loads off the UI thread; nothing is listed until onLoadFinished posts the
        // update.
        new Thread(getLoadTask()).start();
    }

    /** Called on the loading thread with a page loaded: lists it on the UI thread. */
    public void onLoadFinished() {
        // Requires setResult to have stored this page first; with result still null, this line
        // throws.
        totalPages = result.paging.totalPages;
        // loading is cleared before the update is posted, so the scroll callback may request the
        // next page as soon as rows bind.
        loading = false;
        getHandler().post(new LastMessageUpdateTask(this));
    }

    /** The next page is about to load. */
    public void markLoading() {
        loading = true;
        // From page 1, the first call moves to page 2 before the load task reads getPage.
        page++;
    }

    /** Shows why the page did not load; the server's refusal offers its actions (a login). */
    public void showError(BaseActivity activity, String message) {
        footer.setVisibility(GONE);
        // A missing result or a successful status falls through to a plain dialog with the
        // message.
        if (result != null && !result.status.success) {
            ActionDispatcher.showError(activity, message, result.status);
            return;
        }
        new AlertDialog.Builder(activity).setTitle(R.string.dialog_title_info).setMessage(message)
                .setPositiveButton(R.string.btn_ok, new DismissDialogListener4(this)).show();
    }

    public Runnable getLoadTask() {
        return new LastMessageLoadTask(this);
    }

    /** Tells the scroll callback of each row shown, so that the last one loads the next page. */
    public AdapterBinder getAdapterBinder() {
        return this;
    }

    public void onItemBound(int position, View row) {
        // Reports the bound row as the first visible one, with one visible, out of all items. For
        // example, binding row 19 of 20 reports 19, 1, 20.
        scrollCallback.onScroll(position, 1, items.size());
    }

    public BaseActivity getActivity() {
        return activity;
    }

    @Override
    public Handler getHandler() {
        return activity.handler;
    }

    public ArrayList<MessageItem> getItems() {
        return items;
    }

    public LastMessageList getResult() {
        return result;
    }

    public void setResult(LastMessageList result) {
        this.result = result;
    }

    public LastMessageAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(LastMessageAdapter adapter) {
        this.adapter = adapter;
    }

    public ListView getListView() {
        return listView;
    }

    public View getFooter() {
        return footer;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        // Lets the tasks set the page directly, for example back to 1 when the list loads anew.
        this.page = page;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public SimpleDateFormat getInputFormat() {
        return inputFormat;
    }

    public SimpleDateFormat getOutputFormat() {
        return outputFormat;
    }
}
