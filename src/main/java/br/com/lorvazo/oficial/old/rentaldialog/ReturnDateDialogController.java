/*
 * Handles the return choice on the rental request screen. setBaseDate seeds both calendars from
 * one instant and nudges the return forward. onDateSet rejects a return before pickup, writes the
 * picked day into the return calendar, chooses a list of times by comparing that day with the
 * pickup, and opens a time dialog. The dialog's selection applies the time and notifies the
 * activity. The pickup calendar is read both from this object's field and through
 * activity.getPickupController(). syncWithPickup points the field at the pickup controller's
 * calendar, so afterwards both controllers share one object.
 */
package br.com.lorvazo.oficial.old.rentaldialog;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Toast;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.util2.Formats;
import br.com.lorvazo.oficial.old.activity.rental.ActivityRentalVehicleRequest;
import br.com.lorvazo.oficial.old.days.MonthDays;
import br.com.lorvazo.oficial.old.util.DateTimeUtils;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ReturnDateDialogController implements DatePickerDialog.OnDateSetListener {

    private Calendar pickupCalendar;
    private Calendar returnCalendar;
    public String message = "";
    public boolean timeChosen;

    public final ActivityRentalVehicleRequest activity;
    public long pickupMillis;
    public long returnMillis;
    private Date customDate;

    public ReturnDateDialogController(ActivityRentalVehicleRequest activity, Calendar pickupCalendar, Calendar returnCalendar) {
        this.activity = activity;
        this.pickupCalendar = pickupCalendar;
        this.returnCalendar = returnCalendar;
    }

    /**
     * Both calendars start at baseDate, and customDate keeps it so isTodaySelected treats it as
     * today.
     */
    public void setBaseDate(Date baseDate) {
        pickupCalendar.setTime(baseDate);
        returnCalendar.setTime(baseDate);
        customDate = baseDate;

        int maxDaysInMonth = MonthDays.getDaysInMonth(pickupCalendar.get(Calendar.MONTH));

        // All three conditions must hold. For example, 23:30 on day 10 moves the return to day 11
        // at 0:30, since the minutes are kept. 23:00 stays put because the minute is 0. On the
        // last day of the month the else branch applies at any hour.
        if (returnCalendar.get(Calendar.HOUR_OF_DAY) > 22 &&
                returnCalendar.get(Calendar.MINUTE) > 0 &&
                pickupCalendar.get(Calendar.DAY_OF_MONTH) < maxDaysInMonth) {
            int nextDay = returnCalendar.get(Calendar.DAY_OF_MONTH) + 1;
            returnCalendar.set(Calendar.HOUR_OF_DAY, 0);
            returnCalendar.set(Calendar.DAY_OF_MONTH, nextDay);
        } else if (maxDaysInMonth == pickupCalendar.get(Calendar.DAY_OF_MONTH)) {
            int nextMonth = returnCalendar.get(Calendar.MONTH) + 1;
            returnCalendar.set(Calendar.HOUR_OF_DAY, 0);
            // The return date moves to the first day of the next month; the lenient calendar
            // rolls month 12 into the next year.
            returnCalendar.set(Calendar.DAY_OF_MONTH, 1);
            returnCalendar.set(Calendar.MONTH, nextMonth);
        }
    }

    /**
     * Reassigns the pickup field to the pickup controller's own calendar, then copies only its
     * day, month and year into the return calendar. The return hour and minute are left as they
     * were.
     */
    public void syncWithPickup() {
        pickupCalendar = activity.getPickupController().getPickupCalendar();
        int day = pickupCalendar.get(Calendar.DAY_OF_MONTH);
        int month = pickupCalendar.get(Calendar.MONTH);
        int year = pickupCalendar.get(Calendar.YEAR);
        returnCalendar.set(Calendar.DAY_OF_MONTH, day);
        returnCalendar.set(Calendar.MONTH, month);
        returnCalendar.set(Calendar.YEAR, year);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Snapshots both calendars before the picked day is written.
        pickupMillis = pickupCalendar.getTime().getTime();
        returnMillis = returnCalendar.getTime().getTime();

        // A return can only be picked after a pickup date has been set.
        if (!activity.isPickupDateSelected()) {
            message = activity.getString(R.string.msgDataRetiradaDefina);
            Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
            return;
        }

        // A return date earlier than the pickup date is rejected here.
        if (isBeforePickup(dayOfMonth, monthOfYear, year)) {
            message = activity.getString(R.string.msgDevolucaoAnteriorRetirada);
            Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
            return;
        }

        // A year earlier than the pickup's year is rejected on its own as well.
        if (isEarlierYear(year)) {
            message = activity.getString(R.string.msgDevolucaoAnteriorRetirada);
            Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
            return;
        }

        // The picked day is written first and keeps the previous hour and minute until a branch
        // below resets them.
        DateTimeUtils.setDate(returnCalendar, dayOfMonth, monthOfYear, year);
        List<String> times;

        // The first matching branch wins. A later month index, compared without the year, resets
        // the return to midnight and offers the default times.
        if (isLaterMonth(monthOfYear)) {
            returnCalendar.set(Calendar.HOUR_OF_DAY, 0);
            returnCalendar.set(Calendar.MINUTE, 0);
            times = DateTimeUtils.getDefaultTimes();
        } else if (isSameDayMonth(dayOfMonth, monthOfYear)) {
            // On the pickup's own day, the times offered are computed from the pickup calendar's
            // time.
            times = DateTimeUtils.getTimesFrom(activity.getPickupController().getPickupCalendar().getTime(), true);
        } else if (isFutureSameMonth(dayOfMonth, monthOfYear)) {
            times = DateTimeUtils.getTimesFrom(activity.getPickupController().getPickupCalendar().getTime(), true);
        } else if (isTodaySelected(dayOfMonth, monthOfYear)) {
            times = DateTimeUtils.getTimesFrom(activity.getPickupController().getPickupCalendar().getTime(), true);
        } else if (isAfterDayOrMonth(dayOfMonth, monthOfYear)) {
            returnCalendar.set(Calendar.HOUR_OF_DAY, 0);
            returnCalendar.set(Calendar.MINUTE, 0);
            times = DateTimeUtils.getDefaultTimes();
        } else if (isLaterDayOrMonth(dayOfMonth, monthOfYear) ) {
            returnCalendar.set(Calendar.HOUR_OF_DAY, 0);
            returnCalendar.set(Calendar.MINUTE, 0);
            times = DateTimeUtils.getDefaultTimes();
        } else {
            // When nothing matches, the default times are offered without resetting the hour.
            times = DateTimeUtils.getDefaultTimes();
        }

        showReturnSelector(times, true);
    }

    public boolean isSameDayMonth(int day, int month) {
        return day == pickupCalendar.get(Calendar.DAY_OF_MONTH) &&
                month == pickupCalendar.get(Calendar.MONTH);
    }

    public boolean isLaterMonth(int month) {
        return month > pickupCalendar.get(Calendar.MONTH);
    }

    /**
     * True for a later day number, or for any day in the pickup's month.
     */
    public boolean isAfterDayOrMonth(int day, int month) {
        return day > pickupCalendar.get(Calendar.DAY_OF_MONTH) ||
                month == pickupCalendar.get(Calendar.MONTH);
    }

    public boolean isBeforePickup(int day, int month, int year) {
        return DateTimeUtils.isDayBefore(day, month, year, pickupCalendar);
    }

    public boolean isEarlierYear(int year) {
        return year < pickupCalendar.get(Calendar.YEAR);
    }

    /**
     * Day and month are compared on their own, so a later day number alone is enough.
     */
    public boolean isLaterDayOrMonth(int day, int month) {
        return day > pickupCalendar.get(Calendar.DAY_OF_MONTH) ||
                month > pickupCalendar.get(Calendar.MONTH);
    }

    /**
     * Unlike isTodaySelected, "today" here is always the device clock, not customDate.
     */
    public boolean isFutureSameMonth(int day, int month) {
        Calendar today = Calendar.getInstance();
        Calendar activityCalendar = activity.getPickupController().getPickupCalendar();
        return day == activityCalendar.get(Calendar.DAY_OF_MONTH) &&
                month == activityCalendar.get(Calendar.MONTH) &&
                day > today.get(Calendar.DAY_OF_MONTH) &&
                month == today.get(Calendar.MONTH);
    }

    /**
     * "Today" is customDate when setBaseDate has set it, and the device clock otherwise.
     */
    public boolean isTodaySelected(int day, int month) {
        Calendar today = Calendar.getInstance();
        today.setTime(customDate != null ? customDate : new Date());
        Calendar activityCalendar = activity.getPickupController().getPickupCalendar();

        return day == activityCalendar.get(Calendar.DAY_OF_MONTH) &&
                month == activityCalendar.get(Calendar.MONTH) &&
                day == today.get(Calendar.DAY_OF_MONTH) &&
                month == today.get(Calendar.MONTH);
    }

    /**
     * The dialog returns false from its callback, and the return date and timeChosen are flagged
     * when a time is selected.
     */
    public void showReturnSelector(List<String> times, boolean fromDatePicker) {
        CharSequence[] timeArray = times.toArray(new CharSequence[times.size()]);

        new MaterialDialog.Builder(activity)
                .title(activity.getString(R.string.title_devolucao_carro))
                .items(timeArray)
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // applyReturnTime notifies the activity before the return-selected flag
                        // and timeChosen are set, so those callbacks still see the earlier flag
                        // value.
                        applyReturnTime(text.toString());
                        activity.setReturnDateSelected(true);
                        timeChosen = true;
                        return false;
                    }
                })
                .positiveText(activity.getString(R.string.selecione))
                .itemsGravity(GravityEnum.START)
                .typeface(Typeface.createFromAsset(activity.getAssets(), "fonts/FordAntennaCond-Bold.otf"),
                        Typeface.createFromAsset(activity.getAssets(), "fonts/FordAntennaCond-Light.otf"))
                .theme(Theme.LIGHT)
                .titleColor(android.graphics.Color.parseColor("#666666"))
                .show();
    }

    /**
     * The date label is taken from the return calendar, which already holds the picked day. The
     * parsed time then sets its hour and minute.
     */
    public void applyReturnTime(String timeString) {
        activity.setReturnDateText(Formats.formatDayMonthYear(returnCalendar.get(Calendar.DATE), returnCalendar.get(Calendar.MONTH), returnCalendar.get(Calendar.YEAR)));
        Calendar time = DateTimeUtils.parseTime(timeString);
        returnCalendar.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
        returnCalendar.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
        activity.setReturnTimeText(timeString);
        // The order is fixed: the activity hears about the time change first and then refreshes
        // the request.
        activity.onReturnTimeChanged();
        activity.refreshRequest();
    }

    public Calendar getReturnCalendar() {
        return returnCalendar;
    }

    /**
     * Only the labels go back to their placeholders. The return calendar keeps its last values.
     */
    public void resetLabels() {
        activity.setReturnDateText("Data");
        activity.setReturnTimeText("Hora");
    }
}
