/*
 * Turns a ModulePage into native views. bind clears whatever a previous page left, registers a
 * PageTouchListener on the activity's content layout, and adds each ListConfig part by its type
 * through addPart, with a heading first where the part has a title. Two kinds of motion share one
 * daemon Timer: galleries flip every 4 seconds on the main thread, and the single roller is
 * advanced by PageFlipTask through its PageFlipHandler. stop cancels both, and detaching from the
 * window calls it. Helper classes given this layout read its activity, colours, gallery states and
 * roller index through the static accessors.
 */
package cn.ralrotra.client3767383.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import cn.ralrotra.client3767383.BaseActivity;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ArticleListAdapter;
import unnamed.AttachmentClickListener;
import unnamed.AttachmentTapListener;
import unnamed.DensityUtil;
import unnamed.DynamicViewLayout;
import unnamed.EditTextLayout;
import unnamed.FeedItem;
import unnamed.GalleryLayout;
import unnamed.ImageFrameView;
import unnamed.ImageGridAdapter;
import unnamed.ImageLoader;
import unnamed.ImageTextAdapter;
import unnamed.ImageUrlBuilder;
import unnamed.ListConfig;
import unnamed.ListViewLayout;
import unnamed.ModulePage;
import unnamed.ModulePageAdapter;
import unnamed.PageFlipHandler;
import unnamed.PageFlipTask;
import unnamed.PageTouchListener;
import unnamed.RollerLayout;
import unnamed.TextFrameLayout;
import unnamed.TextItemLayout;

/**
 * The native body of a module page: its parts one under another, each by its kind. A tap on an
 * item runs its action; galleries and the roller turn by themselves every few seconds (a gallery
 * not while held).
 */
public class ModulePageLayout extends LinearLayout {
    /**
     * Part types as ListConfig.type carries them; any other value adds only the part's title.
     */
    public static final int PART_GRID = 1;
    public static final int PART_TEXT = 2;
    public static final int PART_GALLERY = 3;
    public static final int PART_ARTICLES = 4;
    public static final int PART_ROLLER = 5;
    public static final int PART_ATTACHMENTS = 6;
    public static final int PART_EDIT = 7;
    public static final int PART_IMAGE_TEXT = 8;
    public static final int PART_DYNAMIC = 9;
    public static final int PART_IMAGE = 10;
    public static final int PART_FEED = 11;

    /** The colours of the part styles: striped rows, dividers and frames. */
    public static class Colors {
        /**
         * Opaque ARGB colours; the fields are public, so a caller can change them through
         * getColors.
         */
        public int styleEightEven = 0xfff4f4f4;
        public int styleEightOdd = 0xffffffff;
        public int styleNineEven = 0xff2b2b3a;
        public int styleNineOdd = 0xff3a3a4c;
        public int dividerPrimary = 0xffcccccc;
        public int dividerSecondary = 0xff8c6bb1;
    }

    /** The roller's turns, posted by PageFlipTask. */
    public Handler handler;
    private BaseActivity activity;
    private final Colors colors = new Colors();
    /**
     * One flag per gallery, in gallery order, saying whether it is held; flipGalleries and
     * isFlipping read it.
     */
    private final ArrayList<Boolean> pressedStates = new ArrayList<Boolean>();
    /**
     * One flag per gallery, in gallery order, saying whether it may turn by itself.
     */
    private final ArrayList<Boolean> enabledStates = new ArrayList<Boolean>();
    private final ArrayList<GalleryLayout> galleries = new ArrayList<GalleryLayout>();
    /**
     * Index of the roller item that a tap on the roller opens.
     */
    private int currentIndex;
    /**
     * Made on first need by timer(); null while nothing is turning.
     */
    private Timer timer;

    public ModulePageLayout(Context context) {
        this(context, null);
    }

