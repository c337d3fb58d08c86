/*
 * Holds the process's shared state in static fields and tracks open activities through lifecycle
 * callbacks. On start it restores the login string and user name from the "login" preferences.
 * keepLogin and clearLogin write both the statics and those preferences before refreshing push.
 * Each created activity is added to a list and removed when destroyed, and the latest resumed one
 * becomes currentActivity and currentContext. exit and exitApplication use that list to finish
 * every screen at once.
 */
package cn.ralrotra.client3767383;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ResetExitFlagRunnable;
import unnamed.UrlBuilder;

/**
 * The app: who is logged in, the cart count, the screen in front, and the open screens, which
 * leave together on exit.
 */
public class MyApplication extends Application {
    /**
     * Set in onCreate.
     */
    public static MyApplication instance;
    /**
     * Starts as the application itself, then follows each resumed activity; it is not cleared when
     * that activity is destroyed.
     */
    public static Context currentContext;
    public static Activity currentActivity;
    public static boolean loggedIn;
    /** The login name of who is logged in; empty when nobody is. */
    public static String currentUser = "";
    public static int cartCount;
    /** The launcher's entries as last loaded, which every screen's menu offers. */
    public static ArrayList<ActionItem> entries;
    public static String protocolOneSourceId = "";
    public static String protocolTwoSourceId = "";
    public static long weshopUserId;
    public static String weshopUserName = "";
    public static String weshopUserToken = "";
    public boolean mapPermissionOk = true;
    /**
     * Changed by addActivity, the destroy callback and exitApplication; addActivity keeps each
     * activity at most once.
     */
    private final ArrayList<Activity> activities = new ArrayList<Activity>();
    /**
     * Set by the first back press in exit; setExitFlag lets other classes change it.
     */
    private boolean exitFlag;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        currentContext = this;
        // The login string kept by the last login outlives restarts.
        UrlBuilder.loginToken = getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
        // The user counts as logged in exactly when a non-empty login string was kept.
        loggedIn = !UrlBuilder.loginToken.equals("");
        currentUser = getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {
                addActivity(activity);
            }

            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
                currentContext = activity;
            }

            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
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

    /** Keeps a login: its login string goes with every call from now on and outlives restarts; push starts. */
    public static void keepLogin(Context context, String loginString, String user) {
        UrlBuilder.loginToken = loginString;
        loggedIn = true;
        currentUser = user;
        // commit writes synchronously, so the login is stored before push is refreshed.
        context.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", loginString).putString("username", user).commit();
        main.refreshPushService(context);
    }

    /** Forgets the login, here and in the kept preferences; push stops. */
    public static void clearLogin(Context context) {
        UrlBuilder.loginToken = "";
        loggedIn = false;
        currentUser = "";
        // Writes empty strings rather than removing the keys; onCreate reads empty strings back as
        // logged out.
        context.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "").putString("username", "").commit();
        main.refreshPushService(context);
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void setExitFlag(MyApplication application, boolean flag) {
        application.exitFlag = flag;
    }

    /** Back on the last screen: the first press warns, a second within two seconds exits. */
    public void exit() {
        if (exitFlag) {
            exitApplication();
        } else {
            exitFlag = true;
            Toast.makeText(this, R.string.press_again_exit, Toast.LENGTH_SHORT).show();
            // A Handler made here binds to the calling thread's looper, so exit must be called
            // from a thread that has one, such as the UI thread.
            new Handler().postDelayed(new ResetExitFlagRunnable(this), 2000);
        }
    }

    /** Closes every open screen. */
    public void exitApplication() {
        // Loops over a copy because finishing an activity may trigger the destroy callback, which
        // removes it from the live list.
        for (Activity activity : new ArrayList<Activity>(activities)) {
            activity.finish();
        }
        // Cleared at once rather than waiting for each destroy callback.
        activities.clear();
    }

    /** Stops both push transports: the server check and the push connection. */
    public void stopPushService() {
        // Each intent is limited to this package, so only the app's own services are stopped.
        stopService(new Intent("cn.ralrotra.client3767383.CheckNewService").setPackage(getPackageName()));
        stopService(new Intent("cn.ralrotra.push.TuisongService").setPackage(getPackageName()));
    }
}
