/*
 * Holds one setting's key, display label and enabled flag; the constructor stores all three
 * through the public setters. A static XOR helper works like LocalizedStrings.xorDecode, but with
 * keys 0x47 and 0x4a.
 */
package com.ixbevia.technology.preferences;

public class SettingItem
{
	private String key;
	private String label;
	private boolean enabled;

	public SettingItem(String key, String label, boolean enabled)
	{
		super();
		setKey(key);
		setLabel(label);
		setEnabled(enabled);
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public String getLabel()
	{
		return label;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setKey(String key)
	{
		this.key = key;
	}

	public String getKey()
	{
		return key;
	}

	public void setLabel(String label)
	{
		this.label = label;
	}

	// XOR-decodes a string with two alternating keys, starting from the last character
	public static String xorDecode(String key)
	{
		// The last character is XORed with 0x4a and the one before it with 0x47, alternating
		// toward index 0; for example, 'A' (0x41) at the last index becomes 0x0b.
		int blen = 0x47;
		int alen = 0x4a;
		String ans = "";
		char[] kcarr = new char[key.length()];
		for (int i = kcarr.length - 1; i >= 0; i--)
		{
			kcarr[i] = (char) (key.charAt(i) ^ alen);
			i = i - 1;
			if (i >= 0)
			{
				kcarr[i] = (char) (key.charAt(i) ^ blen);
			}
		}
		ans = new String(kcarr);
		return (ans);
	}
}
