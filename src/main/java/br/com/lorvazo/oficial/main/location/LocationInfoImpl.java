/*
 * Holds a LocationVO, a label and a note in three independent fields. Each getter returns the
 * value its setter last stored, or null if that setter was never called. No validation is applied,
 * so empty or null strings are kept as given.
 */
package br.com.lorvazo.oficial.main.location;

import br.com.lorvazo.oficial.vo.vehicledetail.LocationVO;

public class LocationInfoImpl implements LocationInfo{
	
	private LocationVO location;
	private String label;
	private String note;

	public LocationVO getLocation() {
		return location;
	}
	
	public void setLocation(LocationVO location) {
		this.location = location;
	}
	
	public String getLabel() {
		return label;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}
	
	public String getNote() {
		return note;
	}
	
	public void setNote(String note) {
		this.note = note;
	}

}
