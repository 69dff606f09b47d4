/*
 * Shows the first vehicle-registration screen. onCreate inflates the layout, lets ButterKnife fill
 * btStartRegister and then styles it, so applyBoldFont must run after the bind. A tap on the
 * button opens the user-profile step only when the stored preferences already hold the user-id key
 * checked in onClickStartRegister.
 */
package br.com.lorvazo.oficial.old.activity.register.vehicle;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.old.b.PreferencesStore;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class RegisterVehicleInitActivity extends BaseActivity {

    @Bind(R.id.btStartRegister)
    Button btStartRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_vehicle_init);
        ButterKnife.bind(this);

        setupToolbarWithTitle(getString(R.string.my_cars));

        applyBoldFont();
    }

    /**
     * Reads the font asset on each call; btStartRegister is null before ButterKnife.bind, so
     * calling this earlier throws a NullPointerException.
     */
    public void applyBoldFont(){
        btStartRegister.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FordAntennaCond-Bold.otf"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;

        // Home is consumed by returning true, with no navigation; any other item returns false and
        // is left to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                result = true;
                break;
        }
        return result;
    }

    @OnClick(R.id.btStartRegister)
    public void onClickStartRegister(View v){

        switch (v.getId()){

            case R.id.btStartRegister:
                // Preferences are opened through the application context; when the key is absent
                // the tap does nothing and the screen stays.
                PreferencesStore prefes = new PreferencesStore(LorvazoApplication.getInstance().getBaseContext());
                if(prefes.contains("facebookIdUser")){
                    Intent verifiPhone = new Intent(this, RegisterVehicleUserProfileActivity.class);
                    startActivity(verifiPhone);
                }
                break;

        }
    }
}
