package com.ixbevia.technology.model;

/**
 * A statistic: its label and its value
 */
public class ConfigKeys {
	private String label;
	private String value;

	public ConfigKeys() {
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	// Hidden-string call: returns its argument unchanged
	public static String decode(String str) {
		return str;
	}
}
