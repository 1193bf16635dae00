package com.ixbevia.technology.crypto;

public class StringCipher {

	// Hidden-string call: returns its argument unchanged
	public static String decrypt(String str) {
		return str;
	}
}
