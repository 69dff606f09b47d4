/*
 * Drives the vehicle-registration screen of RegisterVehicleInfoActivity. It binds the layout's
 * views with ButterKnife, attaches masks to the two entry fields, and shows or hides groups of
 * views as input progresses. Control goes back to the activity: the search and register buttons
 * call registerVehicle() and saveDescription(), and the features and insurance rows open
 * sub-screens for a result. fillVehicleData reads the vehicle field, so setVehicle must come
 * first. setupListeners is not called by the constructor; it must be called before the validity
 * flags and the owner checkbox take effect.
 */
package br.com.lorvazo.oficial.old.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.old.activity.register.vehicle.RegisterVehicleFeaturesActivity;
import br.com.lorvazo.oficial.old.activity.register.vehicle.RegisterVehicleInfoActivity;
import br.com.lorvazo.oficial.old.activity.register.vehicle.RegisterVehicleInsuranceActivity;
import br.com.lorvazo.oficial.old.util.TextMask;
import br.com.lorvazo.oficial.old.pojo.vehicleregister.VehicleRegister;
import br.com.lorvazo.oficial.old.vo.Opcional;
import br.com.lorvazo.oficial.vo.vehicledetail.DescriptionVO;
import br.com.lorvazo.oficial.vo.vehicledetail.VehicleModelVersionVO;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.io.Serializable;
import java.util.List;

public class RegisterVehicleInfoView {

    /**
     * These fields are filled by ButterKnife.bind in the constructor and set back to null on
     * unbind; they are package-private because the binder assigns them directly.
     */
    @Bind(R.id.etRenavam)
    EditText etRenavam;

    @Bind(R.id.etCpfProprietario)
    EditText etCpfProprietario;

    @Bind(R.id.cbSouProprietario)
    CheckBox cbSouProprietario;

    @Bind(R.id.rlBuscarCarro)
    RelativeLayout rlBuscarCarro;

    @Bind(R.id.btBuscarRenavam)
    Button btBuscarRenavam;

    @Bind(R.id.tvModeloCarro)
    TextView tvModeloCarro;

    @Bind(R.id.rlDadosCarro)
    RelativeLayout rlDadosCarro;

    @Bind(R.id.tvTitleProprietarioValue)
    TextView tvTitleProprietarioValue;

    @Bind(R.id.tvAnoVeiculoValue)
    TextView tvAnoVeiculoValue;

    @Bind(R.id.tvPlacaVeiculoValue)
    TextView tvPlacaVeiculoValue;

    @Bind(R.id.tvCorVeiculoValue)
    TextView tvCorVeiculoValue;

    @Bind(R.id.rlOpcionais)
    RelativeLayout rlOpcionais;

    @Bind(R.id.tvTitleOpcionaisValue)
    TextView tvTitleOpcionaisValue;

    @Bind(R.id.rlSeguradora)
    RelativeLayout rlSeguradora;

    @Bind(R.id.tvTitleSeguradoraValue)
    TextView tvTitleSeguradoraValue;


    @Bind(R.id.rlBtnCadastrar)
    RelativeLayout rlBtnCadastrar;

    @Bind(R.id.btnCadastrarVeiculo)
    Button btnCadastrarVeiculo;

    @Bind(R.id.tvTitleRenavam1)
    TextView tvTitleRenavam1;

    @Bind(R.id.tvTitleRenavam2)
    TextView tvTitleRenavam2;


    /**
     * renavamValid and cpfValid become true when their field reaches full length. vehicleFound is
     * cleared whenever either field drops below that length, and within this class only
     * setVehicleFound sets it true.
     */
    boolean renavamValid = false;
    boolean cpfValid = false;
    boolean vehicleFound = false;

    /**
     * The length checks in setupListeners, 11 and 14, equal the lengths of these two mask strings.
     */
    public String renavamMask = "###########";
    public String cpfMask = "###.###.###-##";

    private RegisterVehicleInfoActivity activity;
    private Resources r;
    private Context context;

