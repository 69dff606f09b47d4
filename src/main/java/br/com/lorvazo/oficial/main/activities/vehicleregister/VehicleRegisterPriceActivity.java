/*
 * Lets the user set the hourly, daily and weekly rental price of a vehicle with one vertical seek
 * bar and one number field, both editing whichever period is selected. Starting prices come from
 * the intent and are handed to the presenter, whose three price objects hold the prices; the
 * activity keeps a reference only to the selected one. The seek bar, the text field and the labels
 * stay in step because each listener is detached while code writes to its widget. Continue checks
 * that no price is zero, then either opens the announcement screen or returns the prices to the
 * caller.
 */
package br.com.lorvazo.oficial.main.activities.vehicleregister;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.activities.baseactivity.LorvazoBaseActivity;
import br.com.lorvazo.oficial.main.registerprice.RegisterPrices;
import br.com.lorvazo.oficial.main.registerprice.RegisterPricesImpl;
import br.com.lorvazo.oficial.main.vehicle.registerprice.RegisterPriceContract;
import br.com.lorvazo.oficial.main.vehicle.registerprice.RegisterPriceController;
import br.com.lorvazo.oficial.old.util.DialogHelper;
import br.com.lorvazo.oficial.util2.Formats;
import br.com.lorvazo.oficial.vo.vehicleregister.VehicleRegisterPriceVO;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

import java.util.HashMap;
import java.util.Map;

/**
 * Tela de seleção de preços por período.
 * Exibe preços por hora, diário ou semanal e o valor de lucro
 * correspondente ao período selecionado
 */
public class VehicleRegisterPriceActivity extends LorvazoBaseActivity implements SeekBar.OnSeekBarChangeListener, TextWatcher {

    //region =================================== VIEW CONTROLLER ====================================================

    private RegisterPrices priceModel;
    /**
     * Supplies the three price objects and the profit indexes; every price this screen reads or
     * writes goes through the objects it returns.
     */
    private RegisterPriceContract pricePresenter;

    //endregion


    //region ========================================= BIND VIEWS ====================================================

    @Bind(R.id.txt_title)
    protected TextView txtTitle;

    @Bind(R.id.seek_bar_value)
    protected VerticalSeekBar seekBarValue;

    @Bind(R.id.txt_start_value)
    protected TextView txtStartValue;

    @Bind(R.id.txt_end_value)
    protected TextView txtEndValue;

    @Bind(R.id.txt_label_hour)
    protected TextView txtLabelHour;

    @Bind(R.id.txt_label_day)
    protected TextView txtLabelDay;

    @Bind(R.id.txt_label_week)
    protected TextView txtLabelWeek;

    @Bind(R.id.txt_currency_label)
    protected TextView txtCurrencyLabel;

    @Bind(R.id.txt_profit_currency_label)
    protected TextView txtProfitCurrencyLabel;

    @Bind(R.id.txt_profit_info_text)
    protected TextView txtProfitInfo;

    @Bind(R.id.txt_profit_value)
    protected TextView txtProfitValue;

    @Bind(R.id.txt_period_label)
    protected TextView txtPeriodLabel;

    @Bind(R.id.txt_period_info_text)
    protected TextView txtPeriodInfoText;

    @Bind(R.id.edit_custom_value)
    protected EditText editCustomValue;

    //endregion



    //region ========================================= VIEW DATA ====================================================

    private HashMap<String, TextView> periodLabels = new HashMap<>();

    /**
     * Format string with slots for the currency symbol and the formatted amount; it is loaded in
     * setupListeners and must be set before setPriceText runs.
     */
    private String format;
    /**
     * Price object of the selected period, set by selectPeriod; seek bar and text edits write into
     * it, so it must be set before either listener fires.
     */
    private VehicleRegisterPriceVO currentPriceVO;


    /**
     * Period string of the selected price; it stays null until the first selection, so the first
     * call to selectPeriod always applies.
     */
    private String selectedPeriod;

    //endregion


    private int requestCode;


    //region ================================ BASE ACTIVITY LIFECYCLE =================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_vehicle_price);

        priceModel = new RegisterPricesImpl();
        pricePresenter = new RegisterPriceController(getApplicationContext(), priceModel);

