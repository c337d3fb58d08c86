package unnamed;

import android.os.Build;

import cn.ralrotra.client3767383.MyApplication;
import cn.ralrotra.client3767383.view.WeShopDetailPageView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 商品详情页面数据加载器
 *
 */
public final class DetailLoader implements ActionCallbackInterface {
    private WeShopDetailPageView page;
    private ItemDetailInfo data;

    /**
     * The page and the item data are kept so that onCallback can start tasks for this page after
     * the detail data has arrived.
     */
    public DetailLoader(WeShopDetailPageView page, ItemDetailInfo data) {
        this.page = page;
        this.data = data;
    }
    
    @Override
    public final void onCallback() {
        // The cart count runs only when a target view exists and the cart is enabled. The login
        // check below does not depend on it.
        if(WeShopDetailPageView.getCartCountText(this.page) != null && this.data.settings.cartEnabled) {// 目标对象不为空且允许显示时
            // 初始化购物车数量计算任务
            WeShopDetailPageView.setCartCountTask(this.page, new ShopCartCountTask(WeShopDetailPageView.getActivity(this.page), WeShopDetailPageView.getCartCountText(this.page), null, false));

            // 依据API版本号区别执行计算任务
            if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ) {
                // From API 11, AsyncTask.execute runs tasks one at a time on a shared thread. Each
                // call here builds its own pool, so the task does not wait behind other tasks; the
                // pool is shut down once given its task, so its thread ends when the task does.
                ThreadPoolExecutor cartPool = new ThreadPoolExecutor(3, 100, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
                WeShopDetailPageView.getCartCountTask(this.page).executeOnExecutor(cartPool);
                cartPool.shutdown();
            } else {
                WeShopDetailPageView.getCartCountTask(this.page).execute();
            }
        }

        // This runs only while the app-wide flag says the user is not logged in.
        if(!MyApplication.loggedIn) {// 未登录
            // 初始化登录检测对象
            WeShopDetailPageView.setLoginCheckTask(this.page, new LoginCheckTask(WeShopDetailPageView.getActivity(this.page)));

            // 依据API版本号区别执行检测任务
            if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ) {
                ThreadPoolExecutor loginPool = new ThreadPoolExecutor(3, 100, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
                WeShopDetailPageView.getLoginCheckTask(this.page).executeOnExecutor(loginPool);
                loginPool.shutdown();
            } else {
                WeShopDetailPageView.getLoginCheckTask(this.page).execute();
            }
        }
    }
}