    public ModulePageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // A BaseActivity context is kept at once; bind sets the activity again in any case.
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
    }

    /** Builds the page's parts and starts their turning. */
    public void bind(ModulePage page, BaseActivity activity) {
        this.activity = activity;
        // The old timer is stopped first, so the previous page's galleries and roller stop turning
        // before their views are dropped.
        stop();
        removeAllViews();
        galleries.clear();
        pressedStates.clear();
        enabledStates.clear();
        // Reset so that the new page can have a roller, since addPart adds one only while handler
        // is null.
        handler = null;
        currentIndex = 0;
        // Every touch on the content now reaches the page's listener before the page's own views.
        activity.contentLayout.setOndispatchTouchEvent(new PageTouchListener(this, activity));
        for (ListConfig part : page.parts) {
            addPart(part);
        }
        // Galleries first flip after 4 seconds, then every 4 seconds. The timer task only posts,
        // so the flip itself runs on the main thread with the views.
        if (!galleries.isEmpty()) {
            timer().schedule(new TimerTask() {
                public void run() {
                    post(new Runnable() {
                        public void run() {
                            flipGalleries();
                        }
                    });
                }
            }, 4000, 4000);
        }
        // Only a page with a roller has a handler; message 1 is sent to it once all parts are
        // built.
        if (handler != null) {
            handler.sendEmptyMessage(1);
        }
    }

    private void addPart(final ListConfig part) {
        Context context = getContext();
        // Edit parts show their title inside the edit layout, so they get no heading here.
        if (!part.title.equals("") && part.type != PART_EDIT) {
            TextFrameLayout title = new TextFrameLayout(this, context);
            title.textView.setText(part.title);
            title.textView.setTextColor(part.titleColor);
            title.textView.setPadding(10, 10, 10, 4);
            addView(title);
        }
        switch (part.type) {
            case PART_GRID:
                ImageGridAdapter grid = new ImageGridAdapter(this, context, part.items, 0, part);
                // A column count of 0 or less becomes 1, which keeps the modulo in addRows from
                // dividing by zero.
                addRows(grid, Math.max(part.columns, 1), part.items, false);
                break;
            case PART_TEXT:
                addTexts(part);
                break;
            case PART_GALLERY:
                addGallery(part);
                break;
            case PART_ARTICLES:
                // Articles sit in a list view of their own rather than in rows.
                ListViewLayout list = new ListViewLayout(this, context);
                list.listView.setAdapter(new ArticleListAdapter(this, context, part.items, part));
                addView(list);
                break;
            case PART_ROLLER:
                // Only the first roller part that has items gets a roller; later roller parts, and
                // an empty one, add nothing but their title.
                if (handler == null && part.items.size() > 0) {
                    addRoller(part);
                }
                break;
            case PART_ATTACHMENTS:
                // Uses the same adapter as image-text parts, but taps go to
                // AttachmentClickListener instead of AttachmentTapListener.
                addRows(new ImageTextAdapter(this, context, part.items, part), 1, part.items, true);
                break;
            case PART_EDIT:
                addEdit(part);
                break;
            case PART_IMAGE_TEXT:
                addRows(new ImageTextAdapter(this, context, part.items, part), 1, part.items, false);
                break;
            case PART_DYNAMIC:
                // Added only when getLayoutId finds a non-zero id for the part's name; otherwise
                // the part is skipped.
                if (DensityUtil.getLayoutId(context, part.name) != 0) {
                    addView(new DynamicViewLayout(this, context, part.name));
                }
                break;
            case PART_IMAGE:
                // One framed picture per item; a tap on a picture runs its item's action.
                for (FeedItem item : part.items) {
                    ImageFrameView frame = new ImageFrameView(this, context);
                    // With adjustViewBounds the view takes the picture's proportions; the picture
                    // is asked for at full page width and height 0.
                    frame.image.setAdjustViewBounds(true);
                    int width = getPageWidth(this);
                    activity.imageLoader.loadImage(context, ImageUrlBuilder.buildImageUrl(context, item.imageUrl, width, 0), frame.image, activity.defaultImage, width, 0, null, 0);
                    frame.image.setOnClickListener(new AttachmentTapListener(this, item));
                    addView(frame);
                }
                break;
            case PART_FEED:
                // Feed rows go straight into this layout, not into a list view, so they scroll
                // with the rest of the page.
                ModulePageAdapter feed = new ModulePageAdapter(this, context, part.items, part);
                for (int i = 0; i < feed.getCount(); i++) {
                    addView(feed.getView(i, null, this));
                }
                break;
            default:
                break;
        }
    }

    /** Adds the adapter's views in rows of the given width; a tap runs the item's action. */
    private void addRows(BaseAdapter adapter, int columns, ArrayList<FeedItem> items, boolean attachments) {
        LinearLayout row = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Example: 5 views in 2 columns start rows at 0, 2 and 4, and the last row holds one
            // view.
            if (i % columns == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            View view = adapter.getView(i, null, row);
            // items must line up with the adapter's positions, because each listener takes
            // items.get(i).
            view.setOnClickListener(attachments ? new AttachmentClickListener(this, items.get(i)) : new AttachmentTapListener(this, items.get(i)));
            // A single column fills the width; with more columns, each view keeps its own width.
            row.addView(view, new LayoutParams(columns == 1 ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void addTexts(ListConfig part) {
        // The column count is used only when displayMode is above 1 and columns is positive;
        // otherwise there is one item per row. Example: columns 3 with displayMode 1 gives one
        // item per row.
        int columns = part.columns > 0 && part.displayMode > 1 ? part.columns : 1;
        LinearLayout row = null;
        for (int i = 0; i < part.items.size(); i++) {
            FeedItem item = part.items.get(i);
            if (i % columns == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            TextItemLayout title = new TextItemLayout(this, getContext(), part, false);
            title.textView.setText(item.title);
            cell.addView(title);
            // The summary line is left out when the summary is empty.
            if (!item.summary.equals("")) {
                TextItemLayout summary = new TextItemLayout(this, getContext(), part, true);
                summary.textView.setText(item.summary);
                cell.addView(summary);
            }
            cell.setOnClickListener(new AttachmentTapListener(this, item));
            row.addView(cell);
        }
    }

    private void addGallery(ListConfig part) {
        final GalleryLayout layout = new GalleryLayout(this, getContext());
        final ArrayList<FeedItem> items = part.items;
        layout.gallery.setAdapter(new ImageGridAdapter(this, getContext(), items, 2, part));
        layout.pointPageView.setPageCount(items.size());
        layout.gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the point indicator on the shown picture, whether the user or the timer
                // turned the gallery.
                layout.setPageIndex(position);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        layout.gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                new AttachmentTapListener(ModulePageLayout.this, items.get(position)).onClick(view);
            }
        });
        // A gallery's index in galleries is also its index in the two state lists.
        galleries.add(layout);
        addView(layout);
    }

    /** Turns each gallery that is enabled and not held to its next picture. */
    private void flipGalleries() {
        for (int i = 0; i < galleries.size(); i++) {
            // Reads both state lists by gallery index, so each list must hold an entry for every
            // gallery, in the same order.
            if (enabledStates.get(i) && !pressedStates.get(i)) {
                galleries.get(i).gallery.flip();
            }
        }
    }

    private void addRoller(final ListConfig part) {
        RollerLayout roller = new RollerLayout(this, getContext());
        ImageTextAdapter adapter = new ImageTextAdapter(this, getContext(), part.items, part);
        // Setting handler also marks that this page has its roller, which stops addPart from
        // adding another.
        handler = new PageFlipHandler(this, part.items.size(), roller, part, adapter, null);
        roller.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens the item at currentIndex, the one the roller shows as its turns move the
                // index.
                new AttachmentTapListener(ModulePageLayout.this, part.items.get(currentIndex)).onClick(v);
            }
        });
        addView(roller);
        // interval is in seconds, and 0 or less becomes 1. Example: interval 5 gives a first turn
        // after 5000 ms and one every 5000 ms after that.
        long period = Math.max(part.interval, 1) * 1000L;
        timer().schedule(new PageFlipTask(this), period, period);
    }

    private Timer timer() {
        if (timer == null) {
            // A daemon timer, so its thread never keeps the process alive.
            timer = new Timer(true);
        }
        return timer;
    }

    /** An edit field with a button per action; a button runs its action with the typed text. */
    private void addEdit(final ListConfig part) {
        final EditTextLayout edit = new EditTextLayout(this, getContext());
        edit.textView.setText(part.title);
        addView(edit);
        for (final FeedItem item : part.items) {
            // One button for each action of every item, all placed inside the edit layout.
            for (final ActionItem action : item.actions) {
                Button button = new Button(getContext());
                button.setText(action.title);
                button.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The typed text is appended to the action as one more query pair.
                        // Example: part name "q" and text "a b" give "&q=a%20b".
                        ActionDispatcher.dispatch(activity, action, "&" + part.name + "=" + Uri.encode(edit.editText.getText().toString()), null);
                    }
                });
                edit.addView(button);
            }
        }
    }

    /** Stops the turning of galleries and roller. */
    public void stop() {
        if (timer != null) {
            // A cancelled Timer takes no new tasks, so it is dropped, and timer() makes a fresh
            // one next time.
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping here keeps the timer from turning views that are no longer on screen.
        stop();
        super.onDetachedFromWindow();
    }

    /**
     * Colours a row for the style and returns its text colour: plain rows keep their background,
     * the dark styles (odd, and 9) get light text.
     */
    public static int applyStyle(ModulePageLayout layout, View view, int styleType) {
        // Styles 0 and 8 keep the row's background and return dark grey text.
        if (styleType == 0 || styleType == 8) {
            return Color.rgb(34, 34, 34);
        }
        boolean dark = styleType % 2 == 1;
        if (styleType < 8) {
            // Example: style 3 is dark, with background rgb(90, 60, 90) and white text. Style 4 is
            // light, with background rgb(240, 220, 230) and dark grey text. Style 9 is dark but
            // gets no background, only white text.
            view.setBackgroundColor(dark ? Color.rgb(60 + 10 * styleType, 60, 90) : Color.rgb(240, 240 - 5 * styleType, 230));
        }
        return dark ? Color.WHITE : Color.rgb(34, 34, 34);
    }

    public static BaseActivity getActivity(ModulePageLayout layout) {
        return layout.activity;
    }

    public static Colors getColors(ModulePageLayout layout) {
        return layout.colors;
    }

    public static ImageLoader getImageLoader(ModulePageLayout layout) {
        return layout.activity.imageLoader;
    }

    public static Bitmap getPlaceholder(ModulePageLayout layout) {
        return layout.activity.defaultImage;
    }

    public static int getPageWidth(ModulePageLayout layout) {
        return layout.activity.screenWidth;
    }

    public static ArrayList<Boolean> getPressedStates(ModulePageLayout layout) {
        return layout.pressedStates;
    }

    public static ArrayList<Boolean> getEnabledStates(ModulePageLayout layout) {
        return layout.enabledStates;
    }

    /** Whether a gallery is being held or dragged. */
    public static boolean isFlipping(ModulePageLayout layout) {
        // True when any gallery's pressed flag is set.
        return layout.pressedStates.contains(Boolean.TRUE);
    }

    public static int getCurrentIndex(ModulePageLayout layout) {
        return layout.currentIndex;
    }

    public static void setCurrentIndex(ModulePageLayout layout, int index) {
        layout.currentIndex = index;
    }

    public static void incrementCurrentIndex(ModulePageLayout layout) {
        // Only adds one with no wrap-around; keeping the index within the item count is up to the
        // caller.
        layout.currentIndex++;
    }
}
