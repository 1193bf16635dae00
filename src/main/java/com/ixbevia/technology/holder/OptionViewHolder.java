/*
 * Holds the icon, name and status views of one main screen option row, found once when the row is
 * created, and gives the status background its own drawable state.
 */
package com.ixbevia.technology.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbevia.technology.R;

public class OptionViewHolder extends RecyclerView.ViewHolder {
	public final ImageView imageView;
	public final TextView nameView;
	public final View selectionView;

	public OptionViewHolder(View itemView) {
		super(itemView);
		imageView = itemView.findViewById(R.id.option_icon);
		nameView = itemView.findViewById(R.id.option_name);
		selectionView = itemView.findViewById(R.id.option_status);
		// Each status dot gets its own colour
		selectionView.getBackground().mutate();
	}
}
