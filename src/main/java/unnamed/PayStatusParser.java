/*
 * Parses once and checks on demand. The constructor keeps only the text between "result={" and the
 * last closing brace. checkSign then recomputes an MD5 over the part before the sign, with the key
 * appended, and compares it with the sign.
 */
package unnamed;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Reads a pay client's answer, "resultStatus={code};memo={...};result={...}". Its result part is
 * the paid order info as the server signed it: the fields, then &sign="<MD5 hex of the fields
 * followed by the payment's key>".
 */
public final class PayStatusParser {
    private final String result;

    public PayStatusParser(String answer) {
        int start = answer.indexOf("result={");
        // The +8 skips "result={". For example, for ...;result={a=1&sign="f0"} the kept text is
        // a=1&sign="f0".
        result = start < 0 ? "" : answer.substring(start + 8, answer.lastIndexOf('}'));
    }

    /** 1 when the result's sign does not fit its fields and the key, 0 when it does, 2 when there is no result. */
    public int checkSign(String key) {
        if (result.length() == 0) {
            return 2;
        }
        int at = result.indexOf("&sign=\"");
        if (at < 0) {
            return 1;
        }
        // The +7 skips &sign=" itself, so for the example above sign is f0.
        String sign = result.substring(at + 7, result.indexOf('"', at + 7));
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((result.substring(0, at) + key).getBytes("UTF-8"));
            // %032x keeps leading zeros, so the digest always has 32 hex digits to match the sign.
            return String.format("%032x", new BigInteger(1, digest)).equals(sign) ? 0 : 1;
        } catch (Exception e) {
            return 1;
        }
    }
}
