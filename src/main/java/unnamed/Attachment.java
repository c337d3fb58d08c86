package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A picture attached to a comment or post: sourceId is its address, opened full size on a tap. */
public class Attachment implements Serializable {
    public String sourceId = "";

    public Attachment(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
