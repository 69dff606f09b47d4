/*
 * Handles the pickup choice on the rental request screen. When the date picker reports a day,
 * onDateSet checks it against today and the current return choice, writes it into the pickup
 * Calendar, and opens a time list whose selection sets the pickup hour and minute. The pickup and
 * return Calendars come from the activity and are changed in place. The return controller later
 * reads the same pickup Calendar through getPickupCalendar. The activity's pickup- and
 * return-selected flags decide which checks run, and picking a new pickup day while a return is
 * set clears that return.
 */
package br.com.lorvazo.oficial.old.rentaldialog;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Toast;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.util2.Formats;
import br.com.lorvazo.oficial.old.activity.rental.ActivityRentalVehicleRequest;
import br.com.lorvazo.oficial.old.util.DateTimeBuilder;
import br.com.lorvazo.oficial.old.util.DateTimeUtils;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PickupDateDialogController implements DatePickerDialog.OnDateSetListener {

    /**
     * Set to true when a day is accepted and possibly set back to false by validateRange. The time
     * dialog's local variable of the same name never changes it.
     */
    public boolean valid = false;
    /**
     * Holds the text of the last toast shown, so callers can read why a choice was rejected.
     */
    public String message = "";
    /**
     * validateRange does nothing while this is false, and this class never sets it.
     */
    public boolean timeChosen;
    public final ActivityRentalVehicleRequest activity;
    /**
     * These are snapshots taken at the start of onDateSet, before the new day is written, so they
     * describe the previous pickup and return times.
     */
    public long pickupMillis;
    public long returnMillis;
    private Calendar pickupCalendar;
    private Calendar returnCalendar;
    private Date customDate;

    public PickupDateDialogController(ActivityRentalVehicleRequest activity, Calendar pickupCalendar, Calendar returnCalendar) {
        this.activity = activity;
        this.pickupCalendar = pickupCalendar;
        this.returnCalendar = returnCalendar;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        // The snapshots and formatted strings are taken before any change, so the checks below
        // compare the calendars' current contents, not the newly picked day.
        pickupMillis = pickupCalendar.getTime().getTime();
        returnMillis = returnCalendar.getTime().getTime();
        String pickupDate = formatCalendar(pickupCalendar);
        String returnDate = formatCalendar(returnCalendar);

        // With no return date chosen, the picked day is checked first. Each rejection shows a
        // toast and returns without touching the pickup calendar.
        if (!isRentalSet()) {

            // A day before today is rejected, so pickup can never start in the past on this path.
            if (isPastDate(dayOfMonth, monthOfYear, year)) {
                message = activity.getString(R.string.msg_data_retirada_menor_data_hoje);
                showToast(message);
                return;
            }

            if (isSameDate(pickupDate, returnDate)) {
                message = activity.getString(R.string.msg_retirada_equal_devolucao);
                showToast(message);
                return;
            }

            if (isReturnBeforePickup()) {
                activity.setReturnDateSelected(false);
                activity.getReturnController().resetLabels();
                activity.clearReturnDate();
                message = activity.getString(R.string.msg_retirada_posterior_devolucao);
                showToast(message);
                return;
            }

            if (isInvalidState()) {
                activity.setReturnDateSelected(false);
                activity.getReturnController().resetLabels();
                activity.clearReturnDate();
                message = activity.getString(R.string.msg_retirada_posterior_devolucao);
                showToast(message);
                return;
            }

            // On the accepted path the pickup flag is raised before the time dialog opens. The
            // dialog only appears after applyPickupDate has written the new day.
            valid = true;
            activity.setPickupDateSelected(valid);
            validateRange();
            applyPickupDate(year, monthOfYear, dayOfMonth);
            // The date label comes from the picker's values, while the time label is set later by
            // the dialog callback.
            activity.setPickupDateText((Formats.formatDayMonthYear(dayOfMonth, monthOfYear, year)));
            // onPickupDateChanged runs only if a return date exists. It receives the new day with
            // the hour that applyPickupDate chose, before any time is picked.
            if (activity.isReturnDateSelected()) {
                activity.onPickupDateChanged(getPickupCalendar().getTime());
            }

        } else {
            // A new pickup date discards the return date chosen before
            activity.setReturnDateSelected(false);
            activity.getReturnController().resetLabels();
            activity.clearReturnDate();
            // This branch runs no today or order check and always accepts the picked day.
            valid = true;
            activity.setPickupDateSelected(valid);
            validateRange();
            applyPickupDate(year, monthOfYear, dayOfMonth);
            activity.setPickupDateText((Formats.formatDayMonthYear(dayOfMonth, monthOfYear, year)));
            // This is notified with the pickup calendar after applyPickupDate has changed it.
            activity.onPickupDateChanged(getPickupCalendar().getTime());
        }

    }

    /**
     * A rental counts as "set" once a return date has been chosen.
     */
    public boolean isRentalSet() {
        return activity.isReturnDateSelected();
    }

    /**
     * Builds a "now" calendar, or one from customDate when that is set, and lets
     * DateTimeUtils.isDayBefore compare the picked day against it.
     */
    private boolean isPastDate(int day, int month, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(customDate != null ? customDate : new Date());
        return DateTimeUtils.isDayBefore(day, month, year, calendar);
    }

    /**
     * Both flags must be true, so this returns false until pickup and return have each been
     * chosen. The comparison is done on the formatted strings.
     */
    public boolean isSameDate(String pickup, String ret) {
        return activity.isPickupDateSelected() && activity.isReturnDateSelected() && pickup.equals(ret);
    }

    /**
     * Compares the millisecond snapshots taken at the start of onDateSet.
     */
    public boolean isReturnBeforePickup() {
        return activity.isPickupDateSelected() && activity.isReturnDateSelected() && returnMillis < pickupMillis;
    }

    public boolean isInvalidState() {
        return false;
    }

    /**
     * Uses a new DateTimeBuilder on every call, so both sides of the comparison are formatted the
     * same way.
     */
    public String formatCalendar(Calendar calendar) {
        return new DateTimeBuilder().formatDateTime(calendar);
    }

    /**
     * Once a time has been chosen, pickup must come before return; otherwise valid becomes false
     * and a toast is shown.
     */
    public void validateRange() {
        // Leaves valid unchanged when no time has been chosen.
        if (!timeChosen) return;

        valid = DateTimeUtils.isBefore(pickupCalendar.getTime(), returnCalendar.getTime());
        if (!valid) {
            message = activity.getString(R.string.msg_retirada_posterior_devolucao);
            showToast(message);
        }
    }

    /**
     * Writes the day into the pickup calendar, picks the list of selectable times and opens the
     * time dialog.
     */
    public void applyPickupDate(int year, int month, int day) {
        Calendar today = Calendar.getInstance();
        today.setTime(customDate != null ? customDate : new Date());
        DateTimeUtils.setDate(pickupCalendar, day, month, year);

        List<String> times;
        // Day, month and year are each compared on their own. For example, with today being day 15
        // of month index 2, picking day 15 or day 10 of month 2 gives times from now. Picking day
        // 20 of month 2 or day 5 of month 3 gives the default list.
        if (day <= today.get(Calendar.DAY_OF_MONTH) &&
                month <= today.get(Calendar.MONTH) &&
                year <= today.get(Calendar.YEAR)) {
            times = DateTimeUtils.getTimesFromNow();
        } else {
            // A future day starts at midnight, so the calendar holds no leftover hour until a time
            // is picked.
            pickupCalendar.set(Calendar.HOUR_OF_DAY, 0);
            pickupCalendar.set(Calendar.MINUTE, 0);
            times = DateTimeUtils.getDefaultTimes();
        }

        // notifyChange is false here, so this path never calls onPickupTimeChanged from the
        // dialog.
        showTimeSelector(times, false);
    }

    /**
     * Opens a single-choice list with the first item preselected. The pickup calendar changes only
     * inside the selection callback.
     */
    public void showTimeSelector(List<String> times, boolean notifyChange) {
        CharSequence[] timeArray = times.toArray(new CharSequence[times.size()]);

        new MaterialDialog.Builder(activity)
                .title(activity.getString(R.string.title_retirada_carro))
                .items(timeArray)
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        if (text == null) return false;

                        // The parsed time gets the pickup day, month and year, so it can be
                        // compared with the return calendar as a full date-time.
                        Calendar selectedTime = DateTimeUtils.parseTime(text.toString());
                        selectedTime.set(Calendar.DAY_OF_MONTH, pickupCalendar.get(Calendar.DAY_OF_MONTH));
                        selectedTime.set(Calendar.MONTH, pickupCalendar.get(Calendar.MONTH));
                        selectedTime.set(Calendar.YEAR, pickupCalendar.get(Calendar.YEAR));

                        // This local value shadows the field; the order check does not change
                        // the controller's valid.
                        boolean valid = true;
                        // Only when a return exists is the chosen time checked against it. If it
                        // is before the return, it is applied right away and the activity is
                        // notified when notifyChange is true.
                        if (activity.isReturnDateSelected()) {
                            valid = DateTimeUtils.isBefore(selectedTime.getTime(), returnCalendar.getTime());
                            if (!valid) {
                                Toast.makeText(activity.getApplicationContext(),
                                        activity.getString(R.string.msg_retirada_posterior_devolucao),
                                        Toast.LENGTH_LONG).show();
                            } else {
                                pickupCalendar.set(Calendar.HOUR_OF_DAY, selectedTime.get(Calendar.HOUR_OF_DAY));
                                pickupCalendar.set(Calendar.MINUTE, selectedTime.get(Calendar.MINUTE));
                                activity.setPickupTimeText(text.toString());
                                if (notifyChange) activity.onPickupTimeChanged();
                            }
                        }

                        // The equality check runs on the pickup calendar as it stands after any
                        // change above.
                        DateTimeBuilder builder = new DateTimeBuilder();
                        String formattedPickup = builder.formatDateTime(pickupCalendar);
                        String formattedReturn = builder.formatDateTime(returnCalendar);

                        if (activity.isReturnDateSelected() && activity.isReturnDateSelected() && formattedPickup.equals(formattedReturn)) {
                            message = activity.getString(R.string.msg_retirada_equal_devolucao);
                            Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
                        } else if (valid) {
                            pickupCalendar.set(Calendar.HOUR_OF_DAY, selectedTime.get(Calendar.HOUR_OF_DAY));
                            pickupCalendar.set(Calendar.MINUTE, selectedTime.get(Calendar.MINUTE));
                            activity.setPickupTimeText(text.toString());
                            activity.getReturnController().syncWithPickup();
                        }

                        return true;
                    }
                })
                .positiveText(activity.getString(R.string.selecione))
                .itemsGravity(GravityEnum.START)
                .typeface(Typeface.createFromAsset(activity.getAssets(), "fonts/FordAntennaCond-Bold.otf"),
                        Typeface.createFromAsset(activity.getAssets(), "fonts/FordAntennaCond-Light.otf"))
                .theme(Theme.LIGHT)
                .titleColor(Color.parseColor("#666666"))
                .show();

        // This runs as soon as the dialog is shown, before the user has picked a time.
        activity.setPickupDateSelected(true);
    }

    public void showToast(String message) {
        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    public Calendar getPickupCalendar() {
        return pickupCalendar;
    }
}
