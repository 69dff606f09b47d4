package br.com.lorvazo.oficial.old.vo.detail;

import br.com.lorvazo.oficial.vo.vehicledetail.DescriptionVO;

/**
 * Description of a car (model, year, features...); the same as DescriptionVO.
 */
public class Description extends DescriptionVO {
}
