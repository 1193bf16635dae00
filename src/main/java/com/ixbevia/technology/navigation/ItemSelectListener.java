/*
 * On a list item click, closes the owner's drawer and then passes the clicked position to
 * owner.callback.onSelect. The drawer is closed before the selection is handled.
 */
package com.ixbevia.technology.navigation;

import android.view.View;
import android.widget.AdapterView;

class ItemSelectListener implements AdapterView.OnItemClickListener {

	final NavigationFragment owner;

	ItemSelectListener(NavigationFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		owner.closeDrawer();
		owner.callback.onSelect(position);
	}
}