        // Reads the starting prices before any view listener is attached; with no extras,
        // setCurrentPrices is not called at all.
        showEmpty2();
    }

    @Override
    protected void onResume() {
        super.onResume();
        txtTitle.setText(R.string.activity_vehicle_register_title);
    }

    public void showEmpty2() {
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Each price is read as a double and truncated to int, so 15.9 becomes 15; a missing
            // key falls back to 15, 80 or 350.
            int defaultPriceThreshold = (int) bundle.getDouble("HOUR_PRICE", 15);
            int defaultPerDayPriceThreshold = (int) bundle.getDouble("DAY_PRICE", 80);
            int defaultPerWeekPriceThreshold = (int) bundle.getDouble("WEEK_PRICE", 350);

            pricePresenter.setCurrentPrices(defaultPriceThreshold, defaultPerDayPriceThreshold, defaultPerWeekPriceThreshold);
            // A value of 675 makes continue return the prices to the caller instead of opening the
            // next screen; a missing key gives 0.
            requestCode = bundle.getInt("LORVAZO_EVENT_REQUEST_CODE", 0);
        }


    }

    //endregion

    //region =========================================== BASE VIEWS ======================================================
    @Override
    protected ProgressBar getProgressBar() {
        return null;
    }

    @Override
    public void setupListeners() {
        // Loaded first because the selectPeriod call at the end of this method formats prices with
        // it.
        format = getString(R.string.currency_and_value_replace);

        seekBarValue.setOnSeekBarChangeListener(this);
        editCustomValue.addTextChangedListener(this);

        // The keys match the period strings of the price objects, so selectPeriod can find the
        // label to highlight.
        periodLabels.put("HOUR", txtLabelHour);
        periodLabels.put("DAY", txtLabelDay);
        periodLabels.put("WEEK", txtLabelWeek);

        final String currencySymbol = Formats.currencySymbol();
        txtProfitCurrencyLabel.setText(currencySymbol);
        txtCurrencyLabel.setText(currencySymbol);

        // The hourly price is selected first; because selectedPeriod is still null, the full setup
        // in selectPeriod runs.
        selectPeriod(pricePresenter.getPriceA());
    }

    @Override
    public String getScreenName() {
        return getString(R.string.analytics_activity_vehicle_register_price);
    }

    @Override
    public void close() {

    }
    //endregion


    //region =========================================== ON CLICKS ======================================================


    @OnClick(R.id.txt_label_hour)
    protected void onClickLabelHour() {
        selectPeriod(pricePresenter.getPriceA());
    }

    @OnClick(R.id.txt_label_day)
    protected void onClickLabelDay() {
        selectPeriod(pricePresenter.getPriceB());
    }

    @OnClick(R.id.txt_label_week)
    protected void onClickLabelWeek() {
        selectPeriod(pricePresenter.getPriceC());
    }


    @OnClick(R.id.bt_continue)
    protected void onClickBtContinue() {
        // A price of 0 counts as not filled in; an emptied text field stores exactly that value.
        int hourPrice = pricePresenter.getPriceA().getCurrentPrice();
        int dayPrice = pricePresenter.getPriceB().getCurrentPrice();
        int weekPrice = pricePresenter.getPriceC().getCurrentPrice();


        if (hourPrice == 0 || dayPrice == 0 || weekPrice == 0) {
            showRequiredFieldsError();
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("HOUR_PRICE", pricePresenter.getPriceA());
        bundle.putParcelable("DAY_PRICE", pricePresenter.getPriceB());
        bundle.putParcelable("WEEK_PRICE", pricePresenter.getPriceC());


        // Code 675 returns the prices to the caller with result code 222, and any other code
        // starts the announcement screen with them; both paths then close this screen.
        if (requestCode != 675) {
            startActivityWithBundle(this, VehicleRegisterAnnouncementActivity.class, bundle);
        } else {
            Intent returnIntent = new Intent();
            returnIntent.putExtras(bundle);
            setResult(222, returnIntent);
        }

        finish();
    }

    //endregion

    //region =========================================== BASE CONTROLLERS ======================================================

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is the offset above the minimum, so with a minimum of 10 a progress of 25 gives
        // a price of 35.
        currentPriceVO.setCurrentPrice(currentPriceVO.getMinPrice() + progress);
        updateAllViews();
    }

    /**
     * Refreshes the price label, the profit value and the text field from the selected price; the
     * field is written with its watcher detached, so this does not loop back into
     * afterTextChanged.
     */
    private void updateAllViews() {
        setPriceText(txtStartValue, currentPriceVO.getCurrentPrice());
        updateProfitValue(currentPriceVO);
        setCustomValueText(currentPriceVO.getCurrentPrice());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty field stores a price of 0, which continue later rejects.
        if (s != null) {
            int value;

            if (s.length() == 0) {
                value = 0;
            } else {
                // Text that is not an integer, such as one too large for int, is rejected and
                // the field goes back to the current price.
                try {
                    value = Integer.valueOf(s.toString());
                } catch (NumberFormatException e) {
                    setCustomValueText(currentPriceVO.getCurrentPrice());
                    return;
                }
            }
            // The typed value is stored without a range check; updateAllViews then rewrites the
            // field in normalized form, so "007" becomes "7".
            currentPriceVO.setCurrentPrice(value);
            updateAllViews();
            // The seek bar listener is detached while its progress is set, so onProgressChanged
            // cannot recompute the price from the bar; a value outside the range leaves the bar
            // clamped at one end while the stored price keeps what was typed.
            seekBarValue.setOnSeekBarChangeListener(null);
            seekBarValue.setProgress(currentPriceVO.getCurrentPrice() - currentPriceVO.getMinPrice());
            seekBarValue.setOnSeekBarChangeListener(this);
        }

    }

    /**
     * Removes the watcher, writes the text, moves the cursor to the end and adds the watcher back,
     * so text written by code never reaches afterTextChanged.
     */
    private void setCustomValueText(int currentPrice) {
        editCustomValue.removeTextChangedListener(this);
        editCustomValue.setText(String.valueOf(currentPrice));
        editCustomValue.setSelection(editCustomValue.getText().length());
        editCustomValue.addTextChangedListener(this);
    }

    private void selectPeriod(VehicleRegisterPriceVO price) {
        // Tapping the period already selected does nothing; only a change of period rebuilds the
        // views.
        if (selectedPeriod == null || !selectedPeriod.equals(price.getPeriod())) {
            // Detached for the whole rebuild, so setMax and setProgress cannot fire
            // onProgressChanged and write a price from the old range into the new period.
            seekBarValue.setOnSeekBarChangeListener(null);
            selectedPeriod = price.getPeriod();
            currentPriceVO = price;
            highlightPeriodLabel(periodLabels.get(price.getPeriod()));
            updateProfitValue(price);
            txtPeriodLabel.setText(price.getPeriodLabel());
            txtProfitInfo.setText(price.getProfitInfo());
            txtPeriodInfoText.setText(price.getPeriodInfoText());
            setCustomValueText(price.getCurrentPrice());
            // The start label shows the current price, not the minimum, and keeps updating as the
            // price moves.
            setPriceText(txtStartValue, price.getCurrentPrice());
            setPriceText(txtEndValue, price.getMaxPrice());
            // The bar spans max minus min and starts at current minus min: with min 10, max 100
            // and current 15, it runs from 0 to 90 and starts at 5.
            seekBarValue.setMax(price.getMaxPrice() - price.getMinPrice());
            seekBarValue.setProgress(price.getCurrentPrice() - price.getMinPrice());
            seekBarValue.setOnSeekBarChangeListener(this);
        }
    }

    private void updateProfitValue(VehicleRegisterPriceVO price) {
        // Each period shows its own profit index from the presenter; a period string other than
        // the three cases leaves the profit text as it was.
        switch (price.getPeriod()) {
            case "HOUR":
                txtProfitValue.setText(String.valueOf(pricePresenter.getIndexA()));
                break;

            case "DAY":
                txtProfitValue.setText(String.valueOf(pricePresenter.getIndexB()));
                break;

            case "WEEK":
                txtProfitValue.setText(String.valueOf(pricePresenter.getIndexC()));
                break;
        }
    }

    /**
     * Marks as selected only the label whose view id equals the given label's, and clears the
     * rest.
     */
    private void highlightPeriodLabel(TextView selectedLabel) {
        for (Map.Entry<String, TextView> labelEntry : periodLabels.entrySet()) {
            TextView element = labelEntry.getValue();
            if (selectedLabel.getId() == element.getId()) {
                element.setSelected(true);
            } else {
                element.setSelected(false);
            }
        }
    }

    //endregion


    //region =========================================== BASE VIEWS ======================================================
    private void showRequiredFieldsError() {

        // One-button dialog that only dismisses, telling the user that the prices are required.
        DialogHelper.showConfirmDialog(this, R.string.vehicle_required_fields_pricing, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction action) {
                dialog.dismiss();
            }
        });
    }

    private void setPriceText(TextView field, double value) {
        // The int price is widened to double and placed, with the currency symbol, into the
        // pattern held in format.
        field.setText(String.format(format, Formats.currencySymbol(), Formats.formatDecimal(value)));
    }
    //endregion

}
