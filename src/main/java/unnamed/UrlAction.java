/*
 * isWebPage is fixed from type in the constructor, so changing type afterwards leaves it
 * unchanged.
 */
package unnamed;

/** A link resolved by ImageUrlBuilder.handleUrl: its kind and the value after the scheme. */
public final class UrlAction {
    public UrlActionType type;
    public String value = "";
    public boolean isWebPage;

    public UrlAction(UrlActionType type, String value) {
        this.type = type;
        this.value = value;
        this.isWebPage = type == UrlActionType.WEBPAGE;
    }
}
