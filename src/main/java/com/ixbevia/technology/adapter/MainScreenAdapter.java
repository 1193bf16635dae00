/*
 * Shows a list of priority items given at construction, each with an icon and a label. Positions 0
 * to 5 also show a selection marker, green when the item is enabled and light gray otherwise.
 * Later positions hide the marker. The public dimmed flag changes label colors, and through
 * MainScreenClickListener it also decides whether the first six positions respond to clicks.
 */
package com.ixbevia.technology.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbevia.technology.R;
import com.ixbevia.technology.holder.OptionViewHolder;
import com.ixbevia.technology.listener.IndexListener;
import com.ixbevia.technology.model.PriorityItem;

import java.util.List;

/**
 * The main screen adapter to display the options in the main screen of the
 * application
 */
public class MainScreenAdapter extends RecyclerView.Adapter<OptionViewHolder> {

    /**
     * While this is true, every label is dark gray and rows 0 to 5 pass clicks on. When it is
     * false, those six rows get light gray labels and their clicks are ignored.
     */
    public boolean dimmed = true;
    IndexListener clickListener;
    private List<PriorityItem> items;

    public MainScreenAdapter(List<PriorityItem> items, IndexListener clickListener) {
        this.clickListener = clickListener;
        this.items = items;
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View optionView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.main_screen_item, parent, false);
        return new OptionViewHolder(optionView);
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        final PriorityItem item = items.get(position);
        holder.imageView.setImageResource(item.getIconResId());
        holder.nameView.setText(item.getLabel());

        // Only positions 0 to 5 carry the marker. The cast expects the marker background to be a
        // GradientDrawable, and a null background simply skips coloring.
        if (position < 6) {
            holder.selectionView.setVisibility(View.VISIBLE);
            GradientDrawable shape = (GradientDrawable) holder.selectionView.getBackground();
            if (shape != null) {
                if (item.isEnabled())
                    shape.setColor(Color.GREEN);
                else
                    shape.setColor(Color.LTGRAY);
            }

        } else
            holder.selectionView.setVisibility(View.GONE);

        // Every branch applies the same icon tint, and only the label color differs. Light gray is
        // used just for positions 0 to 5 while not dimmed.
        if (dimmed) {
            holder.imageView.setColorFilter(0xFF0E3BF1, PorterDuff.Mode.SRC_ATOP);
            holder.nameView.setTextColor(Color.DKGRAY);
        } else {
            if (position < 6) {
                holder.imageView.setColorFilter(0xFF0E3BF1, PorterDuff.Mode.SRC_ATOP);
                holder.nameView.setTextColor(Color.LTGRAY);
            } else {
                holder.imageView.setColorFilter(0xFF0E3BF1, PorterDuff.Mode.SRC_ATOP);
                holder.nameView.setTextColor(Color.DKGRAY);
            }
        }
        // The position is stored as the view id for MainScreenClickListener to read.
        holder.itemView.setId(position);
        holder.itemView.setOnClickListener(new MainScreenClickListener(this));

    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }


}
