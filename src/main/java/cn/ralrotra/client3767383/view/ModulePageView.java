/*
 * Shows a module page as a web view with an XListView on top of it. The list's headers are a
 * tap-to-refresh line and the ModulePageLayout panel, above the articles. init keeps the module id
 * and query, builds both views and posts ModulePageContentUpdater to fill them. A full reload runs
 * ModulePageViewLoadTask on a worker thread; showContent then resets paging and posts the updater
 * again. refreshActions copies the page's articles into the list and its actions into the title
 * bar. loadMore fetches page pageIndex+1 on a worker thread and appends it on the UI thread.
 * Helpers reach the private state through static accessors.
 */
package cn.ralrotra.client3767383.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.json.JSONObject;

import java.util.ArrayList;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.component.ModulePageLayout;
import cn.ralrotra.client3767383.component.XListView;
import unnamed.ActionDispatcher;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ArticleListAdapter;
import unnamed.FeedItem;
import unnamed.ImageUrlBuilder;
import unnamed.ListConfig;
import unnamed.ListViewRefreshClickListener;
import unnamed.LoadingDialog;
import unnamed.ModulePage;
import unnamed.ModulePageContentUpdater;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageItemClickListener;
import unnamed.ModulePageReloadCallback;
import unnamed.ModulePageViewLoadTask;
import unnamed.ModulePageWebViewClient;

/**
 * A module page: HTML content in a web view, or the native parts (ModulePageLayout) above the
 * page's article list. Pulling the list down (or tapping its refresh line) loads the page anew;
 * pulling it up (or tapping its footer) loads the next articles. The page's actions show in the title bar.
 */
public class ModulePageView extends FrameLayout {
    private BaseActivity activity;
    private ModulePage pageData;
    private int moduleId;
    /**
     * The action's parameter followed by the page's query; loadMore appends "&PageIndex=n" to it.
     */
    private String moduleParams = "";
    private WebView webView;
    private XListView contentLayout;
    private ModulePageLayout actionPanel;
    /**
     * The one list the adapter holds. refreshActions replaces its contents and loadMore appends to
     * it, so the adapter never needs a new list.
     */
    private final ArrayList<FeedItem> articles = new ArrayList<FeedItem>();
    private ArticleListAdapter articleAdapter;
    /**
     * The article page last shown; showContent sets it back to 1 after a full load.
     */
    private int pageIndex = 1;
    private LoadingDialog progressDialog;
    private final Handler handler = new Handler();
    private ModulePageViewLoadTask loadTask;
    /**
     * Cleared by showActionGroup; helpers read and set it through the accessors.
     */
    private boolean loading;

    public ModulePageView(Context context) {
        super(context);
    }

