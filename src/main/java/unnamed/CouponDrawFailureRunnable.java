package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3767383.MyCouponActivity;
import cn.ralrotra.client3767383.R;

/**
 * Closes the progress dialog and shows the server's status message as a toast (with no result,
 * the server could not be asked: a network error).
 */
final class CouponDrawFailureRunnable implements Runnable {

	private CouponDrawRunnable owner;

	private CouponDrawResult result;

	CouponDrawFailureRunnable(CouponDrawRunnable owner, CouponDrawResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run() {
		MyCouponActivity.getProgressDialog(owner.activity).dismiss();
		Toast.makeText(MyCouponActivity.getContext(owner.activity),
				result == null ? MyCouponActivity.getContext(owner.activity).getString(R.string.common_badnetwork) : result.status.message, Toast.LENGTH_SHORT).show();
	}
}
