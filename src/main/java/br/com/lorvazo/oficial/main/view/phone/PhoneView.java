/*
 * Display callbacks for the phone code and number steps; it does not extend BaseView.
 */
package br.com.lorvazo.oficial.main.view.phone;

public interface PhoneView {

    void showCodeSent();
    void showCodeError();

    void showPhone(String phoneNumber);
    void showPhoneConfirmed();
    void showPhoneDeleted();
}
