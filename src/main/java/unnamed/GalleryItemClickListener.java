package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3767383.view.CListGalleryView;

public final class GalleryItemClickListener implements DialogInterface.OnClickListener {
	

	private CListGalleryView galleryView;
	private ActionGroup data;
	private Context context;
	private CharSequence[] items;
	
	public GalleryItemClickListener(CListGalleryView view, ActionGroup actionGroup, Context cxt, CharSequence[] strs)
	{
		this.galleryView = view;
		this.data = actionGroup;
		this.context = cxt;
		this.items = strs;
	}

	/**
	 * Indices below the item count dispatch that action; the next index reloads only when noRetry
	 * is false; other indices are ignored.
	 */
	@Override
	public final void onClick(DialogInterface dialoginterface, int which) {
		if (which < data.actions.size()) {
			ActionDispatcher.dispatch(context, data.actions.get(which), null);
		} else if (which == data.actions.size() && !data.noRetry) {
			new Thread(CListGalleryView.getLoadRunnable(galleryView)).start();
		}
	}
}
