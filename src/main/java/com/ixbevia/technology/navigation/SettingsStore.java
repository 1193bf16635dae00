/*
 * Holds a count, an enabled flag and a label behind plain accessors. It also has a static decode
 * that applies an alternating per-character XOR.
 */
package com.ixbevia.technology.navigation;

public class SettingsStore {
	
	private int count;
	private boolean enabled;
	private String label;
	@SuppressWarnings("unused")
	private String defaultLabel = SettingsStore.decode("");
	
	public SettingsStore() {
		this.enabled = false;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getLabel() {
		return label;
	}

	public int getCount() {
		return count;
	}

	public void setLabel(String label) {
		this.label = label;
	}
	

	// Reverses the alternating XOR (7 on odd-from-end, 0x6c on the others) applied to the string
	public static String decode(String encodedStr) {
		char[] ca = new char[encodedStr.length()];
		// For a four-character input, i takes the values 3 and then 1. Indices 3 and 1 are XORed
		// with 7, and indices 2 and 0 with 108. Because XOR undoes itself, decoding the output
		// again gives back the input.
		for (int i = encodedStr.length() - 1; i >= 0; i -= 2) {
			ca[i] = (char) (encodedStr.charAt(i) ^ 7);
			// This check covers odd lengths, where the last pass has i equal to 0 and there is no
			// earlier character.
			if (i - 1 >= 0) {
				ca[i - 1] = (char) (encodedStr.charAt(i - 1) ^ 108);
			}
		}
		return new String(ca);
	}
}
