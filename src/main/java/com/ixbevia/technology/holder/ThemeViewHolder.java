/*
 * Holds the colour swatch, name and check mark views of one theme row, found once when the holder
 * is built so binding a row needs no further lookups.
 */
package com.ixbevia.technology.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbevia.technology.R;

public class ThemeViewHolder extends RecyclerView.ViewHolder {
	private final View colorView;
	private final TextView nameView;
	private final View checkView;

	public ThemeViewHolder(View itemView) {
		super(itemView);
		colorView = itemView.findViewById(R.id.theme_color);
		nameView = itemView.findViewById(R.id.theme_name);
		checkView = itemView.findViewById(R.id.theme_check);
	}

	public View getColorView() {
		return colorView;
	}

	public TextView getNameView() {
		return nameView;
	}

	public View getCheckView() {
		return checkView;
	}
}
