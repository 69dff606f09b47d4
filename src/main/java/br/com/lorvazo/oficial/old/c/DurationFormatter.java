/*
 * Builds a Portuguese phrase from week, day and hour counts, skipping any count of zero or less
 * and choosing the singular or plural word for each.
 */
package br.com.lorvazo.oficial.old.c;

public class DurationFormatter {

    public static String formatDuration(long weeks, long days, long hours) {
        String output = "";

        if (weeks > 0) {
            output += weeks + " ";
            if (weeks == 1) {
                output += "semana";
            } else {
                output += "semanas";
            }
        }
        if (days > 0) {
            if (weeks > 0) {
                // The separator before days depends on whether hours follow: (1, 2, 3) gives "1
                // semana, 2 dias e 3 horas", while (1, 2, 0) gives "1 semana e 2 dias".
                if (hours > 0) {
                    output += ", ";
                } else {
                    output += " e ";
                }
            }
            output += days + " ";
            if (days == 1) {
                output += "dia";
            } else {
                output += "dias";
            }
        }
        if (hours > 0) {
            if (days > 0 || weeks > 0) {
                output += " e ";
            }
            output += hours + " ";
            if (hours == 1) {
                output += "hora";
            } else {
                output += "horas";
            }
        }
        // When all three counts are zero or negative, the result is an empty string.
        return output;
    }

}
