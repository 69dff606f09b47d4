/*
 * Maps a 1-based month number to its day count using a fixed twelve-entry table in which February
 * always has 29 days; a month outside 1 to 12 matches no index and yields 0.
 */
package br.com.lorvazo.oficial.old.days;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MonthDays {

    public static int getDaysInMonth(int month) {
        int daysInMonth = 0;

        Integer monthIntStart = month-1;

        List<Integer> months = new ArrayList<Integer>();
        months.add(31);
        months.add(29);
        months.add(31);
        months.add(30);
        months.add(31);
        months.add(30);
        months.add(31);
        months.add(31);
        months.add(30);
        months.add(31);
        months.add(30);
        months.add(31);
        Iterator<Integer> itr = months.iterator();
        int index = 0;
        while(itr.hasNext()) {
            Integer days = itr.next();
            // Month 2 gives monthIntStart 1, which matches the second entry, 29.
            if(index == monthIntStart){
                daysInMonth = days;
                break;
            }
            index++;
        }
        return daysInMonth;
    }
}
