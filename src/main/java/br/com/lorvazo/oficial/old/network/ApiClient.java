/*
 * Sends POST requests through the application's shared Volley queue, using a bearer token read
 * from the "LORVAZO" preferences when the client is constructed. postRequest passes the raw
 * response body, or the error body, to listener.onResponse. postJsonRequest sends a JSON body and
 * passes both success and error text to listener.onErrorResponse. Both methods build the
 * Authorization header from authHeader, so a token saved after construction is only used by a new
 * ApiClient. Exceptions thrown while building or queueing a request are only logged.
 */
package br.com.lorvazo.oficial.old.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import br.com.lorvazo.oficial.config.Urls;
import br.com.lorvazo.oficial.old.activity.ApiResponseListener;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ApiClient {

  private Context context;
  private SharedPreferences preferences;
  /**
   * Holds the URL of the latest postRequest call; postJsonRequest uses a local variable and leaves
   * this field unchanged.
   */
  public String url;
  /**
   * Counts postRequest calls only; postJsonRequest does not change it.
   */
  public int requestCount = 0;
  public int maxRetries = 3;
  private ApiResponseListener listener;
  private String authHeader;
  RequestQueue requestQueue;

  public ApiClient(Context context, ApiResponseListener listener) {
    this.context = context;
    this.listener = listener;
    preferences = context.getSharedPreferences("LORVAZO", Context.MODE_PRIVATE);
    // Built once here, so this instance never sees later changes to the stored token.
    authHeader = "Bearer " + preferences.getString("token", "");
    // Turns off HTTP keep-alive for the whole process; RestClientFactory's constructor sets the
    // same property to true, so whichever constructor ran last decides.
    System.setProperty("http.keepAlive", "false");
    requestQueue = LorvazoApplication.getInstance().getRequestQueue();
  }

  public void postRequest(final String path) {

    try {
      // The path is appended directly to the base URL and no separator is added.
      url = Urls.getApiBaseUrl() + path;

      Log.i("Volley", url);

      requestCount++;

      // 1 is the POST request method
      StringRequest stringRequest = new StringRequest(
          1, url,
          new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
              Log.i("Volley", response);
              listener.onResponse(response);
            }
          }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          // Stays empty when the error carries no network response, for example on a timeout with
          // no reply, so the listener receives an empty string.
          String errorResponse = "";
          if (error instanceof NetworkError) {
            Log.i("Error Type", "NetworkError");
          } else if (error instanceof ServerError) {
          } else if (error instanceof AuthFailureError) {
            Log.i("Error Type", "AuthFailureError");

          } else if (error instanceof ParseError) {
            Log.i("Error Type", "ParseError");
          } else if (error instanceof TimeoutError) {
            Log.i("Error Type", "TimeoutError");
          }
          NetworkResponse response = error.networkResponse;
          if (response != null) {
            // Decodes the body bytes with the platform default charset.
            errorResponse = new String(response.data);
          }
          error.printStackTrace();
          Log.i("Response Error", errorResponse);
          // Errors reach the same callback as successes, so the listener can only tell them apart
          // by the body contents.
          listener.onResponse(errorResponse);
        }
      }
      ) {

        @Override
        public Map<String, String> getHeaders()
            throws AuthFailureError {
          Map<String, String> headers = new HashMap<String, String>();
          // Volley calls getHeaders when it sends the request, so the token used is always the one
          // captured at construction.
          headers.put("Authorization", authHeader);
          headers.put("Content-Type", "application/json");

          return headers;
        }
      };

      requestQueue.add(stringRequest);
      // Volley's start() stops any running dispatchers and starts new ones, and this happens on
      // every call.
      requestQueue.start();
    } catch (Exception e) {
      Log.d("InputStream", e.getLocalizedMessage());
    }
  }

  public void postJsonRequest(String path, JSONObject jsonObject) {

    try {
      // Kept in a local variable, unlike postRequest, so the public url field still holds the last
      // postRequest target.
      String requestUrl = Urls.getApiBaseUrl() + path;

      Log.i("Volley", requestUrl);

      // 1 is the POST request method
      JsonObjectRequest jsonObjReq = new JsonObjectRequest(
          1, requestUrl, jsonObject,
          new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
              // The screens that post JSON read its answers, success and error alike, in onErrorResponse.
              listener.onErrorResponse(jsonObject.toString());
            }
          }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          String errorResponse = "";
          if (error instanceof NetworkError) {
            Log.i("Error Type", "NetworkError");
          } else if (error instanceof ServerError) {
          } else if (error instanceof AuthFailureError) {
            Log.i("Error Type", "AuthFailureError");

          } else if (error instanceof ParseError) {
            Log.i("Error Type", "ParseError");
          } else if (error instanceof TimeoutError) {
            Log.i("Error Type", "TimeoutError");
          }
          NetworkResponse response = error.networkResponse;
          if (response != null) {
            errorResponse = new String(response.data);
          }
          error.printStackTrace();
          Log.i("Response Error", errorResponse);
          // Same route as the success path: both outcomes go to onErrorResponse, with an empty
          // string when there is no response body.
          listener.onErrorResponse(errorResponse);
        }
      }
      ) {

        @Override
        public Map<String, String> getHeaders()
            throws AuthFailureError {
          Map<String, String> headers = new HashMap<String, String>();
          headers.put("Authorization", authHeader);
          headers.put("Content-Type", "application/json; charset=utf-8");
          // Only JSON requests send this User-agent header and the explicit utf-8 charset.
          headers.put("User-agent", "Lorvazo App Agent");

          return headers;
        }
      };
      // Adding request to volley request queue
      requestQueue.add(jsonObjReq);
      requestQueue.start();
    } catch (Exception e) {
      Log.d("Exception RequestQueue", e.getLocalizedMessage());
    }
  }
}
