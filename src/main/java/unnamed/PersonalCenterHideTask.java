package unnamed;

import cn.ralrotra.client3767383.view.WeShopPersonalCenterView;

public final class PersonalCenterHideTask
    implements Runnable
{

    public PersonalCenterHideTask(final WeShopPersonalCenterView weshoppersonalcenterview)
    {
        view = weshoppersonalcenterview;
    }

    @Override
    public final void run()
    {
        // 8 is View.GONE, so the progress view is removed from the layout rather than only hidden.
        WeShopPersonalCenterView.getProgressView(view).setVisibility(8);
    }

    private WeShopPersonalCenterView view;
}
