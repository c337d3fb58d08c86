/*
 * Shows one post's detail page, inflated from a layout, and holds its views and paging state,
 * which helper classes read and change through the static accessors. init() wires up the views and
 * loaders and then either renders the given page or offers the failed status's actions.
 * renderContent() parses the JSON, resets both lists to their first loaded page, and posts the
 * view update and then a follow-up callback to the view's handler, in that order. A reload shows
 * the progress dialog and runs the stored load runnable on a new thread, which can call
 * renderContent() again from there.
 */
package cn.ralrotra.client3767383.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import unnamed.WeiboDetailChoiceListener;
import unnamed.ActionDispatcher;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ActionPage;
import unnamed.DetailData;
import unnamed.DetailListAdapter;
import unnamed.DetailPageUpdater;
import unnamed.DetailResult;
import unnamed.HtmlLoadRunnable;
import unnamed.LoadingDialog;
import unnamed.ReloadCallback;
import unnamed.TextSegment;
import unnamed.WeiboDetailLoadRunnable;
import unnamed.WeiboDetailPageCallback;
import unnamed.WeiboDetailRefreshCallback;

/**
 * A post's detail page (content type 3): the writer, the text (mentions and topics can be
 * tapped), its picture or the post it reposts, and two tabs listing its reposts (1) and its
 * comments (2) page by page, a footer row loading the next page. Buttons favour, comment on and
 * share the post; the title bar's button loads it again.
 */
public class WeiboDetailPageView extends FrameLayout {
    private BaseActivity activity;
    private ActionItem actionItem;
    /**
     * Bound to the thread that constructs the view, so everything renderContent() posts runs on
     * that thread.
     */
    private final Handler handler = new Handler();
    private LoadingDialog progressDialog;
    /** The loaded page; its content is the post's detail as JSON text. */
    private ActionPage pageResult;
    /**
     * Only stored here, and read and written through isLoading() and setLoading().
     */
    private boolean loading;
    private Runnable loadRunnable;
    private Runnable loadMoreRunnable;
    private DetailResult detailResult;
    /**
     * Starts on 1, and only setCurrentTab() changes it.
     */
    private byte currentTab = 1;
    /** The next page of the reposts and of the comments; the first came with the post. */
    private int forwardPage = 2;
    private int commentPage = 2;
    /**
     * Empty when the parsed detail has no item.
     */
    private String weiboId = "";
    /**
     * Both adapters are null until a helper sets them, and renderContent() clears them on every
     * render.
     */
    private DetailListAdapter forwardAdapter;
    private DetailListAdapter commentAdapter;
    private ListView listView;
    private ImageView avatarView;
    private ImageView imageView;
    private ImageView repostImageView;
    private TextView nameView;
    private TextView timeView;
    private TextView contentView;
    private TextView repostNameView;
    private TextView repostContentView;
    private TextView repostForwardCountView;
    private TextView repostCommentCountView;
    private TextView forwardTab;
    private TextView commentTab;
    private View repostLayout;
    private View favoriteButton;
    private View replyButton;
    private View shareButton;

    public WeiboDetailPageView(Context context) {
        super(context);
    }

