/*
 * A single network layer: GET or form POST through load, multipart upload with progress through
 * upload, and both rely on answer to reject non-200 replies and read the body. Replies are decoded
 * as UTF-8 JSON. bind then walks a data object's fields up its class chain, converting each JSON
 * value with value and recursing into lists and nested objects. Data classes join in by offering a
 * constructor that takes a JSONObject and calls bind.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.BaseAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Talks to the server: every call answers a JSON object, which the data classes read through
 * {@link #bind}. A data class field reads the key of its own name; a status field (ActionGroup)
 * reads "StatusInfo".
 */
public final class HttpClient {

    /**
     * Requests url and parses the answer. With post the query string goes in the body instead of
     * the address. cacheTime and useCache are the caller's cache wishes; answers are not cached.
     */
    public static JSONObject request(Context context, String url, int cacheTime, boolean useCache, boolean post) throws Exception {
        // Any failure, whether network, non-200 status or JSON that does not parse, reaches the
        // caller as an exception.
        return new JSONObject(new String(load(url, post), "UTF-8"));
    }

    /** Fetches a picture; null when it cannot be had. */
    public static Bitmap loadBitmap(Context context, String url) {
        try {
            byte[] data = load(url, false);
            // decodeByteArray answers null for bytes that are not a picture, so null comes back
            // then as well, without the log line.
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (Exception e) {
            ImageUrlBuilder.log("HttpClient", "no picture at " + url);
            return null;
        }
    }

    static byte[] load(String url, boolean post) throws Exception {
        ImageUrlBuilder.log("HttpClient", url);
        // For POST, the part after the first '?' becomes the form body and the address is cut
        // before it; a POST address without '?' is sent as a plain GET.
        int q = url.indexOf('?');
        HttpURLConnection conn = (HttpURLConnection) new URL(post && q >= 0 ? url.substring(0, q) : url).openConnection();
        // 10 s to connect and 20 s between reads; either expiry throws to the caller.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(20000);
        if (post && q >= 0) {
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = conn.getOutputStream();
            out.write(url.substring(q + 1).getBytes("UTF-8"));
            out.close();
        }
        return answer(conn, url);
    }

    /**
     * Posts the files as a multipart form to url (param is its query) and parses the answer. The
     * picture item's progress follows the bytes sent, its list redrawn through handler; once sent
     * it may be removed again (deleteFlag 1).
     */
    public static JSONObject upload(Context context, String url, String param, MultipartFile[] files, Handler handler, final BaseAdapter adapter, AlbumPhotoItem item) throws Exception {
        // A time-based boundary makes it unlikely to occur inside the file bytes.
        String boundary = "----upload" + System.nanoTime();
        // The whole body is built in memory first, so its exact length is known for fixed-length
        // streaming and for progress.
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (MultipartFile file : files) {
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.name + "\"; filename=\"" + file.fileName
                    + "\"\r\nContent-Type: " + file.contentType + "\r\n\r\n").getBytes("UTF-8"));
            body.write(file.data);
            body.write("\r\n".getBytes("UTF-8"));
        }
        body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        byte[] bytes = body.toByteArray();
        ImageUrlBuilder.log("HttpClient", url + " " + bytes.length + " bytes");
        // Unlike load, the query stays in the address, because the body carries the files.
        HttpURLConnection conn = (HttpURLConnection) new URL(url + "?" + param).openConnection();
        conn.setDoOutput(true);
        conn.setFixedLengthStreamingMode(bytes.length);
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        Runnable redraw = new Runnable() {
            public void run() {
                adapter.notifyDataSetChanged();
            }
        };
        OutputStream out = conn.getOutputStream();
        // Written in 8 KB chunks with a redraw posted after each one; progress tops out at 99
        // until the reply arrives.
        for (int sent = 0; sent < bytes.length; ) {
            int n = Math.min(8192, bytes.length - sent);
            out.write(bytes, sent, n);
            sent += n;
            // Example: 20,000 of 40,000 bytes sent gives 20,000 * 99 / 40,000 = 49; the long
            // product keeps large bodies from overflowing int.
            item.progress = (int) (sent * 99L / bytes.length);
            handler.post(redraw);
        }
        out.close();
        JSONObject answer = new JSONObject(new String(answer(conn, url), "UTF-8"));
        // Set only after a 200 reply has parsed; a thrown error leaves the item as it was.
        item.deleteFlag = 1;
        return answer;
    }

    private static byte[] answer(HttpURLConnection conn, String url) throws Exception {
        // getResponseCode sends the request if it has not gone yet; any status but 200 throws,
        // with the address in the message.
        if (conn.getResponseCode() != 200) {
            throw new Exception("HTTP " + conn.getResponseCode() + " " + url);
        }
        InputStream in = conn.getInputStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        // read answers -1 at the end of the stream; the loop also stops on 0.
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        in.close();
        return buf.toByteArray();
    }

    /** Fills the target's fields from the JSON object's keys of the same names. */
    public static void bind(Object target, JSONObject json) {
        // A null object leaves every field at its default.
        if (json == null) {
            return;
        }
        // Walks up the class chain, stopping before Object, so fields inherited from data
        // superclasses are bound too.
        for (Class<?> c = target.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) {
                    continue;
                }
                // Every ActionGroup-typed field reads "StatusInfo" whatever its name, so a class
                // with two such fields gets the same object in both.
                String key = ActionGroup.class.isAssignableFrom(f.getType()) ? "StatusInfo" : f.getName();
                // isNull is true for a missing key as well as for JSON null, so either keeps the
                // field's initial value.
                if (json.isNull(key)) {
                    continue;
                }
                try {
                    f.setAccessible(true);
                    f.set(target, value(f.getType(), f.getGenericType(), json.get(key)));
                } catch (Exception e) {
                    ImageUrlBuilder.log("HttpClient", "bad " + key + ": " + e);
                }
            }
        }
    }

    private static Object value(Class<?> type, Type generic, Object v) throws Exception {
        if (type == String.class) {
            // Any JSON value becomes its text, so a number 5 binds as "5".
            return String.valueOf(v);
        } else if (type == int.class) {
            // Numbers are truncated (3.7 gives 3); strings must parse exactly, or the field is
            // skipped through the catch in bind.
            return v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(v.toString());
        } else if (type == long.class) {
            return v instanceof Number ? ((Number) v).longValue() : Long.parseLong(v.toString());
        } else if (type == double.class) {
            return v instanceof Number ? ((Number) v).doubleValue() : Double.parseDouble(v.toString());
        } else if (type == float.class) {
            return v instanceof Number ? ((Number) v).floatValue() : Float.parseFloat(v.toString());
        } else if (type == boolean.class) {
            // Only true, 1, "1" or "true" count as true; anything else, including 2 or "yes", is
            // false.
            return v instanceof Boolean ? v : "1".equals(v.toString()) || "true".equals(v.toString());
        } else if (List.class.isAssignableFrom(type)) {
            // A raw List field has no element type, so its elements bind as strings.
            Type element = generic instanceof ParameterizedType ? ((ParameterizedType) generic).getActualTypeArguments()[0] : String.class;
            // A parameterized element type is reduced to its raw class, while its full type is
            // still passed on so that nested lists bind too.
            Class<?> elementClass = (Class<?>) (element instanceof ParameterizedType ? ((ParameterizedType) element).getRawType() : element);
            // A non-array value here throws ClassCastException, which bind logs as a bad key.
            JSONArray array = (JSONArray) v;
            ArrayList<Object> list = new ArrayList<Object>();
            for (int i = 0; i < array.length(); i++) {
                list.add(value(elementClass, element, array.get(i)));
            }
            return list;
        } else if (v instanceof JSONObject) {
            // A nested object needs a public constructor taking a JSONObject; the data classes'
            // constructors call bind again, so nesting recurses.
            return type.getConstructor(JSONObject.class).newInstance(v);
        }
        // Anything else, such as an Object field or a JSONArray for a non-List field, is set as it
        // is; a mismatched type fails in Field.set and is logged.
        return v;
    }
}
