package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3767383.UserInfoActivity;

final class LogoutClickListener implements View.OnClickListener {
	private String username;
	final UserInfoView owner;

	LogoutClickListener(UserInfoView owner, UserInfoActivity activity, String username) {
		this.owner = owner;
		this.username = username;
	}

	@Override
	public final void onClick(View view) {
		if (!this.username.equals("")) {
			new AlertDialog.Builder(this.owner.activity).setIcon(2130837672)
					.setTitle(2131165224)
					.setMessage(2131165378)
					.setPositiveButton(2131165221, new LogoutConfirmListener2(this))
					.setNegativeButton(2131165222, new DialogDismissListener(this.owner.activity)).show();
		} else {
			new AlertDialog.Builder(this.owner.activity).setIcon(2130837672)
					.setTitle(2131165224)
					.setMessage(this.owner.activity.getString(2131165727))
					.setPositiveButton(2131165228, new LoginDialogListener(this))
					.setNeutralButton(2131165267, new RegisterDialogListener(this))
					.setNegativeButton(2131165268, new NoOpDialogListener(this.owner.activity)).show();
		}
	}
}
