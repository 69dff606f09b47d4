package br.com.lorvazo.oficial.old.pojo.profile;

import java.io.Serializable;

/**
 * The driver part of a profile: its id, CPF, CNH and whether the CNH has been verified.
 */
public class DriverProfile implements Serializable {
    private int id;
    private String cpf;
    private Cnh cnh;
    private boolean cnhVerified;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCpf() {
        return cpf;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public Cnh getCnh() {
        return cnh;
    }

    public void setCnh(Cnh cnh) {
        this.cnh = cnh;
    }

    public boolean getCnhVerified() {
        return cnhVerified;
    }

    public void setCnhVerified(boolean cnhVerified) {
        this.cnhVerified = cnhVerified;
    }
}
