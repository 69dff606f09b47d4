package br.com.lorvazo.oficial.helper;

import br.com.lorvazo.oficial.old.util.TextMask;
import br.com.lorvazo.oficial.util.Validators;

/**
 * util.Validators plus the CEP check.
 */
public class ValidationHelper extends Validators {

    /**
     * Um CEP tem 8 dígitos, com ou sem a máscara #####-###.
     */
    public static boolean isValidCep(String cep) {
        return cep != null && TextMask.unmask(cep).length() == 8;
    }
}
