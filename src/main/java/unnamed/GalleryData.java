/*
 * A bare holder of one raw, untyped list, which callers fill and read directly.
 */
package unnamed;

import java.util.ArrayList;

/** The rows of the page the gallery loaded last; their count tells where a page ends. */
public final class GalleryData {
    public ArrayList items = new ArrayList();
}
