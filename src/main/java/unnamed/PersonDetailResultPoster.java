/*
 * Carries an action group from the person detail load task to its view. PersonDetailLoadTask posts
 * it through the view's handler when the fetched group is unsuccessful.
 */
package unnamed;

import cn.ralrotra.client3767383.view.PersonDetailPageView;

final class PersonDetailResultPoster implements Runnable {
    private ActionGroup result;
    private PersonDetailLoadTask loadTask;
    /**
     * 在界面线程中显示动作组
     * @param loadTask 自定义默认程序加载对象
     * @param result 从服务端获取的动作组数据
     */
    PersonDetailResultPoster(PersonDetailLoadTask loadTask,ActionGroup result) {
        this.result = result;
        this.loadTask=loadTask;
    }

    @Override
    public final void run() {
        // 初始化相关动作指令集
        loadTask.view.showActionGroup(PersonDetailPageView.getActivity(loadTask.view), result);
    }
}
