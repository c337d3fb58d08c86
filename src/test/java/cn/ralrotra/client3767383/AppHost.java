/*
 * Runs the app once with the steps named in the app.steps system property. It launches the app,
 * prints and saves the first screen, then applies each step in order through one AppDriver. After
 * every step it prints the screen again.
 */
package cn.ralrotra.client3767383;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): runs the app under Robolectric with the stand-in server, then the
 * steps given in -Dapp.steps, separated by ';': "tap:<text>", "type:<field id>=<text>", "key:<field
 * id>" (the keyboard's action key, e.g. search), "back",
 * "wait:<ms>", "shot:<name>". Each step prints what shows; the first screen and each shot are
 * saved under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    @Test
    public void run() throws Exception {
        AppDriver app = new AppDriver().launch();
        app.print("launch");
        System.out.println("screenshot: " + app.shot("launch").getAbsolutePath());
        String steps = System.getProperty("app.steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            // Everything after the first colon is the argument, so "type:around_search_input=tea"
            // gives "around_search_input=tea"; "back" has no colon and gets "".
            String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
            if (step.startsWith("tap:")) {
                app.tap(arg);
            } else if (step.startsWith("type:")) {
                // The argument splits at its first '=': the field id comes before it and the text
                // after it, so the text may itself contain '='.
                app.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            } else if (step.startsWith("key:")) {
                app.key(arg);
            } else if (step.equals("back")) {
                app.back();
            } else if (step.startsWith("wait:")) {
                // Real time passes first, then the main looper runs the tasks that fall due within
                // the same number of milliseconds; settle then lets the screen catch up.
                Thread.sleep(Long.parseLong(arg));
                // The app's own clock (its delayed tasks) moves on by the same time.
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Long.parseLong(arg)));
                app.settle();
            } else if (step.startsWith("shot:")) {
                System.out.println("screenshot: " + app.shot(arg).getAbsolutePath());
            }
            // The screen is printed even for a step that matches no branch, so a mistyped step
            // still shows up in the output.
            app.print(step);
        }
    }
}
