/*
 * ListEntry subclass built with null JSON, used as a placeholder entry.
 */
package unnamed;

/** The picture a gallery of entries shows at its end while its next page loads. */
public final class LoadingEntryMarker extends ListEntry {

    public LoadingEntryMarker() {
        super(null);
    }
}
