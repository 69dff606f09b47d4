package br.com.lorvazo.oficial.vo.vehicledetail;

import java.io.Serializable;

/**
 * Owner of a car as the vehicle detail gives it.
 */
public class OwnerVO implements Serializable {

    protected boolean hasBankAccount;

    public OwnerVO() {
    }

    public boolean isHasBankAccount() {
        return hasBankAccount;
    }

    public void setHasBankAccount(boolean hasBankAccount) {
        this.hasBankAccount = hasBankAccount;
    }

}
