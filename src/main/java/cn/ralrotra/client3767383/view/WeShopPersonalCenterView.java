/*
 * Builds a vertical layout with a hidden progress bar, the home page list filling the free height
 * and a favourite row at the bottom, then fills them from a HomePageResult through show. refresh
 * loads the page again on a worker thread and posts the result back through the activity's handler
 * to show. An application-wide lifecycle callback ties reloading to the owning activity: once
 * setNeedRefresh has set the flag, the next resume of that activity runs
 * PersonalCenterRefreshTask. The callback removes itself when that activity is destroyed. The
 * static accessors give the task and binder classes reach into the private fields.
 */
package cn.ralrotra.client3767383.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import unnamed.ActionItem;
import unnamed.HomePageResult;
import unnamed.ImageUrlBuilder;
import unnamed.PersonalCenterBinder;
import unnamed.PersonalCenterHideTask;
import unnamed.PersonalCenterLoadTask;
import unnamed.PersonalCenterRefreshTask;

/**
 * A user's home page, the personal centre (action type 200009, "&hpUid=.." or none for one's
 * own): who the user is, their shop and the home page's entries. After an entry was opened, the
 * page loads anew when its screen shows again.
 */
public class WeShopPersonalCenterView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem action;
    private ListView listView;
    private ProgressBar progressView;
    /**
     * Set through setNeedRefresh, read and cleared on the owning activity's next resume, so one
     * set flag gives at most one reload.
     */
    private boolean needRefresh;
    /**
     * The favourite state of the page shown last; null hides the whole favourite row.
     */
    private HomePageResult.FavoriteState favoriteState;
    private TextView favoriteCountView;
    private Button favoriteButton;

    public WeShopPersonalCenterView(Context context) {
        super(context);
    }

    /** Shows the home page that ActionLaunchTask loaded. */
    public void setData(BaseActivity activity, ActionItem action, HomePageResult page) {
        this.activity = activity;
        this.action = action;
        setOrientation(VERTICAL);
        // Added first and hidden; refresh makes it visible while a load runs.
        progressView = new ProgressBar(activity);
        progressView.setVisibility(GONE);
        addView(progressView);
        LinearLayout favoriteRow = new LinearLayout(activity);
        favoriteCountView = new TextView(activity);
        favoriteCountView.setPadding(12, 0, 12, 0);
        favoriteButton = new Button(activity);
        favoriteButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Only a shop not yet favourited starts PersonalCenterLoadTask on a new thread;
                // otherwise the tap does nothing. show hides the row while favoriteState is null,
                // so the button cannot be pressed then.
                if (!favoriteState.favorited) {
                    new Thread(new PersonalCenterLoadTask(WeShopPersonalCenterView.this)).start();
                }
            }
        });
        favoriteRow.addView(favoriteButton);
        favoriteRow.addView(favoriteCountView);
        listView = new ListView(activity);
        // Height 0 with weight 1 gives the list all the height the progress bar and favourite row
        // leave; the row is added after it, so it sits at the bottom.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(favoriteRow);
        // show needs the favourite row already attached, because it hides or shows
        // favoriteButton's parent.
        show(page);
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityResumed(Activity activity) {
                // The callback fires for every activity of the application, so the identity check
                // keeps the reload to the one hosting this view. Clearing the flag first keeps a
                // second resume from reloading again.
                if (activity == WeShopPersonalCenterView.this.activity && needRefresh) {
                    needRefresh = false;
                    activity.runOnUiThread(new PersonalCenterRefreshTask(WeShopPersonalCenterView.this));
                }
            }

            public void onActivityDestroyed(Activity activity) {
                if (activity == WeShopPersonalCenterView.this.activity) {
                    // Removing the callback here lets the application drop it, and with it this
                    // view, once its activity is gone.
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }

            // The remaining lifecycle events need no action.
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }
        });
    }

    private void show(HomePageResult page) {
        activity.setTitleText(page.name, null);
        // The user's shop can be added to favourites, once.
        favoriteState = page.favorite;
        ((View) favoriteButton.getParent()).setVisibility(favoriteState == null ? GONE : VISIBLE);
        if (favoriteState != null) {
            // The prefix string, one space, then the count; for example a count of 12 shows as the
            // prefix followed by " 12".
            favoriteCountView.setText(activity.getString(R.string.favorite_count_prefix) + " " + favoriteState.favoriteCount);
            favoriteButton.setText(favoriteState.favorited ? R.string.favorite_done : R.string.favorite_add);
        }
        // A new binder is made for every page, so a successful refresh rebuilds the list from the
        // new result.
        listView.setAdapter(new PersonalCenterBinder(activity, this, page));
    }

    /** Loads the home page anew and shows it. */
    public static void refresh(final WeShopPersonalCenterView view) {
        // This touches the view before the worker starts, so refresh belongs on the UI thread.
        view.progressView.setVisibility(VISIBLE);
        new Thread(new Runnable() {
            public void run() {
                HomePageResult page = null;
                try {
                    // Asks for page 1 with 20 entries for this action's parameter; any exception
                    // is logged and leaves page null.
                    page = ImageUrlBuilder.loadHomePage(view.activity, view.action.actionParam, 1, 20);
                } catch (Exception e) {
                    ImageUrlBuilder.logError("PersonalCenter", "refresh", e);
                }
                final HomePageResult loaded = page;
                view.activity.handler.post(new Runnable() {
                    public void run() {
                        // A failed or unsuccessful load keeps the page shown before, and nothing
                        // tells the user.
                        if (loaded != null && loaded.status.success) {
                            view.show(loaded);
                        }
                    }
                });
                // Posted separately and unconditionally, so the hide task runs after the show
                // attempt whether the load succeeded or not; the handler runs posts in order.
                view.activity.handler.post(new PersonalCenterHideTask(view));
            }
        }).start();
    }

    public static void setNeedRefresh(WeShopPersonalCenterView view, boolean needRefresh) {
        view.needRefresh = needRefresh;
    }

    public static BaseActivity getActivity(WeShopPersonalCenterView view) {
        return view.activity;
    }

    public static Handler getHandler(WeShopPersonalCenterView view) {
        return view.activity.handler;
    }

    public static HomePageResult.FavoriteState getFavoriteState(WeShopPersonalCenterView view) {
        return view.favoriteState;
    }

    public static TextView getFavoriteCountView(WeShopPersonalCenterView view) {
        return view.favoriteCountView;
    }

    public static Button getFavoriteButton(WeShopPersonalCenterView view) {
        return view.favoriteButton;
    }

    public static View getProgressView(WeShopPersonalCenterView view) {
        return view.progressView;
    }
}
