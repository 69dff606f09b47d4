/*
 * Copies the seven CnhDashboardVO strings to and from a Parcel in one fixed order. A Parcel is
 * read sequentially, so both methods must list the fields in the same order. Adding, removing or
 * reordering a field in only one of them shifts every later value.
 */
package br.com.lorvazo.oficial.vo.dashboard;

import android.os.Parcel;

public class CnhDashboardVOParcelablePlease {
    public static void writeToParcel(CnhDashboardVO target, Parcel dest, int flags) {
        dest.writeString(target.nomeMae);
        dest.writeString(target.dateEmissao);
        dest.writeString(target.nomeCondutor);
        dest.writeString(target.numeroRegistro);
        dest.writeString(target.validade);
        dest.writeString(target.categoria);
        dest.writeString(target.numeroSeguranca);
    }

    public static void readFromParcel(CnhDashboardVO target, Parcel source) {
        // Null strings survive the round trip because writeString and readString support null.
        target.nomeMae = (String) source.readString();
        target.dateEmissao = (String) source.readString();
        target.nomeCondutor = (String) source.readString();
        target.numeroRegistro = (String) source.readString();
        target.validade = (String) source.readString();
        target.categoria = (String) source.readString();
        target.numeroSeguranca = (String) source.readString();
    }
}
