package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3767383.MyCouponActivity;

/**
 * Closes the progress dialog and shows the server's status message as a toast.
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
				result.status.message, Toast.LENGTH_SHORT).show();
	}
}
