/*
 * Holder bound from JSON by HttpClient.bind. status carries the server's verdict, and the
 * remaining fields describe the logged-in user; before binding they are empty strings, and userId
 * is zero.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The answer of a login (by name and password, by phone code, at registration) and of the login
 * check: the login string the app sends back as LoginStr, and who is logged in.
 */
public class LoginResult {
    public ActionGroup status;
    public String loginString = "";
    /** The user's login name. */
    public String user = "";
    public long userId;
    /** The name the user shows under: the nickname, else the login name. */
    public String userName = "";
    public String userToken = "";
    public String phone = "";

    public LoginResult(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
