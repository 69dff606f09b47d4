/*
 * Shows a full-screen, swipeable gallery of vehicle pictures and returns the position of the last
 * picture viewed. Callers use startWithTransition, which posts an activity start with a
 * shared-element transition keyed by TRANSITION_NAME. onCreate postpones the enter transition on
 * Lollipop and later and reads the pictures, start position and toolbar texts from the extras. The
 * first onResume builds the pager adapter, using this activity as the factory that makes one
 * fragment per picture, and then starts the transition. Back stores the current position as a
 * RESULT_OK result under PICTURE_LIST_POSITION, and so does a click on the pager.
 */
package br.com.lorvazo.oficial.main.activities.vehicledetail;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.activities.baseactivity.LorvazoBaseActivity;
import br.com.lorvazo.oficial.main.adapter.common.FragmentFactoryPagerAdapter;
import br.com.lorvazo.oficial.main.fragments.FragmentFactory;
import br.com.lorvazo.oficial.main.fragments.VehicleDetailExpandedGalleryFragment;
import br.com.lorvazo.oficial.util.VehiclePictureUrl;
import br.com.lorvazo.oficial.vo.vehicledetail.PictureVO;

import butterknife.Bind;

import com.reporting.crash.CrashReporter;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

public class VehicleDetailGalleryActivity extends LorvazoBaseActivity implements FragmentFactory<VehicleDetailExpandedGalleryFragment, PictureVO> {

    //region constants
    public static final String TRANSITION_NAME = VehicleDetailGalleryActivity.class.getSimpleName() + ":image";
    //endregion

    //region views
    @Bind(R.id.viewpager_gallery_expanded)
    protected ViewPager viewPagerGallery;

    @Bind(R.id.indicator_gallery)
    protected CircleIndicator indicatorGallery;

    @Bind(R.id.txt_title)
    protected TextView txtTitle;

    @Bind(R.id.txt_sub_title)
    protected TextView txtSubTitle;
    //endregion

    //region private fields
    private int initialPosition = 0;
    /**
     * Set from the extras in readIntentExtras; when the extras are missing, the activity finishes
     * before these are read.
     */
    private String toolbarTitle;
    private String toolbarSubtitle;
    /**
     * Read from the extras with an unchecked cast, so PICTURE_LIST must hold a Serializable
     * ArrayList of PictureVO.
     */
    private ArrayList<PictureVO> pictures;
    /**
     * Null until the first onResume; a non-null value marks the pager as already set up.
     */
    private FragmentFactoryPagerAdapter<VehicleDetailExpandedGalleryFragment, PictureVO>
            galleryAdapter;
    //endregion


