/*
 * Adds nothing to ActionGroup and is built by the same constructor, only under its own type.
 */
package unnamed;

import org.json.JSONObject;

/** An answer's status, read from its "StatusInfo" object. */
public class StatusInfo extends ActionGroup {
    public StatusInfo(JSONObject json) {
        super(json);
    }
}
