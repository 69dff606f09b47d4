// Stand-in for the doctoror geocoder (com.doctoror.geocoder, not on Maven Central; a client of a
// web geocoding API). No network: addresses are looked up in a small table kept here, with
// places in the cities the app serves (Curitiba, São Paulo, Florianópolis, Rio de Janeiro).
package com.doctoror.geocoder;

import android.content.Context;

import java.io.IOException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class Geocoder {

    /** Addresses further than this from the asked location are not returned by getFromLocation. */
    private static final double MAX_DISTANCE_KM = 50.0;

    /** The table: each city's centre first, so a search by city name returns it first. */
    private static final List<Address> TABLE = Collections.unmodifiableList(Arrays.asList(
            address("Curitiba - PR, Brasil", -25.430071, -49.2738955),
            address("Rua XV de Novembro, 1000 - Centro, Curitiba - PR, 80060-000, Brasil", -25.4296, -49.2713),
            address("Praça Tiradentes - Centro, Curitiba - PR, 80020-100, Brasil", -25.4284, -49.2711),
            address("Avenida Sete de Setembro, 2775 - Rebouças, Curitiba - PR, 80230-010, Brasil", -25.4410, -49.2764),
            address("São Paulo - SP, Brasil", -23.5500878, -46.6338887),
            address("Avenida Paulista, 1578 - Bela Vista, São Paulo - SP, 01310-200, Brasil", -23.5614, -46.6559),
            address("Praça da Sé - Sé, São Paulo - SP, 01001-000, Brasil", -23.5503, -46.6339),
            address("Rua Augusta, 1500 - Consolação, São Paulo - SP, 01304-001, Brasil", -23.5560, -46.6620),
            address("Florianópolis - SC, Brasil", -27.5940258, -48.5618965),
            address("Praça XV de Novembro - Centro, Florianópolis - SC, 88010-400, Brasil", -27.5969, -48.5495),
            address("Avenida Beira-Mar Norte - Centro, Florianópolis - SC, 88015-700, Brasil", -27.5880, -48.5530),
            address("Rio de Janeiro - RJ, Brasil", -22.908056, -43.176667),
            address("Avenida Atlântica, 1702 - Copacabana, Rio de Janeiro - RJ, 22021-001, Brasil", -22.9711, -43.1822),
            address("Praça Floriano - Centro, Rio de Janeiro - RJ, 20031-050, Brasil", -22.9096, -43.1761),
            address("Avenida Vieira Souto, 100 - Ipanema, Rio de Janeiro - RJ, 22420-000, Brasil", -22.9867, -43.2030)));

    /** City names, normalised, and the index of each city's centre in TABLE. */
    private static final String[] CITIES = {"curitiba", "sao paulo", "florianopolis", "rio de janeiro"};
    private static final int[] CITY_CENTRES = {0, 4, 8, 11};

    private final Locale locale;

    public Geocoder(Context context, Locale locale) {
        this.locale = locale;
    }

    /**
     * The table's addresses nearest to the location (within 50 km), nearest first.
     */
    public List<Address> getFromLocation(final double latitude, final double longitude, int maxResults,
                                         boolean parseAddressComponents) throws IOException, LimitExceededException {
        if (latitude < -90 || latitude > 90 || longitude < -180 || longitude > 180) {
            throw new IllegalArgumentException("latitude/longitude out of range: " + latitude + "," + longitude);
        }
        List<Address> near = new ArrayList<Address>();
        for (Address address : TABLE) {
            if (distanceKm(latitude, longitude, address.getLocation()) <= MAX_DISTANCE_KM) {
                near.add(address);
            }
        }
        Collections.sort(near, new Comparator<Address>() {
            @Override
            public int compare(Address a, Address b) {
                return Double.compare(distanceKm(latitude, longitude, a.getLocation()),
                        distanceKm(latitude, longitude, b.getLocation()));
            }
        });
        return limit(near, maxResults);
    }

    /**
     * The table's addresses holding every word of the name (case and accents ignored); when none
     * does, the centre of the city the name mentions, if any.
     */
    public List<Address> getFromLocationName(String locationName, int maxResults,
                                             boolean parseAddressComponents) throws IOException, LimitExceededException {
        if (locationName == null) {
            throw new IllegalArgumentException("locationName == null");
        }
        String query = normalise(locationName);
        String[] words = query.split("[^a-z0-9]+");
        List<Address> found = new ArrayList<Address>();
        for (Address address : TABLE) {
            String text = " " + normalise(address.getFormattedAddress()).replaceAll("[^a-z0-9]+", " ") + " ";
            boolean all = false;
            for (String word : words) {
                if (word.isEmpty()) {
                    continue;
                }
                if (!text.contains(" " + word + " ")) {
                    all = false;
                    break;
                }
                all = true;
            }
            if (all) {
                found.add(address);
            }
        }
        if (found.isEmpty()) {
            for (int i = 0; i < CITIES.length; i++) {
                if (query.contains(CITIES[i])) {
                    found.add(TABLE.get(CITY_CENTRES[i]));
                    break;
                }
            }
        }
        return limit(found, maxResults);
    }

    private static Address address(String text, double latitude, double longitude) {
        return new Address(text, new Address.Location(latitude, longitude));
    }

    private static List<Address> limit(List<Address> list, int maxResults) {
        return list.size() > maxResults ? new ArrayList<Address>(list.subList(0, Math.max(0, maxResults))) : list;
    }

    private static String normalise(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD)
                .replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                .toLowerCase(Locale.ROOT);
    }

    private static double distanceKm(double latitude, double longitude, Address.Location to) {
        double dLat = Math.toRadians(to.latitude - latitude);
        double dLng = Math.toRadians(to.longitude - longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(latitude)) * Math.cos(Math.toRadians(to.latitude))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * Thrown when the geocoding service refuses more requests (never by this table).
     */
    public static class LimitExceededException extends Exception {

        public LimitExceededException() {
            super("Geocoding request limit exceeded");
        }
    }
}
