/*
 * Shows a RecyclerView list of vehicles as cards, each with a description, a location, the rate
 * for one rental period, a vehicle picture and an owner picture. The adapter builds one ViewHolder
 * type, whose constructor binds the views and installs the click listeners. Each bind copies the
 * adapter's current list and back-to-top listener into the holder and fills the views. A tap on a
 * card opens VehicleDetailActivity with the tapped vehicle in a Bundle. A tap on the back-to-top
 * bar, which is shown only on the item flagged as last, goes to the OnBackToTopListener. The
 * period code given at construction fixes both the label and the rate shown.
 */
package br.com.lorvazo.oficial.main.adapter.vehicle;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.main.activities.vehicledetail.VehicleDetailActivity;
import br.com.lorvazo.oficial.old.util.VehicleTextFormatter;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.util.VehiclePictureUrl;
import br.com.lorvazo.oficial.util2.Formats;
import br.com.lorvazo.oficial.util2.ListUtils;
import br.com.lorvazo.oficial.vo.vehicle.VehicleVO;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class VehicleAdapter extends RecyclerView.Adapter
{
    /**
     * Shared by reference with every holder; setVehicles swaps it out and triggers a rebind.
     */
    private List<VehicleVO> vehicles;
    private BaseActivity    activity;
    /**
     * Period code: 1 is hourly, 3 is weekly, and any other value is daily.
     */
    private int             period;
    /**
     * Resolved once in the constructor, because nothing changes period afterwards.
     */
    private String          periodLabel;
    /**
     * May be null; holders check for null before calling it.
     */
    private OnBackToTopListener listener;

    /**
     * Holds one card's views plus what a tap needs at click time: the activity that starts the
     * detail screen, the list and the back-to-top listener.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        @Bind(R.id.tvInfoVehicle)        protected TextView       tvInfoVehicle;
        @Bind(R.id.tvInfoCidadeBairro)   protected TextView       tvInfoCidadeBairro;
        @Bind(R.id.txt_period_label)     protected TextView       txtPeriodLabel;
        @Bind(R.id.txt_period_value)     protected TextView       txtPeriodValue;
        @Bind(R.id.progress_vehicle_picture) protected ProgressBar    progressVehiclePicture;
        @Bind(R.id.ivVehicle)            protected ImageView      ivVehicle;
        @Bind(R.id.ivProfileVehicle)     protected CircleImageView    ivProfileVehicle;
        @Bind(R.id.card_view)            protected CardView cardView;
        @Bind(R.id.rvBackTopTheTop)      protected RelativeLayout rvBackTopTheTop;
        /**
         * The list the holder was last bound with; each bind refreshes it, so card taps read the
         * list set by setVehicles.
         */
        private List<VehicleVO>     vehicles;
        private android.support.v7.app.AppCompatActivity   activity;
        private OnBackToTopListener listener;

        public ViewHolder(@NonNull View itemView, @NonNull android.support.v7.app.AppCompatActivity activity, @NonNull List<VehicleVO> vehicles)
        {
            super(itemView);
            Validators.requireNonNull(activity, "activity");
            Validators.requireNonNull(vehicles, "vehicleList");
            this.activity = activity;
            this.vehicles = vehicles;
            // The views must be bound before the listeners below are attached, because cardView
            // and rvBackTopTheTop are null until then.
            ButterKnife.bind(this, itemView);
            cardView.setOnClickListener(getCardClickListener());
            rvBackTopTheTop.setOnClickListener(getBackToTopClickListener());
        }

        /**
         * Reads vehicles and getAdapterPosition at the moment of the tap, not when the listener is
         * created, so the tap follows the row's current position after rebinds or moves.
         */
        View.OnClickListener getCardClickListener()
        {
            return new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    if (!ListUtils.isEmpty(vehicles))
                    {
                        VehicleVO vehicleVO = null;
                        try {
                            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the
                            // holder has no current position; get then throws, and the catch below
                            // turns the tap into a no-op.
                            vehicleVO = vehicles.get(getAdapterPosition());
                            Bundle data = new Bundle();
                            // The vehicle is stored under its class's simple name, "VehicleVO".
                            data.putSerializable(VehicleVO.class.getSimpleName(), vehicleVO);
                            BaseActivity.startActivityAndFinish(activity, VehicleDetailActivity.class, data, false);
                        } catch (Exception e ) {
                            //  No actions
                        }
                    }
                }
            };
        }

        View.OnClickListener getBackToTopClickListener()
        {
            return new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // listener stays null until a bind passes one, and also stays null when the
                    // adapter has none.
                    if (listener != null)
                    {
                        listener.onBackToTop();
                    }
                }
            };
        }

        public void setListener(OnBackToTopListener listener) {
            this.listener = listener;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ViewHolder.
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public VehicleAdapter(@NonNull BaseActivity activity, @NonNull List<VehicleVO> vehicleList, int period) {
        Validators.requireNonNull(activity, "activity");
        Validators.requireNonNull(vehicleList, "vehicleList");
        this.activity = activity;
        this.vehicles = vehicleList;
        this.period = period;
        this.periodLabel = getPeriodTitle(period);
    }

    /**
     * Maps the period code to a title string. For example, period 2 has no case of its own, so it
     * yields title_day, which matches the daily rate that getRate shows for 2.
     */
    private String getPeriodTitle(int period)
    {
        switch (period)
        {
            case 1: // Hourly
            {
                return activity.getString(R.string.title_hour);
            }
            case 3: // Weekly
            {
                return activity.getString(R.string.title_week);
            }
            default: // Default option - daily
            {
                return activity.getString(R.string.title_day);
            }
        }
    }

    /**
     * Uses the same codes as getPeriodTitle, so the label and the value always describe the same
     * period.
     */
    private double getRate(VehicleVO vehicleVO)
    {
        switch (period)
        {
            case 1: // Hourly
            {
                return vehicleVO.getHourlyRate();
            }
            case 3: // Weekly
            {
                return vehicleVO.getWeeklyRate();
            }
            default: // Default option - daily rate
            {
                return vehicleVO.getDailyRate();
            }
        }
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType)
    {
        View view;
        // Inflated against the parent to get layout params, but not attached; RecyclerView
        // attaches the view itself.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_vehicle, parent, false);
        ViewHolder holder = new ViewHolder(view, activity, vehicles);
        return holder;
    }

    public void bindViewHolder(final ViewHolder holder, int position)
    {
        final VehicleVO vehicleVO = vehicles.get(position);
        // Holders are recycled, so a listener set after this holder was created reaches it only
        // here, on its next bind.
        holder.setListener(listener);
        holder.vehicles = vehicles;
        holder.tvInfoVehicle.setText(VehicleTextFormatter.describeVehicle(vehicleVO));
        holder.tvInfoCidadeBairro.setText(VehicleTextFormatter.describeLocation(vehicleVO.getLocation()));
        holder.txtPeriodLabel.setText(periodLabel);

        // For example, period 3 shows getWeeklyRate formatted as currency.
        holder.txtPeriodValue.setText(Formats.formatCurrency(getRate(vehicleVO)));

        // The placeholder is set as both the background and the image. onLoadingComplete clears
        // only the background, which leaves the loaded bitmap on top.
        holder.ivVehicle.setBackgroundResource(R.drawable.car_loading);
        holder.ivVehicle.setImageResource(R.drawable.car_loading);
        // Hidden here and made visible only by onLoadingStarted, so rows without a picture never
        // show the progress bar.
        holder.progressVehiclePicture.setVisibility(View.INVISIBLE);
        // A picture URL is built only when the vehicle has a picture; otherwise the row keeps the
        // placeholder.
        if (vehicleVO.getVehiclePicture() != null)
        {
            String imageUri = VehiclePictureUrl.getVehiclePictureUrl(vehicleVO);
            ImageLoader.getInstance().displayImage(imageUri, holder.ivVehicle, new SimpleImageLoadingListener()
            {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    holder.progressVehiclePicture.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    holder.progressVehiclePicture.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    holder.progressVehiclePicture.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
                {
                    holder.progressVehiclePicture.setVisibility(View.INVISIBLE);
                    holder.ivVehicle.setBackgroundResource(0);
                }
            });
        }
        else
        {
            holder.ivVehicle.setImageResource(0);
            holder.ivVehicle.setImageResource(R.drawable.car_loading);
        }

        //USUARIO
        holder.ivProfileVehicle.setBackgroundResource(R.drawable.loading_profile_small);
        holder.ivProfileVehicle.setImageResource(R.drawable.loading_profile_small);
        // The owner picture is loaded only when a facebookId is set, but its URL comes from
        // getProfilePictureUrl.
        if (vehicleVO.getFacebookId() != null)
        {
            String imageUri = vehicleVO.getProfilePictureUrl();
            ImageLoader.getInstance().displayImage(imageUri, holder.ivProfileVehicle, new SimpleImageLoadingListener()
            {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    // The placeholder is shown again while loading. The background is cleared only
                    // on success, so a failed load keeps the placeholder on both layers.
                    holder.ivProfileVehicle.setImageResource(R.drawable.loading_profile_small);
                    holder.ivProfileVehicle.requestLayout();
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    holder.ivProfileVehicle.setBackgroundResource(0);
                }
            });
        }
        else
        {
            holder.ivProfileVehicle.setBackgroundResource(0);
            holder.ivProfileVehicle.setImageResource(R.drawable.loading_profile_small);
        }
        // GONE rather than INVISIBLE, so rows without the bar reserve no space for it; only a
        // vehicle with isLastItem true shows it.
        holder.rvBackTopTheTop.setVisibility(vehicleVO.isLastItem() ? View.VISIBLE: View.GONE);
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    /**
     * notifyDataSetChanged makes every visible row rebind, which is how holders pick up the new
     * list and how getItemCount sees its new size.
     */
    public void setVehicles(List<VehicleVO> vehicles)
    {
        this.vehicles = vehicles;
        notifyDataSetChanged();
    }

    /**
     * Rows already bound keep their old listener until they are rebound.
     */
    public void setOnBackToTopListener(OnBackToTopListener listener) {
        this.listener = listener;
    }

    public interface OnBackToTopListener
    {
        void onBackToTop();
    }
}
