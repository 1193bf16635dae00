package com.ixbevia.technology.model;

/**
 * A main screen option: its icon resource, its label and its status
 */
public class PriorityItem {
	private final int iconResId;
	private final String label;
	private final boolean enabled;

	public PriorityItem(int iconResId, String label, boolean enabled) {
		this.iconResId = iconResId;
		this.label = label;
		this.enabled = enabled;
	}

	public int getIconResId() {
		return iconResId;
	}

	public String getLabel() {
		return label;
	}

	public boolean isEnabled() {
		return enabled;
	}

	// Hidden-string call: returns its argument unchanged
	public static String decode(String str) {
		return str;
	}
}
