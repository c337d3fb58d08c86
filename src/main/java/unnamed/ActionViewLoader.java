/*
 * Builds the form of an ActionView once its ActionList is available, then marks the view loaded.
 * In displayMode 0, fields are added one at a time, followed by a row of buttons, each wired to an
 * ActionButtonClickListener; other modes hand the whole list to ActionView.addFields. Afterwards
 * it runs the list's action and replays any activity result that ActivityResultHandler stored
 * while the view was not yet loaded.
 */
package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;

import cn.ralrotra.client3767383.view.ActionView;

public final class ActionViewLoader implements Runnable {

	final ActionView view;

	public ActionViewLoader(ActionView view) {
		this.view = view;
	}

	public final void run() {
		if (ActionView.getActionList(view).displayMode == 0) {
			int i = ActionView.getActionList(view).fields.size();
			for (int j = 0; j < i; j++) {
				// A field that throws is skipped, so the remaining fields and the buttons are
				// still built.
				try {
					ActionView.addField(view, ActionView.getContainer(view),
							(ActionEntry) ActionView.getActionList(view).fields.get(j), j);
				} catch (Exception localException) {
				}
			}
			ActionView.finishFields(view);
			// 添加动态按钮
			LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT);
			LinearLayout ll = new LinearLayout(ActionView.getActivity(view));
			ll.setLayoutParams(btnParams);
			ll.setOrientation(LinearLayout.HORIZONTAL);
			ll.setGravity(53);
			if( (ActionView.getActionList(view).buttons != null)&&(ActionView.getActionList(view).buttons.size() > 0)){
				for (int l = 0; l < ActionView.getActionList(view).buttons.size(); l++) {
					Button btn = new Button(ActionView.getActivity(view));// 定义动态按钮
					
					btn.setBackgroundResource(2130837650);
					btn.setTextColor(view.getResources().getColor(2131230831));
					btn.setText(((ActionItem) ActionView.getActionList(view).buttons.get(l)).title);
					btn.setTextSize(20);
					btn.setPadding(60, 15, 60, 15);
					
					btn.setOnClickListener(new ActionButtonClickListener(this,(ActionItem) ActionView.getActionList(view).buttons.get(l),ActionView.getActionList(view).fields));
					
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					params.setMargins(0, 20, 8, 0);
					ll.addView(btn, params);
					// Removing before adding keeps the single button row attached once, after the
					// fields; adding a view that already has a parent would throw.
					ActionView.getContainer(view).removeView(ll);
					ActionView.getContainer(view).addView(ll,new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT));
				}
			}

		} else {
			ActionView.addFields(view, ActionView.getContainer(view), ActionView.getActionList(view));
		}
		ActionView.getActivity(view).runAction(ActionView.getActionList(view).action, null);
		// This must be set before the replay below, so a result arriving from now on goes straight
		// to the view instead of being stored.
		ActionView.setLoaded(view, true);
		if (ActionView.hasPendingResult(view)) {
			view.onActivityResult(ActionView.getRequestCode(view), ActionView.getResultCode(view), ActionView.getResultIntent(view));
			ActionView.setPendingResult(view, false);
		}
	}
}
