package br.com.lorvazo.oficial.util.format;

import br.com.lorvazo.oficial.util2.Formats;

/**
 * Same formatters as util2.Formats (facebookPictureUrl, formatDateLongNoMicros), under the name its
 * importers use.
 */
public class FormatUtils extends Formats {
}
