/*
 * Plain data holder with two public string fields, ownerCpf and renavam.
 */
package br.com.lorvazo.oficial.old.pojo.vehicles;

public class AddVehicle {

    public String ownerCpf;
    public String renavam;

}
