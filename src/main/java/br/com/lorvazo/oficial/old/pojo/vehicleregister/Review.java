package br.com.lorvazo.oficial.old.pojo.vehicleregister;

/**
 * Review summary of a registered car; the same as old.vo.Review.
 */
public class Review extends br.com.lorvazo.oficial.old.vo.Review {
}
