/*
 * Pairs a rental id with a message body, both set by the constructor and exposed as public fields.
 */
package br.com.lorvazo.oficial.vo.dashboard;

public class CancelRentalVO {
    public int rentalId;
    public String messageBody;

    public CancelRentalVO(int rentalId, String messageBody) {
        this.rentalId = rentalId;
        this.messageBody = messageBody;
    }
}
