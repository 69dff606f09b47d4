/*
 * Maps a month number from 1 (January) to 12 (December) to the string resource of its full name or
 * its abbreviation. Both public methods share one switch and differ only in the flag they pass.
 * Any value outside 1 to 12 throws IllegalArgumentException, so a 0-based value such as
 * Calendar.MONTH needs 1 added first.
 */
package br.com.lorvazo.oficial.util;

import android.support.annotation.StringRes;

import br.com.lorvazo.oficial.R;

public class MonthLabel {

    @StringRes
    public static int getMonthAbbreviation(int month) {
        // Example: getMonthAbbreviation(3) returns R.string.month_march_abbreviation, while
        // getMonthName(3) returns R.string.month_march.
        return getMonthResource(month, true);
    }

    @StringRes
    public static int getMonthName(int month) {
        return getMonthResource(month, false);
    }

    /**
     * Returns a resource id, not text; a caller resolves it with a Context, for example
     * getString(id), so the words follow the device's locale.
     */
    private static int getMonthResource(int month, boolean applyAbreviation) {
        @StringRes int monthId;
        switch (month) {
            case 1:
                monthId = applyAbreviation ? R.string.month_january_abbreviation : R.string.month_january;
                break;
            case 2:
                monthId = applyAbreviation ? R.string.month_february_abbreviation : R.string.month_february;
                break;
            case 3:
                monthId = applyAbreviation ? R.string.month_march_abbreviation : R.string.month_march;
                break;
            case 4:
                monthId = applyAbreviation ? R.string.month_april_abbreviation : R.string.month_april;
                break;
            case 5:
                monthId = applyAbreviation ? R.string.month_may_abbreviation : R.string.month_may;
                break;
            case 6:
                monthId = applyAbreviation ? R.string.month_june_abbreviation : R.string.month_june;
                break;
            case 7:
                monthId = applyAbreviation ? R.string.month_july_abbreviation : R.string.month_july;
                break;
            case 8:
                monthId = applyAbreviation ? R.string.month_august_abbreviation : R.string.month_august;
                break;
            case 9:
                monthId = applyAbreviation ? R.string.month_september_abbreviation : R.string.month_september;
                break;
            case 10:
                monthId = applyAbreviation ? R.string.month_october_abbreviation : R.string.month_october;
                break;
            case 11:
                monthId = applyAbreviation ? R.string.month_november_abbreviation : R.string.month_november;
                break;
            case 12:
                monthId = applyAbreviation ? R.string.month_december_abbreviation : R.string.month_december;
                break;
            default:
                // There is no fallback id: 0 or 13 both throw here, as does 0 from an unadjusted
                // Calendar.MONTH for January.
                throw new IllegalArgumentException("Invalid month");
        }

        return monthId;
    }
}
