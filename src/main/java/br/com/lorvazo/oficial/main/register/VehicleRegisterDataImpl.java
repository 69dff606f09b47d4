/*
 * Collects a vehicle detail, three prices and one picture list for a registration. Setting the
 * detail seeds the list with one entry for each PictureVO in the detail's description.
 * addPictureUrl then appends entries that carry only a URL, so existing pictures and added URLs
 * share one ordering. getPictures2 returns that same live list, and removePicture deletes entries
 * from it by index.
 */
package br.com.lorvazo.oficial.main.register;

import br.com.lorvazo.oficial.vo.vehicledetail.PictureVO;
import br.com.lorvazo.oficial.vo.vehicledetail.VehicleDetailVO;
import br.com.lorvazo.oficial.vo.vehicleregister.RegisterPictureVO;
import br.com.lorvazo.oficial.vo.vehicleregister.VehicleRegisterPriceVO;

import java.util.ArrayList;

public class VehicleRegisterDataImpl implements VehicleRegisterData {
	
	private VehicleDetailVO detail;
	private VehicleRegisterPriceVO firstPrice;
	private VehicleRegisterPriceVO secondPrice;
	private VehicleRegisterPriceVO thirdPrice;
	/**
	 * Starts empty and is never replaced, so the list returned by getPictures2 reflects every
	 * later add and removal.
	 */
	private ArrayList<RegisterPictureVO> pictures = new ArrayList<RegisterPictureVO>();
	
	
	
	/**
	 * Appends rather than replaces, so calling setDetail twice with pictures puts the second
	 * detail's pictures after the first's. Example: a detail with 3 pictures followed by one
	 * addPictureUrl gives 4 entries, with indexes 0 to 2 holding PictureVOs and index 3 holding
	 * only the URL.
	 */
	private void loadPictures(){
		// This local variable shadows the field, which is reached as this.pictures in the loop.
		ArrayList<PictureVO> pictures = detail.getDescription().getPictures();
		int tofor = pictures.size();
		for(int i=0;i<tofor;i++){
			this.pictures.add(new RegisterPictureVO(pictures.get(i),null));
		}
	}

	public VehicleDetailVO getDetail() {
		return detail;
	}
	public void setDetail(VehicleDetailVO detail) {
		this.detail = detail;
		// The detail itself must not be null, because getDescription is called on it before any
		// check. A null description, a null picture list or an empty picture list skips loading.
		if(this.detail.getDescription()!=null && this.detail.getDescription().getPictures()!=null &&
				!this.detail.getDescription().getPictures().isEmpty()){
			loadPictures();
		}
	}
	
	/* (non-Javadoc)
	 * @see br.com.lorvazo.oficial.main.register.VehicleRegisterData#getFirstPrice()
	 */
	public VehicleRegisterPriceVO getFirstPrice() {
		return firstPrice;
	}
	
	/* (non-Javadoc)
	 * @see br.com.lorvazo.oficial.main.register.VehicleRegisterData#setFirstPrice(br.com.lorvazo.oficial.vo.vehicleregister.VehicleRegisterPriceVO)
	 */
	public void setFirstPrice(VehicleRegisterPriceVO firstPrice) {
		this.firstPrice = firstPrice;
	}
	
	/* (non-Javadoc)
	 * @see br.com.lorvazo.oficial.main.register.VehicleRegisterData#getSecondPrice()
	 */
	public VehicleRegisterPriceVO getSecondPrice() {
		return secondPrice;
	}
	
	/* (non-Javadoc)
	 * @see br.com.lorvazo.oficial.main.register.VehicleRegisterData#setSecondPrice(br.com.lorvazo.oficial.vo.vehicleregister.VehicleRegisterPriceVO)
	 */
	public void setSecondPrice(VehicleRegisterPriceVO secondPrice) {
		this.secondPrice = secondPrice;
	}
	
	/* (non-Javadoc)
	 * @see br.com.lorvazo.oficial.main.register.VehicleRegisterData#getThirdPrice()
	 */
	public VehicleRegisterPriceVO getThirdPrice() {
		return thirdPrice;
	}
	
	/* (non-Javadoc)
	 * @see br.com.lorvazo.oficial.main.register.VehicleRegisterData#setThirdPrice(br.com.lorvazo.oficial.vo.vehicleregister.VehicleRegisterPriceVO)
	 */
	public void setThirdPrice(VehicleRegisterPriceVO thirdPrice) {
		this.thirdPrice = thirdPrice;
	}
	
	/* (non-Javadoc)
	 * @see br.com.lorvazo.oficial.main.register.VehicleRegisterData#addPictureUrl(java.lang.String)
	 */
	public void addPictureUrl(String pictureUrl) {
		// A null URL is ignored, but an empty string is still added as an entry.
		if(pictureUrl!=null){
				pictures.add(new RegisterPictureVO(null,pictureUrl));
			
		}
	}
	
	
	/* (non-Javadoc)
	 * @see br.com.lorvazo.oficial.main.register.VehicleRegisterData#getPictures2()
	 */
	public ArrayList<RegisterPictureVO> getPictures2() {
		return pictures;
	}
	
	/* (non-Javadoc)
	 * @see br.com.lorvazo.oficial.main.register.VehicleRegisterData#removePicture(int)
	 */
	public void removePicture(int position) {
		// ArrayList.remove(int) shifts later entries down by one and throws
		// IndexOutOfBoundsException for a position outside 0 to size-1.
		this.pictures.remove(position);
	}

}
