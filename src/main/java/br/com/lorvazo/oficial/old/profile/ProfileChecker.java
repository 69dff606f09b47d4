/*
 * Answers completeness questions about a profile that may be null; each check returns false when
 * no profile was given.
 */
package br.com.lorvazo.oficial.old.profile;

import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

public class ProfileChecker {
  ProfileNewVO profile;

  boolean present = false;

  public ProfileChecker(ProfileNewVO profile) {
    this.profile = profile;
    present = profile != null;

    if (present) {
    }
  }

  public boolean isPresent() {
    return present;
  }

  public boolean isBasicInfoComplete() {
    return present &&
        profile.getEmail() != null &&
        profile.getCpf() != null &&
        profile.getDateOfBirth() != null;
  }

  public boolean isDriverLicenseComplete() {
    // Once isHasDriverProfile is true, getDriverProfile and getCnh are used without null checks,
    // so both must be set whenever that flag is true.
    return present && profile.isHasDriverProfile() &&
        profile.getDriverProfile().getCnh().getPictureId() != null;
  }

  public boolean isPhoneVerified() {
    // Requires a phone number that is present and marked verified.
    return present && profile.getPhoneNumber() != null &&
        profile.getPhoneNumber().isVerified();
  }
}
