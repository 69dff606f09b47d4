// Stand-in for the doctoror geocoder (com.doctoror.geocoder, not on Maven Central): one address
// with its formatted text and its location.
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
