package br.com.lorvazo.oficial.vo.dashboard;

import java.io.Serializable;

/**
 * Owner of a vehicle in the dashboard list.
 */
public class OwnerDashboardVO implements Serializable {
}
