/*
 * Lets the user pick one insurer from a string-array resource and hands the chosen name back to
 * the caller. initViews loads the array into a single-choice list, onResume can pre-check the
 * entry named by the launching intent, and a tap stores the chosen name. Both the save button and
 * the back key end in returnResult, which puts that name, possibly still null, into the result
 * intent and finishes.
 */
package br.com.lorvazo.oficial.old.activity.register.vehicle;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;

public class RegisterVehicleInsuranceActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener {

    private ListView listView;
    private String[] seguradoras;
    /**
     * Holds the displayed name rather than the list position, so the result carries the same text
     * the list shows.
     */
    private String selectedSeguradora;
    private Button btnSalvarSeguradoras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_vehicle_insurance);

        setupToolbarWithTitle(getString(R.string.title_seguradora));

        initViews();
    }

    /**
     * Preselection runs on resume until an insurer is selected, so a tap survives leaving the app;
     * an extra "seguradora" that matches no entry leaves the list unchecked.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Bundle bundle = getIntent().getExtras();

        if (bundle != null && selectedSeguradora == null) {

            String currentSeguradora = bundle.getString("seguradora");

            // Every entry is compared, so with duplicate names the last match is the one checked
            // and stored; single-choice mode keeps only one row checked.
            for (int i = 0; i < seguradoras.length; i++) {
                if (seguradoras[i].equals(currentSeguradora)) {
                    listView.setItemChecked(i, true);
                    selectedSeguradora = seguradoras[i];
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSalvarSeguradoras:
                returnResult();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back skips super; returnResult finishes the activity itself, so the caller gets a result
        // on every back press.
        returnResult();
    }

    public void returnResult() {
        Intent intent = new Intent();
        // selectedSeguradora is set by a tap or by the preselection on resume.
        intent.putExtra("seguradoraSelecionada", selectedSeguradora);
        setResult(3, intent);
        finish();
    }

    public void initViews() {
        seguradoras = getResources().getStringArray(R.array.seguradoras_array);
        listView = (ListView) findViewById(R.id.lvSeguradoras);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                R.layout.item_choice_simple, seguradoras);

        listView.setAdapter(adapter);
        listView.setItemsCanFocus(true);
        // Single-choice mode is what lets setItemChecked in onResume and user taps show exactly
        // one checked row.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(this);

        btnSalvarSeguradoras = (Button) findViewById(R.id.btnSalvarSeguradoras);
        btnSalvarSeguradoras.setOnClickListener(this);
        btnSalvarSeguradoras.setTypeface(Typeface.createFromAsset(getAssets(),
                "fonts/FordAntennaCond-Bold.otf"));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the same array the adapter was built from, so it maps straight to the
        // insurer name.
        selectedSeguradora = seguradoras[position];
    }
}
