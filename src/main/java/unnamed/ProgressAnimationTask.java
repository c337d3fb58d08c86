/*
 * Moves the user info header by a total distance in fixed-size steps, one every 10 ms. The
 * background loop only counts the steps and publishes each step number. Each progress update then
 * works out that step's offset and applies it through moveHeader. params[0] is the total and
 * params[1] the signed step size.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.ralrotra.client3767383.view.WeShopUserInfoView;

public final class ProgressAnimationTask extends AsyncTask<Integer, Integer, Void> {
	
	ProgressAnimationTask(WeShopUserInfoView userInfoView_) {
		this.userInfoView = userInfoView_;
	}

	private Void runSteps(Integer[] params) {
		// The step count is the ceiling of total over step size: total 25 with step -10 gives 2,
		// plus 1 for the remainder, so 3 steps.
		int i = params[0] / Math.abs(params[1]);
		if (params[0] % Math.abs(params[1]) != 0)
			i++;
		for (int j = 0;; j++) {
			if (j >= i)
				return null;
			publishProgress(new Integer[] { params[0], params[1], j + 1 });
			try {
				Thread.sleep(10L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected final Void doInBackground(Integer[] params) {
		return runSteps(params);
	}

	@Override
	protected final void onPreExecute() {
		Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}

	@Override
	protected final void onProgressUpdate(Integer[] params) {
		// Full step while distance remains, otherwise a shortened step so the total is not overshot
		int i = Math.abs(params[1]) * params[2];
		// j is the distance left after this step. For total 25, step 10 and step number 3: 25 - 30
		// = -5, so the last move is 10 - 5 = 5, and the sign of the step is kept.
		int j = params[0] - i;
		int k;
		if (params[1] < 0)
			if (j > 0)
				k = params[1];
			else
				k = -(Math.abs(params[1]) - Math.abs(j));
		else if (j > 0)
			k = params[1];
		else
			k = Math.abs(params[1]) - Math.abs(j);
		WeShopUserInfoView.moveHeader(this.userInfoView, k);
	}

	private WeShopUserInfoView userInfoView;
}
