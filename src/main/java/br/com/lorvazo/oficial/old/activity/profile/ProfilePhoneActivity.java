/*
 * Edits the user's phone number and hands it back to the caller only when the screen is left.
 * onResume fills the masked field from a ProfileNewVO extra and snapshots the parsed number as
 * originalPhone. onBackPressed parses the field again and, if the number is valid and differs from
 * the snapshot, sets result 17 with the new PhoneNumberVO. Every toolbar or menu item goes through
 * onBackPressed.
 */
package br.com.lorvazo.oficial.old.activity.profile;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.old.util.TextMask;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.util2.Formats;
import br.com.lorvazo.oficial.util2.StringUtils2;
import br.com.lorvazo.oficial.vo.profileregister_new.PhoneNumberVO;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

import retrofit.RestAdapter;

public class ProfilePhoneActivity extends BaseActivity {

    protected RestAdapter restAdapter;
    EditText phoneField;
    private ProfileNewVO profile;
    PhoneNumberVO originalPhone, currentPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_phone);
        this.restAdapter = LorvazoApplication.getInstance().getHelper().getRestAdapter();
        setupToolbarWithTitle(getString(R.string.title_telefone));
        initViews();
    }

    public void initViews() {
        this.phoneField = (EditText) findViewById(R.id.etPhoneNumber);
        // The mask formats input as the first two digits in parentheses followed by up to nine
        // more digits.
        this.phoneField.addTextChangedListener(TextMask.createMaskWatcher("(##)#########", this.phoneField));
        this.phoneField.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FordAntennaCond-Bold.otf"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        final Bundle data = getIntent().getExtras();
        if (data != null && originalPhone == null) {
            // The profile extra is keyed by the class's simple name, the same scheme onBackPressed
            // uses for the PhoneNumberVO result.
            if (data.containsKey(ProfileNewVO.class.getSimpleName())) {
                profile = (ProfileNewVO) data.getSerializable(ProfileNewVO.class.getSimpleName());
                // A blank stored number leaves the field empty.
                if (profile != null && StringUtils2.isNotBlank(profile.getPersonalData().getPhoneNumber().getNumber())) {
                    final String phoneNumber = profile.getPersonalData().getPhoneNumber().getNumber();
                    this.phoneField.setText(phoneNumber);
                }
            }
        }
        // Taken on the first resume, after the field is filled, so the comparison in onBackPressed
        // is against the text shown when the screen first came to the front.
        if (originalPhone == null) {
            originalPhone = Formats.toPhoneNumber(phoneField);
        }
    }

    @Override
    public void onBackPressed() {
        currentPhone = Formats.toPhoneNumber(phoneField);
        if(Validators.isValidPhone(currentPhone)) {
            // A change in either the number text or the country code counts as an edit. An
            // unchanged valid number sets no result.
            if(StringUtils2.notEqualsSafe(currentPhone.getNumber(), originalPhone.getNumber())
                    || currentPhone.getCountryCode() != originalPhone.getCountryCode()) {
                final Intent intent = new Intent();
                intent.putExtra(PhoneNumberVO.class.getSimpleName(), currentPhone);
                setResult(17, intent);
            }
        } else {
            // An invalid number is reported, but the screen still closes with no result set.
            showToast("Telefone fornecido inválido");
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                // Every other menu item leaves the screen the same way, and true is returned for
                // all of them.
                onBackPressed();
                break;
        }
        return true;
    }
}
