/*
 * Base for notification payloads: holds the rental id, which Gson maps from the JSON key
 * "RentalId" and which subclasses inherit.
 */
package br.com.lorvazo.oficial.vo.notification;

import com.google.gson.annotations.SerializedName;

public class NotificationBaseVO{
	@SerializedName(value="RentalId") protected String rentalId;

	public String getRentalId() {
		return rentalId;
	}

	public void setRentalId(String rentalId) {
		this.rentalId = rentalId;
	}
	
	
}
