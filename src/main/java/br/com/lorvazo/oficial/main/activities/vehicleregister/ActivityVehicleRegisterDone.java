/*
 * Shows the closing screen of the vehicle data step under a toolbar titled "Dados do carro"; the
 * done button and the toolbar home item both just call finish(), so control goes back to whichever
 * activity lies below it on the back stack.
 */
package br.com.lorvazo.oficial.main.activities.vehicleregister;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;

public class ActivityVehicleRegisterDone extends BaseActivity {


    //region ================================== BASE ACTIVITY LIFECYCLE =================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_vehicle_register_done);

        final Button button = (Button) findViewById(R.id.btnDone);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        setupToolbar("Dados do carro");


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean bSuccess = true;

        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;

            // Any item other than home is passed to the base class, and its answer is returned
            // unchanged.
            default:
                bSuccess = super.onOptionsItemSelected(item);
                break;
        }

        return bSuccess;
    }

    //endregion
}
