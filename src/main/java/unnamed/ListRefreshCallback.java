/*
 * When invoked, passes the list view's current items to its page adapter's update.
 */
package unnamed;

import cn.ralrotra.client3767383.view.CListView;

public final class ListRefreshCallback implements ActionCallbackInterface
{
    
    private CListView listView;
    
    public ListRefreshCallback( CListView listview )
    {
    	listView = listview;
    }
    
    @Override
    public final void onCallback()
    {
    	CListView.getPageAdapter(listView).update(CListView.getItems(listView));
    }
}
