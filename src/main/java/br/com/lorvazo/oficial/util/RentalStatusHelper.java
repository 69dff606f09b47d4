/*
 * Turns a rental's numeric state into what the dashboard shows for it: a one-letter code, a color,
 * a rounded background drawable and a label resource. The known states are 0 to 4, 11, 21, 22 and
 * 30. The color, drawable and label lookups throw IllegalStateException for any other value, while
 * the letter code returns an empty string. RentalFilter lists the states offered as dashboard
 * filters, with Portuguese labels.
 */
package br.com.lorvazo.oficial.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.util2.StringUtils2;
import br.com.lorvazo.oficial.vo.dashboard.MessageVO;
import br.com.lorvazo.oficial.vo.dashboard.RentalVO;

import java.util.ArrayList;
import java.util.List;

public class RentalStatusHelper {

    /**
     * An unknown state throws through getStateColor before any drawable is loaded.
     */
    public static GradientDrawable getStatusDrawable(@NonNull Context context, @NonNull RentalVO rentalVO, int cornerRadius) {
        Validators.requireNonNull(context, "context");
        Validators.requireNonNull(rentalVO, "rentalVO");

        @ColorInt int stateColor = getStateColor(context, rentalVO);
        // mutate() gives this drawable its own state, so setting the color and radius does not
        // change other drawables loaded from the same resource, such as other dashboard items in
        // different states.
        GradientDrawable statusDrawable = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.item_dashboar_status_rounded_shape).mutate();
        statusDrawable.setColor(stateColor);
        // setCornerRadius takes pixels, so a dp value has to be converted before it is passed in.
        statusDrawable.setCornerRadius(cornerRadius);

        return statusDrawable;
    }

    /**
     * Unlike the other lookups, this one does not throw: an unknown state gives an empty string.
     * States 2 and 22 both give "C", so the letter alone cannot tell them apart.
     */
    public static String getStateCode(RentalVO rentalVO) {

        switch (rentalVO.getState()) {
            case 0:

                return "I";
            case 1:

                return "S";
            case 2:

                return "C";
            case 3:

                return "A";
            case 4:

                return "F";
            case 11:

                return "P";
            case 21:

                return "R";
            case 22:

                return "C";
            case 30:

                return "E";
            default:

                return "";
        }
    }

    @ColorInt
    private static int getStateColor(Context context, RentalVO rentalVO) {
        // Blue covers states 0 and 1, green 2 and 3, the expired color 4 and 30, yellow 11, and
        // red 21 and 22. getStateDrawable uses the same grouping, with grey in place of the
        // expired color, so the two switches have to change together.
        @ColorInt int color;

        switch (rentalVO.getState()) {
            case 0: // Inquired
            case 1: // Requested
                color = ContextCompat.getColor(context, R.color.dashboard_state_blue);
                break;
            case 2: // Confirmed
            case 3: // OnGoing
                color = ContextCompat.getColor(context, R.color.dashboard_state_green);
                break;
            case 4: // Finished
            case 30: // Expired
                color = ContextCompat.getColor(context, R.color.dashboard_state_expired);
                break;
            case 11: // Pre-confirm
                color = ContextCompat.getColor(context, R.color.dashboard_state_yellow);
                break;
            case 21: // Rejected
            case 22: // Cancelled
                color = ContextCompat.getColor(context, R.color.dashboard_state_red);
                break;
            default:
                throw new IllegalStateException("State must be defined");
        }

        return color;
    }

    /**
     * Returns only the drawable resource id, without loading it, unlike getStatusDrawable, which
     * builds a colored drawable.
     */
    public static int getStateDrawable(RentalVO rentalVO) {
        @DrawableRes int resId;

        switch (rentalVO.getState()) {
            case 0: // Inquired
            case 1: // Requested
                resId = R.drawable.shape_round_blue;
                break;
            case 2: // Confirmed
            case 3: // OnGoing
                resId = R.drawable.shape_round_green;
                break;
            case 4: // Finished
            case 30: // Expired
                resId = R.drawable.shape_round_grey;
                break;
            case 11: // Pre-confirm
                resId = R.drawable.shape_round_yellow;
                break;
            case 21: // Rejected
            case 22: // Cancelled
                resId = R.drawable.shape_round_red;
                break;
            default:
                throw new IllegalStateException("State must be defined");
        }

        return resId;
    }

    /**
     * Each of the nine known states has its own label; for example, state 11 gives
     * R.string.dashboard_state_preconfirmed.
     */
    @StringRes
    public static int getStateLabel(RentalVO rentalVO) {
        @StringRes int labelRes;

        switch (rentalVO.getState()) {
            case 0:
                labelRes = R.string.dashboard_state_inquired;
                break;
            case 1:
                labelRes = R.string.dashboard_state_requested;
                break;
            case 2:
                labelRes = R.string.dashboard_state_confirmed;
                break;
            case 3:
                labelRes = R.string.dashboard_state_ongoing;
                break;
            case 4:
                labelRes = R.string.dashboard_state_finished;
                break;
            case 11:
                labelRes = R.string.dashboard_state_preconfirmed;
                break;
            case 21:
                labelRes = R.string.dashboard_state_rejected;
                break;
            case 22:
                labelRes = R.string.dashboard_state_cancelled;
                break;
            case 30:
                labelRes = R.string.dashboard_state_expired;
                break;
            default:
                throw new IllegalStateException("State must be defined");
        }

        return labelRes;
    }

    // 4 when there are no messages or the first one was read, 0 otherwise
    public static int getMessageStatus(List<MessageVO> rentalThreadsMessages) {
        if (rentalThreadsMessages == null || rentalThreadsMessages.isEmpty()) {
            return 4;
        }

        // Only the first message is checked, so a read first message gives 4 even when later
        // messages have no read date.
        if (rentalThreadsMessages.get(0).getDateRead() != null) {
            return 4;
        }

        return 0;
    }

    /**
     * Each filter's value is a rental state, with -1 for ALL, and states 3 and 11 have no filter.
     * The labels are fixed strings rather than resources, and they are what fromLabel matches on.
     */
    public enum RentalFilter {
        ALL(-1, "Todas"), INQUIRED(0, "Interesses"), REQUESTED(1, "Solicitações"), CONFIRMED(2, "Confirmadas"), FINISHED(4, "Finalizadas"), REJECTED(21, "Recusadas"), CANCELLED(22, "Canceladas"), EXPIRED(30, "Expiradas");

        private int value;
        private String label;

        RentalFilter(int value, String label) {
            this.value = value;
            this.label = label;
        }

        public String getLabel() {
            return label;
        }

        public int getValue() {
            return value;
        }

        /**
         * Labels come out in declaration order, starting with ALL's, so position i in the list
         * matches RentalFilter.values()[i].
         */
        public static List<String> getLabels() {
            List<String> labels = new ArrayList<>();

            RentalFilter[] dashboardFilters = RentalFilter.values();
            for (RentalFilter filter : dashboardFilters) {
                labels.add(filter.getLabel());
            }

            return labels;
        }

        /**
         * The match is on the exact label text, and a label that matches no filter falls back to
         * ALL.
         */
        public static RentalFilter fromLabel(String label) {
            RentalFilter[] dashboardFilters = RentalFilter.values();
            for (RentalFilter filter : dashboardFilters) {
                if (StringUtils2.equalsSafe(filter.getLabel(), label)) {
                    return filter;
                }
            }

            return RentalFilter.ALL;
        }
    }
}
