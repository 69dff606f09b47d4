/*
 * Routes a user through profile registration. It reads a ProfileNewVO from the launching intent,
 * maps its state string to a ProfileState and either shows the matching fragment in
 * R.id.container, finishes, or hands off to another activity. onCreate must store the profile
 * before loadState runs, because the dispatch dereferences that field. fetchProfile and
 * reloadProfile replace the shared profile field with the server's copy and run the same dispatch
 * again, refreshing the IsOwner preference each time. setupCloseButton and populateProfile fill
 * views passed in from outside using the skip flag and the profile field, and camera results and
 * back presses go to the fragment on top.
 */
package br.com.lorvazo.oficial.main.activities.profile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.main.listeners.Refreshable;
import br.com.lorvazo.oficial.main.activities.vehicleregister.VehicleRegisterAnnouncementActivity;
import br.com.lorvazo.oficial.main.fragments.ConfirmEmailFragment;
import br.com.lorvazo.oficial.main.fragments.ProfileAddressFragment;
import br.com.lorvazo.oficial.main.fragments.ProfileCnhFragment;
import br.com.lorvazo.oficial.main.fragments.ProfileDocumentFragment;
import br.com.lorvazo.oficial.main.fragments.ProfilePassportFragment;
import br.com.lorvazo.oficial.main.fragments.ProfileSelfieFragment;
import br.com.lorvazo.oficial.main.fragments.RegisterPersonalDataFragment;
import br.com.lorvazo.oficial.main.fragments.RegisterPhoneFragment;
import br.com.lorvazo.oficial.main.fragments.RegisterProfileSelectFragment;
import br.com.lorvazo.oficial.main.fragments.WaitingApprovalFragment;
import br.com.lorvazo.oficial.old.network.ApiErrorHandler;
import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.repository.endpoints.ProfileEndPoint;
import br.com.lorvazo.oficial.util.EnvironmentSwitcher;
import br.com.lorvazo.oficial.util.PrefsStore;
import br.com.lorvazo.oficial.util2.StringUtils2;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ActivityProfileRegister extends BaseActivity {

    /**
     * Extras key whose string value selects an extra action: emailConfirmationAction overlays
     * ConfirmEmailFragment in the ADDRESS state, and userTypeScreenAction is the only value that
     * keeps the activity open in the CURIOSITY state.
     */
    public static String bundleKey = "BUNDLE_KEY";
    public static String emailConfirmationAction = "OPen_Email_Confirmation";
    public static String userTypeScreenAction = "Open_User_Type_Screen";

    /**
     * Read from the "Skip" extra and true when that extra is absent; when false, setupCloseButton
     * hides the dismiss view.
     */
    boolean skip;
    /**
     * Set from the intent in onCreate, replaced on each successful fetchProfile and read by
     * populateProfile, so it always reflects the last profile dispatched.
     */
    ProfileNewVO profile;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // consumir o perfil da intent
        Intent intent = getIntent();

        // Without a serialized ProfileNewVO under its simple class name there is nothing to
        // dispatch on, so the activity closes before setContentView, and the return keeps
        // loadState from reading a null profile.
        if (intent == null || intent.getExtras() == null || !intent.getExtras().containsKey(ProfileNewVO.class.getSimpleName())) {
            finish();
            return;

        } else {
            // obter o perfil salvo
            profile = (ProfileNewVO)intent.getExtras().getSerializable(ProfileNewVO.class.getSimpleName());
            skip = intent.getExtras().getBoolean("Skip", true);

            // IsOwner is true when vehicleCount is at least one: 2 vehicles store true and 0 store
            // false. commit writes the preference synchronously before the screen is chosen.
            PrefsStore.getEditor(this).putBoolean("IsOwner", profile.getVehicleCount() > 0).commit();
        }

        // The caller's extras travel on to showScreenFor, so a bundleKey action chosen by the
        // caller reaches the state dispatch and the fragment receives this bundle with the profile
        // added.
        Bundle extras = intent.getExtras();


        // view
        setContentView(R.layout.activity_register_profile);

        // loading state
        loadState(extras);
    }

    /**
     * Logs the resolved state only outside production, then dispatches on the profile read in
     * onCreate.
     */
    void loadState(Bundle extras) {

        // verificação do estado
        ProfileNewVO.ProfileState state = ProfileNewVO.ProfileState.getByName(profile.getState());

        if (!EnvironmentSwitcher.isProdEnvironment()) {
            Log.i("user state", "user state: " + state.getName());
        }

        showScreenFor(profile, extras);

    }


    // recarregar o profile
    public void reloadProfile() {
        // Null extras send the success path through showProfile, which builds a fresh bundle, so a
        // bundleKey action from the original intent is not replayed on reload.
        fetchProfile(null);
    }

    /**
     * Fetches the profile asynchronously from the secondary-URL endpoint. On success it hides
     * progress, replaces the profile field, refreshes IsOwner and re-dispatches with the given
     * extras, or with an empty bundle when they are null. On failure it shows the request error
     * and finishes.
     */
    public void fetchProfile(final Bundle extras) {

        Log.i("Requisição state", "Nova requisição!!");

        ProfileEndPoint api = RestClientFactory.createForSecondaryUrl(ProfileEndPoint.class);
        api.getProfile(new Callback<ProfileNewVO>() {
            @Override
            public void success(ProfileNewVO profileNewVO, Response response) {
                Log.i("Requisição state", "Nova requisição sucesso. State: " + profileNewVO.getState());


                hideProgress();

                // Replaced before dispatch so populateProfile and later calls see the server's
                // newest state.
                profile = profileNewVO;

                PrefsStore.getEditor(ActivityProfileRegister.this).putBoolean("IsOwner", profile.getVehicleCount() > 0).commit();

                if (extras != null) {
                    showScreenFor(profile, extras);
                } else {
                    showProfile(profile);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                hideProgress();
                ApiErrorHandler.showRequestError(getBaseActivity(), error);
                // A failed fetch closes the whole flow rather than keeping the previously shown
                // fragment.
                finish();
            }
        });
    }


    // requisição do perfil
    public static void requestProfile(Callback<ProfileNewVO> callback) {
        // Issues the same request as fetchProfile but leaves all response handling to the caller's
        // callback, touching no activity state.
        ProfileEndPoint api = RestClientFactory.createForSecondaryUrl(ProfileEndPoint.class);
        api.getProfile(callback);
    }

    // mostrar a tela correspondente ao estado do perfil
    void showProfile(ProfileNewVO profile) {
        // Dispatches with null extras, which showScreenFor turns into a bundle holding only the
        // profile.
        showScreenFor(profile, null);

    }

    /**
     * Puts the profile into extras under its simple class name, creating the bundle if it is null,
     * then switches on the state. Form states replace the container fragment, tagged with its
     * class simple name; onActivityResult relies on that tag to pick the receiver. Terminal states
     * finish, and VEHICLE_REGISTER navigates away.
     */
    void showScreenFor(ProfileNewVO profile, Bundle extras) {

        if (extras == null){
            extras = new Bundle();
        }

        // Same key that onCreate reads, so the fragment gets the profile under the name used
        // throughout.
        extras.putSerializable(ProfileNewVO.class.getSimpleName(), profile);

        // verificação do estado
        ProfileNewVO.ProfileState state = ProfileNewVO.ProfileState.getByName(profile.getState());

        // switch de estados para abrir o fragment correspondente
        switch (state) {

            // TERMS has no screen here, so the activity just closes.
            case TERMS:
                this.finish();
                break;
            case PERSONAL_DATA:
                replaceFragmentWithArgs(R.id.container, new RegisterPersonalDataFragment(), extras, RegisterPersonalDataFragment.class.getSimpleName());
                break;
            case PHONE_NUMBER:
                replaceFragmentWithArgs(R.id.container, new RegisterPhoneFragment(), extras, RegisterPhoneFragment.class.getSimpleName());
                break;

            // The address form goes in first. When the caller asked for emailConfirmationAction,
            // ConfirmEmailFragment immediately replaces it in the same container with a fade.
            case ADDRESS:
                replaceFragmentWithArgs(R.id.container, new ProfileAddressFragment(), extras, ProfileAddressFragment.class.getSimpleName());
                if (extras != null && extras.containsKey(bundleKey)) {
                    if (StringUtils2.equalsSafe(extras.getString(bundleKey), emailConfirmationAction)) {
                        replaceFragmentWithAnimations(R.id.container, new ConfirmEmailFragment(), ConfirmEmailFragment.class.getSimpleName(), R.anim.fade_in, R.anim.fade_out);
                    }
                }
                break;

            case DOCUMENTS:
                // A passport with a non-blank number selects the passport form, and the inner
                // break leaves the switch so the generic document form is skipped. Otherwise
                // ProfileDocumentFragment is shown. With no documents object, nothing is placed in
                // the container.
                if (profile.getDocuments() != null) {
                    if (profile.getDocuments().getPassport() != null) {
                        if (StringUtils2.isNotBlank(profile.getDocuments().getPassport().getNumber())) {
                            replaceFragmentWithArgs(R.id.container, new ProfilePassportFragment(), extras, ProfilePassportFragment.class.getSimpleName());
                            break;
                        }
                    }

                    replaceFragmentWithArgs(R.id.container, new ProfileDocumentFragment(), extras, ProfileDocumentFragment.class.getSimpleName());
                }

                break;

            // CURIOSITY stays open only when bundleKey holds userTypeScreenAction, showing the
            // profile type selector. A missing key or any other value finishes, so a reloadProfile
            // that lands in this state always closes the activity.
            case CURIOSITY:
                if (extras == null || !extras.containsKey(bundleKey)){
                    this.finish();
                } else {
                    if (!StringUtils2.equalsSafe(extras.getString(bundleKey),userTypeScreenAction)) {
                        this.finish();
                    } else {
                        replaceFragmentWithArgs(R.id.container, new RegisterProfileSelectFragment(), extras, RegisterProfileSelectFragment.class.getSimpleName());
                    }
                }
                break;

            case DRIVER_LICENSE:
                replaceFragmentWithArgs(R.id.container, new ProfileCnhFragment(), extras, ProfileCnhFragment.class.getSimpleName());
                break;

            case SELFIE:
                replaceFragmentWithArgs(R.id.container, new ProfileSelfieFragment(), extras, ProfileSelfieFragment.class.getSimpleName());
                break;

            // The vehicle flow runs in its own activity, so this one finishes right after
            // navigating.
            case VEHICLE_REGISTER:
                navigateTo(getBaseActivity(), VehicleRegisterAnnouncementActivity.class);
                finish();
                break;

            case OWNER_WITH_VEHICLE:
                this.finish();
                break;

            // Both this screen and the waiting-approval screen close the activity from their own
            // click listener instead of moving to another state.
            case EMAIL_CONFIRMATION:

                ConfirmEmailFragment emailConfirmationFragment = new ConfirmEmailFragment();
                emailConfirmationFragment.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getBaseActivity().finish();
                    }
                });

                replaceFragmentWithAnimations(R.id.container, emailConfirmationFragment, ConfirmEmailFragment.class.getSimpleName(), R.anim.fade_in, R.anim.fade_out);
                break;

            case WAITING_APPROVAL:

                WaitingApprovalFragment approvalFragment = new WaitingApprovalFragment();
                approvalFragment.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getBaseActivity().finish();
                    }
                });

                replaceFragmentWithAnimations(R.id.container, approvalFragment, WaitingApprovalFragment.class.getSimpleName(), R.anim.fade_in, R.anim.fade_out);
                break;

            // APPROVED, like any state not listed above, closes the activity.
            case APPROVED:

                this.finish();
                break;
            default:

                this.finish();
                break;
        }
    }


    // exibe o botão de fechar somente quando o cadastro pode ser pulado
    public void setupCloseButton(TextView tvDismiss) {
        // Shows tvDismiss only when skip is true and makes it finish this activity. A null base
        // activity or a null view leaves everything untouched.
        if (getBaseActivity() != null) {
            if (tvDismiss != null) {
                if (!skip) {
                    goneView(tvDismiss);
                } else {
                    showView(tvDismiss);
                }
                tvDismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityProfileRegister.this.finish();
                    }
                });
            }
        }
    }


    public boolean isSkip() {
        return skip;
    }


    // preenche a foto e o nome do perfil na view
    public void populateProfile(View view) {

        // The picture and the name are each set only when non-blank, so missing data keeps
        // whatever the view already shows. The view must contain ivPicture and tvName.
        if (getBaseActivity() != null) {
            CircleImageView ivPicture = (CircleImageView) view.findViewById(R.id.ivPicture);
            TextView tvName = (TextView) view.findViewById(R.id.tvName);


            if (profile != null) {

                if (StringUtils2.isNotBlank(profile.getProfilePictureUrl())) {
                    Picasso.with(this).load(profile.getProfilePictureUrl()).into(ivPicture);
                }

                if (profile.getPersonalData() != null) {
                    if (StringUtils2.isNotBlank(profile.getPersonalData().getName())) {
                        setTextSafely(tvName, profile.getPersonalData().getName());
                    }
                }
            }
        }

    }


    // repassa o resultado da câmera para o fragment de cnh, passaporte ou selfie
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The top fragment's tag, set to its class simple name in showScreenFor, decides which of
        // the CNH, passport or selfie fragments receives the request and result codes. The data
        // intent is not passed on, and results are ignored while any other fragment is on top.
        super.onActivityResult(requestCode, resultCode, data);

        // obter o fragment para posteriormente utilizar o handle camera
        Fragment fragment = findTopFragment(getSupportFragmentManager());

        if (StringUtils2.equalsSafe(fragment.getTag(), ProfileCnhFragment.class.getSimpleName())) {
            ProfileCnhFragment cnhFragment = (ProfileCnhFragment)fragment;
            cnhFragment.handleActivityResult(requestCode, resultCode);
        } else if (StringUtils2.equalsSafe(fragment.getTag(), ProfilePassportFragment.class.getSimpleName())) {
            ProfilePassportFragment passportFragment = (ProfilePassportFragment)fragment;
            passportFragment.handlePictureResult(requestCode, resultCode);
        } else if (StringUtils2.equalsSafe(fragment.getTag(), ProfileSelfieFragment.class.getSimpleName())) {
            ProfileSelfieFragment selfieFragment = (ProfileSelfieFragment)fragment;
            selfieFragment.handleActivityResult(requestCode, resultCode);
        }
    }



    @Override
    public void onBackPressed() {
        // With a back-stack entry and a Refreshable top fragment, that fragment is refreshed and
        // then popped by its class simple name. In every other case back closes the whole activity
        // instead of stepping through fragments.
        FragmentManager fm = getSupportFragmentManager();
        Fragment topFragment = findTopFragment(fm);

        if (fm.getBackStackEntryCount() > 0 && topFragment != null && topFragment instanceof Refreshable) {
            ((Refreshable) topFragment).refresh();
            popFragment(topFragment.getClass().getSimpleName());
        } else {
            finish();
        }
    }
}
