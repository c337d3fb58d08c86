/*
 * Merges the last fetched comment page into the list view's comment list, refreshes the on-screen
 * list, then clears the loading flag. During a refresh the list is emptied first, so the page
 * replaces the old comments instead of extending them. Page 1 gets a fresh CommentAdapter; later
 * pages only notify the existing one.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopCommentListView;

import java.util.Iterator;

public final class AppendCommentsRunnable implements Runnable
{
    private WeShopCommentListView view;

    public AppendCommentsRunnable(WeShopCommentListView weshopcommentlistview)
    {
        view = weshopcommentlistview;
    }

    public final void run()
    {
        if(WeShopCommentListView.isRefreshing(view))
            WeShopCommentListView.getComments(view).clear();
        if(WeShopCommentListView.getCommentPage(view).comments.size() > 0)
        {
            Comment comment;
            // Appends every comment of the page to the end of the shown list, keeping the page's
            // order.
            for(Iterator iterator = WeShopCommentListView.getCommentPage(view).comments.iterator(); iterator.hasNext(); WeShopCommentListView.getComments(view).add(comment))
                comment = (Comment)iterator.next();

            // For page 2 and up the existing adapter is only notified. A page of 1 or less creates
            // a new adapter over the same list and attaches it.
            if(WeShopCommentListView.getPage(view) > 1)
                WeShopCommentListView.getCommentAdapter(view).notifyDataSetChanged();
            else
            {
                WeShopCommentListView.setCommentAdapter(view, new CommentAdapter(view, WeShopCommentListView.getActivity(view), WeShopCommentListView.getAdapterBinder(view), WeShopCommentListView.getComments(view)));
                WeShopCommentListView.getListView(view).setAdapter(WeShopCommentListView.getCommentAdapter(view));
            }
        }
        else if(WeShopCommentListView.getCommentAdapter(view) != null)
            // An empty page may still have cleared the list above: the shown adapter is told.
            WeShopCommentListView.getCommentAdapter(view).notifyDataSetChanged();
        // Reached on every path, including an empty page.
        WeShopCommentListView.setLoading(view, false);
    }
}
