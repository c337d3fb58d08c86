/*
 * Adds the personal center's shop to favorites. On a success status it posts
 * PersonalCenterUpdateTask through the view's handler. A failed status or an exception posts
 * nothing, and an exception is only printed.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopPersonalCenterView;

public final class PersonalCenterLoadTask
    implements Runnable
{

    public PersonalCenterLoadTask(final WeShopPersonalCenterView weshoppersonalcenterview)
    {
        view = weshoppersonalcenterview;
    }

    @Override
    public final void run()
    {
        try
        {
            // For shop id 42 the request parameters are TargetType=shop&TargetID=42.
            FavoriteResult result = ImageUrlBuilder.addFavorite(WeShopPersonalCenterView.getActivity(view), "TargetType=shop&TargetID=" + WeShopPersonalCenterView.getFavoriteState(view).shop.id);
            if(result.status.success)
            {
                WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterUpdateTask(this, result));
                return;
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            return;
        }
    }

    final WeShopPersonalCenterView view;
}