    public ModulePageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the loaded page; later loads ask the server for the action's module again. */
    public void init(BaseActivity activity, ActionItem action, ModulePage page) {
        this.activity = activity;
        this.moduleId = action.moduleId;
        // Joined as is, with nothing added between: a parameter "a=1" and a query "&b=2" give
        // "a=1&b=2".
        this.moduleParams = action.actionParam + page.query;
        this.pageData = page;
        this.progressDialog = LoadingDialog.create(activity);
        this.loadTask = new ModulePageViewLoadTask(this);
        webView = new WebView(activity);
        webView.setWebViewClient(new ModulePageWebViewClient(this));
        webView.setDownloadListener(new ModulePageDownloadListener(this));
        // The web view is added first, so the list added later draws above it; both fill the view.
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentLayout = new XListView(activity);
        TextView refresh = new TextView(activity);
        refresh.setText(R.string.xlist_header_tap);
        refresh.setGravity(Gravity.CENTER);
        refresh.setOnClickListener(new ListViewRefreshClickListener(contentLayout));
        // The refresh line is a selectable header so that its tap reaches
        // ListViewRefreshClickListener.
        contentLayout.addHeaderView(refresh, null, true);
        actionPanel = new ModulePageLayout(activity);
        // The panel is a non-selectable header, so the list's item click never fires for it.
        contentLayout.addHeaderView(actionPanel, null, false);
        // An article row runs its own action, whether the row or the list takes the tap.
        contentLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                view.performClick();
            }
        });
        // The adapter reads articles in place, so changes to it show after notifyDataSetChanged.
        articleAdapter = new ArticleListAdapter(actionPanel, activity, articles, articleStyle());
        contentLayout.setAdapter(articleAdapter);
        final ModulePageReloadCallback reload = new ModulePageReloadCallback(this);
        contentLayout.setXListViewListener(new XListView.IXListViewListener() {
            public void onRefresh() {
                reload.onReload();
            }

            public void onLoadMore() {
                loadMore();
            }
        });
        addView(contentLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // An empty title leaves the activity's title as it was.
        if (!page.title.equals("")) {
            activity.setTitleText(page.title, null);
        }
        // Posted, so the page is filled after init returns, on the handler's thread.
        handler.post(new ModulePageContentUpdater(this));
    }

    private ListConfig articleStyle() {
        // Built from an empty JSON object, then two fields are set to 1.
        ListConfig style = new ListConfig(new JSONObject());
        style.dividerType = 1;
        style.sizeLevel = 1;
        return style;
    }

    /** Loads the next page of articles off the UI thread and adds them to the list. */
    private void loadMore() {
        new Thread(new Runnable() {
            public void run() {
                ModulePage loaded = null;
                try {
                    // Asks for the page after the current one: with pageIndex 1 it sends
                    // "&PageIndex=2". pageIndex rises only after a successful reply, so a failure
                    // leaves it unchanged.
                    loaded = ImageUrlBuilder.fetchModulePage(activity, moduleId, moduleParams + "&PageIndex=" + (pageIndex + 1));
                } catch (Exception e) {
                    // Any exception leaves loaded null, which is then reported as the load error.
                    ImageUrlBuilder.logError("ZhuiDebug", "module page more", e);
                }
                final ModulePage next = loaded;
                handler.post(new Runnable() {
                    public void run() {
                        // The load-more state ends on every outcome, error included.
                        contentLayout.stopLoadMore();
                        if (next == null || !next.result.success) {
                            // With no page at all the generic load error shows; a failed result
                            // shows its own message.
                            ActionDispatcher.showError(activity, next == null ? activity.getString(R.string.loadError) : next.result.message, null);
                            return;
                        }
                        pageIndex++;
                        articles.addAll(next.articles);
                        articleAdapter.notifyDataSetChanged();
                        // Pull-up loading stays on only while the new page says there is more.
                        contentLayout.setPullLoadEnable(next.hasMore);
                    }
                });
            }
        }).start();
    }

    /** Offers the group's actions, and a retry unless the group forbids it. */
    public void showActionGroup(BaseActivity activity, ActionGroup group) {
        // Ends any loading state first: the flag, the dialog and the pull-down refresh.
        loading = false;
        progressDialog.dismiss();
        contentLayout.stopRefresh();
        // One slot per action, plus one for retry unless noRetry: 3 actions give 4 items, with
        // retry last.
        CharSequence[] items = new CharSequence[group.actions.size() + (group.noRetry ? 0 : 1)];
        for (int i = 0; i < group.actions.size(); i++) {
            items[i] = group.actions.get(i).title;
        }
        if (!group.noRetry) {
            items[items.length - 1] = activity.getString(R.string.btn_retry);
        }
        new AlertDialog.Builder(activity).setTitle(group.message).setItems(items, new ModulePageItemClickListener(this, group, activity, items)).show();
    }

    /** Shows the page data now held: its parts and its first articles. */
    public static void showContent(final ModulePageView view) {
        view.handler.post(new Runnable() {
            public void run() {
                view.contentLayout.stopRefresh();
                // Both runnables go to the same handler in order, so pageIndex is back to 1 before
                // the updater runs.
                view.pageIndex = 1;
            }
        });
        view.handler.post(new ModulePageContentUpdater(view));
    }

    /** Loads the page anew from the server. */
    public static void reload(ModulePageView view) {
        view.progressDialog.show();
        new Thread(view.loadTask).start();
    }

    /** Shows the page's articles and, in the title bar, its actions. */
    public static void refreshActions(final ModulePageView view) {
        // Clearing and refilling keeps the list object the adapter holds.
        view.articles.clear();
        view.articles.addAll(view.pageData.articles);
        view.articleAdapter.notifyDataSetChanged();
        view.contentLayout.setPullLoadEnable(view.pageData.hasMore);
        final ArrayList<ActionItem> actions = view.pageData.actions;
        // One action gets a title button with its own title. Several get a button that offers them
        // as a group, with the page title as message and no retry. With none, no button is set.
        if (actions.size() == 1) {
            view.activity.setTitleButton(actions.get(0).title, new View.OnClickListener() {
                public void onClick(View v) {
                    ActionDispatcher.dispatch(view.activity, actions.get(0), null);
                }
            });
        } else if (actions.size() > 1) {
            final ActionGroup group = new ActionGroup();
            group.message = view.pageData.title;
            group.actions = actions;
            group.noRetry = true;
            view.activity.setTitleButton(view.activity.getString(R.string.toolbar_extra), new View.OnClickListener() {
                public void onClick(View v) {
                    ActionDispatcher.showError(view.activity, group.message, group);
                }
            });
        }
    }

    public static BaseActivity getActivity(ModulePageView view) {
        return view.activity;
    }

    public static ModulePage getPageData(ModulePageView view) {
        return view.pageData;
    }

    public static void setPageData(ModulePageView view, ModulePage page) {
        view.pageData = page;
    }

    public static int getModuleId(ModulePageView view) {
        return view.moduleId;
    }

    public static String getModuleParams(ModulePageView view) {
        return view.moduleParams;
    }

    public static WebView getWebView(ModulePageView view) {
        return view.webView;
    }

    public static XListView getContentLayout(ModulePageView view) {
        return view.contentLayout;
    }

    public static ModulePageLayout getActionPanel(ModulePageView view) {
        return view.actionPanel;
    }

    public static LoadingDialog getProgressDialog(ModulePageView view) {
        return view.progressDialog;
    }

    public static Handler getHandler(ModulePageView view) {
        return view.handler;
    }

    public static ModulePageViewLoadTask getLoadTask(ModulePageView view) {
        return view.loadTask;
    }

    public static boolean isLoading(ModulePageView view) {
        return view.loading;
    }

    public static void setLoading(ModulePageView view, boolean loading) {
        view.loading = loading;
    }
}
