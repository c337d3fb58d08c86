/*
 * Dialog button handler that ends the app. It sets the activity's result to OK through the
 * ExitPromptListener's task, calls MyApplication's exit routine, then stops the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client3767383.MyApplication;

final class ExitDialogClickListener implements DialogInterface.OnClickListener {

	private ExitPromptListener owner;

	ExitDialogClickListener(ExitPromptListener owner) {
		this.owner = owner;
	}
	
    public final void onClick(DialogInterface dialog, int id) {

        owner.task.host.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.exitApplication();
        System.exit(0);

    }

}
