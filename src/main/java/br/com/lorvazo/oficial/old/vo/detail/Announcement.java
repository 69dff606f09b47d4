package br.com.lorvazo.oficial.old.vo.detail;

import java.io.Serializable;

/**
 * The announcement of a car; active while the car is offered for rent.
 */
public class Announcement implements Serializable {
	private boolean active;

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}
}
