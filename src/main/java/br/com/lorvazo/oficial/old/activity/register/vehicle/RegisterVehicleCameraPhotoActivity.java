/*
 * Shows the camera photo layout and nothing else; it attaches no listeners and holds no state.
 */
package br.com.lorvazo.oficial.old.activity.register.vehicle;

import android.os.Bundle;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;

public class RegisterVehicleCameraPhotoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_foto);

    }
}
