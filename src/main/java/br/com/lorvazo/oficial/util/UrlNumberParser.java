/*
 * Extracts a trailing number from a URL that contains one of four fixed base addresses (two hosts,
 * each over http and https) followed by the given path. It returns -1 when none of them is found
 * and 99 when the remainder does not parse as an integer.
 */
package br.com.lorvazo.oficial.util;

public class UrlNumberParser {

    public static int extractNumber(String url, String path) {
        int number = -1;

        String baseUrl = findBaseUrl(url, path);
        if (baseUrl != null) { // Expected 'number' at the end of URL
            // Every occurrence of the base is removed, then every slash. For example, base + path
            // + "45/" leaves "45" and gives 45, while "45?x=1" fails to parse and gives 99.
            String afterUrl = url.replace(baseUrl, "");
            String afterUrlCleaned = afterUrl.replace("/", "");

            try {
                number = Integer.parseInt(afterUrlCleaned);
            } catch (Exception e) {
                number = 99;
            }
        }

        return number;
    }

    private static String findBaseUrl(String url, String path) {
        String baseUrl = null;

        if (url.contains("http://stage.rentals.example" + path)) {
            baseUrl = "http://stage.rentals.example" + path;
        } else if (url.contains("https://stage.rentals.example" + path)) {
            baseUrl = "https://stage.rentals.example" + path;
        } else if (url.contains("http://www.rentals.example" + path)) {
            baseUrl = "http://www.rentals.example" + path;
        } else if (url.contains("https://www.rentals.example" + path)) {
            baseUrl = "https://www.rentals.example" + path;
        }

        return baseUrl;
    }
}
