/*
 * ReceivedErrorTask calls this when the user picks Retry after a load error.
 */
package unnamed;

/** Asked to load the view's page again, after a failed load. */
public interface ReloadCallback {
    void onReload();
}
