/*
 * Shows the details of one rental. The rental can arrive serialized in the arguments, and it is
 * fetched again from the rental endpoint on every resume. A successful response replaces the
 * stored rental, then the pictures and the start and end times are bound, and onDataBound runs
 * last. The phone and email rows read the stored rental when they are clicked, so they act on
 * whatever the last successful fetch left there.
 */
package br.com.lorvazo.oficial.main.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseFragment;
import br.com.lorvazo.oficial.old.network.ApiErrorHandler;
import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.repository.endpoints.RentalEndPoint;
import br.com.lorvazo.oficial.util2.Formats;
import br.com.lorvazo.oficial.util2.StringUtils2;
import br.com.lorvazo.oficial.util3.AppUtils;
import br.com.lorvazo.oficial.util3.EmailUtils;
import br.com.lorvazo.oficial.vo.dashboard.RentalVO;

import com.squareup.picasso.Picasso;

import java.util.Date;
import java.util.TimeZone;

import org.joda.time.DateTime;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RentalDetailFragment extends BaseFragment {

    /**
     * Holds the rental from the arguments until a successful fetch replaces it. The click
     * listeners, loadPictures and bindDates all read this field.
     */
    RentalVO rental;
    /**
     * When non-blank, this id is requested instead of the id of the rental from the arguments.
     */
    String rentalId;

    ProgressBar progressBar;
    LinearLayout contentLayout;
    ImageView vehicleImage;
    ImageView profileImage;
    LinearLayout phoneLayout;
    LinearLayout emailLayout;
    TextView startDateTitle;
    TextView startDate;
    TextView endDateTitle;
    TextView endDate;
    TextView stateProfile;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The argument key is RentalVO's simple class name. Without that entry, rental stays null,
        // and onResume requests nothing unless rentalId is set.
        if(getArguments() != null && getArguments().containsKey(RentalVO.class.getSimpleName())) {
            rental = (RentalVO) getArguments().getSerializable(RentalVO.class.getSimpleName());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard_rental_detail, container, false);

        initViews(view);

        return view;
    }

    void initViews(View view) {
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        contentLayout = (LinearLayout) view.findViewById(R.id.llContent);
        vehicleImage = (ImageView) view.findViewById(R.id.ivVehicle);
        profileImage = (ImageView) view.findViewById(R.id.ivProfile);
        phoneLayout = (LinearLayout) view.findViewById(R.id.llPhone);
        emailLayout = (LinearLayout) view.findViewById(R.id.llEmail);
        stateProfile = (TextView) view.findViewById(R.id.tvStateProfile);
        startDateTitle = (TextView) view.findViewById(R.id.tvStartDateTitle);
        startDate = (TextView) view.findViewById(R.id.tvStartDate);
        endDateTitle = (TextView) view.findViewById(R.id.tvEndDateTitle);
        endDate = (TextView) view.findViewById(R.id.tvEndDate);

        // The listeners are attached once, but they look up the driver only when clicked, so they
        // use data from later fetches.
        phoneLayout.setOnClickListener(createPhoneClickListener());
        emailLayout.setOnClickListener(createEmailClickListener());
    }

    View.OnClickListener createPhoneClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each link of the chain is checked, so a missing rental, a missing driver or a
                // blank number shows an error message instead of dialing.
                if(rental != null && rental.getDriver() != null && StringUtils2.isNotBlank(rental.getDriver().getPhoneNumber())) {
                    AppUtils.dialPhone(getBaseActivity(), rental.getDriver().getPhoneNumber());
                } else {
                    showMessage(getString(R.string.rental_detail_phone_error));
                }
            }
        };
    }

    View.OnClickListener createEmailClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rental != null && rental.getDriver() != null && StringUtils2.isNotBlank(rental.getDriver().getEmail())) {
                    EmailUtils.composeEmail(getBaseActivity(), rental.getDriver().getEmail());
                } else {
                    showMessage(getString(R.string.rental_detail_email_error));
                }
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is sent on every resume, so returning to this fragment reloads the rental.
        RentalEndPoint endPoint = RestClientFactory.createForPrimaryUrl(RentalEndPoint.class);
        // A non-blank rentalId takes precedence; otherwise the id of the rental passed in
        // arguments is used, when there is one.
        if(StringUtils2.isNotBlank(rentalId)) {
            endPoint.getRental(rentalId, createRentalCallback());
        } else if(rental != null) {
            endPoint.getRental(String.valueOf(rental.getId()), createRentalCallback());
        }

    }

    Callback<RentalVO> createRentalCallback() {
        return new Callback<RentalVO>() {
            @Override
            public void success(RentalVO rental, Response response) {
                // The progress bar is hidden on both success and failure, so it never stays on
                // screen after a response.
                hideView(progressBar);
                RentalDetailFragment.this.rental = rental;
                // A null body still replaces the stored rental. The content stays hidden, and
                // later phone or email clicks show their error messages.
                if(RentalDetailFragment.this.rental != null) {
                    showView(contentLayout);
                    loadPictures();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                hideView(progressBar);
                ApiErrorHandler.showRequestError(getBaseActivity(), error);
            }
        };
    }

    void loadPictures() {
        // When getBaseActivity returns null, nothing is loaded or bound, and that includes the
        // dates and onDataBound.
        if(getBaseActivity() != null) {
            String vehiclePicUrl = rental.getVehiclePicture().getUrl();
            // A blank URL skips Picasso, so the image view keeps whatever it showed before.
            if(StringUtils2.isNotBlank(vehiclePicUrl)) {
                Picasso.with(getBaseActivity()).load(vehiclePicUrl).into(vehicleImage);
            }

            String profilePicUrl = rental.getDriver().getProfilePictureUrl();
            if(StringUtils2.isNotBlank(profilePicUrl)) {
                Picasso.with(getBaseActivity()).load(profilePicUrl).into(profileImage);
            }

            // Picasso loads images asynchronously, so dates and onDataBound can run before the
            // pictures appear.
            bindDates();
            onDataBound();

        }
    }

    void bindDates() {
        // Only the hour and minute are shown. Each time is shifted back 2 hours if the default
        // zone is in daylight time now, and 3 hours if not. For example, 15:30 on a device in UTC
        // outside daylight time displays as 12:30. The shift is skipped when the offset printed
        // for that instant is already -03:00 or -02:00.
        DateTime startDate = new DateTime(rental.getStartDate());
        DateTime endDate = new DateTime(rental.getEndDate());

        // The daylight check uses the current moment, not the rental dates, so the same shift
        // applies to both times.
        Boolean isDaylightTime = TimeZone.getDefault().inDaylightTime(new Date());
        DateTime startTime = new DateTime(isDaylightTime ? startDate.toDateTime().minusHours(2) : startDate.toDateTime().minusHours(3));
        DateTime endTime = new DateTime(isDaylightTime ? endDate.toDateTime().minusHours(2) : endDate.toDateTime().minusHours(3));

        // Dates already carrying a -03:00 or -02:00 offset are used without the hour shift
        boolean isStartTimeIncorrect = startDate.toString().contains("-03:00") || startDate.toString().contains("-02:00");
        if (isStartTimeIncorrect) {
            startTime = new DateTime(startDate.toDateTime());
        }
        boolean isEndTimeIncorrect = endDate.toString().contains("-03:00") || endDate.toString().contains("-02:00");
        if (isEndTimeIncorrect) {
            endTime = new DateTime(endDate.toDateTime());
        }

        setTextOnUi(this.startDate, Formats.formatTime(startTime.getHourOfDay(), startTime.getMinuteOfHour()));
        setTextOnUi(this.endDate, Formats.formatTime(endTime.getHourOfDay(), endTime.getMinuteOfHour()));
    }

    /**
     * Empty hook that runs after the pictures and dates are bound; subclasses override it to react
     * to loaded data.
     */
    void onDataBound() {

    }

}
