/*
 * Callback passing a chosen integer, such as a theme index, onward.
 */
package com.ixbevia.technology.listener;

public interface ValueListener {

	void onValueChanged(int value);
}
