package br.com.lorvazo.oficial.helper;

import br.com.lorvazo.oficial.util.Validators;

/**
 * Same checks as util.Validators (requireNonNull), under the name its importers use.
 */
public class Checks extends Validators {
}
