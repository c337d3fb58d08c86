/*
 * A DetailItem that carries only its label text, set directly on the inherited field.
 */
package unnamed;

/** The last row of a repost or comment list while more pages follow: tapped, it loads the next. */
public class FooterItem extends DetailItem {
    public FooterItem(String label) {
        this.label = label;
    }
}
