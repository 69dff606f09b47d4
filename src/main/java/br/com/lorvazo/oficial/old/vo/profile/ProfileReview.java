/*
 * Serializable value object for one profile review. It holds who wrote it (facebookId, name,
 * fullName), a car title, a date string, a star count and the review text. Each field is read and
 * written only through its getter and setter, with no checks.
 */
package br.com.lorvazo.oficial.old.vo.profile;

import java.io.Serializable;

public class ProfileReview implements Serializable {

  private String facebookId;
  private String titleCar;
  private String name;
  private String fullName;
  private String dateReview;
  /**
   * No range is enforced, so any int, including zero or a negative number, is stored as given.
   */
  private int numberStars;
  private String descReview;

  public String getFacebookId() {
    return facebookId;
  }

  public void setFacebookId(String facebookId) {
    this.facebookId = facebookId;
  }

  public String getTitleCar() {
    return titleCar;
  }

  public void setTitleCar(String titleCar) {
    this.titleCar = titleCar;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getFullName() {
    return fullName;
  }

  public void setFullName(String fullName) {
    this.fullName = fullName;
  }

  public String getDateReview() {
    return dateReview;
  }

  public void setDateReview(String dateReview) {
    this.dateReview = dateReview;
  }

  public int getNumberStars() {
    return numberStars;
  }

  public void setNumberStars(int numberStars) {
    this.numberStars = numberStars;
  }

  public String getDescReview() {
    return descReview;
  }

  public void setDescReview(String descReview) {
    this.descReview = descReview;
  }
}
