/*
 * Holds the name, icon and checkbox views of one app row, looked up once when the holder is built;
 * AppSettings toggles the checkbox through getCheckBox.
 */
package com.ixbevia.technology.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbevia.technology.R;

public class AppViewHolder extends RecyclerView.ViewHolder {
	private final TextView nameView;
	private final ImageView iconView;
	private final CheckBox checkBox;

	public AppViewHolder(View itemView) {
		super(itemView);
		nameView = itemView.findViewById(R.id.app_name);
		iconView = itemView.findViewById(R.id.app_icon);
		checkBox = itemView.findViewById(R.id.app_check);
	}

	public TextView getNameView() {
		return nameView;
	}

	public ImageView getIconView() {
		return iconView;
	}

	public CheckBox getCheckBox() {
		return checkBox;
	}
}
