/*
 * When onReload is called, asks CListView to refresh its items through the list view's page
 * adapter.
 */
package unnamed;

import cn.ralrotra.client3767383.view.CListView;

public final class ListUpdateCallback implements ReloadCallback
{
    
    private CListView listView;
    
    public ListUpdateCallback(CListView listview)
    {
    	this.listView = listview;
    }
    
    @Override
    public final void onReload()
    {
        CListView.refreshItems( this.listView, CListView.getPageAdapter( this.listView ) );
    }
}
