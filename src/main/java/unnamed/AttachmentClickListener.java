/*
 * Click listener that runs one of a feed item's actions through ActionDispatcher, using the
 * activity that the page layout supplies. When the item has several actions, the item goes along
 * wrapped in an InnerItem. A lone action is dispatched without one.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.component.ModulePageLayout;

public final class AttachmentClickListener implements View.OnClickListener
{
	private ModulePageLayout layout;

	private FeedItem item;

	public AttachmentClickListener(ModulePageLayout layout, FeedItem feeditem)
	{
		this.layout = layout;
		this.item = feeditem;
	}

	@Override
	public final void onClick(View view)
	{
		// With a null or empty action list the click does nothing.
		if ((this.item.actions == null) || (this.item.actions.size() <= 0))
			return;

		// Use the first selected action, or the first action if none is selected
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
		// For example, actions [A, B selected, C] dispatch B with the wrapper, while [A] alone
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
