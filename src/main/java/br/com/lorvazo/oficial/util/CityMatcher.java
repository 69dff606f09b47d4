/*
 * Looks up a city name in a CityVO array, ignoring case. One method says whether the name is
 * present and the other gives the index of the first match; both treat a null name or a null array
 * as not found.
 */
package br.com.lorvazo.oficial.util;

import br.com.lorvazo.oficial.vo.CityVO;

public class CityMatcher {

    public static boolean containsCity(String city, CityVO[] cities) {
        if (city == null || cities == null) {
            return false;
        }

        for (CityVO cityVO : cities) {
            String cityItem = cityVO.getName().toLowerCase();
            // Both sides are lowercased with the default locale, so "RECIFE" matches an item named
            // "Recife".
            if (city.toLowerCase().equals(cityItem)) {
                return true;
            }
        }

        return false;
    }

    public static int indexOfCity(String city, CityVO[] cities) {
        if (city == null || cities == null) {
            return -1;
        }

        int length = cities.length;
        for (int i = 0; i < length; i++) {
            String cityItem = cities[i].getName().toLowerCase();
            if (city.toLowerCase().equals(cityItem)) {
                return i;
            }
        }

        return -1;
    }
}
