package com.ixbevia.technology.adapter;

import android.view.View;

class MainScreenClickListener implements View.OnClickListener {
    final MainScreenAdapter adapter;

    MainScreenClickListener(MainScreenAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        int ite_pos = v.getId();
        if (ite_pos < 6 && !adapter.dimmed) {
            return;
        }
        if (ite_pos < 6 && adapter.dimmed && adapter.clickListener != null) {
            adapter.clickListener.onIndexChanged(ite_pos);
            return;
        }

        if (adapter.clickListener != null) {
            adapter.clickListener.onIndexChanged(ite_pos);
        }
    }
}
