/*
 * Shows the feature entries built for one flag value as a single-choice checkbox list and returns
 * the chosen one to the caller. onCreate reads the flag from the launch intent, setupListeners
 * prepares the RecyclerView, and the first onResume builds the entries with SearchPrefs and
 * attaches the adapter. Saving finds the first selected entry, stores it through SearchPrefs and
 * finishes with result 98 and the entry under "SAVED_FLAG", which VehicleSearchFiltersActivity
 * reads for request code 389.
 */
package br.com.lorvazo.oficial.main.activities.vehiclesearch;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.activities.baseactivity.LorvazoBaseActivity;
import br.com.lorvazo.oficial.main.adapter.common.CommonCheckBoxAdapter;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.util.SearchPrefs;
import br.com.lorvazo.oficial.view.DividerItemDecoration;
import br.com.lorvazo.oficial.vo.vehiclesearch.FeatureVO;

import butterknife.Bind;
import butterknife.OnClick;

/**
 * Actvity which allows the customer to select a vehicle model in order
 * to search for available cars.
 */
public class VehicleSearchFlagsActivity extends LorvazoBaseActivity {

    @Bind(R.id.txt_title)
    protected TextView txtTitle;
    @Bind(R.id.recyclerview_flags)
    protected RecyclerView recyclerViewFlags;

    /**
     * Guards the build in onResume so returning to the screen keeps the user's current selection
     * rather than rebuilding the list.
     */
    private boolean dataLoaded = false;
    /**
     * Built on the first resume and read by the save thread; showFlags attaches no adapter when it
     * is null or empty.
     */
    private SparseArray<FeatureVO> features;
    private int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_search_flags);
        flag = getFlagExtra();
    }

    @Override
    protected void onResume() {
        super.onResume();
        txtTitle.setText(R.string.activity_vehicle_search_models_title);
        if (!dataLoaded) {
            features = SearchPrefs.buildCategoryFeatures(LorvazoApplication.getInstance(), flag);
            showFlags(features);
            dataLoaded = true;
        }
    }

    @Override
    protected ProgressBar getProgressBar() {
        return null;
    }

    @Override
    public void setupListeners() {
        recyclerViewFlags.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerViewFlags.setHasFixedSize(true);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        itemDecoration.setOffsets(10, 10);
        recyclerViewFlags.addItemDecoration(itemDecoration);
    }

    @Override
    public String getScreenName() {
        return getString(R.string.analytics_activity_vehicle_search_flags);
    }

    @Override
    public void close() {

    }

    private int getFlagExtra() {
        // Missing extras give 0, which is then passed to buildCategoryFeatures as the flag.
        return (getIntent().getExtras() != null)? getIntent().getExtras().getInt("EXTRAS_FLAG") : 0 ;
    }

    @OnClick(R.id.bt_save_flags)
    protected void onClickBtSaveFlag() {
        leaveApp();
        new Thread() {
            @Override
            public void run() {
                // features.get(index) looks up by key, not by position, so the loop relies on the
                // keys running from 0 to size - 1.
                int size = features.size();
                FeatureVO selected = null;
                // The first selected entry wins; with none selected, null is saved and returned,
                // and the filters screen then shows the "nenhum" text.
                for (int index = 0; index < size; index++) {
                    if (features.get(index).isSelected()) {
                        selected = features.get(index);
                        break;
                    }
                }

                SearchPrefs.saveSearchModel(getApplicationContext(), selected);

                Bundle bundle = new Bundle();
                bundle.putParcelable("SAVED_FLAG", selected);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(98, intent);
                resetApplication();
                finish();
            }
        }.start();
    }

    private void showFlags(SparseArray<FeatureVO> models) {
        if (models != null && models.size() != 0) {
            CommonCheckBoxAdapter adapter = new CommonCheckBoxAdapter(LorvazoApplication.getInstance(), models);
            // Single selection is on, so the save step finds at most one selected item.
            adapter.setSingleSelection(true);
            recyclerViewFlags.setAdapter(adapter);
        }
    }
}
