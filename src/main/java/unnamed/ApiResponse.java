package unnamed;

import org.json.JSONObject;

/** An answer that carries only its status. */
public class ApiResponse {
    public ActionGroup status;

    public ApiResponse(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
