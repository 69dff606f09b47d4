/*
 * Date and time helpers: setting and comparing calendar days, strict Date ordering through
 * Joda-Time, parsing "HH:mm" text, building lists of "HH:mm" half-hour slots, whole-day and
 * leftover-hour differences between timestamp strings, and a fixed list of car options. Every
 * method is static and creates its own Calendar or formatter on each call, so no state is shared
 * between calls.
 */
package br.com.lorvazo.oficial.old.util;

import android.util.Log;

import br.com.lorvazo.oficial.old.vo.Opcional;
import br.com.lorvazo.oficial.util2.Formats;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateTimeUtils {

    public static void setDate(Calendar cal, int dayOfMonth,
                               int monthOfYear, int year) {
        // Fields are set in the order year, month, day; monthOfYear is 0-based as Calendar.MONTH
        // expects, and the time fields are left untouched.
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, monthOfYear);
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
    }

    /**
     * Compares calendar days only: true when the given day (monthOfYear 0-based) comes before the
     * reference's day.
     */
    public static boolean isDayBefore(int dayOfMonth, int monthOfYear, int year, Calendar reference) {
        if (year != reference.get(Calendar.YEAR)) return year < reference.get(Calendar.YEAR);
        if (monthOfYear != reference.get(Calendar.MONTH)) return monthOfYear < reference.get(Calendar.MONTH);
        return dayOfMonth < reference.get(Calendar.DAY_OF_MONTH);
    }

    public static boolean isBefore(Date d1, Date d2) {
        DateTime data1 = new DateTime(d1);
        // Strictly before: equal instants give false.
        return data1.isBefore(new DateTime(d2));
    }

    public static Calendar parseTime(String time){
        SimpleDateFormat sfd = new SimpleDateFormat("HH:mm");
        Calendar calendar = Calendar.getInstance();
        try {
            // Only hour and minute come from the text, so on success the date part is the epoch
            // day in the default time zone; on a parse failure the trace is printed and the
            // calendar keeps the current date and time.
            calendar.setTime(sfd.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return calendar;
    }

    /**
     * Returns half-hour slots as "HH:mm" starting after now and running to about the end of the
     * day.
     */
    public static List<String> getTimesFromNow(){

        List<String> stringTimes = new ArrayList<String>();
        SimpleDateFormat sfd = new SimpleDateFormat("HH:mm");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // hourBase is the next hour; at 23:xx it becomes 24, which the lenient Calendar rolls over
        // to 00 of the next day.
        int hourBase = calendar.get(calendar.HOUR_OF_DAY);
        hourBase+=1;
        int minuteBase =  calendar.get(calendar.MINUTE);
        // At 14:10, qty is (24-14)*2-2 = 18, running from 15:30 to 00:00; at 23:10 qty is 0 and
        // the list is empty.
        if(minuteBase<30){
            Log.i("getTimes","minuteBase < 30");
            int difference = 24-calendar.get(Calendar.HOUR_OF_DAY);
            int qty = (difference*2)-2;
            calendar.set(calendar.HOUR_OF_DAY,hourBase );
            calendar.set(Calendar.MINUTE,30);
            for(int i=0;i<qty;i++){
                stringTimes.add(sfd.format(calendar.getTime()));
                calendar.add(Calendar.MINUTE,30);
            }
        }else if(minuteBase > 30) {
            Log.i("getTimes","minuteBase > 30");
            int difference = 24-calendar.get(Calendar.HOUR_OF_DAY);
            int qty = (difference*2)-1;
            calendar.set(calendar.HOUR_OF_DAY,hourBase );
            calendar.set(Calendar.MINUTE,0);
            for(int i=0;i<qty;i++){
                stringTimes.add(sfd.format(calendar.getTime()));
                calendar.add(Calendar.MINUTE,30);
            }
        } else {
            Log.i("getTimes", "else");
            int difference = 24-calendar.get(Calendar.HOUR_OF_DAY);
            int qty = (difference*2)-1;
            calendar.set(calendar.HOUR_OF_DAY,hourBase );
            calendar.set(calendar.MINUTE,0);
            for(int i=0;i<qty;i++){
                stringTimes.add(sfd.format(calendar.getTime()));
                calendar.add(Calendar.MINUTE,30);
            }
        }

        return stringTimes;
    }

    public static List<String> getTimesFrom(Date date,boolean addHour){
        List<String> stringTimes = new ArrayList<String>();
        SimpleDateFormat sfd = new SimpleDateFormat("HH:mm");
        Calendar calendarBase = Calendar.getInstance();
        calendarBase.setTime(date);
        Log.i("getTimesReturn","hour base:"+calendarBase.get(Calendar.HOUR_OF_DAY));
        // Hour and minute come from date, but the day is today's, because this calendar starts
        // from now; addHour moves the start one hour later.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int hourBase = calendarBase.get(Calendar.HOUR_OF_DAY);
        if(addHour){
            hourBase+=1;
        }
        int minuteBase =  calendarBase.get(calendarBase.MINUTE);
        // At 14:10 with addHour false, qty is 19, running from 14:00 to 23:00, so the first slot
        // can be earlier than date's own minute.
        if(minuteBase<30){
            int difference = 24-hourBase;
            int qty = (difference*2)-1;
            calendar.set(Calendar.HOUR_OF_DAY,hourBase);
            calendar.set(Calendar.MINUTE, 0);
            Log.i("getTimesReturn","hour return:"+calendar.get(Calendar.HOUR_OF_DAY));
            for(int i=0;i<qty;i++){
                stringTimes.add(sfd.format(calendar.getTime()));
                calendar.add(Calendar.MINUTE,30);
            }
        }else if(minuteBase > 30) {
            Log.i("getTimesReturn","minuteBase > 30");
            int difference = 24-hourBase;
            int qty = (difference*2);
            calendar.set(Calendar.HOUR_OF_DAY,hourBase );
            calendar.set(Calendar.MINUTE,30);
            for(int i=0;i<qty;i++){
                stringTimes.add(sfd.format(calendar.getTime()));
                calendar.add(Calendar.MINUTE,30);
            }
        } else {
            Log.i("getTimesReturn", "else");
            int difference = 24-hourBase;
            int qty = (difference*2)-2;
            calendar.set(Calendar.HOUR_OF_DAY,hourBase );
            calendar.set(Calendar.MINUTE,30);
            for(int i=0;i<qty;i++){
                stringTimes.add(sfd.format(calendar.getTime()));
                calendar.add(Calendar.MINUTE,30);
            }

        }

        return stringTimes;
    }


    public static List<String> getDefaultTimes(){
        List<String> stringTimes = new ArrayList<String>();
        SimpleDateFormat sfd = new SimpleDateFormat("HH:mm");
        Calendar calendar = Calendar.getInstance();
        // Seconds and milliseconds keep their current values, which the "HH:mm" pattern hides.
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE,0);
        // The inclusive bound gives 49 entries, from 08:00 through 08:00 of the next day.
        for(int i=0;i<=48;i++){
            stringTimes.add(sfd.format(calendar.getTime()));
            calendar.add(Calendar.MINUTE,30);
        }

        return stringTimes;
    }

    public static int daysBetween(String dateTimeDeparture, String dateTimeDestination) {
        int diff = 0;
        // The last three characters, such as a trailing ":ss", are dropped. This runs outside the
        // try, so a null or too-short string throws instead of returning 0.
        dateTimeDeparture = dateTimeDeparture.substring(0, dateTimeDeparture.length() - 3);
        dateTimeDestination = dateTimeDestination.substring(0, dateTimeDestination.length() - 3);
        try {
            Date dateDepartar = Formats.parseDate("yyyy-MM-dd HH:mm", dateTimeDeparture);
            Date dateDestination = Formats.parseDate("yyyy-MM-dd HH:mm", dateTimeDestination);

            // Joda counts whole days only: 30 hours apart gives 1, 20 hours gives 0, and a
            // destination earlier than departure gives a negative count. Any failure inside the
            // try leaves 0.
            diff = Days.daysBetween(new DateTime(dateDepartar),new DateTime(dateDestination)).getDays();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return diff;
    }

    public static int hoursBetween(String dateTimeDeparture, String dateTimeDestination) {
        int diff = 0;
        dateTimeDeparture = dateTimeDeparture.substring(0, dateTimeDeparture.length() - 3);
        dateTimeDestination = dateTimeDestination.substring(0, dateTimeDestination.length() - 3);

        try {
            Date dateDepartar = Formats.parseDate("yyyy-MM-dd HH:mm", dateTimeDeparture);
            Date dateDestination = Formats.parseDate("yyyy-MM-dd HH:mm", dateTimeDestination);

            // The %24 keeps only the hours left over after whole days, matching daysBetween: 30
            // hours gives 6, and -30 gives -6 because Java's remainder keeps the sign.
            diff =  Hours.hoursBetween(new DateTime(dateDepartar), new DateTime(dateDestination)).getHours()%24;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return diff;
    }


    public static List<Opcional> getOptionalFeatures(){
        // A new list of seven options with ids 1 to 7 is built on each call, so changing one list
        // does not affect later calls.
        List<Opcional> features = new ArrayList<Opcional>();
        features.add(new Opcional(1,"Ar Condicionado",false));
        features.add(new Opcional(2,"Rack para bicicleta",false));
        features.add(new Opcional(3,"Banco para criança",false));
        features.add(new Opcional(4,"Direção hidráulica/elétrica",false));
        features.add(new Opcional(5,"Câmbio automático",false));
        features.add(new Opcional(6,"Sensor de estacionamento",false));
        features.add(new Opcional(7,"Teto Solar",false));

        return features;
    }


}
