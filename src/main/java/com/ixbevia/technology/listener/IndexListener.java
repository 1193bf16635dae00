/*
 * Callback that passes a list position to the screen hosting it.
 */
package com.ixbevia.technology.listener;

public interface IndexListener {

	void onIndexChanged(int index);
}
