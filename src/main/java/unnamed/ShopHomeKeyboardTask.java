/*
 * Timer task that toggles the soft keyboard through the activity's input method service, with show
 * flags 0 and hide flags HIDE_NOT_ALWAYS, whenever the Timer runs it.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client3767383.view.WeShopShopHomeView;

import java.util.TimerTask;

public final class ShopHomeKeyboardTask extends TimerTask {

    private WeShopShopHomeView view;

    public ShopHomeKeyboardTask(WeShopShopHomeView paramWeShopShopHomeView) {
        this.view = paramWeShopShopHomeView;
    }

    @Override
    public final void run() {
        ((InputMethodManager) WeShopShopHomeView.getActivity(this.view).getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
