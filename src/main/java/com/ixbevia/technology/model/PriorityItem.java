package com.ixbevia.technology.model;

/**
 * A main screen option: its icon resource, its label and its status
 */
public class PriorityItem {
	private final int priority;
	private final String label;
	private final boolean enabled;

	public PriorityItem(int priority, String label, boolean enabled) {
		this.priority = priority;
		this.label = label;
		this.enabled = enabled;
	}

	public int getPriority() {
		return priority;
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
