/*
 * Registration flow data shared between steps: the profile, the vehicle detail, and loading and
 * done flags that callers set and later read back.
 */
package br.com.lorvazo.oficial.main.register.state;

import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;
import br.com.lorvazo.oficial.vo.vehicledetail.VehicleDetailVO;

/**
 * State of registration
 */
public interface RegisterState {
  void setProfile(ProfileNewVO profile);
  void setVehicleDetail(VehicleDetailVO vehicleDetailVO);
  void setLoading(boolean loading);

  boolean isLoading();

  VehicleDetailVO getVehicleDetail();

  void setDone(boolean done);

  ProfileNewVO getProfile();

  boolean isDone();
}
