/*
 * Binds setting items to rows that show a label, an icon and a checkbox. Checkbox changes and row
 * clicks go to small listener classes, which read this adapter's package-visible fields. setItems
 * replaces the whole list and redraws every row. Each bound row stores its position as its view id
 * and its item key as its checkbox tag, and the listeners read these back.
 */
package com.ixbevia.technology.adapter;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbevia.technology.R;
import com.ixbevia.technology.holder.AppViewHolder;
import com.ixbevia.technology.listener.IndexListener;
import com.ixbevia.technology.preferences.IconLoader;
import com.ixbevia.technology.preferences.SettingItem;

import java.util.ArrayList;
import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<AppViewHolder> {

    IndexListener clickListener;
    List<SettingItem> items = new ArrayList<>();

    /**
     * Set the list of apps in order to populate them in the list
     */
    public void setItems(List<SettingItem> data) {
        // The list is cleared first, so a null or empty argument leaves the adapter empty rather
        // than keeping the old rows.
        items.clear();
        if (data != null && data.size() > 0) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // Devices below API 17 inflate the plain layout, and API 17 and later inflate the
        // RTL-aware one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.extraapp_list, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.extraapp_list_rtl, parent, false);
        }

        return new AppViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        final SettingItem item = items.get(position);
        holder.getNameView().setText(item.getLabel());
        Drawable icon = IconLoader.loadIcon(item.getKey(), holder.itemView.getContext());
        holder.getIconView().setImageDrawable(icon);
        holder.getCheckBox().setTag(item.getKey());
        // The listener is removed before setChecked. Otherwise, restoring a recycled row's state
        // would fire the previous listener and write a value to the database.
        holder.getCheckBox().setOnCheckedChangeListener(null);
        holder.getCheckBox().setChecked(item.isEnabled());
        holder.getCheckBox().setOnCheckedChangeListener(new AppCheckedChangeListener(this, holder));
        // Both listeners read this id back and use it as the item index.
        holder.itemView.setId(position);
        holder.itemView.setOnClickListener(new AppListClickListener(this));
    }

    public void setClickListener(IndexListener clickListener) {
        this.clickListener = clickListener;
    }


}
