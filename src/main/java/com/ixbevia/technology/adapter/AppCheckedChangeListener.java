/*
 * Saves a checkbox change for one app row. The checkbox tag holds the item key, set during
 * binding, and it chooses which database value is written as 1 or 0.
 */
package com.ixbevia.technology.adapter;

import android.widget.CompoundButton;

import com.ixbevia.technology.database.AppDatabaseHelper;
import com.ixbevia.technology.holder.AppViewHolder;

class AppCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final AppViewHolder holder;
    final AppListAdapter adapter;

    AppCheckedChangeListener(AppListAdapter adapter, AppViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String tag = buttonView.getTag().toString();
        AppDatabaseHelper dbHelper = new AppDatabaseHelper(holder.itemView.getContext());
        dbHelper.updateValue(tag, isChecked ? 1 : 0);
        dbHelper.close();
        // The row view id holds the item's position. The matching in-memory item is updated too,
        // so a later rebind shows the same state.
        adapter.items.get(holder.itemView.getId()).setEnabled(isChecked);
    }
}
