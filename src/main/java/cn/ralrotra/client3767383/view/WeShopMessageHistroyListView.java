/*
 * Shows one conversation and pages back through its history. Shared state (items, result, page,
 * isLoading, the timestamps) is kept in public fields so the loader, update and load tasks can
 * read and write it. showFirstPage resets to page 1 and rebuilds the list at once;
 * showLoadingState moves page forward before a MessageLoadTask fetches it; onLoadFinished posts
 * MessageListUpdateTask to the activity's handler. onSend sends on a worker thread, then on
 * success clears the input and reloads the newest page through historyLoader. getHandler returns
 * the activity's handler, so posting works even before the view is attached to a window.
 */
package cn.ralrotra.client3767383.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.component.MySendMessage;
import unnamed.ActionGroup;
import unnamed.ChatMessage;
import unnamed.DismissDialogListener3;
import unnamed.HistoryListLoader;
import unnamed.ImageUrlBuilder;
import unnamed.MessageHistory;
import unnamed.MessageListAdapter;
import unnamed.MessageListUpdateTask;
import unnamed.MessageLoadTask;
import unnamed.ProductInfo;
import unnamed.ResultCallback;
import unnamed.ResultFinishCallback;

/**
 * A conversation (action type 240): its messages ten a page, the newest at the bottom, older
 * pages loaded from the row at the top; the box at the bottom sends a new message. Tapping a
 * message's product picture slides in the product's preview.
 */
public class WeShopMessageHistroyListView extends LinearLayout implements MySendMessage.OnSendListener {
    /**
     * Holds every page shown so far; only showFirstPage clears it.
     */
    public ArrayList<ChatMessage> items = new ArrayList<ChatMessage>();
    /** The page last loaded. */
    public MessageHistory result;
    public MessageListAdapter adapter;
    /**
     * Set here only by showLoadingState; the field is public so the tasks can clear it.
     */
    public boolean isLoading;
    public int totalPages;
    /**
     * Both timestamps start empty rather than null, so string comparisons on them are safe before
     * the first page arrives.
     */
    public String lastTime = "";
    public String firstMessageTime = "";
    /**
     * A single SimpleDateFormat instance shared by the tasks; SimpleDateFormat is not thread-safe,
     * so it must be used from one thread at a time.
     */
    public final SimpleDateFormat dateParser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    private BaseActivity activity;
    private MessageHistory chatTarget;
    private int page = 1;
    private ListView listView;
    private MySendMessage sendBox;
    private LinearLayout previewLayout;
    private ImageView previewImage;
    private ImageView arrowView;
    private TextView previewTitle;
    private TextView previewPrice;
    private Button previewClose;
    private final HistoryListLoader historyLoader = new HistoryListLoader(this);
    private final ResultCallback resultCallback = new ResultFinishCallback(this);

    public WeShopMessageHistroyListView(Context context) {
        super(context);
    }

    /** Shows the conversation whose first page UserMessageTask loaded. */
    public void init(BaseActivity activity, MessageHistory history) {
        this.activity = activity;
        chatTarget = history;
        setOrientation(VERTICAL);
        activity.setTitleText(history.title, null);
        previewLayout = new LinearLayout(activity);
        previewLayout.setOrientation(VERTICAL);
        previewLayout.setVisibility(GONE);
        arrowView = new ImageView(activity);
        arrowView.setImageResource(android.R.drawable.arrow_down_float);
        previewLayout.addView(arrowView);
        previewImage = new ImageView(activity);
        // Sized 0 by 0 here, so the image takes no space until its layout params change.
        previewLayout.addView(previewImage, new LayoutParams(0, 0));
        previewTitle = new TextView(activity);
        previewLayout.addView(previewTitle);
        previewPrice = new TextView(activity);
        previewLayout.addView(previewPrice);
        previewClose = new Button(activity);
        previewClose.setText(R.string.service_finish);
        previewLayout.addView(previewClose);
        addView(previewLayout);
        listView = new ListView(activity);
        // Weight 1 over a height of 0 lets the list fill the space between the preview and the
        // send box.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        sendBox = new MySendMessage(activity);
        MySendMessage.getInputView(sendBox).setId(R.id.message_input);
        // The send box calls onSend on this view.
        sendBox.setOnSendListener(this);
        addView(sendBox);
        showFirstPage(history);
    }

    /** Lists this newest page in place of the pages shown so far. */
    public void showFirstPage(MessageHistory history) {
        // items and page are reset before the update task runs, and run() executes it on the
        // calling thread right away instead of posting it.
        items.clear();
        page = 1;
        result = history;
        new MessageListUpdateTask(this).run();
    }

    /** Sends what was typed; once sent, the newest page shows again with it. */
    public void onSend() {
        // The text is read on the UI thread before the worker starts, because widgets must not be
        // touched from the background thread.
        final String text = MySendMessage.getInputView(sendBox).getText().toString();
        new Thread(new Runnable() {
            public void run() {
                ActionGroup status;
                try {
                    status = ImageUrlBuilder.sendMessage(activity, chatTarget.sessionId, text);
                } catch (Exception e) {
                    status = new ActionGroup();
                    status.message = activity.getString(R.string.common_badnetwork);
                }
                final ActionGroup sent = status;
                // Posted back to the activity's handler, since the input and dialogs may only be
                // changed on the UI thread.
                activity.handler.post(new Runnable() {
                    public void run() {
                        if (sent.success) {
                            // The input is cleared only on success; a failed send keeps the text
                            // so it can be sent again.
                            MySendMessage.getInputView(sendBox).setText("");
                            resultCallback.finishWithResult();
                            historyLoader.load();
                        } else {
                            showError(activity, sent.message);
                        }
                    }
                });
            }
        }).start();
    }

    /** Marks the next older page as loading; the load-more row starts it. */
    public void showLoadingState() {
        isLoading = true;
        // Incremented before the load runs, so the loader reads the page it should fetch: from
        // page 1, the first call asks for page 2.
        page++;
    }

    public void onLoadFinished() {
        // Safe to call from a loading thread, because the list update is posted to the activity's
        // handler.
        getHandler().post(new MessageListUpdateTask(this));
    }

    public void showError(BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setTitle(R.string.dialog_title_info).setMessage(message)
                .setPositiveButton(R.string.btn_ok, new DismissDialogListener3(this)).show();
    }

    public BaseActivity getActivity() {
        return activity;
    }

    @Override
    public Handler getHandler() {
        return activity.handler;
    }

    public MessageHistory getChatTarget() {
        return chatTarget;
    }

    public ArrayList<ProductInfo> getProducts() {
        return chatTarget.products;
    }

    public Runnable getLoadTask() {
        // A new task on each call, so each load works with the page and state as they stand when
        // it starts.
        return new MessageLoadTask(this);
    }

    public int getPage() {
        return page;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public ListView getListView() {
        return listView;
    }

    public View getPreviewLayout() {
        return previewLayout;
    }

    public ImageView getPreviewImage() {
        return previewImage;
    }

    public ImageView getArrowView() {
        return arrowView;
    }

    public TextView getPreviewTitle() {
        return previewTitle;
    }

    public TextView getPreviewPrice() {
        return previewPrice;
    }

    public Button getPreviewCloseButton() {
        return previewClose;
    }
}
