package com.jalnovik.parametersguide;

import java.io.Serializable;

/**
 * Carries the SMAW selections between screens as an Intent extra. A null field means that input is
 * not used as a filter.
 */
public class SMAWDataDTO implements Serializable {
	private String material;
	private String thickness;
	private String electrode;
	private String diameter;
	private String polarity;
	private static final long serialVersionUID=1L;

	public String getMaterial() {
		return material;
	}

	public void setMaterial(String material) {
		this.material = material;
	}

	public String getThickness() {
		return thickness;
	}

	public void setThickness(String thickness) {
		this.thickness = thickness;
	}

	public String getElectrode() {
		return electrode;
	}

	public void setElectrode(String electrode) {
		this.electrode = electrode;
	}

	public String getDiameter() {
		return diameter;
	}

	public void setDiameter(String diameter) {
		this.diameter = diameter;
	}

	public String getPolarity() {
		return polarity;
	}

	public void setPolarity(String polarity) {
		this.polarity = polarity;
	}
}
