/*
 * The listener receives the parsed JSONObject, and failures go to the error listener as a
 * VolleyError. The request does nothing until it is added to a Volley request queue.
 */
package request;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * GET request for a mode's data file; the response is the file's JSON object.
 */
public class JsonRequest extends JsonObjectRequest {
    public JsonRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }
}
