package br.com.lorvazo.oficial.old.vo;

import java.io.Serializable;

/**
 * An optional item of a car (air conditioning, bike rack...) and whether it is marked.
 */
public class Opcional implements Serializable {
	private Integer id;
	private String opcional;
	private boolean mark;

	public Opcional(int id, String opcional, boolean mark) {
		this.id = id;
		this.opcional = opcional;
		this.mark = mark;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getOpcional() {
		return opcional;
	}

	public void setOpcional(String opcional) {
		this.opcional = opcional;
	}

	public boolean isMark() {
		return mark;
	}

	public void setMark(boolean mark) {
		this.mark = mark;
	}
}
