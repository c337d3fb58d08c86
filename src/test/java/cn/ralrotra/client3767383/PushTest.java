/*
 * Drives push delivery through the system's entry points rather than screens: broadcasts for boot,
 * the check alarm, the destroy action and the new-message action; CheckNewService and
 * TuisongService built by Robolectric; and a Python push server on the port taken from resources.
 * setUp starts AppDriver's server, stores a login token, allows hours 0 to 23 and reports a
 * connected wifi network with background data on, so each test changes only the one condition it
 * checks. shown polls the notification manager, and tapThrough follows a notification through its
 * alert to the activities it starts.
 */
package cn.ralrotra.client3767383;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.net.Socket;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import cn.ralrotra.push.TuisongService;
import unnamed.UrlBuilder;

/**
 * Push, from the system's entry points (boot, the alarm, the push connection): a new message is
 * posted as a notification, which opens AlarmAlert, whose open button brings main up with it.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private Application app;
    private NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        AppDriver.startServer();
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        login("demo-token");
        hours("0", "23");
        // The device is on wifi with background data allowed.
        ConnectivityManager net = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(net).setBackgroundDataSetting(true);
        shadowOf(net).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private void login(String token) {
        // The token goes both to the login preferences and to UrlBuilder's static field, so the
        // two always agree; the tests log out by storing an empty token.
        app.getSharedPreferences("login", 0).edit().putString("loginstr", token).commit();
        UrlBuilder.loginToken = token;
    }

    private void hours(String start, String end) {
        // The hours are stored as strings under starttime and endtime in the package's default
        // preferences; 0 to 23 is the window the tests use for messages to show.
        app.getSharedPreferences("cn.ralrotra.client3767383_preferences", 0).edit()
                .putString("starttime", start).putString("endtime", end).commit();
    }

    private void send(Intent intent) {
        // Restricted to this package so only the app's own receivers get it, then the main looper
        // runs everything the broadcast queued.
        app.sendBroadcast(intent.setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** CheckNewService's alarm, as it fires. */
    private Intent alarm() {
        // An explicit intent for CheckAlarmReceiver with the app id, so the receiver runs as the
        // scheduled alarm would run it.
        return new Intent(app, CheckAlarmReceiver.class).putExtra("AppID", "cn.ralrotra.client3767383");
    }

    /** The notifications shown after waiting up to ms for the count to reach count. */
    private List<Notification> shown(int count, long ms) throws Exception {
        // Polls every 50 ms, idling the main looper each round so work posted from other threads
        // reaches the notification manager, until count is reached or ms has passed; 1500 ms
        // allows at most 30 rounds. It returns whatever is shown at the end, so asking for more
        // than expected, as shown(2, 1500) does, checks that no extra notification came.
        for (long t = 0; t < ms && shadowOf(notifications).getAllNotifications().size() < count; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(notifications).getAllNotifications();
    }

    /** Taps the notification, then the alert's button; answers the screen main was started with, if any. */
    private Intent tapThrough(Notification n, String button) throws Exception {
        // Starts the activity saved in the notification's pending intent, as the notification
        // would open it.
        AppDriver driver = new AppDriver().start(shadowOf(n.contentIntent).getSavedIntent(), -1);
        Activity alert = driver.activity();
        // The alert shows the notification's text as its message, so the text read from the extras
        // must match.
        assertTrue(driver.screen(), driver.screen().contains("title: New message\n  message: " + n.extras.getString(Notification.EXTRA_TEXT)));
        driver.tap(button);
        assertTrue(alert.isFinishing());
        // the newest start first: what main then opened (e.g. the orders a message tells of) comes before main
        Intent started;
        // Started activities are taken newest first until main is found; the empty loop body is
        // intended, since the condition does the work, and null comes back when main was never
        // started, as after Dismiss.
        while ((started = shadowOf(alert).getNextStartedActivity()) != null && !started.getComponent().getClassName().equals(main.class.getName())) {
        }
        return started;
    }

    @Test
    public void bootStartsTheCheckWhoseAlarmPostsTheNewMessageThatOpensMain() throws Exception {
        send(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Boot starts CheckNewService by its action.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals("cn.ralrotra.client3767383.CheckNewService", started.getAction());
        Robolectric.buildService(CheckNewService.class, started).create();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The check repeats every six hours: 6 × 60 × 60 × 1000 = 21,600,000 ms.
        assertEquals(6 * 60 * 60 * 1000, alarm.interval);
        // Fires the pending intent as the alarm manager would.
        alarm.operation.send();
        List<Notification> shown = shown(1, 5000);
        assertEquals(1, shown.size());
        // The newest of the user's messages; another user's newer one is not theirs.
        assertEquals("Your order 1002 has been shipped", shown.get(0).extras.getString(Notification.EXTRA_TEXT));

        Intent main = tapThrough(shown.get(0), "Open");
        assertEquals(main.class.getName(), main.getComponent().getClassName());
        assertEquals(232, main.getIntExtra("ZhuiType", 0));
        assertEquals(1002, main.getIntExtra("ZhuiID", 0));
        assertEquals("Your order 1002 has been shipped", main.getStringExtra("NewContent"));

        // A message once shown is not shown again.
        send(alarm());
        // Waiting for two notifications and still finding one shows that the second alarm added
        // nothing.
        assertEquals(1, shown(2, 1500).size());
    }

    @Test
    public void theSocketTransportShowsEachMessageOfThePushServer() throws Exception {
        // The port comes from a string resource, so the test and the app use the same one.
        int port = Integer.parseInt(app.getString(R.string.push_server_port));
        startPushServer(port);
        // System.nanoTime makes the token differ on each run, so the server's message is addressed
        // only to this login.
        String token = "push-" + System.nanoTime();
        login(token);
        ServiceController<TuisongService> service = Robolectric.buildService(TuisongService.class).create();
        try {
            // The script's send mode delivers the text and the two numbers to this token; waitFor
            // blocks until it exits.
            new ProcessBuilder("python3", "stubs/push/server.py", "send", String.valueOf(port), token, "Flash sale at noon", "232", "7")
                    .inheritIO().start().waitFor();
            List<Notification> shown = shown(1, 10000);
            assertEquals(1, shown.size());
            assertEquals("Flash sale at noon", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
            // Dismiss closes the alert without starting main.
            assertNull(tapThrough(shown.get(0), "Dismiss"));
        } finally {
            // The service is destroyed even when an assertion fails, so its connection does not
            // outlive the test.
            service.destroy();
        }
        // Its end is told, and the transport is started again while the user is logged in.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cn.ralrotra.client3767383.CheckNewService", shadowOf(app).getNextStartedService().getAction());
    }

    /**
     * Tries to connect up to 50 times, 100 ms apart, about five seconds in all, and returns at the
     * first success. Only the first failure launches the server script, so a server already
     * running from an earlier test is reused; a shutdown hook ends the launched one when the JVM
     * exits.
     */
    private static void startPushServer(int port) throws Exception {
        for (int i = 0; i < 50; i++) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                return;
            } catch (Exception e) {
                if (i == 0) {
                    Process server = new ProcessBuilder("python3", "stubs/push/server.py", String.valueOf(port)).inheritIO().start();
                    Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
                }
                Thread.sleep(100);
            }
        }
    }

    @Test
    public void withoutLoginOrWithNotificationsOffTheTransportsStopAndNothingShows() throws Exception {
        login("");
        // With no login, the destroy broadcast starts nothing and stops both services, the check
        // service first.
        send(new Intent("cn.ralrotra.push.destroy"));
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals("cn.ralrotra.client3767383.CheckNewService", shadowOf(app).getNextStoppedService().getAction());
        assertEquals("cn.ralrotra.push.TuisongService", shadowOf(app).getNextStoppedService().getAction());
        send(alarm());
        // Logged out, the alarm shows nothing.
        assertEquals(0, shown(1, 1500).size());

        login("demo-token");
        // Logged in again but with background notifications turned off.
        app.getSharedPreferences("cn.ralrotra.client3767383_preferences", 0).edit().putBoolean("bgnotification", false).commit();
        send(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals("cn.ralrotra.client3767383.CheckNewService", shadowOf(app).getNextStoppedService().getAction());
        send(alarm());
        // The message broadcast carries id 9 and text; with notifications off it is not shown
        // either.
        send(new Intent("android.cn.zhui.pushcn.ralrotra.client3767383").putExtra("NewLastID", 9L).putExtra("NewContent", "Hi"));
        assertEquals(0, shown(1, 1500).size());
    }

    @Test
    public void loggingInThroughTheLoginScreenStartsTheTransportWithoutABoot() throws Exception {
        login("");
        AppDriver driver = new AppDriver().launch();
        // Launching while logged out starts no service.
        assertNull(shadowOf(app).getNextStartedService());
        driver.tap("Log in").type("user_name", "shopper").type("password", "shop1234").tap("Sign in");
        // Signing in starts the check service without any boot broadcast.
        assertEquals("cn.ralrotra.client3767383.CheckNewService", shadowOf(app).getNextStartedService().getAction());
    }

    @Test
    public void outsideTheAllowedHoursNothingShows() throws Exception {
        // A window of 24 to 24, in which neither the alarm nor the message broadcast shows
        // anything.
        hours("24", "24");
        send(alarm());
        send(new Intent("android.cn.zhui.pushcn.ralrotra.client3767383").putExtra("NewLastID", 9L).putExtra("NewContent", "Hi"));
        assertEquals(0, shown(1, 1500).size());
        hours("0", "23");
        // The same message id 9 shows once the hours allow it, so being held back did not mark it
        // as shown.
        send(new Intent("android.cn.zhui.pushcn.ralrotra.client3767383").putExtra("NewLastID", 9L).putExtra("NewContent", "Hi"));
        assertEquals("Hi", shown(1, 1500).get(0).extras.getString(Notification.EXTRA_TEXT));
    }
}
