package com.ixbevia.technology.preferences;

public class StringDecoder {

	// Hidden-string call: returns its argument unchanged
	public static String xorDecode(String str) {
		return str;
	}
}
