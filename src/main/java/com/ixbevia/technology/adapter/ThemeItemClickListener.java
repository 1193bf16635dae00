/*
 * Reports a theme row click to the adapter's value listener as the row position, which is read
 * from the view id set during binding. Nothing happens when no listener is set.
 */
package com.ixbevia.technology.adapter;

import android.view.View;

class ThemeItemClickListener implements View.OnClickListener {
    final ThemeAdapter adapter;

    ThemeItemClickListener(ThemeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = v.getId();
        if (adapter.clickListener != null) {
            adapter.clickListener.onValueChanged(position);
        }
    }
}
