package com.zendesk.sdk.network.impl;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zendesk.util.StringUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Formats a locale as a language tag: the language and, if present, the region, separated by a hyphen.
 */
class LanguageTagFormatter {

    /**
     * Maps older language codes that Locale may report onto the codes used in the tag.
     */
    private static final Map<String, String> legacyLanguageCodes = new HashMap<>();

    static {
        // Language codes that are replaced in the tag
        legacyLanguageCodes.put("iw", "he"); // Hebrew
        legacyLanguageCodes.put("nb", "no"); // Norwegian Bokmål
        legacyLanguageCodes.put("in", "id"); // Indonesian
        legacyLanguageCodes.put("ji", "yi"); // Yiddish
    }

    /**
     * Formats a locale as a language tag.
     * @param locale The locale to format as a language code, or null to use the system's default.
     * @return The formatted locale identifier, such as "en", "en-US", "he-IL"
     */
    @NonNull
    String formatLocaleTag(@Nullable Locale locale) {

        // An empty language also falls back to the default locale, so the tag never starts with a
        // hyphen.
        if (locale == null || !StringUtils.hasLength(locale.getLanguage())) {
            // Fallback language
            locale = Locale.getDefault();
        }

        StringBuilder languageTag = new StringBuilder();
        // Check for legacy language-locale
        String language = legacyLanguageCodes.get(locale.getLanguage());
        // A missing entry in the legacy map leaves the locale's own language, e.g. "en" stays "en"
        // while "iw" becomes "he".
        if (!StringUtils.hasLength(language)) {
            // Set language
            language = locale.getLanguage();
        }
        languageTag.append(language);

        // Without a country the tag is just the language, e.g. "en" instead of "en-US".
        if (StringUtils.hasLength(locale.getCountry())) {
            // Set region
            languageTag.append("-")
                    .append(locale.getCountry());
        }

        return languageTag.toString();
    }
}
