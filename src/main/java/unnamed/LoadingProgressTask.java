/*
 * Moves the activity's content in steps. The background loop only publishes step numbers, and each
 * step's distance is computed and applied with moveBy on the UI thread. The animating flag is true
 * from before the first step until after the last.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3767383.BaseActivity;

public final class LoadingProgressTask extends AsyncTask<Integer, Integer, Void> {
	
	private BaseActivity activity;

	public LoadingProgressTask(BaseActivity activity) {
		this.activity = activity;
	}

	// params: total distance, signed step size; publishes one update per step
	protected final Void doInBackground(Integer... params) {
		// The step count rounds up: a distance of 100 with a step of -30 gives 3, plus 1 for the
		// remainder, so 4 steps. The step must be non-zero.
		int num = params[0] / Math.abs(params[1]);
		if (params[0] % Math.abs(params[1]) != 0) {
			num++;
		}
		for (int i = 0; i < num; i++) {
			publishProgress(new Integer[] { params[0], params[1], i + 1 });
		}
		return null;
	}

	protected final void onPostExecute(Void result) {
		BaseActivity.setAnimating(activity, false);
		super.onPostExecute(result);
	}

	protected final void onProgressUpdate(Integer... values) {
		// Full steps move by the signed step; the last one moves only what is left. For 100 and
		// -30, step 4 reaches 120, an overrun of 20, so it moves -(30 - 20) = -10, for a total of
		// -100.
		int progress = Math.abs(values[1]) * values[2];
		if (values[1] < 0) {
			if (values[0] - progress > 0) {
				progress = values[1].intValue();
			} else {
				progress = -(Math.abs(values[1]) - Math.abs(values[0] - progress));
			}
		} else if (values[0] - progress > 0) {
			progress = values[1].intValue();
		} else {
			progress = Math.abs(values[1]) - Math.abs(values[0] - progress);
		}
		BaseActivity.moveBy(activity, progress);
	}

	protected final void onPreExecute() {
		BaseActivity.setAnimating(activity, true);
		// onPreExecute runs on the UI thread, so this raises that thread's priority; lower values
		// mean higher priority.
		android.os.Process.setThreadPriority(-19);
		super.onPreExecute();
	}

}
