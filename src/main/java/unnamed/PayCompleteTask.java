/*
 * Runs through the activity's handler after a confirmed payment. It dismisses the dialog and
 * closes the pay screen with result 1. It then opens BaseActivity with buyok true, the toUID, an
 * ActionItem of type 200003, and the stored which as ResultCode.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.WeShopPayActivity;

final class PayCompleteTask implements Runnable {
	private PayCheckTask owner;

	PayCompleteTask(PayCheckTask owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.dialog.dismiss();
		this.owner.owner.activity.setResult(1);
		this.owner.owner.activity.finish();
		Intent intent = new Intent(
				this.owner.owner.activity.getBaseContext(), BaseActivity.class);
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 200003;

		intent.putExtra("buyok", true);
		intent.putExtra("toUID", WeShopPayActivity
				.getToUid(this.owner.owner.activity));
		intent.putExtra("ActionItem", actionItem);
		intent.putExtra("ResultCode", owner.owner.which);
		this.owner.owner.activity.startActivityForResult(intent, 60234);
	}
}
