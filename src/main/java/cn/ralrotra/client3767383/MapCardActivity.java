/*
 * Reads the map item from the intent, titles the screen with it, and puts the header layout in a
 * scroll view. startLoading fetches the card on a new thread and posts the result to the handler.
 * There it hides the progress view, then either shows an error or keeps the card and runs the
 * loader that fills the views. The views are created elsewhere and passed in through the static
 * setters, then read back through the getters, so they can be found only after they have been set.
 */
package cn.ralrotra.client3767383;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import unnamed.ActionDispatcher;
import unnamed.CardItem;
import unnamed.DensityUtil;
import unnamed.ImageUrlBuilder;
import unnamed.MapCardHeaderLayout;
import unnamed.MapCardInfo;
import unnamed.MapCardLoader;

/**
 * A place's card, for the map item in its intent ("mapitem"): its picture, name, phone (tapped, it
 * dials), address and description, loaded from the server (MapCardHeaderLayout, MapCardLoader).
 */
public class MapCardActivity extends BaseActivity {
    private CardItem.MapItem place;
    private MapCardInfo cardInfo;
    private ImageView logoView;
    private TextView nameView;
    private TextView phoneView;
    private TextView addressView;
    private TextView descriptionView;
    private RelativeLayout phoneHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be a CardItem.MapItem; it is read before the title is set from it.
        place = (CardItem.MapItem) getIntent().getSerializableExtra("mapitem");
        setTitleText(place.title, null);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(new MapCardHeaderLayout(this, this));
        contentLayout.addView(scroll);
    }

    /** Loads the card off the UI thread, then shows it, or the server's message. */
    public static void startLoading(final MapCardActivity activity) {
        // Shown on the UI thread before the worker starts; only the posted runnable hides it
        // again, whatever the outcome.
        activity.progressView.setVisibility(View.VISIBLE);
        new Thread() {
            public void run() {
                // Stays null if the fetch throws, and the posted code treats null as a network
                // failure.
                MapCardInfo info = null;
                try {
                    info = ImageUrlBuilder.fetchMapCard(activity, activity.place);
                } catch (Exception e) {
                    ImageUrlBuilder.logError("MapCardActivity", "map card", e);
                }
                // Copied into a final local so the anonymous runnable can capture it.
                final MapCardInfo loaded = info;
                activity.handler.post(new Runnable() {
                    public void run() {
                        activity.progressView.setVisibility(View.GONE);
                        // There are three outcomes. No answer shows the generic bad-network text;
                        // an answer with a failed status shows its own message; a success is kept
                        // and drawn.
                        if (loaded == null) {
                            ActionDispatcher.showError(activity, activity.getString(R.string.common_badnetwork), null);
                        } else if (!loaded.status.success) {
                            ActionDispatcher.showError(activity, loaded.status.message, loaded.status);
                        } else {
                            // Set before the loader runs, so getCardInfo returns it from then on.
                            activity.cardInfo = loaded;
                            new MapCardLoader(activity).run();
                        }
                    }
                });
            }
        }.start();
    }

    public static MapCardInfo getCardInfo(MapCardActivity activity) {
        return activity.cardInfo;
    }

    /** The logo's size in pixels (56dp square). */
    public static int getImageWidth(MapCardActivity activity) {
        return DensityUtil.dpToPx(activity, 56);
    }

    public static int getImageHeight(MapCardActivity activity) {
        return DensityUtil.dpToPx(activity, 56);
    }

    public static ImageView getLogoView(MapCardActivity activity) {
        return activity.logoView;
    }

    public static void setLogoView(MapCardActivity activity, ImageView view) {
        activity.logoView = view;
    }

    public static TextView getNameView(MapCardActivity activity) {
        return activity.nameView;
    }

    public static void setNameView(MapCardActivity activity, TextView view) {
        activity.nameView = view;
    }

    public static TextView getPhoneView(MapCardActivity activity) {
        return activity.phoneView;
    }

    public static void setPhoneView(MapCardActivity activity, TextView view) {
        activity.phoneView = view;
    }

    public static TextView getAddressView(MapCardActivity activity) {
        return activity.addressView;
    }

    public static void setAddressView(MapCardActivity activity, TextView view) {
        activity.addressView = view;
    }

    public static TextView getDescriptionView(MapCardActivity activity) {
        return activity.descriptionView;
    }

    public static void setDescriptionView(MapCardActivity activity, TextView view) {
        activity.descriptionView = view;
    }

    public static RelativeLayout getPhoneHolder(MapCardActivity activity) {
        return activity.phoneHolder;
    }

    public static void setPhoneHolder(MapCardActivity activity, RelativeLayout view) {
        activity.phoneHolder = view;
    }
}
