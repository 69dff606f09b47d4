/*
 * Holds a driver's profile as a plain data object that other objects embed, such as Rental through
 * its driver field. Every field is marked with Gson's Expose, so a Gson instance built to skip
 * unannotated fields still reads and writes all of them. Each setter stores its argument unchanged
 * and each getter returns it, with no checks. Implementing Serializable means Java serialization
 * writes the whole object, including the nested address and review.
 */
package br.com.lorvazo.oficial.old.pojo.messages;

import br.com.lorvazo.oficial.vo.vehicledetail.AddressVO;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Driver implements Serializable {


	/**
	 * Java serialization of a Driver writes this object too, so AddressVO must be serializable for
	 * writing a Driver to succeed; Review, the other nested type here, is.
	 */
	@Expose
	private AddressVO address;
	
	@Expose
	private String phoneNumber;
	
	/**
	 * Carries the count, response rate and minutes-to-answer figures from Review, not a star
	 * rating.
	 */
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
	 * Primitive, so it reads 0 rather than null when the JSON omits it; callers can't tell a
	 * missing id from an id of 0.
	 */
	@Expose
	private int id;
	
	@Expose
	private String cnh;
	
	/**
	 * Defaults to false, so a payload without this key yields the same value as one that sends
	 * false.
	 */
	@Expose
	private boolean male;
	
	/**
	 * Kept as raw text and never parsed here, so no date format is enforced.
	 */
	@Expose
	private String dateRegistered;


	/**
	 * The explicit no-argument constructor lets Gson create an instance through it, so the field
	 * defaults above apply to keys the JSON leaves out.
	 */
	public Driver() {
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
