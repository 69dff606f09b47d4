/*
 * Holds a vehicle owner's profile as a plain data object nested in Rental through its owner field.
 * Its fields are the same as those of Driver, field for field, but the two types are unrelated, so
 * a value of one can't be passed where the other is expected. Every field carries Gson's Expose
 * annotation, so an annotation-only Gson still reads and writes them all. The accessors store and
 * return values without checks, and the Serializable marker lets Java serialization write the
 * nested address and review along with the rest.
 */
package br.com.lorvazo.oficial.old.pojo.messages;

import br.com.lorvazo.oficial.vo.vehicledetail.AddressVO;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Owner implements Serializable {

	/**
	 * Java serialization writes this nested object as well, so AddressVO has to be serializable
	 * for an Owner to be written.
	 */
	@Expose
	private AddressVO address;
	
	@Expose
	private String phoneNumber;
	
	@Expose
	private Review review;
	
	@Expose
	private String facebookId;
	
	@Expose
	private String name;
	
	@Expose
	private String email;
	
	@Expose
	private String cpf;
	
	@Expose
	private String fullName;
	
	/**
	 * Primitive, so an owner missing from the payload or lacking an id reads back as 0.
	 */
	@Expose
	private int id;
	
	@Expose
	private String cnh;
	
	/**
	 * Defaults to false, so an absent key can't be told apart from a sent false.
	 */
	@Expose
	private boolean male;
	
	/**
	 * Stored as text with no parsing, so any format passes through.
	 */
	@Expose
	private String dateRegistered;


    /**
     * The no-argument constructor gives Gson a way to build the object, leaving unsent fields at
     * their Java defaults.
     */
    public Owner() {
    }


	/**
	 * @param address the address to set
	 */
	public void setAddress(AddressVO address) {
		this.address = address;
	}


	/**
	 * @param phoneNumber the phoneNumber to set
	 */
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}


	/**
	 * @param review the review to set
	 */
	public void setReview(Review review) {
		this.review = review;
	}


	/**
	 * @param facebookId the facebookId to set
	 */
	public void setFacebookId(String facebookId) {
		this.facebookId = facebookId;
	}


	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}


	/**
	 * @param cpf the cpf to set
	 */
	public void setCpf(String cpf) {
		this.cpf = cpf;
	}


	/**
	 * @param fullName the fullName to set
	 */
	public void setFullName(String fullName) {
		this.fullName = fullName;
	}


	/**
	 * @param id the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}


	/**
	 * @param cnh the cnh to set
	 */
	public void setCnh(String cnh) {
		this.cnh = cnh;
	}


	/**
	 * @param email the email to set
	 */
	public void setEmail(String email) {
		this.email = email;
	}


	/**
	 * @param male the male to set
	 */
	public void setMale(boolean male) {
		this.male = male;
	}


	/**
	 * @param dateRegistered the dateRegistered to set
	 */
	public void setDateRegistered(String dateRegistered) {
		this.dateRegistered = dateRegistered;
	}


	/**
	 * @return the address
	 */
	public AddressVO getAddress() {
		return address;
	}


	/**
	 * @return the phoneNumber
	 */
	public String getPhoneNumber() {
		return phoneNumber;
	}


	/**
	 * @return the review
	 */
	public Review getReview() {
		return review;
	}


	/**
	 * @return the facebookId
	 */
	public String getFacebookId() {
		return facebookId;
	}


	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}


	/**
	 * @return the cpf
	 */
	public String getCpf() {
		return cpf;
	}


	/**
	 * @return the fullName
	 */
	public String getFullName() {
		return fullName;
	}


	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}


	/**
	 * @return the cnh
	 */
	public String getCnh() {
		return cnh;
	}


	/**
	 * @return the email
	 */
	public String getEmail() {
		return email;
	}


	/**
	 * @return the male
	 */
	public boolean isMale() {
		return male;
	}


	/**
	 * @return the dateRegistered
	 */
	public String getDateRegistered() {
		return dateRegistered;
	}
	

}
