package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.component.LayoutRelative;
import cn.ralrotra.client3767383.view.ModulePageView;

public final class ModulePageLoadTask extends AsyncTask {
	private ModulePage modulePage;
	private Intent intent;

	private ActionItem action;
	private InnerItem innerItem;
	private Context context;
	private int target;
	private String suffix;

	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog progressDialog;

	public ModulePageLoadTask(Context context, ActionItem actionItem, String suffix, int target,
			InnerItem queriedItem, LayoutRelative parent, RelativeLayout.LayoutParams pageParams) {
		this.context = context;
		this.action = actionItem;
		this.target = target;
		this.innerItem = queriedItem;
		this.container = parent;
		this.layoutParams = pageParams;
		this.suffix = suffix;
		// The dialog is shown at construction, so the task must be created on the UI thread with
		// an Activity context.
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	private ModulePage loadModulePage() {
		try {
			// The module is named by moduleId, and the suffix is appended to actionParam. Any
			// exception is printed and leaves modulePage null.
			this.modulePage = ImageUrlBuilder.fetchModulePage(this.context, this.action.moduleId, this.action.actionParam + this.suffix);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return this.modulePage;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadModulePage();
	}

	@Override
	protected final void onPostExecute(Object result) {
		ModulePage page = (ModulePage) result;

		// The field, not result, is checked; both hold the same page returned by loadModulePage.
		if (this.modulePage != null) {
			if (this.modulePage.result.success) {
				if (this.target >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);

					this.intent.putExtra("ModulePage", this.modulePage);
					this.intent.putExtra("ActionItem", this.action);
					this.intent.putExtra("ZID", this.action.zid);
					this.intent.putExtra("ActionID", this.action.actionId);
					this.intent.putExtra("SourceID", this.action.sourceId);
					this.intent.putExtra("ActionParam", this.action.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);

					// Without keepHistory, the page leaves the back stack once the user moves on.
					if (!this.action.keepHistory) {
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}

					// Target 0 starts the activity; target 1 starts it for a result with request
					// code 60234.
					if (this.target == 0) {
						this.context.startActivity(this.intent);
					} else if (this.target == 1) {
						((Activity) this.context).startActivityForResult(intent, 60234);
					}
				} else {
					// Embedding requires the context to be a BaseActivity, since init receives it
					// cast.
					ModulePageView mp = new ModulePageView(this.context);
					mp.setLayoutParams(this.layoutParams);
					mp.init((BaseActivity) this.context, this.action, this.modulePage);
					this.container.addView(mp);
				}
			} else {
				ActionDispatcher.showError((Activity) this.context, this.modulePage.result.message, this.modulePage.result);
			}
		} else {
			ActionDispatcher.showError((Activity) this.context, this.context.getString(R.string.loadpage_failed), null);
		}

		// Runs after all branches, so the dialog closes on success and on error.
		this.progressDialog.dismiss();
		super.onPostExecute(page);
	}
}
