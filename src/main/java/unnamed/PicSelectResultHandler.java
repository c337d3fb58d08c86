/*
 * Handles the picker's result for request code 60234 and result code 50000. It replaces the view's
 * selected pictures with the returned list. When more than one entry remains, it shows the picture
 * grid, anchors the edit area below the picker container, and starts a PicUploadTask for each
 * adapter index whose progress is not 100. From API 11 each task runs on its own pool; before that
 * it uses execute.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopEvaluationView;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class PicSelectResultHandler implements ActivityResultListener {
    private WeShopEvaluationView view;

    public PicSelectResultHandler(WeShopEvaluationView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 依据选择的结果调整显示状态
        if( requestCode == 60234 ) {// 图片选择页面
            if( resultCode == 50000 ) {
                // A missing extra leaves the previous selection in place, so the checks below act
                // on that older list.
                ArrayList selectedPics = data.getParcelableArrayListExtra("SelectedPics");

                // 复制上传图片对象集合
                if(selectedPics != null) {
                    WeShopEvaluationView.setSelectedPics(this.view, selectedPics);
                }

                // A list of exactly one entry takes the no-picture branch; the upload loop below
                // likewise stops before the adapter's last position.
                if( WeShopEvaluationView.getSelectedPics(this.view).size() > 1 ) {// 说明有选择的图片时
                    WeShopEvaluationView.getPickHint(this.view).setVisibility(View.GONE);// 隐藏挑图提示
                    WeShopEvaluationView.getPicGrid(this.view).setVisibility(View.VISIBLE);// 显示选择图片列表

                    // A new adapter is built on every result and set on the grid before the upload
                    // loop, which reads items through it.
                    WeShopEvaluationView.setAdapter(this.view, new WeShopEvaluationAdapter(this.view, WeShopEvaluationView.getSelectedPics(this.view)));
                    WeShopEvaluationView.getPicGrid(this.view).setAdapter(WeShopEvaluationView.getAdapter(this.view));

                    // 设置布局参数
                    RelativeLayout.LayoutParams photoTextEditLayoutParams = (RelativeLayout.LayoutParams)WeShopEvaluationView.getEditLayout(this.view).getLayoutParams();
                    // This rule stays on the edit area's layout params; the no-picture branch does
                    // not remove it.
                    photoTextEditLayoutParams.addRule(RelativeLayout.BELOW, R.id.pic_pick_container);

                    WeShopEvaluationView.getEditLayout(this.view).setLayoutParams(photoTextEditLayoutParams);

                    // 依据选择的图片数量上传图片
                    for( int index = 0; index < WeShopEvaluationView.getAdapter(this.view).getCount() - 1; ++ index ) {
                        // 未完成上传的图片进行上传
                        if(WeShopEvaluationView.getAdapter(this.view).getEvaluationItem(index).progress != 100) {
                            PicUploadTask uploadTask = new PicUploadTask(this.view, index);

                            // 执行并发任务
                            if(Build.VERSION.SDK_INT >= 11) {
                                // Each upload gets its own pool, so uploads run side by side
                                // instead of one after another; the pool ends once its upload has.
                                ThreadPoolExecutor pool = new ThreadPoolExecutor(3, 100, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
                                uploadTask.executeOnExecutor(pool, new Void[0]);
                                pool.shutdown();
                            } else {
                                uploadTask.execute(new Void[0]);
                            }
                        }
                    }
                } else {// 说明没有选择了图片
                    // One or zero entries: the hint is shown and the grid hidden, while the
                    // adapter and layout rule from any earlier result are left as they were.
                    WeShopEvaluationView.getPickHint(this.view).setVisibility(View.VISIBLE);// 显示挑图提示
                    WeShopEvaluationView.getPicGrid(this.view).setVisibility(View.GONE);// 隐藏选择图片列表
                }
            }
        }
    }
}
