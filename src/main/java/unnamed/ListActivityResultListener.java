/*
 * Reacts to the result of an activity opened for a result. For action type 261 it empties the list
 * view's adapter, redraws it and reloads the items on a new thread.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3767383.view.CListView;

public final class ListActivityResultListener implements ActivityResultListener {
	
	final CListView listView;
    private ActionItem item;
    
    public ListActivityResultListener( CListView view, ActionItem actionItem )
    {
    	listView = view;
    	this.item = actionItem;
    }
    
    @Override
    public final void onActivityResult( int requestCode, int resultCode, Intent intent )
    {
        // 60234 is the request code that ContentOpenTask uses in mode 1. Other codes or action
        // types do nothing, and resultCode is not checked.
        if( 60234 == requestCode )
        {
            if( item.actionType == 261 )
            {
            	CListView.getPageAdapter(listView).items.clear();
            	CListView.getPageAdapter(listView).notifyDataSetChanged();
                (new Thread( new ListReloadTask( this ) )).start();
                return;
            }
        }
    }
}
