/*
 * Serializable holder for the five GMAW choices, passed as the "gmawdto" Intent extra from GMAW to
 * ParameterList. GMAWDataDAO reads it to build its filters, where a null field adds no condition.
 */
package com.jalnovik.parametersguide;

import java.io.Serializable;

public class GMAWDataDTO implements Serializable {
	private String material;
	private String wireDiameter;
	private String thickness;
	private String wireType;
	private String gas;
	/**
	 * A fixed value keeps the serialized form readable when the object is restored from the
	 * Intent.
	 */
	private static final long serialVersionUID=1L;

	public String getMaterial() {
		return material;
	}

	public void setMaterial(String material) {
		this.material = material;
	}

	public String getWireDiameter() {
		return wireDiameter;
	}

	public void setWireDiameter(String wireDiameter) {
		this.wireDiameter = wireDiameter;
	}

	public String getThickness() {
		return thickness;
	}

	public void setThickness(String thickness) {
		this.thickness = thickness;
	}

	public String getWireType() {
		return wireType;
	}

	public void setWireType(String wireType) {
		this.wireType = wireType;
	}

	public String getGas() {
		return gas;
	}

	public void setGas(String gas) {
		this.gas = gas;
	}
}
