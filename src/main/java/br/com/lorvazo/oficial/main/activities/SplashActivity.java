/*
 * Chooses the first screen each time this activity resumes. Offline devices go straight to the
 * vehicle list; online ones first fetch the minimum Android version code, and an outdated install
 * gets a prompt to update. Otherwise, registered users, or those with an unregister request, have
 * their profile fetched, cached in preferences and passed to the vehicle list, while everyone else
 * goes to the welcome screen. Network failures fall through to navigation instead of stopping
 * there.
 */
package br.com.lorvazo.oficial.main.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.credentials.CredentialsStore;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.main.activities.profile.ActivityProfileRegister;
import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.repository.endpoints.AppEndPoint;
import br.com.lorvazo.oficial.util.PreferencesUtils;
import br.com.lorvazo.oficial.util.PrefsStore;
import br.com.lorvazo.oficial.util3.AppUtils;
import br.com.lorvazo.oficial.util3.DialogUtils;
import br.com.lorvazo.oficial.util3.NetworkUtils;
import br.com.lorvazo.oficial.progress.logging.Logger2;
import br.com.lorvazo.oficial.vo.AppVersionVO;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

import butterknife.Bind;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SplashActivity extends BaseActivity {

    @Bind(R.id.flProgress)
    protected FrameLayout flProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so coming back to this screen repeats the whole check.
        if (NetworkUtils.isOnline(getBaseActivity())) {
            checkAppVersion();
        } else {
            startActivityAndFinish(this, VehicleListActivity.class, null, true);
        }

    }

    private void checkAppVersion() {

        AppEndPoint appEndPoint = RestClientFactory.createForPrimaryUrl(AppEndPoint.class);
        appEndPoint.getMinimalVersion(new Callback<AppVersionVO>() {
            @Override
            public void success(AppVersionVO appVersionVOWrapVO, Response response) {

                int currentVersion = AppUtils.getVersionCode(getBaseActivity());
                int minVersion = appVersionVOWrapVO.getAndroid();

                // For example, installed code 40 with minimum 42 shows the prompt, while 42 or
                // higher continues.
                if (currentVersion < minVersion) {
                    showUpdateRequired();
                } else {
                    checkProfileAndNavigate();
                }

            }

            // On failure the version check is skipped and navigation continues.
            @Override
            public void failure(RetrofitError error) {
                checkProfileAndNavigate();
            }
        });

    }

    private void checkProfileAndNavigate() {

        // Either flag is enough to fetch the profile.
        if (CredentialsStore.isRegistered(this) || CredentialsStore.isUnregisterRequested(this)) {

            ActivityProfileRegister.requestProfile(new Callback<ProfileNewVO>() {
                @Override
                public void success(ProfileNewVO profile, Response response) {

                    Logger2.logInfo("Initial State", "state: " + (profile != null ? profile.getState() : null));

                    // A null profile skips caching but is still forwarded below.
                    if (profile != null) {

                        String userId = String.valueOf(profile.getId());
                        PreferencesUtils.putString(getBaseActivity(), "User_ID", userId);
                        // IsOwner is true when the vehicle count is above 0: a count of 0 gives
                        // false, and 3 gives true.
                        PrefsStore.getEditor(SplashActivity.this).putBoolean("IsOwner", profile.getVehicleCount() > 0).commit();

                    }

                    Bundle bundle = new Bundle();
                    // The key is the class's simple name, "ProfileNewVO", and a null profile is
                    // stored as null under it.
                    bundle.putSerializable(ProfileNewVO.class.getSimpleName(), profile);
                    startActivityAndFinish(SplashActivity.this, VehicleListActivity.class, bundle, true);

                }

                @Override
                public void failure(RetrofitError error) {
                    // A failed profile fetch still opens the vehicle list, only without the
                    // bundle.
                    startActivityAndFinish(SplashActivity.this, VehicleListActivity.class, null, true);
                }
            });
        } else {
            startActivityAndFinish(this, WelcomeActivity.class, null, true);
        }

    }

    private void showUpdateRequired() {

        DialogUtils.showConfirmDialog(getBaseActivity()
                , ""
                , "Você precisa atualizar o aplicativo para continuar utilizando o Lorvazo"
                , true
                , "ATUALIZAR AGORA"
                , "mais tarde"
                , false, new DialogUtils.ConfirmCallback() {
            @Override
            public void onNegative() {
                // Both choices close the splash; the positive one opens the store first.
                finish();
            }

            @Override
            public void onPositive() {
                AppUtils.openPlayStore(getBaseActivity());
                finish();
            }
        });

    }

}