    //region statics
    public static void startWithTransition(final AppCompatActivity activity,
            final int requestCode, final View sharedView, final Bundle extras) {

        // The start is posted to the main looper, so it runs on a later main-thread turn rather
        // than inside this call, whichever thread calls it.
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // sharedView in the caller and the pager here must carry the same TRANSITION_NAME
                // for the shared element to animate between them.
                ActivityOptionsCompat optionsCompat =
                        ActivityOptionsCompat
                        .makeSceneTransitionAnimation(activity, sharedView, TRANSITION_NAME);

                Intent i = new Intent(activity, VehicleDetailGalleryActivity.class);
                // extras must include PICTURE_LIST, or the new activity logs an error and
                // finishes. PICTURE_LIST_POSITION, TOOLBAR_TITLE and TOOLBAR_SUBTITLE fall back to
                // 0 and null.
                i.putExtras(extras);

                // The caller's onActivityResult gets requestCode together with the position bundle
                // from setPositionResult.
                ActivityCompat.startActivityForResult(activity, i, requestCode,
                        optionsCompat.toBundle());
            }
        };

        new Handler(Looper.getMainLooper()).post(runnable);
    }

    //endregion

    //region activity overrides
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vehicle_detail_gallery);

        // postponeEnterTransition holds the shared-element animation until
        // startPostponedEnterTransition in onResume, after the pager has its adapter and position.
        // Both calls exist only from Lollipop, hence the version checks.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            postponeEnterTransition();
        }
        // This class has no ButterKnife.bind call, so viewPagerGallery must already have been
        // bound by LorvazoBaseActivity at this point.
        ViewCompat.setTransitionName(viewPagerGallery, TRANSITION_NAME);
        // If PICTURE_LIST is missing, readIntentExtras finishes the activity, and Android then
        // skips onResume, so setupAdapter never gets a null list.
        readIntentExtras();
    }
    //endregion

    @Override
    public void setupListeners() {
    }

    @Override
    public String getScreenName() {
        return getString(R.string.analytics_activity_vehicle_detail_gallery);
    }

    @Override
    public void onBackPressed() {
        // The fragment on the current page has its image recycled before the activity closes.
        VehicleDetailExpandedGalleryFragment currentFragment =
                galleryAdapter.getFragment(viewPagerGallery.getCurrentItem());
        currentFragment.recycleImage();

        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        setPositionResult();

        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the first resume builds the adapter, so returning to this screen keeps the page the
        // user swiped to instead of jumping back to initialPosition.
        if (galleryAdapter == null) {
            setupAdapter(pictures);

            // Example: PICTURE_LIST_POSITION 3 opens the pager on the fourth picture, and a
            // missing key opens the first picture.
            viewPagerGallery.setCurrentItem(initialPosition);
            viewPagerGallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setPositionResult();
                    finish();
                }
            });
        }

        // Runs on every resume, so the toolbar texts are reapplied even when the adapter already
        // exists.
        updateToolbar(toolbarTitle, toolbarSubtitle);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startPostponedEnterTransition();
        }
    }

    @Override
    protected ProgressBar getProgressBar() {
        return null;
    }

    //region private methods
    private void updateToolbar(String title, String message) {
        txtTitle.setText(title);
        txtSubTitle.setText(message);

        // Clears the inherited toolbar's own title so only the two text views show.
        toolbar.setTitle("");
    }

    // Hands the currently shown picture position back to the caller.
    private void setPositionResult() {
        Bundle bundle = new Bundle();
        // The key matches the extra read in readIntentExtras, so a caller can pass the returned
        // value back to reopen on the same picture.
        bundle.putInt("PICTURE_LIST_POSITION", viewPagerGallery.getCurrentItem());

        Intent returnIntent = new Intent();
        returnIntent.putExtras(bundle);

        // A later setResult replaces this one, so the last call before finishing decides the
        // result.
        setResult(RESULT_OK, returnIntent);
    }


    @Override
    public VehicleDetailExpandedGalleryFragment create(PictureVO data) {
        Bundle bundle = new Bundle();
        bundle.putString("IMAGE_PATH", VehiclePictureUrl.getPictureUrl(data));

        VehicleDetailExpandedGalleryFragment fragment = new VehicleDetailExpandedGalleryFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    private void setupAdapter(ArrayList<PictureVO> pictures) {
        // Passing this as the factory makes the adapter build each page through create.
        galleryAdapter = new FragmentFactoryPagerAdapter<>(getSupportFragmentManager(), pictures, this);
        viewPagerGallery.setAdapter(galleryAdapter);

        // The indicator is attached after setAdapter, so the pager already has its pages when the
        // indicator reads it.
        indicatorGallery.setViewPager(viewPagerGallery);
    }

    private void readIntentExtras() {
        // No intent, no extras or no PICTURE_LIST are all logged as an IllegalStateException
        // through CrashReporter, and the activity then finishes instead of throwing.
        if (getIntent() == null || getIntent().getExtras() == null || getIntent().getExtras()
                .getSerializable("PICTURE_LIST") == null) {
            CrashReporter.logException(
                    new IllegalStateException("this activity needs PICTURE_LIST bundle to work"));
            finish();
        } else {
            Bundle bundle = getIntent().getExtras();
            initialPosition = bundle.getInt("PICTURE_LIST_POSITION");
            toolbarTitle = bundle.getString("TOOLBAR_TITLE");
            toolbarSubtitle = bundle.getString("TOOLBAR_SUBTITLE");
            pictures = (ArrayList<PictureVO>) getIntent().getExtras().getSerializable("PICTURE_LIST");
        }
    }

    @Override
    public void close() {

    }


}