    /** Shows the loaded page of the action in the activity. */
    public void init(BaseActivity activity, ActionItem item, ActionPage page) {
        this.activity = activity;
        actionItem = item;
        // Inflates into this frame as the parent, so the findViewById calls below find the page's
        // views among its children.
        LayoutInflater.from(activity).inflate(R.layout.weibo_detail_page, this);
        avatarView = (ImageView) findViewById(R.id.weibo_avatar);
        nameView = (TextView) findViewById(R.id.weibo_name);
        timeView = (TextView) findViewById(R.id.weibo_time);
        contentView = (TextView) findViewById(R.id.weibo_content);
        imageView = (ImageView) findViewById(R.id.weibo_image);
        repostLayout = findViewById(R.id.weibo_repost);
        repostNameView = (TextView) findViewById(R.id.weibo_repost_name);
        repostContentView = (TextView) findViewById(R.id.weibo_repost_content);
        repostImageView = (ImageView) findViewById(R.id.weibo_repost_image);
        repostForwardCountView = (TextView) findViewById(R.id.weibo_repost_forward_count);
        repostCommentCountView = (TextView) findViewById(R.id.weibo_repost_comment_count);
        forwardTab = (TextView) findViewById(R.id.weibo_forward_tab);
        commentTab = (TextView) findViewById(R.id.weibo_comment_tab);
        listView = (ListView) findViewById(R.id.weibo_list);
        favoriteButton = findViewById(R.id.weibo_favorite);
        replyButton = findViewById(R.id.weibo_reply);
        shareButton = findViewById(R.id.weibo_share);
        progressDialog = LoadingDialog.create(activity);
        // Both runnables are built once, and each reload starts a new Thread around the same
        // instance.
        loadRunnable = new HtmlLoadRunnable(this);
        loadMoreRunnable = new WeiboDetailLoadRunnable(this);
        final ReloadCallback reload = new WeiboDetailRefreshCallback(this);
        activity.setTitleButton(activity.getString(R.string.content_refresh), new OnClickListener() {
            public void onClick(View v) {
                reload.onReload();
            }
        });
        pageResult = page;
        // On a failed group, only the status dialog appears and the inflated views stay unfilled.
        if (!page.group.success) {
            showStatus(activity, page.group);
            return;
        }
        try {
            renderContent(this, activity, page.content);
        } catch (JSONException e) {
            // A JSON error ends in a generic load-error message, and the page stays unfilled.
            ActionDispatcher.showError(activity, activity.getString(R.string.loadError), null);
        }
    }

    /**
     * Shows the post of a loaded page (on the UI thread) and its title in the activity; the lists
     * start again from their first pages. May be called off the UI thread.
     */
    public static void renderContent(final WeiboDetailPageView view, Context context, String content) throws JSONException {
        // Invalid JSON throws here, before any field is touched, so a failed render leaves the
        // previous state in place.
        DetailData data = new DetailData(new JSONObject(content));
        view.weiboId = data.item == null ? "" : data.item.id;
        // These fields change on the calling thread, which may not be the UI thread, while the
        // view updates themselves wait for the handler.
        view.forwardAdapter = null;
        view.commentAdapter = null;
        view.forwardPage = 2;
        view.commentPage = 2;
        // The handler runs posted tasks in order, so the page update always finishes before
        // WeiboDetailPageCallback runs.
        view.handler.post(new DetailPageUpdater(view, data, view.activity));
        view.handler.post(new Runnable() {
            public void run() {
                new WeiboDetailPageCallback(view).onCallback();
            }
        });
    }

    /** Loads the post again. */
    public static void reloadPage(WeiboDetailPageView view, Context context) {
        // The dialog is shown on the calling thread, and loading then continues on a new thread.
        view.progressDialog.show();
        new Thread(view.loadRunnable).start();
    }

    /** Offers the status's actions after its message, then retry (unless it says no retry) and cancel. */
    public void showStatus(Context context, ActionGroup group) {
        CharSequence[] items = group.labels(context);
        // The listener also gets the items array, so it can match the chosen index to its label.
        new AlertDialog.Builder(context).setTitle(group.message).setItems(items, new WeiboDetailChoiceListener(this, group, context, items)).show();
    }

