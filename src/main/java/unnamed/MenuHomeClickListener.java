package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3767383.main;

final class MenuHomeClickListener implements View.OnClickListener {
	private MenuAdapter adapter;

	MenuHomeClickListener(MenuAdapter a) {
		this.adapter = a;
	}

	@Override
	public final void onClick(View view) {
		this.adapter.menuBar.toggleMenu();
		Intent intent = new Intent(this.adapter.activity, main.class);
		// CLEAR_TOP with SINGLE_TOP closes the activities above an existing main instance and
		// reuses that instance rather than creating a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		this.adapter.activity.startActivity(intent);
	}
}
