/*
 * A Retrofit 1 interface for the signed-in user's profile: devices, credit cards, bank accounts,
 * social login, documents, phone number checks, address, CNH data and media. Every method is
 * asynchronous and delivers its result through its Callback. Newer routes use PUT with a JSON
 * body, while routes under /me/profile use POST even for reads and deletions. uploadPictures sends
 * a file as multipart and returns PictureVO entries, while the media PUT calls take a PictureVO
 * body.
 */
package br.com.lorvazo.oficial.repository.endpoints;

import br.com.lorvazo.oficial.old.pojo.profile.EditProfile;
import br.com.lorvazo.oficial.vo.device.DeviceVO;
import br.com.lorvazo.oficial.vo.profile.BankAccountVO;
import br.com.lorvazo.oficial.vo.profile.TypeVO;
import br.com.lorvazo.oficial.vo.profile.auth.AuthTokenVO;
import br.com.lorvazo.oficial.vo.profile.auth.FacebookAuthVO;
import br.com.lorvazo.oficial.vo.profile.auth.LinkedinAuthVO;
import br.com.lorvazo.oficial.vo.profile.edit.EditProfileVO;
import br.com.lorvazo.oficial.vo.profileregister_new.CNHVO;
import br.com.lorvazo.oficial.vo.profileregister_new.OwnCreditCardVO;
import br.com.lorvazo.oficial.vo.profileregister_new.OwnDocumentsVO;
import br.com.lorvazo.oficial.vo.profileregister_new.PersonalDataVO;
import br.com.lorvazo.oficial.vo.profileregister_new.PhoneNumberVO;
import br.com.lorvazo.oficial.vo.profileregister_new.PictureVO;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;
import br.com.lorvazo.oficial.vo.vehicledetail.AddressVO;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.mime.TypedFile;

public interface ProfileEndPoint {

    @DELETE("/me/devices/{guid}")
    void deleteDevice(@Path("guid") String guid, Callback<Void> callback);

    @POST("/me/devices")
    void addDevice(@Body DeviceVO deviceVO, Callback<Void> callback);

    @POST("/me/profile")
    void profile(Callback<ProfileNewVO> profileNewVO);

    /**
     * This path takes three overloads, profileEdit twice and profileEditComplete, and the argument
     * type decides which object is serialized as the body.
     */
    @POST("/me/profile/edit")
    void profileEdit(@Body EditProfile profile, Callback<ProfileNewVO> profileNewVO);

    @POST("/me/profile/edit")
    void profileEdit(@Body EditProfileVO profile, Callback<ProfileNewVO> profileNewVO);

    @POST("/me/profile/creditCards/add")
    void creditCardAdd(@Body OwnCreditCardVO param, Callback<OwnCreditCardVO> creditcardVO);

    /**
     * Deletion is a POST to a per-id path rather than an HTTP DELETE, and it answers with an
     * OwnCreditCardVO.
     */
    @POST("/me/profile/creditCards/{id}/delete")
    void deleteCreditCards(@Path("id") int id, Callback<OwnCreditCardVO> removeCreditcardVO);

    /**
     * The card list is fetched with a POST that has no body.
     */
    @POST("/me/profile/creditCards/all")
    void creditCards(Callback<ArrayList<OwnCreditCardVO>> getAllCreditcardVO);

    @POST("/me/profile/bankAccounts/add")
    void addAccount(@Body BankAccountVO param, Callback<Void> callback);


    @GET("/me/bank-accounts")
    void bankAccounts(@Body Callback<ArrayList<BankAccountVO>> callback);

    @GET("/me")
    void getProfile(Callback<ProfileNewVO> profileVO);

    /**
     * Both social logins send provider data as the body and receive an AuthTokenVO.
     */
    @POST("/auth/facebook/login")
    void authFacebook(@Body FacebookAuthVO param, Callback<AuthTokenVO> authTokeon);

    @POST("/auth/linkedin/login")
    void authLinkedin(@Body LinkedinAuthVO linkedin, Callback<AuthTokenVO> authTokeon);

    /**
     * This upload puts the file in a part named FILES, whereas uploadPictures uses a part named
     * file.
     */
    @Multipart
    @POST("/me/profile/driver/uploadCNHPictures")
    void uploadCNHPicture(@Part("FILES") TypedFile media, Callback<Void> vAllMyDocumentsVO);

    /**
     * The callback gets the raw Retrofit Response rather than a parsed body.
     */
    @POST("/me/profile/delete")
    void deleteProfile(Callback<Response> param);

    /**
     * Lists bank accounts through POST on the older profile route, next to the GET route above.
     */
    @POST("/me/profile/bankAccounts/all")
    void banksAccountsAll(Callback<ArrayList<BankAccountVO>> bankAccountBankAccountVO);

    @PUT("/me/personal-data")
    void updateProfilePersonalData(@Body PersonalDataVO profileNewVO, Callback<Void> response);

    /**
     * The passport and CPF updates both send an OwnDocumentsVO, each to its own document path.
     */
    @PUT("/me/documents/passport")
    void updateProfilePassaport(@Body OwnDocumentsVO profileNewVO, Callback<Void> response);

    @PUT("/me/documents/cpf")
    void updateProfileCPF(@Body OwnDocumentsVO param,Callback<Void>profileNewVO);

    @PUT("/me/phone-number")
    void updatePhoneNumber(@Body PhoneNumberVO phoneNumberVO,Callback<Void>profileNewVO);

    /**
     * Takes the same PhoneNumberVO body as updatePhoneNumber but sends it to the /code subpath.
     */
    @PUT("/me/phone-number/code")
    void validatePhoneNumberCode(@Body PhoneNumberVO phoneNumberVO, Callback<Void> response);

    @PUT("/me/address")
    void updateAddress(@Body AddressVO addressVO, Callback<Void>profileNewVO);

    @PUT("/me/cnh")
    void updateCNHInfo(@Body CNHVO cnhvo,Callback<Void>profileNewVO);

    @PUT("/me/cnh/media")
    void updateCNHPictures(@Body PictureVO pictureVO,Callback<Void>profileNewVO);

    /**
     * updatePassportPictures and updateRegisterSelfie both PUT a PictureVO to /me/media and differ
     * only in name.
     */
    @PUT("/me/media")
    void updatePassportPictures(@Body PictureVO pictureVO, Callback<Void> response);

    @PUT("/me/media")
    void updateRegisterSelfie(@Body PictureVO pictureVO,Callback<Void> response);

    /**
     * The response is a list of PictureVO even though a single file part is sent.
     */
    @Multipart
    @POST("/media/picture")
    void uploadPictures(@Part("file") TypedFile file, Callback<ArrayList<PictureVO>> picturesIDVO);

    @PUT("/me/type")
    void updateType(@Body TypeVO pictureVO,Callback<Void> response);

    @POST("/me/profile/edit")
    void profileEditComplete(@Body ProfileNewVO profileNewVO, Callback<ProfileNewVO> response);

    /**
     * Sends a PUT with no body.
     */
    @PUT("/me/terms")
    void acceptTerms(Callback<Void> response);

}