    /** Shows the text's segments in the text view; a segment with an action runs it when tapped. */
    public static void showSegments(WeiboDetailPageView view, ArrayList<TextSegment> segments, TextView textView) {
        final Context context = view.activity;
        SpannableStringBuilder text = new SpannableStringBuilder();
        boolean links = false;
        for (final TextSegment segment : segments) {
            // Taking start before appending makes the span cover exactly this segment. For
            // example, "Hi " followed by "@bob" with an action gives a span from 3 to 7.
            int start = text.length();
            text.append(segment.text);
            if (segment.action != null) {
                links = true;
                text.setSpan(new ClickableSpan() {
                    public void onClick(View widget) {
                        ActionDispatcher.dispatch(context, segment.action, null);
                    }
                }, start, text.length(), 0);
            }
        }
        textView.setText(text);
        // A ClickableSpan only receives taps when the TextView has a LinkMovementMethod, so it is
        // set only when there is a link.
        if (links) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /** Sizes the list to the height of all its rows, as it sits in the scrolling page. */
    public void setListViewHeightBasedOnChildren(ListView list) {
        ListAdapter adapter = list.getAdapter();
        // Without an adapter, the height is left as it is.
        if (adapter == null) {
            return;
        }
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built fresh with a null convertView and measured with 0 specs, meaning
            // UNSPECIFIED, so it takes its natural height.
            View row = adapter.getView(i, null, list);
            row.measure(0, 0);
            height += row.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = list.getLayoutParams();
        // Dividers fall only between rows. For example, three rows of 100px with a 2px divider
        // give 300 + 2×2 = 304, and an empty list gives 0.
        params.height = height + list.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        list.setLayoutParams(params);
    }

    public static BaseActivity getActivity(WeiboDetailPageView view) { return view.activity; }
    public static ActionItem getActionItem(WeiboDetailPageView view) { return view.actionItem; }
    public static Handler getHandler(WeiboDetailPageView view) { return view.handler; }
    public static LoadingDialog getProgressDialog(WeiboDetailPageView view) { return view.progressDialog; }
    public static ActionPage getPageResult(WeiboDetailPageView view) { return view.pageResult; }
    public static void setPageResult(WeiboDetailPageView view, ActionPage page) { view.pageResult = page; }
    public static boolean isLoading(WeiboDetailPageView view) { return view.loading; }
    public static void setLoading(WeiboDetailPageView view, boolean loading) { view.loading = loading; }
    public static Runnable getLoadRunnable(WeiboDetailPageView view) { return view.loadRunnable; }
    public static Runnable getLoadMoreRunnable(WeiboDetailPageView view) { return view.loadMoreRunnable; }
    public static DetailResult getDetailResult(WeiboDetailPageView view) { return view.detailResult; }
    public static void setDetailResult(WeiboDetailPageView view, DetailResult result) { view.detailResult = result; }
    public static byte getCurrentTab(WeiboDetailPageView view) { return view.currentTab; }
    public static void setCurrentTab(WeiboDetailPageView view, byte tab) { view.currentTab = tab; }
    public static int getForwardPage(WeiboDetailPageView view) { return view.forwardPage; }
    public static void setForwardPage(WeiboDetailPageView view, int page) { view.forwardPage = page; }
    public static int getCommentPage(WeiboDetailPageView view) { return view.commentPage; }
    public static void setCommentPage(WeiboDetailPageView view, int page) { view.commentPage = page; }
    public static String getWeiboId(WeiboDetailPageView view) { return view.weiboId; }
    public static DetailListAdapter getForwardAdapter(WeiboDetailPageView view) { return view.forwardAdapter; }
    public static void setForwardAdapter(WeiboDetailPageView view, DetailListAdapter adapter) { view.forwardAdapter = adapter; }
    public static DetailListAdapter getCommentAdapter(WeiboDetailPageView view) { return view.commentAdapter; }
    public static void setCommentAdapter(WeiboDetailPageView view, DetailListAdapter adapter) { view.commentAdapter = adapter; }
    public static ListView getListView(WeiboDetailPageView view) { return view.listView; }
    public static ImageView getAvatarView(WeiboDetailPageView view) { return view.avatarView; }
    public static TextView getNameView(WeiboDetailPageView view) { return view.nameView; }
    public static TextView getTimeView(WeiboDetailPageView view) { return view.timeView; }
    public static TextView getContentView(WeiboDetailPageView view) { return view.contentView; }
    public static ImageView getImageView(WeiboDetailPageView view) { return view.imageView; }
    public static View getRepostLayout(WeiboDetailPageView view) { return view.repostLayout; }
    public static TextView getRepostNameView(WeiboDetailPageView view) { return view.repostNameView; }
    public static TextView getRepostContentView(WeiboDetailPageView view) { return view.repostContentView; }
    public static ImageView getRepostImageView(WeiboDetailPageView view) { return view.repostImageView; }
    public static TextView getRepostForwardCountView(WeiboDetailPageView view) { return view.repostForwardCountView; }
    public static TextView getRepostCommentCountView(WeiboDetailPageView view) { return view.repostCommentCountView; }
    public static TextView getForwardTab(WeiboDetailPageView view) { return view.forwardTab; }
    public static TextView getCommentTab(WeiboDetailPageView view) { return view.commentTab; }
    public static View getFavoriteButton(WeiboDetailPageView view) { return view.favoriteButton; }
    public static View getReplyButton(WeiboDetailPageView view) { return view.replyButton; }
    public static View getShareButton(WeiboDetailPageView view) { return view.shareButton; }
}
