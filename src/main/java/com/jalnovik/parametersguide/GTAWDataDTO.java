package com.jalnovik.parametersguide;

import java.io.Serializable;

/**
 * Carries the GTAW selections between screens as an Intent extra. A null field means that input is
 * not used as a filter.
 */
public class GTAWDataDTO implements Serializable {
	private String material;
	private String thickness;
	private String tungstenSize;
	private String wireType;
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

	public String getTungstenSize() {
		return tungstenSize;
	}

	public void setTungstenSize(String tungstenSize) {
		this.tungstenSize = tungstenSize;
	}

	public String getWireType() {
		return wireType;
	}

	public void setWireType(String wireType) {
		this.wireType = wireType;
	}

	public String getPolarity() {
		return polarity;
	}

	public void setPolarity(String polarity) {
		this.polarity = polarity;
	}
}
