/*
 * Robolectric tests that walk the profile registration wizard against a fresh backend, each
 * starting as a user looked up by a Facebook token with terms accepted. filled writes earlier
 * steps straight into that user's profile JSON, and the wizard then opens at the step under test.
 * open fetches the profile through ActivityProfileRegister.requestProfile and starts the wizard
 * with it as an extra. shown waits for a step's fragment by its tag and returns its view, and
 * takePhoto drives CameraActivity through a fake preview surface and feeds RESULT_OK back to the
 * wizard. The tests cover validation refusals, server-checked phone codes, CEP lookup, the CPF and
 * user type choice, photo uploads and the final approval screen.
 */
package br.com.lorvazo.oficial.main.activities.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.crashlytics.android.Crashlytics;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import backend.BackendServer;
import backend.State;
import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.activities.CameraActivity;
import br.com.lorvazo.oficial.main.activities.myvehicle.MyVehiclesActivity;
import br.com.lorvazo.oficial.main.fragments.CnhTutorialFragment;
import br.com.lorvazo.oficial.main.fragments.ConfirmEmailFragment;
import br.com.lorvazo.oficial.main.fragments.PassportTutorialFragment;
import br.com.lorvazo.oficial.main.fragments.SelfieTutorialFragment;
import br.com.lorvazo.oficial.main.fragments.ProfileAddressFragment;
import br.com.lorvazo.oficial.main.fragments.ProfileCnhFragment;
import br.com.lorvazo.oficial.main.fragments.ProfileDocumentFragment;
import br.com.lorvazo.oficial.main.fragments.ProfilePassportFragment;
import br.com.lorvazo.oficial.main.fragments.ProfileSelfieFragment;
import br.com.lorvazo.oficial.main.fragments.RegisterPersonalDataFragment;
import br.com.lorvazo.oficial.main.fragments.RegisterPhoneCodeFragment;
import br.com.lorvazo.oficial.main.fragments.RegisterPhoneFragment;
import br.com.lorvazo.oficial.main.fragments.RegisterProfileDoneFragment;
import br.com.lorvazo.oficial.main.fragments.RegisterProfileSelectFragment;
import br.com.lorvazo.oficial.main.fragments.WaitingApprovalFragment;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;
import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import static br.com.lorvazo.oficial.AppTestSupport.context;
import static br.com.lorvazo.oficial.AppTestSupport.signIn;
import static br.com.lorvazo.oficial.AppTestSupport.start;
import static br.com.lorvazo.oficial.AppTestSupport.waitFor;
import static br.com.lorvazo.oficial.AppTestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityProfileRegisterTest {

    /**
     * user is the backend's own record for this test. Tests set its profile, type and phoneCode
     * directly and read back from it what the server stored.
     */
    private BackendServer backend;
    private State.User user;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        user = backend.state().userByFacebookToken("facebook-nova");
        user.termsAccepted = true;
        signIn(backend.state().issueToken(user));
    }

    @After
    public void tearDown() {
        // Queued main-thread work is run before the backend stops.
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    /** What the user has filled in before the step under test, in the wizard's order. */
    private void filled(String... steps) {
        // Each step name becomes a key in user.profile holding a JSON object. Any name other than
        // personalData, phoneNumber or address (for example documents) gets the CPF object.
        // JsonParser accepts the single-quoted, unquoted-key text, and adding a name that is
        // already present replaces its object.
        for (String step : steps) {
            user.profile.add(step, JsonParser.parseString(
                    step.equals("personalData") ? "{name:'Nova',surname:'Pessoa',email:'nova@exemplo.com.br',birthDate:'1990/12/25'}"
                    : step.equals("phoneNumber") ? "{countryCode:55,areaCode:41,number:'41999887766',verified:true}"
                    : step.equals("address") ? "{zipCode:'80010000',route:'Rua XV de Novembro',streetNumber:'100',neighborhood:'Centro',locality:'Curitiba',administrativeArea1:'PR'}"
                    : "{cpf:'52998224725'}"));
        }
    }

    /** The wizard as the list opens it: the profile the app fetches, as the Intent's extra. */
    private ActivityProfileRegister open(String bundleKey) {
        // A one-slot array lets the anonymous callback hand the profile back to this method;
        // waitFor holds until success fills the slot. A failure throws AssertionError from the
        // callback.
        ProfileNewVO[] profile = new ProfileNewVO[1];
        ActivityProfileRegister.requestProfile(new Callback<ProfileNewVO>() {
            @Override
            public void success(ProfileNewVO p, Response response) {
                profile[0] = p;
            }

            @Override
            public void failure(RetrofitError error) {
                throw new AssertionError(error);
            }
        });
        waitFor(() -> profile[0] != null);
        // The profile travels as a Serializable under ProfileNewVO's simple name. bundleKey is
        // added only when it is non-null; ownerChoiceGoesToMyCars, for example, passes
        // userTypeScreenAction.
        Bundle bundle = new Bundle();
        bundle.putSerializable(ProfileNewVO.class.getSimpleName(), profile[0]);
        if (bundleKey != null) {
            bundle.putString(ActivityProfileRegister.bundleKey, bundleKey);
        }
        return start(ActivityProfileRegister.class, new Intent(context(), ActivityProfileRegister.class).putExtras(bundle));
    }

    /** Waits for the step's fragment and gives its view. */
    private static View shown(ActivityProfileRegister activity, Class<? extends Fragment> type) {
        // The fragment must be found under its simple-name tag, be of the requested type and have
        // a view. Requiring getView avoids handing back null while the fragment is still being
        // created.
        waitFor(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
            return f != null && type.isInstance(f) && f.getView() != null;
        });
        return activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()).getView();
    }

    private static void type(View view, int id, String text) {
        ((EditText) view.findViewById(id)).setText(text);
    }

    private static String alert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Counts exact matches of a request string in backend.requests; for example, PUT
     * /v2/me/phone-number reaches 2 after a resend. The list is read while holding the backend's
     * monitor.
     */
    private int calls(String request) {
        synchronized (backend) {
            return Collections.frequency(backend.requests, request);
        }
    }

    /** Reads the step's tutorial and closes it, as the user does before the photos. */
    private static void closeTutorial(ActivityProfileRegister activity, Class<? extends Fragment> tutorial) {
        // Tutorials are dismissed through their OK button. The helper returns only once the
        // tutorial's tag is gone from the fragment manager, so the photo tiles are used after it
        // has closed.
        shown(activity, tutorial).findViewById(R.id.btnOk).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tutorial.getSimpleName()) == null);
    }

    /** Takes the photo the wizard asked for with the device's camera and hands it back. */
    private void takePhoto(ActivityProfileRegister activity, View tile) {
        takePhoto(activity, tile, false);
    }

    /**
     * As above; with leaveAndComeBack the preview surface is destroyed and made again before the
     * shutter, as when the user leaves the camera and returns.
     */
    private void takePhoto(ActivityProfileRegister activity, View tile, boolean leaveAndComeBack) {
        // Clicking the tile must launch CameraActivity. The camera is started from that same
        // Intent so its result can later be delivered against this request.
        tile.performClick();
        Intent request = waitForStarted(activity, CameraActivity.class);
        CameraActivity camera = start(CameraActivity.class, request);
        View preview = ((android.view.ViewGroup) camera.findViewById(R.id.cameraFrame)).getChildAt(0);
        // The preview is the first child of cameraFrame. Its Robolectric shadow exposes a fake
        // SurfaceHolder, and a YV12 surface of 480x800 is reported to the camera code before the
        // shutter is pressed.
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(preview)).getFakeSurfaceHolder();
        holder.emitSurfaceChanged(ImageFormat.YV12, 480, 800);
        if (leaveAndComeBack) {
            // Each registered callback is told the surface was destroyed and then created, and a
            // new surfaceChanged follows.
            for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
                callback.surfaceDestroyed(holder);
                callback.surfaceCreated(holder);
            }
            holder.emitSurfaceChanged(ImageFormat.YV12, 480, 800);
        }
        camera.findViewById(R.id.cameraTakePicture).performClick();
        camera.findViewById(R.id.acceptPreview).performClick();
        // The camera must finish with RESULT_OK after the shutter and accept clicks. The wizard
        // then receives RESULT_OK for the original request, with null data.
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
    }

    @Test
    public void personalDataRefusesAnEmptyNameThenSavesAndAsksThePhone() {
        ActivityProfileRegister activity = open(null);
        View step = shown(activity, RegisterPersonalDataFragment.class);
        // Birth date and e-mail are filled but the name is left empty. Continue must therefore
        // show the full-name validation alert and send no PUT /v2/me/personal-data.
        type(step, R.id.etBirth, "25/12/1990");
        type(step, R.id.etEmail, "nova@exemplo.com.br");
        step.findViewById(R.id.btnContinueRegister).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(activity.getString(R.string.validation_full_name), alert());
        assertFalse(backend.called("PUT /v2/me/personal-data"));

        type(step, R.id.etName, "Nova Pessoa");
        step.findViewById(R.id.btnContinueRegister).performClick();
        shown(activity, RegisterPhoneFragment.class);
        // Typing "Nova Pessoa" stores "Nova" as name. The birth date typed as 25/12/1990 is stored
        // as 1990/12/25.
        JsonObject data = user.profile.getAsJsonObject("personalData");
        assertEquals("Nova", data.get("name").getAsString());
        assertEquals("1990/12/25", data.get("birthDate").getAsString());
    }

    @Test
    public void phoneCodeIsCheckedByTheServerAndResendIssuesANewOne() {
        filled("personalData");
        ActivityProfileRegister activity = open(null);
        View phone = shown(activity, RegisterPhoneFragment.class);
        type(phone, R.id.etPhoneNumber, "41999887766");
        Spinner country = (Spinner) phone.findViewById(R.id.spCountryCode);
        // The last country whose label starts with "PT " is selected, and the saved phone must
        // carry country code 351.
        for (int i = 0; i < country.getCount(); i++) {
            if (country.getItemAtPosition(i).toString().startsWith("PT ")) {
                country.setSelection(i);
            }
        }
        phone.findViewById(R.id.btnContinueRegister).performClick();
        View code = shown(activity, RegisterPhoneCodeFragment.class);
        assertEquals(351, user.profile.getAsJsonObject("phoneNumber").get("countryCode").getAsInt());
        // The wrong code differs from the issued code in its first digit: "0000" when that code
        // starts with 9, otherwise "9999". For example, an issued 9123 is answered with 0000.
        String wrong = user.phoneCode.charAt(0) == '9' ? "0000" : "9999";
        enterCode(code, wrong);
        // The server's refusal must appear as this exact toast text.
        waitFor(() -> "Código de confirmação inválido.".equals(ShadowToast.getTextOfLatestToast()));
        // the refused request is reported to crash reporting
        assertTrue(Crashlytics.getInstance().core.getLogMessages().stream().anyMatch(m -> m.contains("/v2/me/phone-number/code")));

        // Resend must cause a second PUT /v2/me/phone-number. user.phoneCode is read after that
        // wait, so the code entered is the one issued by the resend.
        code.findViewById(R.id.btReenviarCodigo).performClick();
        waitFor(() -> calls("PUT /v2/me/phone-number") == 2);
        enterCode(code, user.phoneCode);
        // verified: the address step comes next, under the e-mail confirmation notice
        shown(activity, ConfirmEmailFragment.class);
        assertTrue(user.profile.getAsJsonObject("phoneNumber").get("verified").getAsBoolean());
    }

    private static void enterCode(View code, String digits) {
        // digits must have at least four characters, one per box in order; a shorter string makes
        // substring throw.
        int[] ids = {R.id.etNumero1, R.id.etNumero2, R.id.etNumero3, R.id.etNumero4};
        for (int i = 0; i < 4; i++) {
            type(code, ids[i], digits.substring(i, i + 1));
        }
        code.findViewById(R.id.btConfirmaCodigo).performClick();
    }

    @Test
    public void addressIsFilledFromTheCepAndSaved() {
        filled("personalData", "phoneNumber");
        ActivityProfileRegister activity = open(null);
        View step = shown(activity, ProfileAddressFragment.class);
        // Typing the CEP is what fills the street and city. Only the street number is typed by
        // hand before Continue.
        type(step, R.id.etCEP, "80010000");
        waitFor(() -> "Rua XV de Novembro".equals(((EditText) step.findViewById(R.id.etStreet)).getText().toString()));
        assertEquals("Curitiba", ((EditText) step.findViewById(R.id.etCity)).getText().toString());
        type(step, R.id.etNumber, "250");
        step.findViewById(R.id.btnContinueRegister).performClick();
        shown(activity, ProfileDocumentFragment.class);
        // The saved address must hold the typed number.
        assertEquals("250", user.profile.getAsJsonObject("address").get("streetNumber").getAsString());
    }

    @Test
    public void cpfIsCheckedThenTheDriverChoiceLeadsToTheLicence() {
        filled("personalData", "phoneNumber", "address");
        ActivityProfileRegister activity = open(null);
        View step = shown(activity, ProfileDocumentFragment.class);
        // The app's CPF check must refuse this number with an alert and send no PUT
        // /v2/me/documents/cpf. The number typed next passes and leads to the user type choice.
        type(step, R.id.etCPF, "12345678900");
        step.findViewById(R.id.btnContinueRegister).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(activity.getString(R.string.validation_cpf_invalid), alert());
        assertFalse(backend.called("PUT /v2/me/documents/cpf"));

        type(step, R.id.etCPF, "52998224725");
        step.findViewById(R.id.btnContinueRegister).performClick();
        View select = shown(activity, RegisterProfileSelectFragment.class);
        // Choosing llDriver must store type DRIVER on the server and move on to the licence step.
        select.findViewById(R.id.llDriver).performClick();
        shown(activity, ProfileCnhFragment.class);
        assertEquals("DRIVER", user.type);
    }

    @Test
    public void ownerChoiceGoesToMyCars() {
        filled("personalData", "phoneNumber", "address", "documents");
        // The type choice is opened through bundleKey. Picking owner must start
        // MyVehiclesActivity, finish the wizard and store type OWNER.
        ActivityProfileRegister activity = open(ActivityProfileRegister.userTypeScreenAction);
        shown(activity, RegisterProfileSelectFragment.class).findViewById(R.id.llOwner).performClick();
        waitForStarted(activity, MyVehiclesActivity.class);
        assertTrue(activity.isFinishing());
        assertEquals("OWNER", user.type);
    }

    @Test
    public void passportPhotosAreUploadedAndTheUserBecomesADriver() {
        filled("personalData", "phoneNumber", "address");
        ActivityProfileRegister activity = open(null);
        View step = shown(activity, ProfileDocumentFragment.class);
        ((Spinner) step.findViewById(R.id.spDocType)).setSelection(1);
        // Spinner position 1 is the passport document type, so the passport number field is filled
        // instead of a CPF.
        type(step, R.id.etPassaport, "FA1234567");
        step.findViewById(R.id.btnContinueRegister).performClick();
        View passport = shown(activity, ProfilePassportFragment.class);
        closeTutorial(activity, PassportTutorialFragment.class);
        // Each side is uploaded with POST /v2/media/picture. Waiting for counts of 1 and then 2
        // makes sure the front upload is done before the back photo is taken.
        takePhoto(activity, passport.findViewById(R.id.rlPassportFrontSelect));
        waitFor(() -> calls("POST /v2/media/picture") == 1);
        takePhoto(activity, passport.findViewById(R.id.rlPassportBackSelect));
        waitFor(() -> calls("POST /v2/media/picture") == 2);
        waitFor(() -> passport.findViewById(R.id.rlPassportBackComplete).getVisibility() == View.VISIBLE);
        passport.findViewById(R.id.btnConclude).performClick();
        shown(activity, ProfileCnhFragment.class);
        // Concluding must make two PUT /v2/me/media calls, one per side, and set the user's type
        // to DRIVER.
        assertEquals(2, calls("PUT /v2/me/media"));
        assertEquals("DRIVER", user.type);
    }

    @Test
    public void licenceAndSelfiePhotosGoThroughTheCameraAndFinishTheWizard() {
        filled("personalData", "phoneNumber", "address", "documents");
        // With all four steps filled and type DRIVER, the wizard opens at the licence step.
        user.type = "DRIVER";
        ActivityProfileRegister activity = open(null);
        View cnh = shown(activity, ProfileCnhFragment.class);
        closeTutorial(activity, CnhTutorialFragment.class);
        takePhoto(activity, cnh.findViewById(R.id.rlCNHFrontSelect));
        waitFor(() -> calls("POST /v2/media/picture") == 1);
        takePhoto(activity, cnh.findViewById(R.id.rlCNHBackSelect));
        waitFor(() -> cnh.findViewById(R.id.rlCNHBackComplete).getVisibility() == View.VISIBLE);
        cnh.findViewById(R.id.btnConclude).performClick();

        View selfie = shown(activity, ProfileSelfieFragment.class);
        closeTutorial(activity, SelfieTutorialFragment.class);
        // Concluding the licence step must have stored a back picture in the profile's cnh object
        // before the selfie is taken.
        assertTrue(user.profile.getAsJsonObject("cnh").has("back"));
        takePhoto(activity, selfie.findViewById(R.id.rlSelfieSelect));
        waitFor(() -> selfie.findViewById(R.id.btnConclude).getVisibility() == View.VISIBLE);
        selfie.findViewById(R.id.btnConclude).performClick();
        waitFor(() -> user.profile.has("selfie"));
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RegisterProfileDoneFragment));
        // Three media in backend state: the licence front, the licence back and the selfie.
        assertTrue(backend.state().media.size() == 3);
    }

    @Test
    public void cameraTakesThePhotoAfterItsPreviewIsHiddenAndShownAgain() {
        filled("personalData", "phoneNumber", "address", "documents");
        user.type = "DRIVER";
        ActivityProfileRegister activity = open(null);
        View cnh = shown(activity, ProfileCnhFragment.class);
        closeTutorial(activity, CnhTutorialFragment.class);
        // The preview is destroyed and recreated before the shutter. The test passes when
        // takePhoto's RESULT_OK check still holds.
        takePhoto(activity, cnh.findViewById(R.id.rlCNHFrontSelect), true);
    }

    @Test
    public void confirmedEmailWaitsForApprovalAndOkCloses() {
        filled("personalData", "phoneNumber", "address", "documents");
        user.type = "DRIVER";
        // With every step filled, the licence and selfie set and the e-mail confirmed, the wizard
        // opens at WaitingApprovalFragment. Its OK button must finish the activity.
        user.profile.add("cnh", JsonParser.parseString("{front:1,back:2}"));
        user.profile.addProperty("selfie", 3);
        user.profile.addProperty("emailConfirmed", true);
        ActivityProfileRegister activity = open(null);
        shown(activity, WaitingApprovalFragment.class).findViewById(R.id.btnOk).performClick();
        assertTrue(activity.isFinishing());
    }
}
