/*
 * Forwards a row click to the adapter's index listener as the clicked view's id, which binding
 * sets to the row position. Nothing happens when no listener is set.
 */
package com.ixbevia.technology.adapter;

import android.view.View;

class AppListClickListener implements View.OnClickListener {
    final AppListAdapter adapter;

    AppListClickListener(AppListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = v.getId();
        if (adapter.clickListener != null) {
            adapter.clickListener.onIndexChanged(position);
        }
    }
}
