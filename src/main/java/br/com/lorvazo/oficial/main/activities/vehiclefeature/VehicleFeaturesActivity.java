/*
 * Lets the user tick vehicle features and returns the chosen ids to the caller. The caller passes
 * the current ids and a request code as extras; onCreate reads them, onResume builds the feature
 * list once through SearchPrefs and shows it as checkboxes, and the save button collects the
 * ticked ids on a new thread, stores them through SearchPrefs only for one request code, and
 * finishes with them in the result intent.
 */
package br.com.lorvazo.oficial.main.activities.vehiclefeature;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.util.SearchPrefs;
import br.com.lorvazo.oficial.main.activities.baseactivity.LorvazoBaseActivity;
import br.com.lorvazo.oficial.main.adapter.common.CommonCheckBoxAdapter;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.view.DividerItemDecoration;
import br.com.lorvazo.oficial.vo.vehiclesearch.FeatureVO;

import butterknife.Bind;
import butterknife.OnClick;

public class VehicleFeaturesActivity extends LorvazoBaseActivity {

    @Bind(R.id.txt_title)
    protected TextView txtTitle;

    @Bind(R.id.recyclerview_features)
    protected RecyclerView recyclerViewFeatures;

    /**
     * Built in onResume and later read again by the save step to find which features are ticked.
     */
    private SparseArray<FeatureVO> features;
    private int[] featureIds;
    /**
     * Becomes true only when the caller's REQUEST_CODE equals 782.
     */
    private boolean saveToDatabase = false;
    private boolean featuresLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vehicle_features);
        featureIds = readFeatureIds();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(!featuresLoaded) {
            // featureIds was read in onCreate, which runs before the first onResume.
            features = SearchPrefs.buildFeatures(LorvazoApplication.getContext(), featureIds);
            showFeatures(features);
            featuresLoaded = true;
        }
    }

    @Override
    protected ProgressBar getProgressBar() {
        // This screen has no progress bar, so it hands null to the base class.
        return null;
    }

    @Override
    public void setupListeners() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        txtTitle.setText(R.string.title_opcionais);

        recyclerViewFeatures.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerViewFeatures.setHasFixedSize(true);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setOffsets(10, 10);
        recyclerViewFeatures.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public String getScreenName() {
        return getString(R.string.analytics_activity_vehicle_features);
    }

    @Override
    public void onConnectionError() { }

    @OnClick(R.id.bt_save_features)
    protected void onClickSaveFeatures() {
        new Thread() {
            public void run() {
                // Selection is read from the same features array that the adapter shows.
                int[] selectedFeatures = SearchPrefs.getSelectedIds(LorvazoApplication.getContext(), features);

                // For other request codes the ids are only returned, not stored.
                if (saveToDatabase) {
                    SearchPrefs.saveFeatureIds(LorvazoApplication.getContext(), selectedFeatures);
                }

                Intent returnIntent = new Intent();
                // The caller reads the ids from SAVED_FEATURES together with result code 262.
                returnIntent.putExtra("SAVED_FEATURES", selectedFeatures);
                setResult(262, returnIntent);
                finish();
            }
        }.start();
    }

    private int[] readFeatureIds() {
        // Expects the extras to be present; a missing REQUEST_CODE reads as 0, which leaves
        // saveToDatabase false.
        int requestCode = getIntent().getExtras().getInt("REQUEST_CODE");

        saveToDatabase = requestCode == 782;

        // getIntArray gives null when EXTRAS_FEATURES is absent, and that null goes on to
        // buildFeatures.
        return getIntent().getExtras().getIntArray("EXTRAS_FEATURES");
    }

    private void showFeatures(SparseArray<FeatureVO> features) {
        // A null or empty list leaves the RecyclerView with no adapter, so the screen shows no
        // rows.
        if(features == null || features.size() == 0) {
            return;
        }

        CommonCheckBoxAdapter adapter = new CommonCheckBoxAdapter(LorvazoApplication.getContext(), features);
        recyclerViewFeatures.setAdapter(adapter);
    }
}
