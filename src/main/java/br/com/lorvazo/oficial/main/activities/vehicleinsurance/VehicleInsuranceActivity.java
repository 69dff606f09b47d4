/*
 * Lets the user pick an insurer from a list and returns its name. The caller's current insurer
 * name arrives in INSURER_NAME. onResume builds the list once through InsurerList, marks that name
 * as selected and shows the list in a single-selection checkbox adapter. The save button then
 * scans the list on a new thread and finishes with the chosen description under the same extra
 * key.
 */
package br.com.lorvazo.oficial.main.activities.vehicleinsurance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.util.InsurerList;
import br.com.lorvazo.oficial.main.activities.baseactivity.LorvazoBaseActivity;
import br.com.lorvazo.oficial.main.adapter.common.CommonCheckBoxAdapter;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.view.DividerItemDecoration;
import br.com.lorvazo.oficial.vo.vehicleregister.InsurerVO;

import butterknife.Bind;
import butterknife.OnClick;

public class VehicleInsuranceActivity extends LorvazoBaseActivity {

    @Bind(R.id.txt_title)
    protected TextView txtTitle;

    @Bind(R.id.recycler_insurers)
    protected RecyclerView recyclerViewInsurers;

    /**
     * Per-instance guard, so resuming does not rebuild the list and lose the user's ticks.
     */
    private boolean insurersLoaded = false;
    private SparseArray<InsurerVO> insurers;
    /**
     * Null when the caller sent no INSURER_NAME extra.
     */
    private String selectedInsurerName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vehicle_insurance);

        readInsurerName();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(!insurersLoaded) {
            insurers = InsurerList.createInsurerList(getApplicationContext());
            // The name is marked before the adapter is built, so the list opens with the caller's
            // insurer already ticked.
            InsurerList.selectInsurer(insurers, selectedInsurerName);
            showInsurers(insurers);
            insurersLoaded = true;
        }
    }

    @Override
    protected ProgressBar getProgressBar() {
        // This screen has no progress bar, so it hands null to the base class.
        return null;
    }

    @Override
    public void setupListeners() {
        txtTitle.setText(R.string.activity_vehicle_insurance_title);

        recyclerViewInsurers.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerViewInsurers.setHasFixedSize(true);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setOffsets(10, 10);
        recyclerViewInsurers.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public String getScreenName() {
        return getString(R.string.analytics_activity_vehicle_insurance);
    }

    @Override
    public void onConnectionError() { }

    private void readInsurerName() {
        selectedInsurerName = getIntent().getStringExtra("INSURER_NAME");
    }

    private void showInsurers(SparseArray<InsurerVO> insurers) {
        // A null or empty list leaves the RecyclerView with no adapter.
        if(insurers == null || insurers.size() == 0) {
            return;
        }

        CommonCheckBoxAdapter adapter = new CommonCheckBoxAdapter(LorvazoApplication.getContext(), insurers);
        // Single selection is enabled, so checking one insurer unchecks the others and the save
        // step finds at most one.
        adapter.setSingleSelection(true);
        recyclerViewInsurers.setAdapter(adapter);
    }

    @OnClick(R.id.bt_save_insurer)
    protected void onClickSaveInsurer() {
        new Thread() {
            public void run() {
                // Stays null when nothing is ticked, and the result then carries a null
                // INSURER_NAME.
                String insurerName = null;
                int insurersSize = VehicleInsuranceActivity.this.insurers.size();

                // the last selected insurer in the list is the one returned
                for(int i = 0; i < insurersSize; i++) {
                    // An unticked entry keeps the name found so far; with entries 0 and 2 unticked
                    // and entry 1 ticked as "X", the loop ends with "X".
                    insurerName = VehicleInsuranceActivity.this.insurers.get(i).isSelected() ? VehicleInsuranceActivity.this.insurers.get(i).getDescription() : insurerName;
                }

                Intent returnIntent = new Intent();
                returnIntent.putExtra("INSURER_NAME", insurerName);

                // The caller reads the chosen name from INSURER_NAME together with result code
                // 870.
                setResult(870, returnIntent);
                finish();
            }
        }.start();
    }
}
