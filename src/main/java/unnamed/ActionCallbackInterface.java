/*
 * Callback run when a page's content should be refreshed.
 */
package unnamed;

/** Told when the view's page has loaded (or is shown again) and should refresh what it shows. */
public interface ActionCallbackInterface {
    void onCallback();
}
