/*
 * Passes a main-screen row click to the adapter's listener as an index, except that rows 0 to 5
 * are ignored while the adapter is not dimmed. For example, position 2 with dimmed false returns
 * early, while position 8 is forwarded in both states.
 */
package com.ixbevia.technology.adapter;

import android.view.View;

class MainScreenClickListener implements View.OnClickListener {
    final MainScreenAdapter adapter;

    MainScreenClickListener(MainScreenAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        int position = v.getId();
        if (position < 6 && !adapter.dimmed) {
            return;
        }
        if (position < 6 && adapter.dimmed && adapter.clickListener != null) {
            adapter.clickListener.onIndexChanged(position);
            return;
        }

        if (adapter.clickListener != null) {
            adapter.clickListener.onIndexChanged(position);
        }
    }
}
