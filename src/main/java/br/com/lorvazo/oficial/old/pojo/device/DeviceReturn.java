/*
 * Declares an empty type with no fields or methods, so its instances carry no data.
 */
package br.com.lorvazo.oficial.old.pojo.device;

public class DeviceReturn {
}
