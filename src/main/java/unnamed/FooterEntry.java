/*
 * A marker with no data of its own: it passes null to ListEntry's constructor.
 */
package unnamed;

/** A panel that ends a full list's panels rather than being one of them. */
public final class FooterEntry extends ListEntry {

    public FooterEntry() {
        super(null);
    }
}
