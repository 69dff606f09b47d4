/*
 * Wraps one boolean result in a public field, defaulting to false.
 */
package br.com.lorvazo.oficial.old.pojo.vehicleregister;

public class Return {
    public boolean value;

}
