/*
 * An immutable record: all three fields are set once in the constructor, so an entry cannot change
 * after it is made.
 */
package unnamed;

/**
 * A page the content view showed, in the order they were visited: its address, whether it is
 * the content's own markup, and whether it is a web page loaded by its address.
 */
public final class HistoryItem {
    public final String url;
    public final boolean content;
    public final boolean web;

    public HistoryItem(String url, boolean content, boolean web) {
        this.url = url;
        this.content = content;
        this.web = web;
    }
}
