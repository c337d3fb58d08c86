/*
 * Runnable that only calls WeShopPersonalCenterView.refresh on the view it was given, on whatever
 * thread runs it.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopPersonalCenterView;

public final class PersonalCenterRefreshTask
    implements Runnable
{

    public PersonalCenterRefreshTask(final WeShopPersonalCenterView weshoppersonalcenterview)
    {
        view = weshoppersonalcenterview;
    }

    @Override
    public final void run()
    {
        WeShopPersonalCenterView.refresh(view);
    }

    private WeShopPersonalCenterView view;
}
