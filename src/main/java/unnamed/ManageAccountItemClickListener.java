/*
 * Opens the account screen that matches the tapped row. Positions follow the order of the four
 * rows built in ManageAccountLayout: 0 change user name, 1 change password, 2 LoginActivity for
 * the bind row, and 3 UserInfoActivity for the info row.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3767383.ChangePasswordActivity;
import cn.ralrotra.client3767383.ChangeUsernameActivity;
import cn.ralrotra.client3767383.LoginActivity;
import cn.ralrotra.client3767383.ManageAccountActivity;
import cn.ralrotra.client3767383.UserInfoActivity;

final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener {

	private ManageAccountLayout layout;

	ManageAccountItemClickListener(ManageAccountLayout layout, ManageAccountActivity activity) {
		this.layout = layout;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		switch (position) {
		case 0:
			intent.setClass(this.layout.activity, ChangeUsernameActivity.class);
			break;
		case 1:
			intent.setClass(this.layout.activity, ChangePasswordActivity.class);
			break;
		case 2:
			intent.setClass(this.layout.activity, LoginActivity.class);
			break;
		case 3:
			intent.setClass(this.layout.activity, UserInfoActivity.class);
			break;
		}
		// The same isExtends flag is added whichever screen is opened.
		intent.putExtra("isExtends", true);
		this.layout.activity.startActivity(intent);
	}

}
