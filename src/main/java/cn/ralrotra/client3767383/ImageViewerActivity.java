/*
 * Shows the picture named by the "SourceID" extra at once, then loads its whole set on a
 * background thread and, on the UI thread, pages to the picture's position in that set. show
 * updates the web view, title, position text and arrow states together, and keeps sourceId on the
 * picture in front for getSourceId. The bar carries close, controls and two action buttons and is
 * shown and hidden through Controller by the touch listeners.
 */
package cn.ralrotra.client3767383;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ActionListAdapter;
import unnamed.CardItem;
import unnamed.CloseViewerClickListener;
import unnamed.ImageUrlBuilder;
import unnamed.PictureSet;
import unnamed.ViewerActionClickListener;
import unnamed.ViewerChromeClient;
import unnamed.ViewerTouchFocusListener;
import unnamed.ViewerTouchListener;
import unnamed.ViewerWebClient;

/**
 * Shows the pictures that belong with the picture of its "SourceID" (a picture's address), one
 * at a time in a zoomable web view, paging back and forth; its bar offers going home and the
 * actions of the picture in front.
 */
public class ImageViewerActivity extends Activity {
    public final Controller controller = new Controller();
    private WebView webView;
    private TextView titleView;
    private TextView positionView;
    private View previous;
    private View next;
    private View bar;
    /**
     * Empty until the set loads, which makes both arrows do nothing before then.
     */
    private ArrayList<CardItem> pictures = new ArrayList<CardItem>();
    /**
     * Position of the picture in front; only show changes it, so it always matches what the web
     * view shows.
     */
    private int index;
    private String sourceId;

    /** The address of the picture in front. */
    public static String getSourceId(ImageViewerActivity activity) {
        // Read by the viewer's listeners, so they act on the picture in front rather than the one
        // first opened.
        return activity.sourceId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_viewer);
        sourceId = getIntent().getStringExtra("SourceID");
        webView = (WebView) findViewById(R.id.viewer_web);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setWebViewClient(new ViewerWebClient(this));
        webView.setWebChromeClient(new ViewerChromeClient(this));
        webView.setOnTouchListener(new ViewerTouchFocusListener(this));
        titleView = (TextView) findViewById(R.id.viewer_title);
        positionView = (TextView) findViewById(R.id.viewer_position);
        bar = findViewById(R.id.viewer_bar);
        bar.setOnTouchListener(new ViewerTouchListener(this));
        findViewById(R.id.viewer_close).setOnClickListener(new CloseViewerClickListener(this));
        findViewById(R.id.viewer_controls).setOnClickListener(new ViewerActionClickListener(this));
        previous = findViewById(R.id.viewer_previous);
        previous.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The check repeats the disabled state, so a click that still arrives at either
                // end is ignored.
                if (index > 0) {
                    show(index - 1);
                }
            }
        });
        next = findViewById(R.id.viewer_next);
        next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (index < pictures.size() - 1) {
                    show(index + 1);
                }
            }
        });
        ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
        // Two action items built with only their types set; the adapter decides what each looks
        // like and does.
        for (int type : new int[] {100, 105}) {
            ActionItem item = new ActionItem();
            item.actionType = type;
            actions.add(item);
        }
        ActionListAdapter adapter = new ActionListAdapter(this, this, actions);
        ViewGroup actionBar = (ViewGroup) findViewById(R.id.viewer_actions);
        // The adapter's views are added straight into the bar instead of a list view, so every
        // action is built once up front.
        for (int i = 0; i < adapter.getCount(); i++) {
            actionBar.addView(adapter.getView(i, null, actionBar));
        }
        // The picture named by the intent loads before the set does, so the viewer shows something
        // while load runs.
        webView.loadUrl(ImageUrlBuilder.buildImageUrl(this, sourceId, 0, 0));
        load();
    }

    /** Loads the set the picture belongs to off the UI thread, then shows the picture in it. */
    private void load() {
        new Thread(new Runnable() {
            public void run() {
                PictureSet set = null;
                try {
                    // Any failure is logged and leaves set null, which the UI step reports as a
                    // load error.
                    set = ImageUrlBuilder.loadPictures(ImageViewerActivity.this, sourceId);
                } catch (Exception e) {
                    ImageUrlBuilder.logError("ImageViewer", "pictures of " + sourceId, e);
                }
                final PictureSet loaded = set;
                runOnUiThread(new Runnable() {
                    public void run() {
                        // A missing set shows the generic load error; a set whose status failed
                        // shows its own message and status.
                        if (loaded == null || !loaded.status.success) {
                            ActionDispatcher.showError(ImageViewerActivity.this, loaded == null ? getString(R.string.loadError) : loaded.status.message, loaded == null ? null : loaded.status);
                            return;
                        }
                        pictures = loaded.pictures;
                        // The set's own index picks the picture to show. It must lie within
                        // pictures, or get fails.
                        show(loaded.index);
                    }
                });
            }
        }).start();
    }

    /** Shows the picture at position i of the set. */
    private void show(int i) {
        index = i;
        // i must be within pictures, which the arrow guards and the loaded index assure.
        CardItem picture = pictures.get(i);
        sourceId = picture.imageUrl;
        titleView.setText(picture.title);
        // Shown one-based: the first of five pictures reads as position 1 of 5.
        positionView.setText(getString(R.string.viewer_position, i + 1, pictures.size()));
        previous.setEnabled(i > 0);
        next.setEnabled(i < pictures.size() - 1);
        webView.loadUrl(ImageUrlBuilder.buildImageUrl(this, sourceId, 0, 0));
    }

    /** The viewer's bar: shown on a touch, shown or hidden on request. */
    public final class Controller {
        public void touch() {
            bar.setVisibility(View.VISIBLE);
        }

        /**
         * Any state other than visible counts as hidden, so a toggle always ends in either shown
         * or gone.
         */
        public void toggle() {
            bar.setVisibility(bar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }
}
