package br.com.lorvazo.oficial.util;

import android.util.Patterns;

import br.com.lorvazo.oficial.util2.StringUtils2;
import br.com.lorvazo.oficial.old.util.TextMask;
import br.com.lorvazo.oficial.vo.profileregister_new.PhoneNumberVO;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validators {

    /**
     * Throws IllegalArgumentException instead of NullPointerException, naming the parameter in the
     * message.
     */
    public static void requireNonNull(Object obj, String paramName) {
        if (obj == null) throw new IllegalArgumentException("Argument '" + paramName + "' cannot be null");
    }

    public static boolean isValidName(String name) {
        // Allows only letters from any script, spaces, dots, apostrophes and hyphens, with at
        // least one character. Anchors make find match the whole string.
        Pattern pattern = Pattern.compile("^[\\p{L} .'-]+$",Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(name);
        return matcher.find();
    }

    /**
     * Both branches only check that the text is non-blank and at least ten characters long, the
     * length of "##/##/####".
     */
    public static boolean isValidBirthDate(String birthdate, boolean mask) {
        return mask ?
                StringUtils2.isNotBlank(birthdate) && birthdate.length() >= "##/##/####".length() :
                StringUtils2.isNotBlank(birthdate) && birthdate.length() >= "##/##/####".length();
    }

    /**
     * The mask is removed first so the check digits are computed on the digits alone.
     */
    public static boolean isValidCpf(String cpfString) {

        // limpar cpf
        cpfString = TextMask.unmask(cpfString);

        //Testa se o CPF é formado por uma sequencia de numeros iguais
        if (cpfString.equals("00000000000") || cpfString.equals("11111111111") ||
                cpfString.equals("22222222222") || cpfString.equals("33333333333") ||
                cpfString.equals("44444444444") || cpfString.equals("55555555555") ||
                cpfString.equals("66666666666") || cpfString.equals("77777777777") ||
                cpfString.equals("88888888888") || cpfString.equals("99999999999"))
            return false;

        // Check digits use mod 11: r = 11 - (sum % 11), and an r of 10 or 11 gives '0'. Example: a
        // sum of 162 gives r = 11 - 8 = 3.
        char dig10, dig11;
        int sm, i, r, num, peso;

        //"try" captura o erro de índice gerado pelo metodo charAt quando o CPF possui menos de 11 dígitos
        try {
            //Calculo para o primeiro dígito - o primero dígito é calculado com os 9 primeiros dígitos do CPF
            //Multiplique a partir do primeiro dígito e uma contagem regressiva em peso
            sm = 0;
            peso = 10;
            for (i = 0; i < 9; i++) {
                //converte o caractere em valor numérico e executa a multiplicação do cálculo
                num = (int) (cpfString.charAt(i) - 48);
                sm = sm + (num * peso);
                peso = peso - 1;
            }

            //Calcula o modulo 11 e o subtrai de 11. Caso r seja 10 ou 11 o dígito correspondente sera 0.
            //Deve-se converter explicitamente o dígito em char.
            r = 11 - (sm % 11);
            if ((r == 10) || (r == 11))
                dig10 = '0';
            else dig10 = (char) (r + 48); // converte para caractere numerico

            //Calculo do segundo digito.
            sm = 0;
            peso = 11;
            for (i = 0; i < 10; i++) {
                num = (int) (cpfString.charAt(i) - 48);
                sm = sm + (num * peso);
                peso = peso - 1;
            }

            //Calcula o modulo 11 e o subtrai de 11. Caso r seja 10 ou 11 o dígito correspondente sera 0.
            //Deve-se converter explicitamente o dígito em char.
            r = 11 - (sm % 11);
            if ((r == 10) || (r == 11))
                dig11 = '0';
            else dig11 = (char) (r + 48); // converte para caractere numerico

            //verifica se os dígitos calculados conferem com os dígitos informados.
            if ((dig10 == cpfString.charAt(9)) && (dig11 == cpfString.charAt(10)))
                return true;
            else return false;

        } catch (Exception erro) {
            return false;
        }
    }

    public static final boolean isValidEmail(String target) {
        if (!StringUtils2.isNotBlank(target)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    public static final boolean isFilled(String target) {
        return StringUtils2.isNotBlank(target);
    }

    /**
     * Accepts 10 or 11 characters. A null number inside a non-null value object throws.
     */
    public static final boolean isValidPhone(PhoneNumberVO phoneNumberVO) {
        return phoneNumberVO != null &&
                phoneNumberVO.getNumber().length() >= 10 &&
                phoneNumberVO.getNumber().length() <= 11;
    }

}
