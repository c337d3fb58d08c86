/*
 * Dialog button handler that opens the account management screen with isExtends set to true in the
 * intent; it ignores which dialog or button triggered it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3767383.ManageAccountActivity;

final class ManageAccountOpenListener implements DialogInterface.OnClickListener {

	private ManageAccountHolder owner;

	ManageAccountOpenListener(ManageAccountHolder owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final DialogInterface arg0, int arg1) {
		// 跳转到管理账户
		Intent intent = new Intent(owner.parent.activity, ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		owner.parent.activity.startActivity(intent);
	}
}
