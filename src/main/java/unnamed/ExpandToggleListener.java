/*
 * Opens or closes the detail page's panel with a slide animation on each tap, and ignores taps
 * while an animation runs. Opening uses a step of 15 pixels and turns the arrow to 180 degrees;
 * closing uses -22 and turns it to 360. Both pass the panel height as the distance to
 * PanelAnimTask, which sets and clears the animating flag and flips the hidden flag.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client3767383.view.WeShopDetailPageView;

/**
 * 展开或收起按钮点击事件监听器
 *
 */
public final class ExpandToggleListener implements View.OnClickListener {
    private WeShopDetailPageView page;

    public ExpandToggleListener(WeShopDetailPageView page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        // 是否在动画过程中
        if(!WeShopDetailPageView.isAnimating(this.page)) {// 没有在动画过程中

            // 构建动画过程对象
            if( WeShopDetailPageView.isPanelHidden(this.page) ) {// 面板隐藏时，先显示面板，然后执行显示动画
                // The panel is shown first so the opening slide can be seen; PanelAnimTask hides
                // it again only after a closing run.
                WeShopDetailPageView.getPanel(this.page).setVisibility(View.VISIBLE);

                // 改变按钮的箭头方向
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    WeShopDetailPageView.getArrow(this.page).setRotation(180);
                }

                // 启动动画执行
                new PanelAnimTask(this.page).execute(new Integer[]{
                        Math.abs(WeShopDetailPageView.getPanel(this.page).getHeight()),// 动画幅度
                        15// 每次移动像素
                });
            } else {// 面板显示时，执行隐藏动画，动画结束后隐藏面板

                // 改变按钮的箭头方向
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    WeShopDetailPageView.getArrow(this.page).setRotation(360);
                }

                // 启动动画执行
                new PanelAnimTask(this.page).execute(new Integer[]{
                        Math.abs(WeShopDetailPageView.getPanel(this.page).getHeight()),// 动画幅度
                        -22// 每次移动像素
                });
            }
        }
    }
}
