/*
 * Serializable record of license fields, all kept as strings except an integer picture id, and
 * filled in only through setters. register.Cnh.convert builds instances of this class by copying
 * its own eight fields one by one, so a field added here needs a matching line there.
 */
package br.com.lorvazo.oficial.old.pojo.profile;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field makes previously serialized instances unreadable.
 */
public class Cnh implements Serializable{

    //region Pojo - Atributes
    private String nomeMae;
    /**
     * Date-like values such as dateEmissao and validade are unparsed text, so their format is
     * whatever the caller supplied.
     */
    private String dateEmissao;
    private String nomeCondutor;
    private String numeroRegistro;
    private String validade;
    private String categoria;
    private String numeroSeguranca;
    /**
     * Integer rather than int, so a record without a picture keeps null here instead of 0.
     */
    private Integer pictureId;
    //endregion

    //region Pojo - Getters
    public String getNomeMae() {
        return nomeMae;
    }

    public void setNomeMae(String nomeMae) {
        this.nomeMae = nomeMae;
    }

    public String getDateEmissao() {
        return dateEmissao;
    }

    public void setDateEmissao(String dateEmissao) {
        this.dateEmissao = dateEmissao;
    }

    public String getNomeCondutor() {
        return nomeCondutor;
    }

    public void setNomeCondutor(String nomeCondutor) {
        this.nomeCondutor = nomeCondutor;
    }

    public String getNumeroRegistro() {
        return numeroRegistro;
    }

    public void setNumeroRegistro(String numeroRegistro) {
        this.numeroRegistro = numeroRegistro;
    }

    public String getValidade() {
        return validade;
    }

    public void setValidade(String validade) {
        this.validade = validade;
    }

    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    public String getNumeroSeguranca() {
        return numeroSeguranca;
    }

    public void setNumeroSeguranca(String numeroSeguranca) {
        this.numeroSeguranca = numeroSeguranca;
    }

    public Integer getPictureId() {
        return pictureId;
    }

    public void setPictureId(Integer pictureId) {
        this.pictureId = pictureId;
    }
    //endregion
}
