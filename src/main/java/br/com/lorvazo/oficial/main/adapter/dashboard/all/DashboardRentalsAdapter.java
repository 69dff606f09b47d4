/*
 * Lists the user's rentals, one row each, with a news marker, the latest message, a price, a
 * status badge and either the driver or the vehicle. bindRental fills the common parts and then
 * branches on isMyVehicle: for the user's own vehicle the row shows the driver and the owner
 * credit, otherwise the vehicle and the final price. Each ViewHolder keeps the activity, the same
 * rentals list and the adapter, so a row tap can open the detail screen for the rental at its
 * current position and then rebind that row.
 */
package br.com.lorvazo.oficial.main.adapter.dashboard.all;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.main.activities.dashboard.ActivityDashboardRentalDetail;
import br.com.lorvazo.oficial.util.RentalStatusHelper;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.util.VehiclePictureUrl;
import br.com.lorvazo.oficial.util2.Formats;
import br.com.lorvazo.oficial.vo.dashboard.MessageVO;
import br.com.lorvazo.oficial.vo.dashboard.RentalVO;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Owns no copy of the data: the list passed in is the one that rows read at bind time and at click
 * time.
 */
public class DashboardRentalsAdapter extends RecyclerView.Adapter<DashboardRentalsAdapter.ViewHolder> {

    /**
     * Atividade que contém a lista
     */
    private final BaseActivity activity;

    /**
     * Lista de aluguéis.
     */
    private ArrayList<RentalVO> rentals;

    /**
     * Cria um novo adaptador para lista de aluguéis.
     *
     * @param activity           Activity dona da lista.
     * @param rentalsList        lista de aluguéis
     */
    public DashboardRentalsAdapter(@NonNull BaseActivity activity, @NonNull ArrayList<RentalVO> rentalsList){
        Validators.requireNonNull(activity, "activity");
        Validators.requireNonNull(rentalsList, "rentalsList");

        this.activity = activity;
        // Held by reference and shared with every ViewHolder, so changes made by the caller show
        // up on the next bind or click once the adapter is notified.
        this.rentals = rentalsList;
    }

    @Override
    public DashboardRentalsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public DashboardRentalsAdapter.ViewHolder inflateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false since the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(activity).inflate(R.layout.item_dashboard, parent, false);

