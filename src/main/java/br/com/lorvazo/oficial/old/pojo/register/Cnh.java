/*
 * Parcelable license record with the same eight fields as profile.Cnh, used to pass the data
 * between Android components and to turn it into the profile model through convert. Writing and
 * reading are delegated to CnhParcelablePlease, which reaches the protected fields directly from
 * the same package, so the order of calls in that class defines the parcel layout.
 */
package br.com.lorvazo.oficial.old.pojo.register;

import android.os.Parcel;
import android.os.Parcelable;

public class Cnh implements Parcelable {

    /**
     * Android looks up this public static CREATOR by name when unparceling; it makes an empty Cnh
     * and lets CnhParcelablePlease fill it in the order writeToParcel used.
     */
    public static final Parcelable.Creator<Cnh> CREATOR = new Parcelable.Creator<Cnh>() {
        @Override
        public Cnh createFromParcel(Parcel source) {
            Cnh target = new Cnh();
            CnhParcelablePlease.readFromParcel(target, source);
            return target;
        }

        @Override
        public Cnh[] newArray(int size) {
            // The array holds only nulls; the platform fills the slots afterwards.
            return new Cnh[size];
        }
    };

    //region Pojo - Atributes
    protected String nomeMae;
    protected String dateEmissao;
    protected String nomeCondutor;
    protected String numeroRegistro;
    protected String validade;
    protected String categoria;
    protected String numeroSeguranca;
    /**
     * Nullable Integer, which is why the parcel code writes a presence byte before it.
     */
    protected Integer pictureId;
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

    //region Pojo - Parcelable
    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        CnhParcelablePlease.writeToParcel(this, dest, flags);
    }
    //endregion

    //region Pojo - Convert
    public br.com.lorvazo.oficial.old.pojo.profile.Cnh convert() {
        // Builds a new profile.Cnh and copies each of the eight fields one to one; Strings and
        // Integer are immutable, so sharing these references between the two objects is harmless.
        br.com.lorvazo.oficial.old.pojo.profile.Cnh convert = new br.com.lorvazo.oficial.old.pojo.profile.Cnh();
        convert.setCategoria(categoria);
        convert.setDateEmissao(dateEmissao);
        convert.setNomeCondutor(nomeCondutor);
        convert.setNomeMae(nomeMae);
        convert.setNumeroRegistro(numeroRegistro);
        convert.setNumeroSeguranca(numeroSeguranca);
        convert.setValidade(validade);
        convert.setPictureId(pictureId);
        return convert;
    }
    //endregion
}
