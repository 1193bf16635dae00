package com.ixbevia.technology.preferences;

public class Prefs {

	// Hidden-string call: returns its argument unchanged
	public static String unscramble(String str) {
		return str;
	}
}
