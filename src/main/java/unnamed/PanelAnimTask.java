/*
 * Slides the detail page's panel in steps. animate runs on a worker thread and publishes a triple
 * of distance, step and step number for each move. onProgressUpdate turns each triple into a pixel
 * offset for movePanel on the UI thread. In onPostExecute the hidden flag still describes the
 * state before the animation; only then is it flipped and the animating flag cleared.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;
import android.view.View;

import cn.ralrotra.client3767383.view.WeShopDetailPageView;

/**
 * 滑动动画异步任务类
 * <p>
 * 参数说明：<br/>
 * 0（第一个参数）：动画幅度<br/>
 * 1（第二个参数）：每次移动像素 正值为显示动画（带回弹），负值为隐藏动画
 *
 */
public final class PanelAnimTask extends AsyncTask {
    private WeShopDetailPageView page;

    PanelAnimTask(WeShopDetailPageView page) {
        this.page = page;
    }

    @Override
    protected final Object doInBackground( Object[] params ) {
        return this.animate((Integer[])params);
    }

    @Override
    protected final void onProgressUpdate( Object[] values ) {
        Integer[] param = (Integer[])values;

        // The last step is shortened so the moves add up to the distance. With distance 100 and
        // step 15 there are 7 steps: step 7 gives 105 and remaining -5, so the move is 15 - 5 =
        // 10, and 6 × 15 + 10 = 100.
        int tempValue = Math.abs(param[1]) * param[2];

        int remaining = param[0] - tempValue;// 剩余值

        int val = 0;

        // 依据正负值计算实际值
        if(param[1] < 0) {// 负值
            // Negative steps follow the same rule with the sign kept. With step -22 over 100, four
            // moves of -22 are followed by -(22 - 10) = -12.
            val = remaining > 0 ? param[1] : -( Math.abs(param[1]) - Math.abs(remaining) );
        } else {// 正值
            val = remaining > 0 ? param[1] : Math.abs(param[1]) - Math.abs(remaining);
        }

        // 执行显示更新进度任务
        WeShopDetailPageView.movePanel(this.page, val);
    }

    @Override
    protected final void onPostExecute( Object data ) {
        Void result = (Void)data;

        // 调整隐藏与显示状态
        if(!WeShopDetailPageView.isPanelHidden(this.page)) {// 是否是隐藏动画
            WeShopDetailPageView.getPanel(this.page).setVisibility(View.INVISIBLE);
        }

        // 改变显示状态标志
        WeShopDetailPageView.setPanelHidden(this.page, !WeShopDetailPageView.isPanelHidden(this.page));

        // 取消动画进行标志
        WeShopDetailPageView.setAnimating(this.page, false);

        super.onPostExecute(result);
    }

    /**
     * onPreExecute runs inside execute on the calling thread, so the animating flag is already set
     * when the tap handler returns. The priority change applies to that calling thread, not to the
     * worker.
     */
    @Override
    protected final void onPreExecute() {
        // 设置动画过程中标志
        WeShopDetailPageView.setAnimating(this.page, true);

        // 提高当前线程优先级
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);

        super.onPreExecute();
    }

    /**
     * Expects exactly two values, distance and a non-zero step; any other count returns without
     * moving the panel.
     */
    private Void animate(Integer... params) {
        if(params.length == 2) {
            // 计算主动画循环次数
            int closeCount = params[0] / Math.abs(params[1]);

            // 比较余数是否为0
            if(params[0] % Math.abs(params[1]) != 0) {
                ++ closeCount;
            }

            for(int index = 0; index < closeCount; index ++) {
                publishProgress(new Integer[]{ params[0], params[1], index + 1 });// 执行显示更新任务

                // 通过休眠调整显示速度
                try {
                    Thread.sleep(2);
                } catch( InterruptedException e ) {
                    e.printStackTrace();
                }
            }

            // 如果是显示动画
            if(params[1] > 0) {
                // 计算上抬下落幅度
                int height = (params[0] * 10) / 100;

                // 抬起循环次数
                int upCount = height / Math.abs(params[1] / 4);

                // 比较余数是否为0
                if(height % Math.abs(params[1] / 4) != 0) {
                    ++ upCount;
                }

                // On opening, the panel rebounds over a tenth of the distance: it moves back by a
                // quarter step of opposite sign, then forward by the same total, so it ends where
                // the main loop left it. Distance 100 and step 15 give height 10 and quarter step
                // 3, so four moves each way (3, 3, 3, 1). The step must be at least 4 so the
                // quarter step is not 0.
                for(int index = 0; index < upCount; index ++) {
                    publishProgress(new Integer[]{ height, -params[1] / 4, index + 1 });// 执行显示更新任务

                    // 通过休眠调整显示速度
                    try {
                        Thread.sleep(20);
                    } catch( InterruptedException e ) {
                        e.printStackTrace();
                    }
                }

                // 落回循环次数
                int downCount = height / Math.abs(params[1] / 4);

                // 比较余数是否为0
                if(height % Math.abs(params[1] / 4) != 0) {
                    ++ downCount;
                }

                for(int index = 0; index < downCount; index ++) {
                    publishProgress(new Integer[]{ height, params[1] / 4, index + 1 });// 执行显示更新任务

                    // 通过休眠调整显示速度
                    try {
                        Thread.sleep(10);
                    } catch( InterruptedException e ) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return null;
    }
}
