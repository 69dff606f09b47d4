/*
 * Builds and caches a Retrofit RestAdapter for the API base URL. The adapter adds a JSON content
 * type, a bearer Authorization header and, when set, a TestToken header to every request.
 * getRestAdapter re-reads the token from PreferencesStore on every call. The adapter itself is
 * rebuilt only when none exists yet or when forceRefresh is set.
 */
package br.com.lorvazo.oficial.old.network;

import android.content.Context;

import br.com.lorvazo.oficial.config.Urls;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.old.b.PreferencesStore;
import br.com.lorvazo.oficial.util.EnvironmentSwitcher;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;

public class RestClientFactory {

  private Context context;
  private String authorization;
  private RestAdapter restAdapter;
  private boolean forceRefresh = false;
  private String testToken;

  public RestClientFactory(Context context) {
    this.context = context;
    // Turns keep-alive on for the whole process; ApiClient turns it off, so the last constructor
    // to run decides.
    System.setProperty("http.keepAlive", "true");
  }

  public void setForceRefresh(boolean forceRefresh) {
    this.forceRefresh = forceRefresh;
  }

  public RestAdapter getRestAdapter() {

    PreferencesStore preferences =
        new PreferencesStore(LorvazoApplication.getInstance().getBaseContext());

    String token;

    if (EnvironmentSwitcher.isProdEnvironment()) {
      token = preferences.getString("token");
    } else {

      // testToken is only read outside production. Once set, it keeps its value even if the key is
      // later removed.
      if (preferences.contains("testToken")) {
        testToken = preferences.getString("testToken");
      }
      token = preferences.getString("token");
    }

    // Updated on every call. The interceptor reads this field for each request, so a cached
    // adapter uses the newest token after any later getRestAdapter call.
    authorization = "Bearer " + token;

    // forceRefresh is not cleared here, so while it is true every call builds a new adapter.
    if (restAdapter == null || forceRefresh) {
      RequestInterceptor requestInterceptor = new RequestInterceptor() {

        @Override
        public void intercept(RequestFacade request) {
          request.addHeader("Content-Type", "application/json");
          request.addHeader("Authorization", authorization);
          if (testToken != null)
            request.addHeader("TestToken", testToken);
        }
      };

      restAdapter = new RestAdapter.Builder()
          .setEndpoint(Urls.getApiBaseUrl())
          .setRequestInterceptor(requestInterceptor)
          .setLogLevel(RestAdapter.LogLevel.BASIC).build();
    }
    return restAdapter;
  }
}
