/*
 * Builds a Gallery of cards or picture entries for an action, with a popup list of tabs, and pages
 * through it with a load task started on a new thread. Its shared state is the page and maxPage
 * pair, the loading and paging flags, the chosen tab's options, and the stored result. finishLoad
 * reads the result set through setResult and posts a refresh task to the handler. Whether
 * cardItems holds anything decides which kind of placeholder requestNextPage adds. The popup
 * window is kept on the activity and dismissed when this view leaves its window.
 */
package cn.ralrotra.client3767383.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.CardItem;
import unnamed.GalleryData;
import unnamed.GalleryHandler;
import unnamed.GalleryItemClickListener;
import unnamed.GalleryItemSelectListener;
import unnamed.GalleryLoadTask;
import unnamed.GalleryRefreshTask;
import unnamed.GalleryTextAdapter;
import unnamed.GalleryUpdateCallback;
import unnamed.ListFullAdapter;
import unnamed.ListPage;
import unnamed.LoadingCardMarker;
import unnamed.LoadingEntryMarker;
import unnamed.LoadingDialog;

/**
 * A gallery: a strip of pictures swiped through, the action's cards (a tapped card
 * runs its action) or its picture entries (a tapped entry shows the cards of its value). The next
 * page loads when the last picture is reached, a loading picture standing at the end meanwhile.
 * The tabs the server offers float over the first picture; the title bar's button loads the
 * gallery anew; a failed load offers to retry.
 */
public class CListGalleryView extends FrameLayout {
    /**
     * A GalleryHandler built with this view; it is public so other code can post to it, and
     * finishLoad posts its refresh task here.
     */
    public final Handler handler = new GalleryHandler(this);
    private BaseActivity activity;
    private ActionItem requestItem;
    private Gallery listView;
    private final ArrayList cardItems = new ArrayList();
    private final ArrayList imageItems = new ArrayList();
    /**
     * The tabs. This same list is given to the tab adapter, so it is only ever refilled in place,
     * never replaced.
     */
    private final ArrayList<ActionItem> actionItems = new ArrayList<ActionItem>();
    private GalleryTextAdapter textAdapter;
    /**
     * Shared with the selection listener; finishLoad points its items at the latest page's cards
     * or entries.
     */
    private final GalleryData data = new GalleryData();
    private ListPage result;
    private LoadingDialog progressDialog;
    private GalleryLoadTask loadRunnable;
    private int page = 1;
    private int maxPage = 1;
    private int selectedIndex;
    private int imageWidth;
    private int imageHeight;
    /** The chosen tab's parameter, sent with each load. */
    private String options = "";
    private boolean loading;
    /** Whether a next page has been asked for and not yet fetched. */
    private boolean paging;

    public CListGalleryView(Context context) {
        super(context);
    }

