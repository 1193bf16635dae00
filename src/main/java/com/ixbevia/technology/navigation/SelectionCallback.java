/*
 * The callback through which ItemSelectListener reports the position clicked in the navigation
 * list.
 */
package com.ixbevia.technology.navigation;

public interface SelectionCallback {

	void onSelect(int position);
}
