/*
 * Contract for a location entry made of a LocationVO plus a label string and a note string, each
 * with its own setter and getter.
 */
package br.com.lorvazo.oficial.main.location;

import br.com.lorvazo.oficial.vo.vehicledetail.LocationVO;

public interface LocationInfo {
	
	public LocationVO getLocation();
	public void setLocation(LocationVO location);
	public void setLabel(String label);
	public String getLabel();
	public void setNote(String note);
	public String getNote();

}
