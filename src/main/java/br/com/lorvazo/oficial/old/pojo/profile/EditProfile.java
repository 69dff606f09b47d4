package br.com.lorvazo.oficial.old.pojo.profile;

/**
 * Public mutable fields with no accessors; any of them may be null.
 */
public class EditProfile {

    //region Pojo - Attributes
    public String email;
    public String cpf;
    public String dateOfBirth;
    //endregion
}
