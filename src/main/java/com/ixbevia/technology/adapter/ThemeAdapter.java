/*
 * Lists theme entries as rows with a color swatch, a name, and a check mark shown only for the
 * active theme. setThemes fills an internal list and redraws. Each bound row stores its position
 * as its view id, so ThemeItemClickListener can report it to the value listener.
 */
package com.ixbevia.technology.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbevia.technology.R;
import com.ixbevia.technology.holder.ThemeViewHolder;
import com.ixbevia.technology.listener.ValueListener;
import com.ixbevia.technology.model.ConfigValues;

import java.util.ArrayList;
import java.util.List;

/**
 * The theme adapter for displaying all the themes
 */
public class ThemeAdapter extends RecyclerView.Adapter<ThemeViewHolder> {
    /**
     * This list belongs to the adapter. setThemes adds the caller's elements into it, so later
     * changes to the caller's list are not seen until setThemes runs again.
     */
    private List<ConfigValues> themes = new ArrayList<>();

    ValueListener clickListener;

    public ThemeAdapter(ValueListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View themeView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.theme_data_item, parent, false);

        return new ThemeViewHolder(themeView);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(ThemeViewHolder holder, int position) {
        final ConfigValues theme = themes.get(position);
        holder.getColorView().setBackgroundResource(theme.getColorResId());
        holder.getNameView().setText(theme.getName());

        // Rows are recycled, so the check mark must be hidden explicitly for inactive themes.
        // Otherwise it could stay visible from an earlier binding.
        if (theme.isActive()) {
            holder.getCheckView().setVisibility(View.VISIBLE);
        } else {
            holder.getCheckView().setVisibility(View.GONE);
        }
        holder.itemView.setId(position);
        holder.itemView.setOnClickListener(new ThemeItemClickListener(this));
    }

    /**
     * A null argument leaves the list empty.
     */
    public void setThemes(List<ConfigValues> data) {
        themes.clear();
        if (data != null) {
            themes.addAll(data);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return themes != null ? themes.size() : 0;
    }

}
