/*
 * Delivers RESULT_OK activity results to an ActionView, holding them until the view is loaded;
 * ActionViewLoader replays the stored result after building the form. Other result codes are
 * dropped.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.ralrotra.client3767383.view.ActionView;

public final class ActivityResultHandler implements ActivityResultListener {
	private ActionView view;

	public ActivityResultHandler(ActionView view) {
		this.view = view;
	}

	public final void onActivityResult(int requestCode, int resultCode, Intent result) {
			if (resultCode == Activity.RESULT_OK){
				if(!ActionView.isLoaded(view)){
					// do this later
					ActionView.setRequestCode(view, requestCode);
					ActionView.setResultCode(view, resultCode);
					ActionView.setResultIntent(view,result);
					ActionView.setPendingResult(view, true);
				}else{
					ActionView.setPendingResult(view, false);
					view.onActivityResult(requestCode, resultCode, result);
				}				
			}
	}
}
