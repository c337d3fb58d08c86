package unnamed;

/** What a link inside a page leads to. */
public enum UrlActionType {
    /** A web page, which the web view loads itself. */
    WEBPAGE,
    /** "action:<type>:<param>", one action of the app. */
    ACTION,
    /** "actiongroup:<id>", a group of actions, opened as "actionitems:<id>". */
    ACTIONGROUP,
    /** "actionitems:<id>", the actions of a group loaded from the server. */
    ACTIONITEMS
}