    /**
     * features and insurance are sent as extras to the sub-screens; features is cast to
     * Serializable, so any list stored here must be a serializable implementation.
     */
    public List<Opcional> features;

    public String insurance;

    public VehicleRegister vehicle;

    public RegisterVehicleInfoView(RegisterVehicleInfoActivity activity) {
        this.activity = activity;
        r = activity.getResources();
        context = activity.getApplicationContext();
        // Binding against the activity's content view needs the activity's layout set beforehand,
        // or the required-view lookups in the binder throw.
        ButterKnife.bind(this, activity.getWindow().getDecorView().findViewById(android.R.id.content));
        setupViews();
    }

    public void setupViews() {

        etRenavam.setTypeface(
                Typeface.createFromAsset(activity.getAssets(), "fonts/FordAntennaCond-Bold.otf")
        );

        // This adds the mask watcher; setupListeners later adds a validation watcher to the same
        // field, so both run on every edit.
        etRenavam.addTextChangedListener(
                TextMask.createMaskWatcher(renavamMask, etRenavam)
        );


        etCpfProprietario.setTypeface(
                Typeface.createFromAsset(activity.getAssets(), "fonts/FordAntennaCond-Bold.otf")
        );

        etCpfProprietario.addTextChangedListener(
                TextMask.createMaskWatcher(cpfMask, etCpfProprietario)
        );

        cbSouProprietario.setTypeface(
                Typeface.createFromAsset(activity.getAssets(), "fonts/FordAntennaCond-Bold.otf")
        );

        rlOpcionais.setOnClickListener(featuresClickListener);
        rlSeguradora.setOnClickListener(insuranceClickListener);

        btnCadastrarVeiculo.setOnClickListener(registerClickListener);
        btnCadastrarVeiculo.
                setTypeface(
                        Typeface.createFromAsset(activity.getAssets(), "fonts/FordAntennaCond-Bold.otf")
                );


        btBuscarRenavam.setOnClickListener(searchClickListener);
        btBuscarRenavam.
                setTypeface(
                        Typeface.createFromAsset(activity.getAssets(), "fonts/FordAntennaCond-Bold.otf")
                );
    }

    public void setVehicle(VehicleRegister vehicle){
        this.vehicle = vehicle;
    }

    public VehicleRegister getVehicle(){
        return vehicle;
    }


