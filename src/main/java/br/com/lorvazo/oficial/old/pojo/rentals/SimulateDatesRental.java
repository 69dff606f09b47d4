/*
 * Announcement id with start and end dates kept as plain strings.
 */
package br.com.lorvazo.oficial.old.pojo.rentals;

public class SimulateDatesRental {
    public long rentalAnnouncementId;
    public String startDate;
    public String endDate;

}
