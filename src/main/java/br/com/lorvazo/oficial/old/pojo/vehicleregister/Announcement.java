package br.com.lorvazo.oficial.old.pojo.vehicleregister;

/**
 * The announcement of a registered car; the same as old.vo.detail.Announcement.
 */
public class Announcement extends br.com.lorvazo.oficial.old.vo.detail.Announcement {
}
