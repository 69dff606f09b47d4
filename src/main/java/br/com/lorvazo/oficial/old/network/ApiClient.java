package br.com.lorvazo.oficial.old.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import br.com.lorvazo.oficial.config.Urls;
import br.com.lorvazo.oficial.old.activity.ApiResponseListener;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;

import com.a.a.a.h;
import com.a.a.a.k;
import com.a.a.i;
import com.a.a.j;
import com.a.a.l;
import com.a.a.n;
import com.a.a.o;
import com.a.a.r;
import com.a.a.s;
import com.a.a.t;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ApiClient {

  private Context context;
  private SharedPreferences preferences;
  public String url;
  public int requestCount = 0;
  public int maxRetries = 3;
  private ApiResponseListener listener;
  private String authHeader;
  n requestQueue;

  public ApiClient(Context context, ApiResponseListener listener) {
    this.context = context;
    this.listener = listener;
    // Mode 0 opens the preferences as private to the app.
    preferences = context.getSharedPreferences("LORVAZO", 0);
    // The token is read once here; a token saved later is not picked up by this instance.
    authHeader = "Bearer " + preferences.getString("token", "");
    // Turns keep-alive off for the whole process, including clients that turned it on.
    System.setProperty("http.keepAlive", "false");
    requestQueue = LorvazoApplication.getInstance().getRequestQueue();
  }

  public void postRequest(final String path) {

    try {
      url = Urls.getApiBaseUrl() + path;

      Log.i("Volley", url);

      // The counter goes up per call; maxRetries is not checked against it here.
      requestCount++;

      // 1 is the POST request method
      k stringRequest = new k(
          1, url,
          new o.b_2<String>() {
            @Override
            public void a(String response) {
              Log.i("Volley", response);
              listener.onStringResponse(response);
            }
          }, new o.a_2() {
        @Override
        public void a(t error) {
          String errorResponse = "";
          if (error instanceof i) {
            Log.i("Error Type", "NetworkError");
          } else if (error instanceof r) {
          } else if (error instanceof com.a.a.a_2) {
            Log.i("Error Type", "AuthFailureError");

          } else if (error instanceof l) {
            Log.i("Error Type", "ParseError");
          } else if (error instanceof s) {
            Log.i("Error Type", "TimeoutError");
          }
          j response = error.a;
          if (response != null) {
            errorResponse = new String(response.b);
          }
          error.printStackTrace();
          Log.i("Response Error", errorResponse);
          // Errors reach the listener through the same callback as success, with an empty string
          // when there is no response body.
          listener.onStringResponse(errorResponse);
        }
      }
      ) {

        // Headers are built on each send from the token captured in the constructor.
        @Override
        public Map<String, String> a()
            throws com.a.a.a_2 {
          Map<String, String> headers = new HashMap<String, String>();
          headers.put("Authorization", authHeader);
          headers.put("Content-Type", "application/json");

          return headers;
        }
      };

      requestQueue.a(stringRequest);
      // Starts the shared queue every time a request is added.
      requestQueue.a();
    } catch (Exception e) {
      Log.d("InputStream", e.getLocalizedMessage());
    }
  }

  public void postJsonRequest(String path, JSONObject jsonObject) {

    try {
      String requestUrl = Urls.getApiBaseUrl() + path;

      Log.i("Volley", requestUrl);

      // 1 is the POST request method
      h jsonObjReq = new h(
          1, requestUrl, jsonObject,
          new o.b_2<JSONObject>() {
            @Override
            public void a(JSONObject jsonObject) {
              listener.onJsonResponse(jsonObject.toString());
            }
          }, new o.a_2() {
        @Override
        public void a(t error) {
          String errorResponse = "";
          if (error instanceof i) {
            Log.i("Error Type", "NetworkError");
          } else if (error instanceof r) {
          } else if (error instanceof com.a.a.a_2) {
            Log.i("Error Type", "AuthFailureError");

          } else if (error instanceof l) {
            Log.i("Error Type", "ParseError");
          } else if (error instanceof s) {
            Log.i("Error Type", "TimeoutError");
          }
          j response = error.a;
          if (response != null) {
            errorResponse = new String(response.b);
          }
          error.printStackTrace();
          Log.i("Response Error", errorResponse);
          listener.onJsonResponse(errorResponse);
        }
      }
      ) {

        @Override
        public Map<String, String> a()
            throws com.a.a.a_2 {
          Map<String, String> headers = new HashMap<String, String>();
          headers.put("Authorization", authHeader);
          headers.put("Content-Type", "application/json; charset=utf-8");
          headers.put("UserVO-agent", "Lorvazo App Agent");

          return headers;
        }
      };
      // Adding request to volley request queue
      requestQueue.a(jsonObjReq);
      requestQueue.a();
    } catch (Exception e) {
      Log.d("Exception RequestQueue", e.getLocalizedMessage());
    }
  }
}
