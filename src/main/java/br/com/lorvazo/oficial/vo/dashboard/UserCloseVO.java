package br.com.lorvazo.oficial.vo.dashboard;

import java.io.Serializable;

/**
 * Closing data of a rental as filled in by the user.
 */
public class UserCloseVO implements Serializable {
}
