/*
 * Contract for the data gathered while registering a vehicle. It holds a VehicleDetailVO, three
 * VehicleRegisterPriceVO slots and an ordered list of RegisterPictureVO entries, which grows by
 * URL and shrinks by position. It extends Serializable, so for serialization to succeed,
 * implementations and the values they hold must also be serializable.
 */
package br.com.lorvazo.oficial.main.register;

import br.com.lorvazo.oficial.vo.vehicledetail.VehicleDetailVO;
import br.com.lorvazo.oficial.vo.vehicleregister.RegisterPictureVO;
import br.com.lorvazo.oficial.vo.vehicleregister.VehicleRegisterPriceVO;

import java.io.Serializable;
import java.util.ArrayList;

public interface VehicleRegisterData extends Serializable {

	public VehicleDetailVO getDetail();
	public void addPictureUrl(String pictureUrl);
	public void setDetail(VehicleDetailVO detail);
	public void setFirstPrice(VehicleRegisterPriceVO firstPrice);
	/**
	 * position is an index into the list returned by getPictures2.
	 */
	public void removePicture(int position);
	public VehicleRegisterPriceVO getFirstPrice();
	public void setSecondPrice(VehicleRegisterPriceVO secondPrice);
	public VehicleRegisterPriceVO getSecondPrice();
	public void setThirdPrice(VehicleRegisterPriceVO thirdPrice);
	public VehicleRegisterPriceVO getThirdPrice();
	public ArrayList<RegisterPictureVO> getPictures2();
}
