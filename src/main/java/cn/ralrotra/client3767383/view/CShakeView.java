/*
 * Turns a shake, or a tap on the picture, into a server query and shows the card that is found.
 * The ShakeDetector calls shake, which shows the progress dialog and asks the server on a new
 * thread. A card found is posted back to the handler and drawn by show, while a failure posts
 * ShakeErrorDialogRunnable. The detector listens only while the view is attached to a window, and
 * it is armed again each time a card is shown.
 */
package cn.ralrotra.client3767383.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import unnamed.ActionItem;
import unnamed.CardItem;
import unnamed.DensityUtil;
import unnamed.ImageUrlBuilder;
import unnamed.LoadingDialog;
import unnamed.ShakeDetector;
import unnamed.ShakeErrorDialogRunnable;
import unnamed.ShakeHolder;
import unnamed.ShakeViewHelper;

/**
 * Shake: shaking the phone (or tapping its picture) asks the server what turns up among what the
 * action names; the card found shows with a button that opens it. When nothing turns up a dialog
 * says so, and the next shake tries again.
 */
public class CShakeView extends FrameLayout {
    private BaseActivity activity;
    private ActionItem actionItem;
    private final Handler handler = new Handler();
    private LoadingDialog progressDialog;
    private ShakeDetector shakeDetector;
    /**
     * Holds the result's views, filled once in init.
     */
    private ShakeHolder holder;
    /**
     * The card shown last; null until a shake finds one, and read through getCard.
     */
    private CardItem card;

    public CShakeView(Context context) {
        super(context);
    }

    public void init(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        actionItem = item;
        LayoutInflater.from(activity).inflate(R.layout.shake_page, this);
        progressDialog = LoadingDialog.create(activity);
        holder = new ShakeHolder(this);
        holder.image = (ImageView) findViewById(R.id.shake_card_image);
        holder.title = (TextView) findViewById(R.id.shake_card_title);
        holder.subtitle = (TextView) findViewById(R.id.shake_card_subtitle);
        holder.setOpenButton(findViewById(R.id.shake_card_open));
        // The detector runs shake on each shake it reports.
        shakeDetector = new ShakeDetector(new Runnable() {
            public void run() {
                shake();
            }
        });
        final ShakeViewHelper helper = new ShakeViewHelper(this);
        findViewById(R.id.shake_picture).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                helper.triggerShake();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Listening starts when the view goes on screen and stops in onDetachedFromWindow, so the
        // sensor is not held after the view leaves.
        shakeDetector.start(activity);
    }

    @Override
    protected void onDetachedFromWindow() {
        shakeDetector.stop(activity);
        super.onDetachedFromWindow();
    }

    /** Asks the server what the shake found, then shows it or says nothing turned up. */
    private void shake() {
        progressDialog.show();
        new Thread(new Runnable() {
            public void run() {
                try {
                    // actionParam names what the shake may turn up.
                    final CardItem found = ImageUrlBuilder.shake(activity, actionItem.actionParam);
                    handler.post(new Runnable() {
                        public void run() {
                            progressDialog.dismiss();
                            show(found);
                        }
                    });
                } catch (Exception e) {
                    // Any Exception from the query ends here, whatever its cause.
                    ImageUrlBuilder.logError("Shake", "nothing found", e);
                    progressDialog.dismiss();
                    handler.post(new ShakeErrorDialogRunnable(CShakeView.this));
                }
            }
        }).start();
    }

    private void show(CardItem found) {
        card = found;
        holder.title.setText(found.title);
        holder.subtitle.setText(found.subtitle);
        // 64 dp in pixels, used for both the URL and the loaded size: at density 2 this gives 128
        // px.
        int size = DensityUtil.dpToPx(activity, 64);
        activity.imageLoader.loadImage(activity, ImageUrlBuilder.buildImageUrl(activity, found.imageUrl, size, size), holder.image, activity.defaultImage, size, size, null, 0);
        // Shown here; nothing in this class hides it again, so later shakes only replace its
        // contents.
        findViewById(R.id.shake_result).setVisibility(VISIBLE);
        shakeDetector.arm();
    }

    public static BaseActivity getActivity(CShakeView view) { return view.activity; }
    public static CardItem getCard(CShakeView view) { return view.card; }
    public static ShakeDetector getShakeDetector(CShakeView view) { return view.shakeDetector; }
}
