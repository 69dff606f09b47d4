/*
 * Holds one saved credit card: id, number, deleted flag, network and name carry explicit JSON
 * keys, while expiry and security code fields have no @SerializedName. A nested enum maps network
 * names to constants, and its lookup rewrites the name of OTHER, a value shared by every caller.
 */
package br.com.lorvazo.oficial.vo.profileregister_new;

import br.com.lorvazo.oficial.util2.StringUtils2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OwnCreditCardVO implements Serializable {
    @SerializedName(value = "id") private int id;
    @SerializedName(value = "number") private String number      =null;
    @SerializedName(value = "deleted")private boolean deleted;
    @SerializedName(value = "network")private String network;
    @SerializedName(value = "name")private String name;

    private String monthExpire;
    private String yearExpire;
    private String securityCode;

    /**
     * Not derived from network anywhere in this class; it changes only through setNetworkEnum.
     */
    NetworkEnum networkEnum;

    public OwnCreditCardVO(){

    }
    /**
     * Leaves deleted false and name, expiry, security code and networkEnum null.
     */
    public OwnCreditCardVO(int id, String number, String network) {
        this.id = id;
        this.number = number;
        this.network = network;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Returns the same field as isDeleted.
     */
    public boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public OwnCreditCardVO.NetworkEnum getNetworkEnum() {
        return networkEnum;
    }

    public void setNetworkEnum(OwnCreditCardVO.NetworkEnum networkEnum) {
        this.networkEnum = networkEnum;
    }

    public String getName() {
        return name;
    }
    public static enum NetworkEnum implements Serializable{
        VISA("visa"), MASTERCARD("mastercard"), OTHER("");
        String name;

        NetworkEnum(String name) {
            this.name = name;
        }

        /**
         * Whatever constant it is called on, it overwrites the name of OTHER, so the new name is
         * global and is seen by later lookups and getName calls.
         */
        public void setOtherNetworkName(String otherNetworkName) {
            OTHER.name=otherNetworkName;
        }

        public String getName() {
            return name;
        }

        /**
         * name must be non-null because it is lowercased first; e.g. "VISA" becomes "visa" and
         * returns VISA, while a first lookup of "Elo" becomes "elo", matches nothing, sets OTHER's
         * name to "elo" and returns OTHER.
         */
        public static NetworkEnum getNetworkByName(String name){
            name = name.toLowerCase();
            for(NetworkEnum n: NetworkEnum.values()){
                if(StringUtils2.equalsSafe(n.name,name)){
                    return n;
                }
            }
            OTHER.setOtherNetworkName(name);
            return OTHER;
        }
    }

    public void setName(String nome) {
        name=nome;
    }

    public String getMonthExpire() {
        return monthExpire;
    }

    public void setMonthExpire(String monthExpire) {
        this.monthExpire = monthExpire;
    }

    public String getYearExpire() {
        return yearExpire;
    }

    public void setYearExpire(String yearExpire) {
        this.yearExpire = yearExpire;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }
}
