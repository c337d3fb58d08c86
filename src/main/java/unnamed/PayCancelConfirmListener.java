/*
 * Runs after the cancel is confirmed. It sets result 1 and starts BaseActivity with buyok false,
 * the toUID from WeShopPayActivity and an ActionItem of type 200003, then finishes the pay screen.
 * Compared with PayCompleteTask, buyok is false and no ResultCode extra is sent.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.WeShopPayActivity;

final class PayCancelConfirmListener implements DialogInterface.OnClickListener
{
	private PayCancelClickListener owner;

	PayCancelConfirmListener(PayCancelClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		this.owner.activity.setResult(1);
		Intent intent = new Intent(this.owner.activity.getBaseContext(), BaseActivity.class);
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 200003;
		intent.putExtra("buyok", false);
		intent.putExtra("toUID", WeShopPayActivity.getToUid(this.owner.activity)); 
		intent.putExtra("ActionItem", actionItem);
		this.owner.activity.startActivityForResult(intent, 60234);
		this.owner.activity.finish();
	}
}
