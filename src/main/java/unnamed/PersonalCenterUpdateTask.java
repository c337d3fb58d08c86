/*
 * Updates the personal center after a favorite was added. It marks the state favorited, raises and
 * shows the favorite count, sets the button to the done string, and keeps the result's
 * removeAction as favoriteData. It sets view text, so it has to run on the thread that owns those
 * views; PersonalCenterLoadTask posts it through the view's handler.
 */
package unnamed;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopPersonalCenterView;

final class PersonalCenterUpdateTask
    implements Runnable
{

    PersonalCenterUpdateTask(final PersonalCenterLoadTask personalcenterloadtask, final FavoriteResult favoriteresult)
    {
        task = personalcenterloadtask;
        result = favoriteresult;
    }

    @Override
    public final void run()
    {
        WeShopPersonalCenterView.getFavoriteState(task.view).favorited = true;
        // The count goes up before the label is built, so a stored 5 is shown as 6.
        WeShopPersonalCenterView.getFavoriteCountView(task.view).setText((new StringBuilder(String.valueOf(WeShopPersonalCenterView.getActivity(task.view).getResources().getString(R.string.favorite_count_prefix)))).append(" ").append(++WeShopPersonalCenterView.getFavoriteState(task.view).favoriteCount).toString());
        WeShopPersonalCenterView.getFavoriteButton(task.view).setText(WeShopPersonalCenterView.getActivity(task.view).getResources().getString(R.string.favorite_done));
        // When removeAction is null, the previous favoriteData is kept.
        if(result.removeAction != null)
        {
            WeShopPersonalCenterView.getFavoriteState(task.view).favoriteData = result.removeAction;
        }
    }

    private FavoriteResult result;
    private PersonalCenterLoadTask task;
}
