package unnamed;

import android.view.View;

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
        // GONE removes the progress view from the layout rather than only hiding it.
        WeShopPersonalCenterView.getProgressView(view).setVisibility(View.GONE);
    }

    private WeShopPersonalCenterView view;
}
