/*
 * Rental request notification payload that inherits the rental id and adds the owner credit, read
 * from the JSON key "OwnerCredit" as a String, not a number.
 */
package br.com.lorvazo.oficial.vo.notification;

import com.google.gson.annotations.SerializedName;

public class NotificationRentalRequestVO extends NotificationBaseVO {

	@SerializedName(value="OwnerCredit") private String ownerCredit;

	public String getOwnerCredit() {
		return ownerCredit;
	}

	public void setOwnerCredit(String ownerCredit) {
		this.ownerCredit = ownerCredit;
	}
	
	
}
