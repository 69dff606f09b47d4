package br.com.lorvazo.oficial.vo.dashboard;

import java.io.Serializable;

/**
 * Review left by the owner or the driver when a rental closes.
 */
public class OwnerDriverReviewVO implements Serializable {
}
