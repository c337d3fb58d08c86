package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.BaseMenuBar;

final class MenuCallbackClickListener implements View.OnClickListener {
	private MenuAdapter adapter;

	MenuCallbackClickListener(MenuAdapter a) {
		this.adapter = a;
	}

	@Override
	public final void onClick(View view) {
		// With no listener set, the click does nothing.
		if (BaseMenuBar.getCallbackListener(this.adapter.menuBar) != null) {
			BaseMenuBar.getCallbackListener(this.adapter.menuBar).onCallback();
		}
	}
}
