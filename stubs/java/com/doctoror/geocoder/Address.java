// Stand-in for the doctoror geocoder (com.doctoror.geocoder, not on Maven Central): one address
// with its formatted text, its city and its location.
package com.doctoror.geocoder;

public final class Address {

    private final String formattedAddress;
    private final Location location;

    public Address(String formattedAddress, Location location) {
        this.formattedAddress = formattedAddress;
        this.location = location;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    /** The city: the part before the state code ("Curitiba" in "..., Curitiba - PR, ..."). */
    public String getLocality() {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("(?:^|, )([^,]+) - [A-Z]{2}(?:,|$)").matcher(formattedAddress);
        return m.find() ? m.group(1) : null;
    }

    public Location getLocation() {
        return location;
    }

    @Override
    public String toString() {
        return formattedAddress + " (" + location + ")";
    }

    public static final class Location {

        public final double latitude;
        public final double longitude;

        public Location(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        public String toString() {
            return latitude + "," + longitude;
        }
    }
}
