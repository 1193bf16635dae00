package com.ixbevia.technology.model;

/**
 * A statistic: its label (primary key) and its value (secondary key)
 */
public class ConfigKeys {
	private String primaryKey;
	private String secondaryKey;

	public ConfigKeys() {
	}

	public String getPrimaryKey() {
		return primaryKey;
	}

	public void setPrimaryKey(String primaryKey) {
		this.primaryKey = primaryKey;
	}

	public String getSecondaryKey() {
		return secondaryKey;
	}

	public void setSecondaryKey(String secondaryKey) {
		this.secondaryKey = secondaryKey;
	}

	// Hidden-string call: returns its argument unchanged
	public static String decode(String str) {
		return str;
	}
}
