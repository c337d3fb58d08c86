/*
 * Row click listener that picks a feed item's action and hands it to ActionDispatcher with the
 * page layout's activity. It wraps the item in an InnerItem only when there are several actions to
 * choose from.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.component.ModulePageLayout;

public final class AttachmentTapListener implements View.OnClickListener
{
	private ModulePageLayout layout;

	private FeedItem item;

	public AttachmentTapListener(ModulePageLayout layout, FeedItem feeditem)
	{
		this.layout = layout;
		this.item = feeditem;
	}

	@Override
	public final void onClick(View view)
	{
		// No actions, whether null or empty, leaves the click without effect.
		if ((this.item.actions == null) || (this.item.actions.size() <= 0))
			return;

		ActionItem actionItem = (ActionItem) this.item.actions.get(0);
		int i = 0;
		while (i < this.item.actions.size())
		{
			if (((ActionItem) this.item.actions.get(i)).selected)
			{
				actionItem = (ActionItem) this.item.actions.get(i);
				break;
			}
			i++;
		}
		// For example, [A, B, C] with none selected dispatches A with the wrapper, and [A]
		// dispatches A with null.
		if (this.item.actions.size() > 1)
		{
			InnerItem innerItem = new InnerItem(true, null, this.item);
			ActionDispatcher.dispatch(ModulePageLayout.getActivity(this.layout), actionItem, innerItem);
		}
		else if ((this.item.actions.size() == 1) && (actionItem != null))
		{
			ActionDispatcher.dispatch(ModulePageLayout.getActivity(this.layout), actionItem, null);
		}
	}
}
