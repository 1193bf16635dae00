package com.ixbevia.technology.model;

/**
 * A theme entry: its colour resource, its name and whether it is the one in use
 */
public class ConfigValues {
	private final int colorResId;
	private final String name;
	private final boolean active;

	public ConfigValues(int colorResId, String name, boolean active) {
		this.colorResId = colorResId;
		this.name = name;
		this.active = active;
	}

	public int getColorResId() {
		return colorResId;
	}

	public String getName() {
		return name;
	}

	public boolean isActive() {
		return active;
	}

	// Hidden-string call: returns its argument unchanged
	public static String decode(String str) {
		return str;
	}
}
