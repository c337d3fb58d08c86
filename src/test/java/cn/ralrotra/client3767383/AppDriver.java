/*
 * Drives the app's activities under Robolectric as a user would. A stack of ActivityControllers,
 * with a parallel list of request codes, mirrors the back stack: start and open push onto it, and
 * followScreens pops finished screens and hands their results down. Every step that can change the
 * screen ends in settle, which runs the main looper, follows new screens and repeats until the
 * printed screen stops changing. tap, type, key and back find their target in the showing dialog
 * or the top screen by visible text or by resource id name, and screen renders the same view tree
 * as the text that tests match on.
 */
package cn.ralrotra.client3767383;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.lang.reflect.Method;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs the app as a user would under Robolectric: starts the launcher, follows the screens it
 * opens (and the results they return), and acts on what shows: taps a text, types into a field,
 * goes back, saves a screenshot, prints the screen. The stand-in server is started when nothing
 * answers on its port yet.
 */
public class AppDriver {
    /**
     * One server process per JVM, shared by all drivers and destroyed by a shutdown hook.
     */
    private static Process server;
    /**
     * Entry i of requestCodes belongs to entry i of stack, and the two are always added and
     * removed together.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();

    /** The device the app runs on has pictures (FakeMediaStore). */
    public AppDriver() {
        // Registers FakeMediaStore under the "media" authority, so media store queries reach it.
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
    }

    /** Starts the stand-in server on the port of the app's server_url unless one is already there. */
    public static synchronized void startServer() throws Exception {
        // The port is taken from server_url, and getPort is -1 when that URL names none.
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort();
        // A server already listening, from another run or started by hand, is reused.
        if (server != null || isListening(port)) {
            return;
        }
        server = new ProcessBuilder("python3", "stubs/server/server.py", String.valueOf(port)).inheritIO().start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // Waits at most 100 × 100 ms, about 10 seconds, for the port to open, and returns without
        // error even if it never does.
        for (int i = 0; i < 100 && !isListening(port); i++) {
            Thread.sleep(100);
        }
    }

