package com.ixbevia.technology.model;

/**
 * A theme entry: its colour resource, its name and whether it is the one in use
 */
public class ConfigValues {
	private final int index;
	private final String name;
	private final boolean active;

	public ConfigValues(int index, String name, boolean active) {
		this.index = index;
		this.name = name;
		this.active = active;
	}

	public int getIndex() {
		return index;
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
