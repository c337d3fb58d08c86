/*
 * A started service whose onCreate starts a single worker thread running run(). That loop
 * connects, sends one JSON login line, then reads newline-delimited JSON messages and rebroadcasts
 * each one inside this app. The worker and the main thread share the volatile running flag and the
 * socket. onDestroy clears the flag, closes the socket so the blocked read returns, and interrupts
 * the thread so the retry wait ends.
 */
package cn.ralrotra.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;

import cn.ralrotra.client3767383.R;
import unnamed.ImageUrlBuilder;
import unnamed.PushMessage;
import unnamed.UrlBuilder;

/**
 * The socket push transport: keeps a connection to the push server (push_server_host and
 * push_server_port), tells it who is logged in, and turns each message line it sends into the
 * push broadcast that BootReceiver shows. A dropped connection is opened again after a while.
 * When it ends, it says so ("cn.ralrotra.push.destroy"), and BootReceiver starts it again while a
 * user is logged in with notifications on.
 */
public class TuisongService extends Service implements Runnable {
    private static final long RETRY_MILLIS = 10000;
    private volatile boolean running;
    private volatile Socket socket;
    private Thread thread;

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients can only start the service, not bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        thread = new Thread(this);
        thread.start();
    }

    /** Connects, says hello with the login string, and broadcasts each message until stopped. */
    public void run() {
        while (running) {
            try {
                // The port is parsed from a string resource. A bad value throws
                // NumberFormatException, which the catch below logs like any failed connection,
                // and the loop tries again after the wait.
                socket = new Socket(getString(R.string.push_server_host), Integer.parseInt(getString(R.string.push_server_port)));
                OutputStream out = socket.getOutputStream();
                // The server reads lines, so the newline ends the login object {"LoginStr": ...}.
                // It must be sent before any message can be read.
                out.write((new JSONObject().put("LoginStr", UrlBuilder.loginToken) + "\n").getBytes("UTF-8"));
                out.flush();
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
                // Each line must be one JSON object. A line that fails to parse throws, which
                // drops the whole connection until the next retry.
                for (String line; (line = in.readLine()) != null; ) {
                    PushMessage message = new PushMessage(new JSONObject(line));
                    ImageUrlBuilder.log("TuisongService", "message " + message.NewLastID);
                    // setPackage keeps the broadcast inside this app. The action string is the
                    // fixed prefix followed by the zhui_pkgname resource.
                    sendBroadcast(message.putExtras(new Intent("android.cn.zhui.push" + getString(R.string.zhui_pkgname)))
                            .setPackage(getPackageName()));
                }
            } catch (Exception e) {
                ImageUrlBuilder.log("TuisongService", "connection: " + e);
            }
            // Runs both when the server ends the stream (readLine returns null) and after an
            // error.
            close();
            try {
                // Waits 10 seconds between attempts, so a server that refuses connections is tried
                // at most once every 10 seconds.
                Thread.sleep(RETRY_MILLIS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void close() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (Exception e) {
            ImageUrlBuilder.log("TuisongService", "close: " + e);
        }
    }

    @Override
    public void onDestroy() {
        running = false;
        close();
        // Ends the wait between retries. If the interrupt arrives before sleep starts, sleep
        // throws at once.
        thread.interrupt();
        sendBroadcast(new Intent("cn.ralrotra.push.destroy").setPackage(getPackageName()));
        super.onDestroy();
    }
}
