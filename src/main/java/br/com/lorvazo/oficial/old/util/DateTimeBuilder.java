/*
 * Holds date and time parts as zero-padded strings set through chainable setters; formatDateTime
 * fills them from a Calendar, then joins the date text from Formats.formatDayMonthYear with hour,
 * minute and the fixed second "00". The fields are public and keep whatever the last call set, so
 * an instance reused across calls carries its earlier values until they are overwritten.
 */
package br.com.lorvazo.oficial.old.util;

import java.util.Calendar;

import br.com.lorvazo.oficial.util2.Formats;

public class DateTimeBuilder {

    public String day;
    public String month;
    public String year;
    public String hour;
    public String minute;
    public String second="00";

    public DateTimeBuilder setDay(int day) {
        this.day="";
        // Values under 10 get a leading zero, so 7 becomes "07"; 10 and above are used as they
        // are, and the other padded setters follow the same rule.
        if(day<10){
            this.day+="0";
        }
        this.day+=day;
        return this;
    }

    public DateTimeBuilder setMonth(int month) {
        this.month="";
        if(month<10){
            this.month+="0";
        }
        this.month += month;
        return this;
    }

    public DateTimeBuilder setYear(int year) {
        this.year = year+"";
        return this;
    }

    public String getHour() {
        return hour;
    }

    public DateTimeBuilder setHour(int hour) {
        this.hour = "";
        if(hour<10){
            this.hour+="0";
        }
        this.hour+=hour;
        return this;
    }

    public String getMinute() {
        return minute;
    }

    public DateTimeBuilder setMinute(int minute) {
        this.minute = "";
        if(minute<10){
            this.minute+="0";
        }
        this.minute+=minute;
        return this;
    }

    public String getSecond() {
        return second;
    }

    public String formatDateTime(Calendar calendar){
        // Calendar.MONTH is passed unchanged and is 0-based, so January is stored as "00"; the
        // date text below is built from the raw Calendar values, not from these fields.
        setDay(calendar.get(Calendar.DAY_OF_MONTH))
                .setMonth(calendar.get(Calendar.MONTH))
                .setYear(calendar.get(Calendar.YEAR))
                .setHour(calendar.get(Calendar.HOUR_OF_DAY))
                .setMinute(calendar.get(Calendar.MINUTE));
        String formated = Formats.formatDayMonthYear(calendar.get(Calendar.DAY_OF_MONTH),calendar.get(Calendar.MONTH),calendar.get(Calendar.YEAR))+" ";
        formated+=getHour()+":"+getMinute()+":"+getSecond()+" ";
        return formated;
    }
}