        // Every holder gets the same list, activity and adapter instance, so it can handle its own
        // clicks.
        return new DashboardRentalsAdapter.ViewHolder(v, activity, rentals, DashboardRentalsAdapter.this);
    }

    @Override
    public void onBindViewHolder(DashboardRentalsAdapter.ViewHolder holder, final int position) {
        bindRental(holder, position);
    }

    /**
     * Preenche a view do item com as informações do aluguel.
     *
     * @param viewHolder view a ser preenchida com as informações do aluguel
     * @param position posição do aluguel na lista
     */
    public void bindRental(DashboardRentalsAdapter.ViewHolder viewHolder, final int position) {
        RentalVO rentalVO = rentals.get(position);

        // aluguel com novidades
        boolean hasReadMessage = rentalVO.isHasNews();
        // With news, the marker is shown and the divider and background use the gray and smoke
        // colours; without it, the platinum and white ones are used. INVISIBLE rather than GONE
        // keeps the marker's space, so rows with and without news share the same layout.
        viewHolder.llHasRead.setVisibility(hasReadMessage ? View.VISIBLE : View.INVISIBLE);
        viewHolder.itemDivider.setBackgroundColor(hasReadMessage ? ContextCompat.getColor(activity, R.color.dashboard_gray_divider) :
                ContextCompat.getColor(activity, R.color.dashboad_platinum_divider));
        // background - destaca aluguel com novidades
        viewHolder.rlDashboardItem.setBackgroundColor(hasReadMessage ? ContextCompat.getColor(activity, R.color.dashboad_smoke_unread) : ContextCompat.getColor(activity, R.color.white));

        // mensagem
        if ((rentalVO.getMessages() != null) && (!rentalVO.getMessages().isEmpty())) {
            // Only the first message is shown; the list must hold MessageVO entries for this cast
            // to succeed.
            MessageVO renterMessageVO = (MessageVO) rentalVO.getMessages().get(0);
            viewHolder.txtMessage.setText(renterMessageVO.getContent());

        } else {
            viewHolder.txtMessage.setText("");
        }
        viewHolder.txtCurrency.setText(Formats.currencySymbol());

        // The owner sees their credit for their own vehicle, and a renter sees the final price;
        // getPrice() is dereferenced in both branches, so a rental without a price fails here.
        viewHolder.txtCurrencyValue.setText(Formats.formatDecimal(rentalVO.isMyVehicle() ?
                rentalVO.getPrice().getOwnerCredit()
                : rentalVO.getPrice().getFinalPrice()));

        // Label, badge drawable and badge code are all derived from the same rental through
        // RentalStatusHelper.
        viewHolder.tvStatus.setText(RentalStatusHelper.getStateLabel(rentalVO));

        // Configura o fundo do badge de acordo com o estado do aluguel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // setBackground exists only from API 16 (JELLY_BEAN); older devices take the
            // setBackgroundDrawable branch with the same drawable.
            viewHolder.rlStatusBadge.setBackground(ContextCompat.getDrawable(activity, RentalStatusHelper.getStateDrawable(rentalVO)));
        } else {
            viewHolder.rlStatusBadge.setBackgroundDrawable(ContextCompat.getDrawable(activity, RentalStatusHelper.getStateDrawable(rentalVO)));
        }

        // Sigla do estado do aluguel
        viewHolder.tvStatusBadge.setText(RentalStatusHelper.getStateCode(rentalVO));

        // Caso o aluguel seja de um veículo do usuário
        if (rentalVO.isMyVehicle()) {
            // txtName and imgVehicle are filled by exactly one of these two methods, chosen by
            // isMyVehicle.
            bindOwnRental(viewHolder, rentalVO);
        } else {
            bindOtherRental(viewHolder, rentalVO);
        }
    }

    /**
     * Configura o nome e a foto do motorista para o aluguel de um veículo do usuário.
     *
     * @param viewHolder          view sendo configurada
     * @param rentalVO            aluguel que se deseja apresentar o detalhe
     */
    private void bindOwnRental(DashboardRentalsAdapter.ViewHolder viewHolder, RentalVO rentalVO) {
        // Nome do usuario
        viewHolder.txtName.setText(rentalVO.getDriver().getName());

        // Configura a imagem de loading de fundo
        viewHolder.imgVehicle.setImageResource(R.drawable.loading_profile);

        // The loading_profile placeholder is set before this check, so a recycled row whose driver
        // has no picture URL shows the placeholder instead of the previous rental's image.
        if (rentalVO.getDriver().getProfilePictureUrl() != null) {
            String imageUrl = rentalVO.getDriver().getProfilePictureUrl();
            ImageLoader.getInstance().displayImage(imageUrl, viewHolder.imgVehicle);
        }
    }

    /**
     * Configura o nome e a foto do veículo para o aluguel de um veículo de outro usuário.
     *
     * @param viewHolder          view sendo configurada
     * @param rentalVO            aluguel que se deseja apresentar o detalhe
     */
    private void bindOtherRental(DashboardRentalsAdapter.ViewHolder viewHolder, RentalVO rentalVO) {
        // Manufatura e modelo do veículo
        String manufacturerModelLabel = String.format(activity.getString(R.string.dashboard_vehicle_manufacturer_model_label),
                rentalVO.getManufacturer(), rentalVO.getVehicleModel());
        // Text comes from the dashboard_vehicle_manufacturer_model_label format, with the
        // manufacturer and then the model as arguments.
        viewHolder.txtName.setText(manufacturerModelLabel);

        // Configura a imagem de loading de fundo
        viewHolder.imgVehicle.setImageResource(R.drawable.car_loading);

        // String da foto à ser exibida
        if (rentalVO.getVehiclePicture() != null) {
            // The car_loading placeholder is set before this check, for the same recycled-row
            // reason as in bindOwnRental; the URL is built from the picture by VehiclePictureUrl.
            String pictureUrl = VehiclePictureUrl.getPictureUrl(rentalVO.getVehiclePicture());
            ImageLoader.getInstance().displayImage(pictureUrl, viewHolder.imgVehicle);
        }
    }

    @Override
    public int getItemCount() {
        // Read live from the shared list.
        return rentals.size();
    }

    /**
     * View holder para o adapter da lista de aluguéis
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Divisor do item
         */
        @Bind(R.id.dashboad_item_divider)
        protected LinearLayout itemDivider;

        /**
         * TextView que mostra a sigla do status do aluguel
         */
        @Bind(R.id.status_badge_text)
        protected TextView tvStatusBadge;

        /**
         * RelativeLayout do status do aluguel
         */
        @Bind(R.id.status_badge)
        protected RelativeLayout rlStatusBadge;

        /**
         * RelativeLayout do item
         */
        @Bind(R.id.rl_dashboard_item)
        protected RelativeLayout rlDashboardItem;

        /**
         * Indicador de novidades no aluguel
         */
        @Bind(R.id.ll_has_read)
        protected LinearLayout llHasRead;

        /**
         * ImageView para a foto do veículo ou do motorista
         */
        @Bind(R.id.img_vehicle)
        protected CircleImageView imgVehicle;

        /**
         * TextView que mostra o nome
         */
        @Bind(R.id.txt_name)
        protected TextView txtName;

        /**
         * TextView que mostra a última mensagem
         */
        @Bind(R.id.txt_message)
        protected TextView txtMessage;

        /**
         * TextView do descritivo do status
         */
        @Bind(R.id.tvStatus)
        protected TextView tvStatus;

        /**
         * Símbolo da moeda
         */
        @Bind(R.id.txt_currency)
        protected TextView txtCurrency;

        /**
         * Lucro / Preço do aluguel
         */
        @Bind(R.id.txt_currency_value)
        protected TextView txtCurrencyValue;

        /**
         * Lista de aluguéis apresentados pela lista
         */
        private ArrayList<RentalVO> rentals;

        /**
         * Adaptador que irá apresentar os aluguéis
         */
        private DashboardRentalsAdapter adapter;

        /**
         * Activity a partir da qual o detalhe do aluguel é aberto
         */
        BaseActivity activity;

        /**
         * The holder registers itself as the row's click listener, so every tap on the item view
         * lands in onClick.
         */
        public ViewHolder(View itemView, BaseActivity activity, ArrayList<RentalVO> rentals,
                          DashboardRentalsAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            this.rentals = rentals;
            this.adapter = adapter;
            this.activity = activity;

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current place in the adapter, which can differ
            // from the position it was bound with if items have moved since.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            RentalVO rentalVO = rentals.get(position);

            // Dados passados para a tela de detalhe do aluguel
            Bundle data = new Bundle();
            // The rental is stored as a Serializable under the key RentalVO.class.getSimpleName(),
            // so the detail screen has to read it with that same key.
            data.putSerializable(RentalVO.class.getSimpleName(), rentalVO);
            // Request code 17 is passed along, so whatever handles the result has to match that
            // code.
            BaseActivity.startActivityForResult2(activity, ActivityDashboardRentalDetail.class, data, 17);

            //atualiza a view para manter a consistencia da view
            adapter.notifyItemChanged(position);
        }

    }
}
