/*
 * Opens FileListActivity with "isExtends" set to true and request code 3. It is started from the
 * ActionView's activity, so the picked file returns to that activity's onActivityResult.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3767383.FileListActivity;
import cn.ralrotra.client3767383.view.ActionView;

public final class PickFileClickListener implements View.OnClickListener {
	private ActionView view;

	public PickFileClickListener(ActionView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(v.getContext(), FileListActivity.class);
		intent.putExtra("isExtends", true);
		ActionView.getActivity(view).startActivityForResult(
				intent, 3);
	}
}