    /**
     * Request code 2 marks this sub-screen's result for the activity's onActivityResult; the
     * current features list travels under "opcionais".
     */
    View.OnClickListener featuresClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(activity, RegisterVehicleFeaturesActivity.class);
            intent.putExtra("opcionais", (Serializable) features);
            activity.startActivityForResult(intent, 2);
        }
    };

    /**
     * Request code 3, passing the current insurance string under "seguradora".
     */
    View.OnClickListener insuranceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(activity, RegisterVehicleInsuranceActivity.class);
            intent.putExtra("seguradora", insurance);
            activity.startActivityForResult(intent, 3);
        }
    };

    View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            activity.registerVehicle();
        }
    };

    View.OnClickListener registerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            activity.saveDescription();
        }
    };


    /**
     * Adds the validation watchers and the owner-checkbox listener. setChecked(true) runs before
     * the listener is attached, so the checked state (CPF field hidden, cpfValid true) is applied
     * directly once the listener is in place.
     */
    public void setupListeners() {
        //Renavam Text Watcher
        etRenavam.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing the 11th character sets renavamValid, and if cpfValid is already
                // true the owner fields appear. Deleting back to 10 clears renavamValid and
                // vehicleFound and hides every vehicle section.
                if (s.length() >= 11) {
                    renavamValid = true;
                    if (renavamValid && cpfValid) {
                        showOwnerFields();
                    }

                } else {
                    renavamValid = false;
                    vehicleFound = false;
                    hideVehicleFields();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
        //Renavam Text Watcher end

        //Cpf Text Watcher
        etCpfProprietario.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 14 is the full length of the mask "###.###.###-##", separators included.
                if (s.length() >= 14) {
                    cpfValid = true;
                    if (renavamValid && cpfValid) {
                        showOwnerFields();
                    }
                } else {
                    cpfValid = false;
                    vehicleFound = false;
                    hideVehicleFields();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
        //Cpf Text Watcher end

        // Sou Proprietario Check Listener
        cbSouProprietario.setChecked(true);
        cbSouProprietario.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton check, boolean isChecked) {
                // Checking the box hides the CPF field and counts the CPF as valid. Unchecking
                // shows the field again and marks it valid only if it already holds 14
                // characters.
                if (isChecked) {
                    etCpfProprietario.setVisibility(View.GONE);
                    cpfValid = true;
                } else {
                    cpfValid = etCpfProprietario.getText().length() >= 14;
                    etCpfProprietario.setVisibility(View.VISIBLE);
                }
            }
        });
        etCpfProprietario.setVisibility(View.GONE);
        cpfValid = true;
        // Sou Proprietario Check Listener end
    }

    public boolean isVehicleFound() {
        return vehicleFound;
    }

    public void setVehicleFound(boolean vehicleFound) {
        this.vehicleFound = vehicleFound;
    }

    /**
     * Hides only the vehicle sections; the owner checkbox and search row keep their current
     * visibility.
     */
    public void hideVehicleFields() {
        tvModeloCarro.setVisibility(View.GONE);
        rlDadosCarro.setVisibility(View.GONE);
        rlOpcionais.setVisibility(View.GONE);
        rlSeguradora.setVisibility(View.GONE);
        rlBtnCadastrar.setVisibility(View.GONE);
    }

    public void showOwnerFields() {
        cbSouProprietario.setVisibility(View.VISIBLE);
        rlBuscarCarro.setVisibility(View.VISIBLE);
    }

    /**
     * Requires vehicle to be set, with a description and a model version. The model's renavam full
     * name goes into both tvModeloCarro and tvTitleProprietarioValue, then the layout switches to
     * the details state.
     */
    public void fillVehicleData(){
        DescriptionVO description = vehicle.getDescription();
        VehicleModelVersionVO model = description.getVehicleModelVersion();
        tvModeloCarro.setText(model.getRenavamFullName());
        tvTitleProprietarioValue.setText(model.getRenavamFullName());
        tvAnoVeiculoValue.setText(String.valueOf(description.getYearMake()));
        tvPlacaVeiculoValue.setText(vehicle.getLicensePlate());
        tvCorVeiculoValue.setText(description.getColor());
        showVehicleDetails();
    }

    /**
     * Leaves the entry state: it hides the renavam titles, checkbox and search row, and shows
     * every section that hideVehicleFields hides.
     */
    public void showVehicleDetails() {
        tvTitleRenavam1.setVisibility(View.GONE);
        tvTitleRenavam2.setVisibility(View.GONE);

        cbSouProprietario.setVisibility(View.GONE);
        rlBuscarCarro.setVisibility(View.GONE);

        tvModeloCarro.setVisibility(View.VISIBLE);
        rlDadosCarro.setVisibility(View.VISIBLE);
        rlOpcionais.setVisibility(View.VISIBLE);
        rlSeguradora.setVisibility(View.VISIBLE);
        rlBtnCadastrar.setVisibility(View.VISIBLE);
    }

    public void setFeaturesTitle(String s) {
        tvTitleOpcionaisValue.setText(s);
    }

    public void setInsuranceTitle(String s) {
        tvTitleSeguradoraValue.setText(s);
    }

    /**
     * After setupListeners has run, this starts true until the user unchecks the box.
     */
    public boolean isOwner(){
        return cbSouProprietario.isChecked();
    }

    public String getRenavam(){
        return etRenavam.getText().toString();
    }

    /**
     * Returns the field's text as shown, even while the field is hidden because the owner box is
     * checked.
     */
    public String getOwnerCpf(){
        return etCpfProprietario.getText().toString();
    }

}
