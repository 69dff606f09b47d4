package br.com.lorvazo.oficial.old.util;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * The payload is wrapped in an object under "lorvazo" so an array can be pulled out with
     * JSONObject. Bad input returns an empty array instead of throwing.
     */
    public static JSONArray parseJsonArray(String json) {
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject;
        try {
            // The JSON parser used here accepts single-quoted keys. The indexOf/substring step
            // always starts at index 0, so it doesn't change the string.
            json = "{'lorvazo':" + json + "}";
            int i = json.indexOf('{');
            json = json.substring(i);
            jsonObject = new JSONObject(json);
            jsonArray = jsonObject.getJSONArray("lorvazo");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * Bad input returns an empty object. If e.getMessage() is null, Log.i may throw.
     */
    public static JSONObject parseJsonObject(String json) {
        JSONObject jsonObject = new JSONObject();
        try {
            json = "{'lorvazo':" + json + "}";
            int i = json.indexOf('{');
            json = json.substring(i);
            jsonObject = new JSONObject(json);
            jsonObject = jsonObject.getJSONObject("lorvazo");
        } catch (JSONException e) {
            Log.i("Server", e.getMessage());
            e.printStackTrace();
        }
        return jsonObject;
    }
}
