package br.com.lorvazo.oficial.old.pojo.register;

/**
 * Body of the driver registration: CNH register and security numbers and the birth date.
 */
public class DriverData {
    public String numeroRegistro;
    public String numeroSeguranca;
    public String dateOfBirth;
}
