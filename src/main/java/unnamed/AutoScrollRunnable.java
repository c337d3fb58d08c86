package unnamed;

import cn.ralrotra.client3767383.view.WeShopDetailPageView;

/**
 * 焦点轮换图自动轮播任务类
 *
 */
public final class AutoScrollRunnable implements Runnable {
    private WeShopDetailPageView page;

    public AutoScrollRunnable(WeShopDetailPageView page) {
        this.page = page;
    }

    @Override
    public final void run() {
        // The loop ends once the page's screen is closing. An interrupt is only logged and the next
        // sleep starts, so each pass waits 3 seconds.
        while(!WeShopDetailPageView.getActivity(this.page).isFinishing()) {
            try {
                Thread.sleep(3000);
            } catch( InterruptedException e ) {
                e.printStackTrace();
            }

            // The index is read before scrolling, so the reversal checks below test the picture
            // the gallery was on, not the one it moves to.
            int selectedIndex = WeShopDetailPageView.getGallery(this.page).getSelectedItemPosition();// 获取当前焦点

            WeShopDetailPageView.setTouching(this.page, false);// 取消触摸中标志

            // 依据当前轮播方向执行向前或向后轮播
            if(WeShopDetailPageView.isScrollingBack(this.page)) {// 正在向前轮播
                WeShopDetailPageView.getGallery(this.page).scrollToPrevious();// 轮播到上一张

                // 如果当前焦点小于等于0则反向
                if(selectedIndex <= 0) {
                    WeShopDetailPageView.setScrollingBack(this.page, !WeShopDetailPageView.isScrollingBack(this.page));
                }
            } else {// 反之向后轮播
                WeShopDetailPageView.getGallery(this.page).scrollToNext();// 轮播到下一张

                // 如果当前焦点已是最后一张则反向
                if(selectedIndex >= WeShopDetailPageView.getDetail(this.page).album.pics.size() - 1) {
                    WeShopDetailPageView.setScrollingBack(this.page, !WeShopDetailPageView.isScrollingBack(this.page));
                }
            }
        }
    }
}
