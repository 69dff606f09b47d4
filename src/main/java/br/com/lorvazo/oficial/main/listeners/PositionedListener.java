/*
 * Callback receiving a selected item together with its list position.
 */
package br.com.lorvazo.oficial.main.listeners;

public interface PositionedListener<VO> {
    
    void onItemSelected(int position, VO vo);

}
