/*
 * Handles input masks where '#' marks a slot for one raw character and any other character is a
 * literal. unmask strips the separators . - / ( ), applyMask lays raw text into a mask, and
 * createMaskWatcher re-masks an EditText as the user types.
 */
package br.com.lorvazo.oficial.old.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public abstract class TextMask {

    public static String unmask(String s) {
        if (s == null) {
            return null;
        }

        return s.replaceAll("[.]", "")
                .replaceAll("[-]", "")
                .replaceAll("[/]", "")
                .replaceAll("[(]", "")
                .replaceAll("[)]", "");
    }

    public static TextWatcher createMaskWatcher(final String mask,final EditText editText){
        return new TextWatcher() {

            // Set before setText, so the onTextChanged call that setText triggers only records
            // previousText instead of masking again.
            boolean flagToggle;
            String previousText = "";

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                String str = unmask(s.toString());
                String mascara = "";

                if (flagToggle) {
                    previousText = str;
                    flagToggle = false;
                } else {
                    int i = 0;
                    for (char m : mask.toCharArray()) {
                        // Literals are inserted only when the raw text grew. On a deletion every
                        // mask position takes a raw character, so with mask "##.##", editing
                        // "12.34" to "12.3" shows "123".
                        if (m != '#' && str.length() > previousText.length()) {
                            mascara += m;
                            continue;
                        }

                        try {
                            mascara += str.charAt(i);
                        } catch (Exception e) {
                            break;
                        }
                        i++;
                    }

                    flagToggle = true;
                    editText.setText(mascara);
                    editText.setSelection(mascara.length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    public static String applyMask(String mask, String text) {
        String str = "";
        int charPos = 0;

        // With mask "###-##", "12345" gives "123-45" and "123" gives "123-", because the literal
        // is added before the loop reaches the empty slot.
        if (text == null) return null;

        for (char m : mask.toCharArray()) {
            if (m != '#') {
                str += m;
                continue;
            }
            try {
                str += text.charAt(charPos);
            } catch (Exception e) {
                break;
            }
            charPos++;
        }
        return str;
    }
}
