package br.com.lorvazo.oficial.old.pojo.register;

/**
 * Public fields holding only the values sent for a driver update.
 */
public class DriverUpdate {

    //region Pojo - Attributes
    public String cpf;
    public String numeroRegistro;
    public String numeroSeguranca;
    //endregion
}
