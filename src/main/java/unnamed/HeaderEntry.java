/*
 * A marker with no data of its own: it passes null to CardItem's constructor.
 */
package unnamed;

/** A card row that heads a full list's cards rather than being one of them. */
public final class HeaderEntry extends CardItem {

    public HeaderEntry() {
        super(null);
    }
}
