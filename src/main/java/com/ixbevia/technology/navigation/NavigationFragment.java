/*
 * Navigation drawer listing the main_options labels. onAttach casts the host activity to
 * SelectionCallback, so a host without that interface throws ClassCastException. onCreate records
 * whether a marker key exists in the private "navigation" preferences. savePreference writes
 * strings to those same preferences. The host must call setUp with its drawer layout and toolbar
 * before closeDrawer is used. setUp attaches the toggle and posts ReloadTask to run after the
 * layout's pending work. List clicks go to ItemSelectListener.
 */
package com.ixbevia.technology.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.ixbevia.technology.R;
import com.ixbevia.technology.model.ConfigKeys;

/**
 * The navigation drawer: the main screen's entries in a list
 */
public class NavigationFragment extends Fragment {
	private static final String PREFERENCES_NAME = "navigation";

	/**
	 * True when the marker key is present in the private preferences; only its presence is
	 * checked, not its value.
	 */
	boolean drawerSeen;
	SelectionCallback callback;
	ActionBarDrawerToggle drawerToggle;
	private DrawerLayout drawerLayout;

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	public static void savePreference(Activity activity, String key, String value) {
		preferences(activity).edit().putString(key, value).apply();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Kept so drawer picks reach the host activity.
		callback = (SelectionCallback) context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		drawerSeen = preferences(requireContext()).contains(ConfigKeys.decode(""));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ListView list = (ListView) inflater.inflate(R.layout.navigation_drawer, container, false);
		// Uses the same string array as the main screen list, so both show the same entries in the
		// same order.
		list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.main_options)));
		list.setOnItemClickListener(new ItemSelectListener(this));
		return list;
	}

	/**
	 * Must run before closeDrawer, which uses the layout stored here.
	 */
	public void setUp(DrawerLayout layout, Toolbar toolbar) {
		drawerLayout = layout;
		drawerToggle = new DrawerToggleListener(this, requireActivity(), layout, toolbar,
				R.string.drawer_open, R.string.drawer_close);
		layout.addDrawerListener(drawerToggle);
		// post runs ReloadTask later on the layout's message queue, not during setUp.
		layout.post(new ReloadTask(this));
	}

	public void closeDrawer() {
		drawerLayout.closeDrawer(GravityCompat.START);
	}
}
