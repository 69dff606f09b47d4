/*
 * Static write and read routines that put a register Cnh into a Parcel and take it back out; read
 * must consume values in exactly the order write produced them, or every later field is shifted.
 */
package br.com.lorvazo.oficial.old.pojo.register;

import android.os.Parcel;

public class CnhParcelablePlease {

	public static void writeToParcel(Cnh target, Parcel dest, int flags) {
		dest.writeString(target.nomeMae);
		dest.writeString(target.dateEmissao);
		dest.writeString(target.nomeCondutor);
		dest.writeString(target.numeroRegistro);
		dest.writeString(target.validade);
		dest.writeString(target.categoria);
		dest.writeString(target.numeroSeguranca);
		// writeInt cannot carry null, so a flag byte comes first: 1 followed by the int when
		// pictureId is set, 0 alone when it is null.
		dest.writeByte((byte) (target.pictureId != null ? 0x1 : 0x0));
		if (target.pictureId != null) dest.writeInt(target.pictureId);
	}

	public static void readFromParcel(Cnh target, Parcel in) {
		target.nomeMae = in.readString();
		target.dateEmissao = in.readString();
		target.nomeCondutor = in.readString();
		target.numeroRegistro = in.readString();
		target.validade = in.readString();
		target.categoria = in.readString();
		target.numeroSeguranca = in.readString();
		// The flag decides whether an int follows; byte 0 leaves pictureId null and reads nothing
		// further.
		if (in.readByte() == 0x1) {     target.pictureId = in.readInt(); } else {     target.pictureId = null; }
	}
}
