package br.com.lorvazo.oficial.util2;

import java.text.SimpleDateFormat;
import java.util.Date;

import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.util.MonthLabel;

/**
 * Date helpers: the current date, conversion of a date text between two patterns and the month
 * name (months 1 to 12).
 */
public final class DateUtils {

    private DateUtils() {
    }

    public static Date getCurrentDate() {
        return new Date();
    }

    /**
     * Reads the text with fromPattern and writes it with toPattern, e.g. 25/12/1990 with
     * "dd/MM/yyyy" to "yyyy/MM/dd" gives 1990/12/25.
     */
    public static String convertDate(String date, String fromPattern, String toPattern) {
        Date parsed = Formats.parseDate(fromPattern, date);
        return new SimpleDateFormat(toPattern).format(parsed);
    }

    public static String getMonthName(int month) {
        return LorvazoApplication.getContext().getString(MonthLabel.getMonthName(month));
    }
}
