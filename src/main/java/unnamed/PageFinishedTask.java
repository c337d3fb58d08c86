/*
 * Runnable that holds the web client; when it runs, it copies the view's OrgTitle into the
 * context's title bar and leaves the bar unchanged if that title is empty.
 */
package unnamed;

/** After a page has loaded: its title goes to the title bar. */
public final class PageFinishedTask implements Runnable {
    private final WebPageClient client;

    public PageFinishedTask(WebPageClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        if (!client.view.OrgTitle.equals("")) {
            client.view.context.setTitleText(client.view.OrgTitle, null);
        }
    }
}
