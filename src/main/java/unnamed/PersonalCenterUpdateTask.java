package unnamed;

import cn.ralrotra.client3767383.view.WeShopPersonalCenterView;

/**
 * Marks the shop as favorited and updates the count label and the button text.
 */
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
        // The label is built before favoriteCount's post-increment, so a stored 5 is shown as 5
        // and then becomes 6.
        WeShopPersonalCenterView.getFavoriteCountView(task.view).setText((new StringBuilder(String.valueOf(WeShopPersonalCenterView.getActivity(task.view).getResources().getString(2131165585)))).append(" ").append(WeShopPersonalCenterView.getFavoriteState(task.view).favoriteCount++).toString());
        WeShopPersonalCenterView.getFavoriteButton(task.view).setText(WeShopPersonalCenterView.getActivity(task.view).getResources().getString(2131165587));
        // When data is null, the previous favoriteData is kept.
        if(result.data != null)
        {
            WeShopPersonalCenterView.getFavoriteState(task.view).favoriteData = result.data;
        }
    }

    private FavoriteResult result;
    private PersonalCenterLoadTask task;
}
