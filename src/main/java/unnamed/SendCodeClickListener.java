package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopLoginView;

public final class SendCodeClickListener implements View.OnClickListener {
    final WeShopLoginView loginView;

    public SendCodeClickListener(WeShopLoginView loginView) {
        this.loginView = loginView;
    }

    // Requests a login code for an 11-digit phone number and starts the 60 second countdown.
    @Override
    public final void onClick(View v) {
        if (this.loginView.getPhoneInput(loginView).getText().length() == 0) {
            Toast.makeText(this.loginView.getActivity(loginView), R.string.PhoneNumberEmpty, Toast.LENGTH_LONG).show();
        } else if (this.loginView.getPhoneInput(loginView).getText().length() != 11) {
            Toast.makeText(this.loginView.getActivity(loginView), R.string.PhoneNumberWrong, Toast.LENGTH_LONG).show();
        } else {
            new Thread(new SendCodeRunnable(this)).start();
            // The countdown starts at once, alongside the request, and does not wait for its
            // result. It runs on the pool, so that its minute holds up no other task.
            new CodeCountdownTask(this.loginView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[] {
                    Integer.valueOf(60)
            });
        }
    }
}
