/*
 * Drives the send-code button's countdown: onPreExecute disables the button, the background loop
 * publishes the remaining seconds once a second, each progress update writes them into the button
 * text, and onPostExecute enables the button again with its idle text.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3767383.view.WeShopLoginView;

public final class CodeCountdownTask extends AsyncTask {
    private WeShopLoginView loginView;

    CodeCountdownTask(WeShopLoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return runCountdown((Integer[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        WeShopLoginView.getSendCodeButton(this.loginView).setEnabled(true);
        WeShopLoginView.getSendCodeButton(this.loginView).setText(2131165630);
    }

    // Replaces "#" in the countdown text with the remaining seconds.
    @Override
    protected final void onProgressUpdate(Object[] values) {
        Integer[] progress = (Integer[]) values;
        WeShopLoginView.getSendCodeButton(this.loginView).setText(this.loginView.getActivity(this.loginView).getString( 2131165609).replace("#", String.valueOf(progress[0])));
    }

    @Override
    protected final void onPreExecute() {
        WeShopLoginView.getSendCodeButton(this.loginView).setEnabled(false);
    }

    private Void runCountdown(Integer... times) {
        int seconds = times[0].intValue();
        // A start of 60 publishes 60, 59, … 0, which is 61 updates over about 61 seconds, before
        // the loop ends at -1.
        while (seconds >= 0) {
            publishProgress(new Integer[] {
                    Integer.valueOf(seconds)
            });
            try {
                Thread.sleep(1000);
                seconds--;
            } catch (InterruptedException e) {
                e.printStackTrace();
                seconds--;
            }
        }
        return null;
    }
}
