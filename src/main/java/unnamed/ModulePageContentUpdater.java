/*
 * Renders a module page's data. Non-empty HTML content goes to the web view; otherwise the native
 * layout shows the background colour, a background image loaded asynchronously and the bound
 * action panel. Action buttons are refreshed on both paths.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.ModulePageView;

public final class ModulePageContentUpdater implements Runnable {
    private ModulePageView page;

    /**
     *  初始化模块页面渲染相关对象
     * @param page 模块窗口对象
     */
    public ModulePageContentUpdater(ModulePageView page) {
        this.page = page;
    }

    @Override
    public final void run() {
        // 若模块内容为空则显示为背景图片，否则加载HTML
        if (!ModulePageView.getPageData(page).content.equals("")) {
            // Only one of the two surfaces is visible at a time. On this path the loading flag is
            // cleared later, in ModulePageWebViewClient.onPageFinished.
            ModulePageView.getContentLayout(page).setVisibility(View.GONE);
            ModulePageView.getWebView(page).setVisibility(View.VISIBLE);
            // 加载经过封装的模块详细数据
            ModulePageView.getWebView(page).loadDataWithBaseURL(UrlBuilder.getBaseUrl(ModulePageView.getActivity(page), ""),
                    ModulePageView.getPageData(page).content, "text/html", "utf-8", "");
        } else {
            ModulePageView.getWebView(page).setVisibility(View.GONE);
            ModulePageView.getContentLayout(page).setVisibility(View.VISIBLE);
            // A colour of 0 counts as unset, so a fully transparent colour is never applied here.
            if (ModulePageView.getPageData(page).backgroundColor != 0) {
                // 设置模块内容的背景颜色
                ModulePageView.getContentLayout(page).setBackgroundColor(ModulePageView.getPageData(page).backgroundColor);
            }
            // The image is fetched through BackgroundImageLoader.execute, so the layout shows only
            // the colour until the image arrives.
            if (ModulePageView.getPageData(page).backgroundImage != null && !ModulePageView.getPageData(page).backgroundImage.equals("")) {
                // 开始加载模块背景图片
                new BackgroundImageLoader(ModulePageView.getActivity(page), ModulePageView.getContentLayout(page), ModulePageView.getPageData(page).backgroundImage).execute();
            }
            // 初始化相关动作指令集
            ModulePageView.getActionPanel(page).bind(ModulePageView.getPageData(page), ModulePageView.getActivity(page));
            // 设置正在显示页面信息为false
            ModulePageView.setLoading(page, false);
        }
        ModulePageView.refreshActions(page);
    }
}
