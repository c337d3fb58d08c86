/*
 * CardItem subclass used as a placeholder: it is built with null JSON, and its title is then set
 * to the given text.
 */
package unnamed;

/** The row a gallery of cards shows at its end while its next page loads. */
public final class LoadingCardMarker extends CardItem {

    public LoadingCardMarker(String text) {
        super(null);
        title = text;
    }
}
