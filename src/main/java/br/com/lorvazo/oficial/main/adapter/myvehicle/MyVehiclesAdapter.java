/*
 * Lists VehicleDetailVO items in a RecyclerView using the item_my_vehicle layout and reports row
 * taps to a VehicleClickListener. The constructor checks all three arguments with Validators. The
 * same list and listener are then handed to every ViewHolder, and on a click the holder looks up
 * the tapped vehicle by adapter position. Binding writes the hourly rate and shows the inactive
 * label for inactive vehicles. When a description exists it also sets the first picture and either
 * the waiting-approval title or the manufacturer and model.
 */
package br.com.lorvazo.oficial.main.adapter.myvehicle;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.util.VehiclePictureUrl;
import br.com.lorvazo.oficial.util2.Formats;
import br.com.lorvazo.oficial.vo.vehicledetail.PictureVO;
import br.com.lorvazo.oficial.vo.vehicledetail.VehicleDetailVO;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MyVehiclesAdapter extends RecyclerView.Adapter<MyVehiclesAdapter.ViewHolder> {

    // ------------------------------------------------------------------------------------------
    // Variáveis

    private Context context;

    /**
     * The holders share this list; it is not copied. A holder's click lookup therefore sees the
     * same items the adapter binds.
     */
    private List<VehicleDetailVO> vehicles;

    private VehicleClickListener clickListener;

    // ------------------------------------------------------------------------------------------
    // Métodos de inicialização

    public MyVehiclesAdapter(@NonNull Context context, @NonNull List<VehicleDetailVO> vehicles, @NonNull VehicleClickListener itemClickListener) {
        Validators.requireNonNull(context, "context");
        Validators.requireNonNull(vehicles, "vehicles");
        Validators.requireNonNull(itemClickListener, "itemClickListener");

        this.context = context;
        this.vehicles = vehicles;
        this.clickListener = itemClickListener;
    }

    // ------------------------------------------------------------------------------------------
    // Implementação de Métodos herdados


    @Override
    public MyVehiclesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    // ------------------------------------------------------------------------------------------
    // Métodos auxiliares


    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.item_my_vehicle, parent, false);
        // The holder receives the listener and the list itself, so it can resolve a click without
        // holding a reference back to the adapter.
        ViewHolder holder = new ViewHolder(v, clickListener, vehicles);

        return holder;
    }

    public void bindItem(ViewHolder holder, int position) {
        VehicleDetailVO vehicle = vehicles.get(position);

        // getAnnouncement is read without a null check, so every vehicle in the list must carry an
        // announcement.
        holder.txtPriceHour.setText(Formats.formatCurrency(vehicle.getAnnouncement().getHourlyRate()));

        // INVISIBLE rather than GONE keeps the label's space, so active and inactive rows have the
        // same layout.
        int visibility = (vehicle.isActive()) ? View.INVISIBLE : View.VISIBLE;
        holder.txtInactiveVehicle.setVisibility(visibility);

        // The picture and the name both depend on the description, and both steps are skipped when
        // it is null.
        holder.txtVehicleName.setText(null);
        ImageLoader.getInstance().cancelDisplayTask(holder.imgVehicle);
        holder.imgVehicle.setImageResource(R.drawable.car_loading);
        if (vehicle.getDescription() != null) {
            if (vehicle.getDescription().getPictures() != null && !vehicle.getDescription().getPictures().isEmpty()) {
                // Only the first picture is used. The element is cast to PictureVO, so the list
                // must hold PictureVO items, or this line throws ClassCastException.
                String picUrl = VehiclePictureUrl.getPictureUrl((PictureVO) vehicle.getDescription().getPictures().get(0));
                ImageLoader.getInstance().displayImage(picUrl, holder.imgVehicle);
            }

            if (vehicle.getDescription().getVehicleModel() != null) {
                String vehicleName;

                // An inactive vehicle shows the waiting-approval title instead of its name, in
                // italic at size 16 in the TextView's default sp unit.
                if (!vehicle.isActive()) {
                    vehicleName = context.getResources().getString(R.string.title_waiting_approval_vehicle);
                    holder.txtVehicleName.setTypeface(null, Typeface.ITALIC);
                    holder.txtVehicleName.setTextSize(16);
                } else {
                    // The label is a format string with two arguments: the manufacturer first,
                    // then the model name.
                    vehicleName = String.format(context.getString(R.string.dashboard_vehicle_manufacturer_model_label),
                            vehicle.getDescription().getVehicleModel().getManufacturer(),
                            vehicle.getDescription().getVehicleModel().getName());
                    holder.txtVehicleName.setTypeface(null, Typeface.BOLD);
                    holder.txtVehicleName.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTextSize);
                }

                holder.txtVehicleName.setText(vehicleName);
            }
        }
    }


    // ------------------------------------------------------------------------------------------
    // Classes de suporte

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.txt_vehicle_name) protected TextView txtVehicleName;
        @Bind(R.id.txt_price_hour) protected TextView txtPriceHour;
        @Bind(R.id.txt_inactive_vehicle) protected TextView txtInactiveVehicle;
        @Bind(R.id.img_vehicle) protected ImageView imgVehicle;

        private VehicleClickListener clickListener;
        private List<VehicleDetailVO> vehicles;
        private float defaultTextSize;



        public ViewHolder(View v, VehicleClickListener clickListener, List<VehicleDetailVO> vehicles) {
            super(v);
            ButterKnife.bind(this, v);
            this.defaultTextSize = txtVehicleName.getTextSize();

            this.clickListener = clickListener;
            this.vehicles = vehicles;

            // The whole row is the click target, and this holder handles the click itself.
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is used instead of the position at bind time, so the index
            // reflects later inserts or removals the adapter has been notified of.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            clickListener.onItemSelected(position, vehicles.get(position));
        }
    }

}
