/*
 * Keeps values and fetch time but, unlike the library, no experiments.
 */
package c.c.d.r.n;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

/** Stand-in for the remote-config container: b the values, c when they were fetched. */
public class f_2 {
    public final JSONObject b;
    public final Date c;

    public f_2(JSONObject values, Date fetchTime) {
        b = values;
        c = fetchTime;
    }

    public String toJson() throws JSONException {
        return new JSONObject().put("configs", b).put("fetch_time", c.getTime()).toString();
    }

    public static f_2 fromJson(String json) throws JSONException {
        JSONObject stored = new JSONObject(json);
        return new f_2(stored.getJSONObject("configs"), new Date(stored.getLong("fetch_time")));
    }
}