    /** Takes the step with the network down: every connection goes to a closed port. */
    public static <T> T offline(Callable<T> step) throws Exception {
        // Kept so the finally block can restore it, and a failing step still gets the network
        // back.
        ProxySelector direct = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
            }

            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            return step.call();
        } finally {
            ProxySelector.setDefault(direct);
        }
    }

    /**
     * Any failure to connect, whether refused or an invalid port, counts as not listening.
     */
    private static boolean isListening(int port) {
        try (Socket socket = new Socket("127.0.0.1", port)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Opens the launcher and waits for its first screen. */
    public AppDriver launch() throws Exception {
        startServer();
        // Mounted storage and the media length lookup are set before the launcher starts, so its
        // first screen already sees them.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowMediaPlayer.setMediaInfoProvider(AppDriver::mediaInfo);
        // Request code -1, because the launcher has no screen to return a result to.
        return start(new Intent(Intent.ACTION_MAIN).setClassName("cn.ralrotra.client3767383", "cn.ralrotra.client3767383.main"), -1);
    }

    /** Opens the given screen as if another screen had started it. */
    public AppDriver start(Intent intent, int requestCode) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start, resume and visible, so it is showing
        // before settle runs.
        stack.add(Robolectric.buildActivity(type, intent).setup());
        requestCodes.add(requestCode);
        settle();
        return this;
    }

    public Activity activity() {
        // The top of the stack; this throws when nothing has been started.
        return stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper and the screens' changes until the screen stops changing. */
    public void settle() throws Exception {
        String last = "";
        int stable = 0;
        // Stops after 8 unchanged rounds in a row or after 300 rounds, which is 15 seconds of
        // looper time, so a screen that never stops changing ends only by the cap.
        for (int i = 0; i < 300 && stable < 8; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            followScreens();
            String now = screen();
            stable = now.equals(last) ? stable + 1 : 0;
            last = now;
            // The real sleep gives background threads, such as network requests, time to finish
            // between looper runs.
            Thread.sleep(50);
        }
    }

    private void followScreens() throws Exception {
        if (stack.isEmpty()) {
            return;
        }
        Activity top = activity();
        ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
        // An explicit intent opens the named screen, while an implicit one is handled only when it
        // is an image capture.
        if (next != null && next.intent.getComponent() != null) {
            open(next.intent, next.requestCode);
        } else if (next != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(next.intent.getAction())) {
            // the camera's stand-in: a picture of one colour where the capture is to go
            Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            picture.eraseColor(0xff3366cc);
            // The JPEG is written to the path of the EXTRA_OUTPUT Uri, and the result then comes
            // back with RESULT_OK and no data.
            try (FileOutputStream out = new FileOutputStream(((Uri) next.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            shadowOf(top).receiveResult(next.intent, Activity.RESULT_OK, null);
        }
        // Walks from the top down to index 1, so the screen at index 0 is never removed, and
        // several finished screens go in one pass.
        for (int i = stack.size() - 1; i > 0; i--) {
            Activity a = stack.get(i).get();
            if (a.isFinishing()) {
                stack.remove(i).pause().stop().destroy();
                int code = requestCodes.remove(i);
                // A negative request code, as from start with -1, delivers no result.
                if (code >= 0) {
                    // onActivityResult is protected, so it is called by reflection with the
                    // finished screen's result code and intent.
                    Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    result.setAccessible(true);
                    result.invoke(stack.get(i - 1).get(), code, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                }
                // The screen below is resumed after getting its result, as on a device.
                stack.get(i - 1).resume();
            }
        }
    }

    private void open(Intent intent, int requestCode) throws Exception {
        ComponentName target = intent.getComponent();
        // With CLEAR_TOP and the target already on the stack, the screens above it are finished
        // and dropped, and the target gets the intent as a new one; for example, stack [main, A,
        // B] opening main leaves [main].
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().getComponentName().equals(target)) {
                    while (stack.size() > i + 1) {
                        requestCodes.remove(stack.size() - 1);
                        // Dropped screens are only finished, and their request codes deliver no
                        // result.
                        stack.remove(stack.size() - 1).get().finish();
                    }
                    stack.get(i).newIntent(intent).resume();
                    return;
                }
            }
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(target.getClassName());
        // Without CLEAR_TOP, or with no match, the top is paused and the new screen pushed;
        // settle's next round follows it.
        stack.get(stack.size() - 1).pause();
        stack.add(Robolectric.buildActivity(type, intent).setup());
        requestCodes.add(requestCode);
    }

    private Dialog dialog() {
        // Only the most recent dialog counts, and only while it shows.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Taps the view, list row, dialog item or dialog button that shows this text. */
    public AppDriver tap(String text) throws Exception {
        Dialog d = dialog();
        if (d instanceof AlertDialog) {
            ShadowAlertDialog alert = shadowOf((AlertDialog) d);
            // Items are read only from list dialogs, since getListView is null for an AlertDialog
            // without items.
            CharSequence[] items = ((AlertDialog) d).getListView() == null ? null : alert.getItems();
            for (int i = 0; items != null && i < items.length; i++) {
                if (items[i].toString().equals(text)) {
                    alert.clickOnItem(i);
                    settle();
                    return this;
                }
            }
        }
        // A showing dialog takes the whole tap, and the screen under it is not searched.
        View root = d != null ? d.getWindow().getDecorView() : activity().getWindow().getDecorView();
        View view = find(root, text);
        if (view == null) {
            // Next, rows not yet built are searched by scrolling the lists.
            view = scrollTo(root, root, text);
        }
        // Options menu items are tried only when no view matched.
        Menu menu = optionsMenu();
        for (int i = 0; view == null && i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(text)) {
                ((RoboMenuItem) menu.getItem(i)).click();
                settle();
                return this;
            }
        }
        if (view == null) {
            // Scrolling to a list's end may have loaded its next page: look again once it shows.
            settle();
            view = scrollTo(root, root, text);
        }
        if (view == null) {
            // The failure message carries the whole screen text, so it shows what was there
            // instead.
            throw new AssertionError("nothing shows \"" + text + "\" on\n" + screen());
        }
        click(view);
        settle();
        return this;
    }

    /** Scrolls the lists under view, row by row, until a row shows the text; null if none does. */
    private static View scrollTo(View root, View view, String text) {
        // Only visible lists are scrolled; each position is selected and the root is measured and
        // laid out again at its current size, so the selected row gets a view.
        if (view instanceof android.widget.AbsListView && view.getVisibility() == View.VISIBLE) {
            android.widget.AbsListView list = (android.widget.AbsListView) view;
            for (int p = 0; list.getAdapter() != null && p < list.getAdapter().getCount(); p++) {
                list.setSelection(p);
                root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
                root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
                View found = find(list, text);
                if (found != null) {
                    return found;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = scrollTo(root, ((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void click(View view) {
        // Walks up from the matched view to the first ancestor that can act on a tap; for example,
        // a TextView in a list row with no listener of its own triggers the row's item click.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            // Inside a Spinner, the Spinner itself is clicked so its choices open.
            if (v.getParent() instanceof Spinner) {
                ((View) v.getParent()).performClick();
                return;
            }
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        // A view that only follows touches (e.g. a draggable button) gets a touch tap.
        long now = SystemClock.uptimeMillis();
        // Down and up at (1, 1) with the same timestamp make a tap with no movement.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** The screen's options menu (the menu key's list); empty when it shows none. */
    private Menu optionsMenu() {
        // A fresh menu is built on every call, so onCreateOptionsMenu and onPrepareOptionsMenu run
        // each time the screen is printed or a tap falls through to the menu.
        Menu menu = new RoboMenu(activity());
        return activity().onCreateOptionsMenu(menu) && activity().onPrepareOptionsMenu(menu) ? menu : new RoboMenu();
    }

    /** Robolectric plays no media: the player is told a clip's length from its WAV header. */
    private static ShadowMediaPlayer.MediaInfo mediaInfo(DataSource source) {
        // The clip's URL comes from the DataSource's private dataSource field, and only its first
        // 44 bytes, the canonical WAV header, are read.
        try (InputStream in = new URL((String) ReflectionHelpers.getField(source, "dataSource")).openStream()) {
            ByteBuffer header = ByteBuffer.wrap(in.readNBytes(44)).order(ByteOrder.LITTLE_ENDIAN);
            // Length in ms is the data size at offset 40 times 1000 over the byte rate at offset
            // 28; for example, 88200 bytes at 44100 bytes a second is 2000 ms, and any failure
            // gives null.
            return new ShadowMediaPlayer.MediaInfo((int) (header.getInt(40) * 1000L / header.getInt(28)), 0);
        } catch (Exception e) {
            return null;
        }
    }

    private static View find(View view, String text) {
        // A hidden view hides its whole subtree, so no match comes from inside it.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches a TextView's trimmed text exactly, or any view's content description; the first
        // match in depth-first order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text) || text.equals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types into the field of this id name (e.g. "nameinput"). */
    public AppDriver type(String idName, String text) throws Exception {
        Dialog d = dialog();
        View root = d != null ? d.getWindow().getDecorView() : activity().getWindow().getDecorView();
        // Ids are looked up by name in the app package; a name with no resource gives 0, so no
        // field is found.
        int id = activity().getResources().getIdentifier(idName, "id", activity().getPackageName());
        EditText field = root.findViewById(id);
        if (field == null) {
            throw new AssertionError("no field " + idName + " on\n" + screen());
        }
        // Focus is set first, so code that reads the focused view sees this field.
        shadowOf(activity()).setCurrentFocus(field);
        field.setText(text);
        settle();
        return this;
    }

    /** Presses the keyboard's action key (search, done, ...) in the field of this id name. */
    public AppDriver key(String idName) throws Exception {
        int id = activity().getResources().getIdentifier(idName, "id", activity().getPackageName());
        EditText field = activity().getWindow().getDecorView().findViewById(id);
        // Masking drops the IME flags and leaves the action the field declares, such as search or
        // done.
        field.onEditorAction(field.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
        settle();
        return this;
    }

    /** The back key: closes a dialog, else the screen. */
    public AppDriver back() throws Exception {
        Dialog d = dialog();
        if (d != null) {
            // cancel rather than dismiss, so the dialog's cancel listener runs as it does for the
            // back key.
            d.cancel();
        } else {
            activity().onBackPressed();
        }
        settle();
        return this;
    }

    /** Saves a picture of the screen (and its dialog) to target/screens/name.png. */
    public File shot(String name) throws Exception {
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        View root = activity().getWindow().getDecorView();
        // At least 1×1, because a screen not yet laid out has size zero and createBitmap refuses
        // that.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog d = dialog();
        if (d != null) {
            View top = d.getWindow().getDecorView();
            // The dialog is drawn centred over the screen, offset by half of each size difference.
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** What shows now: the screen's texts, the dialog's, and a new toast. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        if (stack.isEmpty()) {
            return "(no screen)\n";
        }
        // A header with the activity's simple name comes first, then indented texts, a menu line,
        // the dialog's title, message, items and texts, and the latest toast.
        out.append("[screen ").append(activity().getClass().getSimpleName()).append("]\n");
        texts(activity().getWindow().getDecorView(), out);
        Menu menu = optionsMenu();
        for (int i = 0; i < menu.size(); i++) {
            out.append(i == 0 ? "[menu] " : " | ").append(menu.getItem(i).getTitle()).append(i == menu.size() - 1 ? "\n" : "");
        }
        Dialog d = dialog();
        if (d != null) {
            out.append("[dialog]\n");
            if (d instanceof AlertDialog) {
                ShadowAlertDialog alert = shadowOf((AlertDialog) d);
                out.append("  title: ").append(alert.getTitle()).append('\n');
                if (alert.getMessage() != null) {
                    out.append("  message: ").append(alert.getMessage()).append('\n');
                }
                for (CharSequence item : ((AlertDialog) d).getListView() == null ? new CharSequence[0] : alert.getItems()) {
                    out.append("  item: ").append(item).append('\n');
                }
            }
            texts(d.getWindow().getDecorView(), out);
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            out.append("[toast] ").append(toast).append('\n');
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A list of text items with more items than built rows is printed whole from its adapter,
        // so entries off screen still match; for example, 20 strings with 8 rows built print all
        // 20 after "[list of 20".
        if (view instanceof android.widget.AbsListView && ((android.widget.AbsListView) view).getAdapter() != null
                && ((android.widget.AbsListView) view).getAdapter().getCount() > ((android.widget.AbsListView) view).getChildCount()
                && ((android.widget.AbsListView) view).getAdapter().getItem(0) instanceof CharSequence) {
            android.widget.Adapter rows = ((android.widget.AbsListView) view).getAdapter();
            out.append("  [list of ").append(rows.getCount()).append(", scrolled as needed]");
            for (int i = 0; i < rows.getCount(); i++) {
                out.append(i == 0 ? " " : " | ").append(rows.getItem(i));
            }
            out.append('\n');
        }
        if (view instanceof WebView) {
            ShadowWebView web = shadowOf((WebView) view);
            if (web.getLastLoadDataWithBaseURL() != null) {
                // Loaded HTML is shown with its tags replaced by spaces and its whitespace
                // collapsed.
                out.append("  [web] ").append(web.getLastLoadDataWithBaseURL().data.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim()).append('\n');
            }
            if (web.getLastLoadedUrl() != null) {
                out.append("  [web] ").append(web.getLastLoadedUrl()).append('\n');
            }
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            out.append("  [image] ").append(view.getContentDescription()).append('\n');
        }
        if (view instanceof TextView) {
            TextView t = (TextView) view;
            // Only app resource ids, whose top byte is 0x7f, get their entry name; framework and
            // generated ids print as empty.
            String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : "";
            if (view instanceof EditText) {
                // An empty field shows its hint instead, for example "[edit nameinput]  (hint:
                // Name)".
                out.append("  [edit ").append(id).append("] ").append(t.getText()).append(t.getText().length() == 0 ? " (hint: " + t.getHint() + ")" : "").append('\n');
            } else if (t.getText().length() > 0) {
                out.append(view instanceof Button ? "  [button] " : "  ").append(t.getText()).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    /** Prints what shows, headed by the step that led there. */
    public AppDriver print(String step) {
        // Writes to standard output only, asserts nothing, and returns the driver so steps can go
        // on.
        System.out.print("== " + step + "\n" + screen());
        return this;
    }
}
