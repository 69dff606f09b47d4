/*
 * A Parcelable holder of seven string fields with plain getters and setters. Writing to and
 * reading from a Parcel is handed to CnhDashboardVOParcelablePlease. That helper reaches the
 * protected fields directly because it sits in the same package. CREATOR builds an empty instance
 * and then lets the helper fill it in.
 */
package br.com.lorvazo.oficial.vo.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

public class CnhDashboardVO implements Parcelable {
    /**
     * Protected, so the same-package parcel helper can read and assign the fields without setters.
     */
    protected String nomeMae;
    protected String dateEmissao;
    protected String nomeCondutor;
    protected String numeroRegistro;
    protected String validade;
    protected String categoria;
    protected String numeroSeguranca;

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

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild instances; it needs the implicit no-arg
     * constructor, so adding another constructor requires keeping one.
     */
    public static final Creator<CnhDashboardVO> CREATOR = new Creator<CnhDashboardVO>() {
        public CnhDashboardVO createFromParcel(Parcel source) {
            CnhDashboardVO target = new CnhDashboardVO();
            CnhDashboardVOParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public CnhDashboardVO[] newArray(int size) {
            return new CnhDashboardVO[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The helper sets the field order, which readFromParcel must match.
        CnhDashboardVOParcelablePlease.writeToParcel(this, dest, flags);
    }
}
