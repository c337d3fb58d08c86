/*
 * Appends the loaded page's content and stores its original URL. An empty URL leaves webUrl null.
 * It then runs LoadDataTask and the ready callback on this same thread.
 */
package unnamed;

import cn.ralrotra.client3767383.view.ContentShowView;

/**
 * A page of the content has loaded: it is added to what shows, the activity shows the content's
 * title, and the next page, if any, loads after it.
 */
public final class ContentReadyTask implements Runnable {
    private final HtmlLoadTask task;

    public ContentReadyTask(HtmlLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ContentShowView view = task.view;
        ActionPage page = view.contentshowInfo;
        view.webcontent.append(page.content);
        view.OrgURL = page.orgUrl;
        view.webUrl = page.orgUrl.equals("") ? null : page.orgUrl;
        new LoadDataTask(view).run();
        new ContentShowReadyCallback(view).onCallback();
        if (view.mMenu != null) {
            // The menu is rebuilt only if it exists, and is told whether OrgURL is non-empty.
            view.reloadMenu(!view.OrgURL.equals(""));
        }
        // With pageCount 3, CurrentPage 1 becomes 2 and loadContent starts on a new thread. Once
        // CurrentPage reaches 3, the chain stops.
        if (view.CurrentPage < page.pageCount) {
            view.CurrentPage++;
            new Thread(view.loadContent).start();
        }
    }
}
