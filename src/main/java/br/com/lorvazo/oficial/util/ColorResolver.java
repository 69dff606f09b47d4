package br.com.lorvazo.oficial.util;

import android.support.v4.content.ContextCompat;

/**
 * Colors and drawables read through the support library's ContextCompat (getColor, getDrawable),
 * under the name its importers use.
 */
public class ColorResolver extends ContextCompat {
}
