/*
 * Lets the user pick optional vehicle features from a list and returns the picks to the calling
 * screen. onResume builds the list from DateTimeUtils.getOptionalFeatures, marks the entries whose
 * id matches one in the "opcionais" extra, and gives the list to OptionalsAdapter. The save
 * button, Up and Back all go through returnSelection. It gathers the marked entries, puts them in
 * the "opcionaisSelecionados" extra with result code 2, and finishes.
 */
package br.com.lorvazo.oficial.old.activity.register.vehicle;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.old.adapter.OptionalsAdapter;
import br.com.lorvazo.oficial.old.util.DateTimeUtils;
import br.com.lorvazo.oficial.old.vo.Opcional;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RegisterVehicleFeaturesActivity extends BaseActivity implements View.OnClickListener {

    private OptionalsAdapter adapter;
    private Button saveButton;
    private ListView optionsList;
    private List<Opcional> availableOptions;
    /**
     * Only ever added to by returnSelection and never cleared.
     */
    private List<Opcional> selectedOptions = new ArrayList<Opcional>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_vehicle_optional);
        setupToolbarWithTitle(getString(R.string.title_opcionais));
        initViews();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list and adapter are rebuilt on every resume, after onCreate has set up optionsList.
        availableOptions = DateTimeUtils.getOptionalFeatures();
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            List<Opcional> mandatory = (List<Opcional>) bundle.get("opcionais");
            if (mandatory != null) {
                // Each pre-selected entry is matched by id against every available option, and
                // matches are marked; a repeated id just marks the same entry again.
                for (Opcional m : mandatory) {
                    for (Opcional m2 : availableOptions) {
                        if (m2.getId().equals(m.getId())) {
                            m2.setMark(true);
                        }
                    }
                }
            }
        }
        adapter = new OptionalsAdapter(this, availableOptions);
        optionsList.setAdapter(adapter);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case android.R.id.home: {
                returnSelection();
                result = true;
                break;
            }
        }

        return result;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSalvarOpcionais:
                returnSelection();
                break;

        }

    }

    @Override
    public void onBackPressed() {
        returnSelection();

    }

    public void returnSelection() {
        // The cast assumes adapter.getOptions returns an ArrayList, and it requires onResume to
        // have created the adapter.
        ArrayList<Opcional> all = (ArrayList<Opcional>) adapter.getOptions();
        for (int i = 0; i < all.size(); i++) {

            Opcional opcional = all.get(i);
            if (opcional.isMark()) {
                selectedOptions.add(opcional);
            }

        }

        Intent mIntent = new Intent();
        // The list is put in as a Serializable, so every Opcional in it must be serializable for
        // the intent to carry it.
        mIntent.putExtra("opcionaisSelecionados", (Serializable) selectedOptions);
        // Returns result code 2 rather than RESULT_OK.
        setResult(2, mIntent);
        finish();
    }

    public void initViews() {
        optionsList = (ListView) findViewById(R.id.lvOpcionais);
        saveButton = (Button) findViewById(R.id.btnSalvarOpcionais);
        saveButton.setOnClickListener(this);
        saveButton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FordAntennaCond-Bold.otf"));

    }
}
