package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopCommentListView;

import java.util.ArrayList;

/**
 * Background load of page 1 of the comments. Each run flips between the full list and the
 * self-only list.
 */
public final class CommentListLoader
  implements Runnable
{
  final WeShopCommentListView view;

  public CommentListLoader(WeShopCommentListView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    try
    {
      // Both branches request page 1 with 20 items, so switching filters always starts from the
      // first page.
      CommentPage page;
      // Toggle between all comments and the user's own comments
      if (WeShopCommentListView.isSelfOnly(this.view))
      {
        WeShopCommentListView.getActionItem(this.view).actionParam = WeShopCommentListView.getBaseParams(this.view);
        page = ImageUrlBuilder.fetchCommentPage(WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getActionItem(this.view).actionParam, 1, 20);
        WeShopCommentListView.setSelfOnly(this.view, false);
      }
      else
      {
        WeShopCommentListView.getActionItem(this.view).actionParam = WeShopCommentListView.getBaseParams(this.view) + "&self=1";
        page = ImageUrlBuilder.fetchCommentPage(WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getActionItem(this.view).actionParam, 1, 20);
        WeShopCommentListView.setSelfOnly(this.view, true);
      }
      if (page.status.success)
      {
        WeShopCommentListView.setPageCount(this.view, page.paging.pageCount);
        WeShopCommentListView.setPage(this.view, page.paging.currentPage);
        // Marks the list as finished when the returned page is the last one, which stops further
        // paging.
        if (WeShopCommentListView.getPage(this.view) == WeShopCommentListView.getPageCount(this.view))
          WeShopCommentListView.getListView(this.view).isLastPage = true;
        else
          WeShopCommentListView.getListView(this.view).isLastPage = false;
        if (page.comments.size() > 0)
        {
          // The old list is cleared before adding, so a non-empty result replaces the comments
          // rather than extending them; on the UI thread, which the shown list reads, and told to
          // the adapter in the same step.
          final CommentPage loaded = page;
          WeShopCommentListView.getUiHandler(this.view).post(new Runnable() {
            public void run() {
              WeShopCommentListView.getComments(view).clear();
              for (Comment comment : (ArrayList<Comment>) loaded.comments)
                WeShopCommentListView.getComments(view).add(comment);
              if (WeShopCommentListView.getCommentAdapter(view) != null)
                WeShopCommentListView.getCommentAdapter(view).notifyDataSetChanged();
            }
          });
          // UI changes are posted to the UI handler because this runs off the main thread. Without
          // an adapter there is nothing to notify, and the dialog only closes.
          if (WeShopCommentListView.getCommentAdapter(this.view) != null)
            WeShopCommentListView.getUiHandler(this.view).post(new CommentListLoadedUpdater(this));
          else
            WeShopCommentListView.getUiHandler(this.view).post(new CommentListLoadFailedUpdater(this));
        }
        else
        {
          // An empty result sets the URL back to the unfiltered one and keeps the comments already
          // shown.
          WeShopCommentListView.getActionItem(this.view).actionParam = WeShopCommentListView.getBaseParams(this.view);
          // The toast and the dialog's dismissal go to the UI thread, where a toast can show.
          WeShopCommentListView.getUiHandler(this.view).post(new CommentListLoadFailedUpdater(this));
          WeShopCommentListView.getUiHandler(this.view).post(new Runnable() {
            public void run() {
              Toast.makeText(WeShopCommentListView.getActivity(view), WeShopCommentListView.getActivity(view).getResources().getString(R.string.comment_filter_empty), Toast.LENGTH_SHORT).show();
            }
          });
        }
      }
      else
        // A refused load closes the dialog as a failed one does.
        WeShopCommentListView.getUiHandler(this.view).post(new CommentListLoadFailedUpdater(this));
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      // Any exception still posts a task that dismisses the progress dialog, so it is not left on
      // screen.
      WeShopCommentListView.getUiHandler(this.view).post(new CommentListLoadFailedUpdater(this));
    }
  }
}