    /** Shows the gallery of the action and loads its first page. */
    public void init(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        this.requestItem = item;
        // Pictures take the screen's width at a 4:3 shape. A 720-wide screen gives 720 by 540, and
        // integer division rounds down, so 1081 gives 810.
        imageWidth = activity.screenWidth;
        imageHeight = activity.screenWidth * 3 / 4;
        progressDialog = LoadingDialog.create(activity);
        loadRunnable = new GalleryLoadTask(this);
        listView = new Gallery(activity);
        listView.setOnItemSelectedListener(new GalleryItemSelectListener(this, data));
        // A card runs its action; an entry's picture takes its own taps.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object row = parent.getItemAtPosition(position);
                if (row instanceof CardItem) {
                    ListFullAdapter.open(CListGalleryView.this.activity, (CardItem) row);
                } else {
                    view.performClick();
                }
            }
        });
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ListView tabs = new ListView(activity);
        textAdapter = new GalleryTextAdapter(this, actionItems);
        tabs.setAdapter(textAdapter);
        // The popup is stored on the activity, where onDetachedFromWindow can reach it to dismiss
        // it.
        activity.popupWindow = new PopupWindow(tabs, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final GalleryUpdateCallback refresh = new GalleryUpdateCallback(this);
        activity.setTitleButton(activity.getString(R.string.list_refresh), new OnClickListener() {
            public void onClick(View v) {
                refresh.onReload();
            }
        });
        // The dialog shows before the thread starts, so it is already up while the first page
        // loads.
        progressDialog.show();
        new Thread(loadRunnable).start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dismissed before the view detaches, so the popup does not stay on screen once this view
        // is gone.
        activity.popupWindow.dismiss();
        super.onDetachedFromWindow();
    }

    /** Shows the tabs of the first page loaded, over the gallery. */
    public void showActionItems(ArrayList<ActionItem> items) {
        setActionItems(this, items);
        // The popup shows only if there is at least one tab, the view is attached (it has a window
        // token), and the popup is not already showing; otherwise the tabs are just stored.
        if (!items.isEmpty() && getWindowToken() != null && !activity.popupWindow.isShowing()) {
            activity.popupWindow.showAtLocation(this, Gravity.TOP | Gravity.RIGHT, 0, 0);
        }
    }

    public static void setActionItems(CListGalleryView view, ArrayList<ActionItem> items) {
        // Copying is skipped when the list passed in is this one, because clearing it first would
        // also empty the source.
        if (view.actionItems != items) {
            view.actionItems.clear();
            view.actionItems.addAll(items);
        }
        view.textAdapter.notifyDataSetChanged();
    }

    /** A tab was chosen: the next load sends its parameter. */
    public static void setSelectedItem(CListGalleryView view, ActionItem item) {
        // indexOf gives -1 for a tab not in the list, but options still takes that tab's
        // parameter.
        view.selectedIndex = view.actionItems.indexOf(item);
        view.options = item.actionParam;
    }

    /** Loads the gallery anew from its first page. */
    public static void refreshList(CListGalleryView view) {
        // Back to page 1, which isRefreshing reads as a replacing load; the rows and maxPage are
        // left as they are here.
        view.page = 1;
        view.progressDialog.show();
        new Thread(view.loadRunnable).start();
    }

    /** The server refused: its message with the actions it offers, then retry unless it says not. */
    public void showResult(Context context, ActionGroup group) {
        // Clearing loading lets a later load start; GalleryItemClickListener, given the group and
        // its labels, handles the choice.
        loading = false;
        CharSequence[] labels = group.labels(context);
        new AlertDialog.Builder(context).setTitle(group.message).setItems(labels, new GalleryItemClickListener(this, group, context, labels)).show();
    }

    /** The fetched page has come: it shows on the UI thread. */
    public static void finishLoad(CListGalleryView view) {
        // Cards win if the page has any; otherwise its list entries fill the gallery. With 0 cards
        // and 5 entries, data.items is the 5 entries.
        view.maxPage = view.result.paging.pageCount;
        view.data.items = view.result.cardItems.size() > 0 ? view.result.cardItems : view.result.listEntries;
        view.handler.post(new GalleryRefreshTask(view));
    }

    /** Asks for the next page: a loading picture stands at the end until it comes. */
    public static void requestNextPage(CListGalleryView view) {
        // page moves on first, so from page 2 up isRefreshing returns false and the result is
        // added to the rows.
        view.page++;
        view.paging = true;
        // The placeholder goes to cardItems if it holds anything; otherwise it goes to imageItems,
        // even when that list is empty too.
        if (view.cardItems.size() > 0) {
            view.cardItems.add(new LoadingCardMarker(view.activity.getString(R.string.pleasewait)));
        } else {
            view.imageItems.add(new LoadingEntryMarker());
        }
        ((BaseAdapter) view.listView.getAdapter()).notifyDataSetChanged();
    }

    /** The first page replaces the rows; later pages add to them. */
    public static boolean isRefreshing(CListGalleryView view) {
        // Any page at or below 1 counts, so pages 0 and 1 both give true.
        return view.page <= 1;
    }

    public static BaseActivity getActivity(CListGalleryView view) {
        return view.activity;
    }

    public static ActionItem getRequestItem(CListGalleryView view) {
        return view.requestItem;
    }

    public static String getOptions(CListGalleryView view) {
        return view.options;
    }

    public static Gallery getListView(CListGalleryView view) {
        return view.listView;
    }

    public static ArrayList getCardItems(CListGalleryView view) {
        return view.cardItems;
    }

    public static ArrayList getImageItems(CListGalleryView view) {
        return view.imageItems;
    }

    public static ListPage getResult(CListGalleryView view) {
        return view.result;
    }

    public static void setResult(CListGalleryView view, ListPage result) {
        view.result = result;
    }

    public static LoadingDialog getProgressDialog(CListGalleryView view) {
        return view.progressDialog;
    }

    public static void setProgressDialog(CListGalleryView view, LoadingDialog dialog) {
        view.progressDialog = dialog;
    }

    public static GalleryLoadTask getLoadRunnable(CListGalleryView view) {
        return view.loadRunnable;
    }

    public static int getPage(CListGalleryView view) {
        return view.page;
    }

    public static void setPage(CListGalleryView view, int page) {
        view.page = page;
    }

    public static int getMaxPage(CListGalleryView view) {
        return view.maxPage;
    }

    public static int getSelectedIndex(CListGalleryView view) {
        return view.selectedIndex;
    }

    public static int getImageWidth(CListGalleryView view) {
        return view.imageWidth;
    }

    public static int getImageHeight(CListGalleryView view) {
        return view.imageHeight;
    }

    public static boolean isLoading(CListGalleryView view) {
        return view.loading;
    }

    public static void setLoading(CListGalleryView view, boolean loading) {
        view.loading = loading;
    }

    public static void setPaging(CListGalleryView view, boolean paging) {
        view.paging = paging;
    }
}
