/*
 * Keeps registration state in plain fields, with no validation. Each setter stores the value as
 * given, and the matching getter returns that same reference. Both flags start false, and the
 * profile and vehicle detail stay null until they are set, so callers must handle null before the
 * first set.
 */
package br.com.lorvazo.oficial.main.register.state;

import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;
import br.com.lorvazo.oficial.vo.vehicledetail.VehicleDetailVO;

public class RegisterStateImpl implements RegisterState {
  private VehicleDetailVO vehicleDetail;
  private ProfileNewVO profile;
  private boolean loading = false;
  private boolean done = false;

  @Override
  public boolean isLoading() {
    return loading;
  }

  @Override
  public void setLoading(boolean loading) {
    this.loading = loading;
  }

  @Override
  public VehicleDetailVO getVehicleDetail() {
    return vehicleDetail;
  }

  @Override
  public void setVehicleDetail(VehicleDetailVO vehicleDetail) {
    this.vehicleDetail = vehicleDetail;
  }

  @Override
  public ProfileNewVO getProfile() {
    return profile;
  }

  @Override
  public void setProfile(ProfileNewVO profile) {
    this.profile = profile;
  }

  @Override
  public boolean isDone() {
    return done;
  }

  @Override
  public void setDone(boolean done) {
    this.done = done;
  }
}
