/*
 * Holds a user type as a raw String, with a nested enum that lists the known types and maps their
 * strings back to constants.
 */
package br.com.lorvazo.oficial.vo.profile;

import br.com.lorvazo.oficial.util2.StringUtils2;

import java.io.Serializable;

public class TypeVO implements Serializable{
    String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static enum TYPE implements Serializable{
        CURIOUS("Curious"), DRIVER("Driver"), OWNER("Owner"), UNKNOWN("Unknown");
        String type;

        TYPE(String str) {
            this.type = str;
        }

        /**
         * Not static, so it is called on any constant, e.g. CURIOUS.getTypeByString("Owner")
         * returns OWNER; a string matching no constant returns UNKNOWN.
         */
        TYPE getTypeByString(String type) {
            for(TYPE t:TYPE.values()) {
                if(StringUtils2.equalsSafe(t.getType(),type)){
                    return t;
                }

            }
            return UNKNOWN;
        }

        public String getType() {
            return type;
        }
    }
}
