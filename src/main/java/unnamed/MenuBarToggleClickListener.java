package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.BaseMenuBar;

public final class MenuBarToggleClickListener implements View.OnClickListener {
	private BaseMenuBar menuBar;

	public MenuBarToggleClickListener(BaseMenuBar mb) {
		this.menuBar = mb;
	}

	/**
	 * Any click on the attached view toggles the menu bar open or closed.
	 */
	@Override
	public final void onClick(View view) {
		this.menuBar.toggleMenu();
	}
}
