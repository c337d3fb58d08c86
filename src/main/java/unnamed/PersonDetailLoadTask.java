/*
 * Background loader for a person detail page. It fetches the page through
 * ImageUrlBuilder.fetchPage using the view's page info, then either shows the content or posts the
 * returned action group to the UI thread. A loading flag on the view stops runs from overlapping.
 * On any exception it clears the flag, closes the progress dialog and posts an error dialog that
 * offers a retry.
 */
package unnamed;

import cn.ralrotra.client3767383.view.PersonDetailPageView;

public final class PersonDetailLoadTask implements Runnable {
    final PersonDetailPageView view;
    /**
     * 生成加载自定义默认程序的对象
     * @param view 视图对象
     */
    public PersonDetailLoadTask(PersonDetailPageView view) {
        this.view=view;
    }
    
    @Override
    public final void run() {
        // 若当前页面还没有显示则进行加载
        if (!PersonDetailPageView.isLoading(view)) {
            // 将正在显示页面状态设置为true
            PersonDetailPageView.setLoading(view,true);
            // 记录加载HTML页面开始日志
            ImageUrlBuilder.log("ZhuiDebug", "StartLoadingHtml");
            try {
                // 请求个人详细页面数据
                PersonDetailPageView.setPageResult(view,ImageUrlBuilder.fetchPage(PersonDetailPageView.getActivity(view), PersonDetailPageView.getPageInfo(view).zid, PersonDetailPageView.getPageInfo(view).actionId,
                        "",PersonDetailPageView.getPageInfo(view).actionParam, 1, 0, "", "", 200, PersonDetailPageView.getPageInfo(view), true));
                // 记录加载HTML页面结束日志
                ImageUrlBuilder.log("ZhuiDebug", "EndLoadingHtml");
                // An unsuccessful group is not treated as an error; it is handed to the view to
                // show as an action list.
                if (!PersonDetailPageView.getPageResult(view).group.success) {
                    // 获取从服务器端下载的动作组数据
                  ActionGroup result = PersonDetailPageView.getPageResult(view).group;
                    // 在界面线程中显示动作组
                  PersonDetailPageView.getHandler(view).post(new PersonDetailResultPoster(this,result));
                } else {
                    // 加载正常情况下处理模式的默认页面
                  PersonDetailPageView.showDetail(view, PersonDetailPageView.getActivity(view),PersonDetailPageView.getPageResult(view).content);
                  // 将正在显示页面状态设置为false
                  PersonDetailPageView.setLoading(view, false);
                    // 关闭进度等待框
                  PersonDetailPageView.getProgressDialog(view).dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // 将正在显示页面状态设置为false
                PersonDetailPageView.setLoading(view, false);
                // 关闭进度对话框
                PersonDetailPageView.getProgressDialog(view).dismiss();
                // 显示错误处理对话框
                PersonDetailPageView.getHandler(view).post(new PersonDetailErrorDialog(this,e));
            }
        }
    }
}
