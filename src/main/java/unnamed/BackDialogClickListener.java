/*
 * Dialog button handler that ends the whole app. It marks the owning activity's result as OK, asks
 * MyApplication to exit, and then terminates the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client3767383.MyApplication;

final class BackDialogClickListener implements DialogInterface.OnClickListener {

	private ExitPromptHandler owner;

	BackDialogClickListener(ExitPromptHandler owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		owner.task.host.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exitApplication();
		System.exit(0);

	}

}
