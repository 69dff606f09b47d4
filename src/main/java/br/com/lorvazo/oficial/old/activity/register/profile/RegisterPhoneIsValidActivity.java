/*
 * Shows the final step of phone verification, a screen whose only button closes it.
 * RegisterPhoneInformCodeActivity opens it once the code is confirmed, when both earlier phone
 * screens finish as well.
 */
package br.com.lorvazo.oficial.old.activity.register.profile;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

public class RegisterPhoneIsValidActivity extends BaseActivity implements View.OnClickListener {

    private Button confirmButton;
    private ProfileNewVO profile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_phone_is_valid);

        setupToolbarWithTitle(getString(R.string.title_verificacao_telefone));

        setupViews();
    }

    private void setupViews() {
        confirmButton = (Button) findViewById(R.id.btConcluir);
        confirmButton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + "FordAntennaCond-Bold.otf"));
        confirmButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Bundle extras = getIntent().getExtras();

        // The profile extra is read only when the launching intent carries extras, and it is cast
        // straight to ProfileNewVO.
        if (extras != null) {
            profile = (ProfileNewVO) extras.get("profile");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btConcluir:
                // Finishing returns to whatever activity lies below in the task.
                finishScreen();
        }
    }

    private void finishScreen() {
        finish();
    }
}
