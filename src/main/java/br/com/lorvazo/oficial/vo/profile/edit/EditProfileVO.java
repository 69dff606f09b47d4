/*
 * Holds the CPF, birth date and e-mail sent in a profile edit, all as unvalidated strings.
 */
package br.com.lorvazo.oficial.vo.profile.edit;

import java.io.Serializable;

/**
 * Body of the personal data edit: CPF, birth date and e-mail.
 */
public class EditProfileVO implements Serializable {

    protected String cpf;
    /**
     * Kept as a string whose format is whatever the caller passes.
     */
    protected String dateOfBirth;
    protected String email;

    public EditProfileVO() {
    }

    /**
     * Fills all three fields at once; the no-argument constructor leaves them null until the
     * setters run.
     */
    public EditProfileVO(String cpf, String dateOfBirth, String email) {
        this.cpf = cpf;
        this.dateOfBirth = dateOfBirth;
        this.email = email;
    }

    public String getCpf() {
        return cpf;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

}
