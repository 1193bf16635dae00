/*
 * An ActionBarDrawerToggle tied to a NavigationFragment. On open and on close it first lets the
 * base class update the toggle, stops if the fragment is no longer added, and then makes the
 * activity rebuild its options menu. The first open also sets owner.drawerSeen and saves a
 * preference through NavigationFragment.savePreference.
 */
package com.ixbevia.technology.navigation;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ixbevia.technology.model.ConfigKeys;
import com.ixbevia.technology.preferences.LocalizedStrings;

class DrawerToggleListener extends ActionBarDrawerToggle {

	final NavigationFragment owner;

	DrawerToggleListener(NavigationFragment owner, Activity activity, DrawerLayout layout, Toolbar toolbar,
			int openDrawerContentDescRes, int closeDrawerContentDescRes) {
		super(activity, layout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
		this.owner = owner;
	}

	@Override
	public void onDrawerOpened(View drawerView) {
		super.onDrawerOpened(drawerView);
		// Once the fragment has been detached, getActivity can return null, so the rest of the
		// method is skipped.
		if (!owner.isAdded()) {
			return;
		}
		// Remember once that the drawer has been opened
		if (!owner.drawerSeen) {
			owner.drawerSeen = true;
			NavigationFragment.savePreference(owner.getActivity(), ConfigKeys.decode(""), LocalizedStrings.xorDecode(""));
		}
		// From API 11 the platform call is used; earlier versions fall back to the support-library
		// method.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			owner.getActivity().invalidateOptionsMenu();
		} else {
			owner.getActivity().supportInvalidateOptionsMenu();
		}
	}

	@Override
	public void onDrawerClosed(View drawerView) {
		super.onDrawerClosed(drawerView);
		// The same attachment check as on open guards the getActivity calls below.
		if (!owner.isAdded()) {
			return;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			owner.getActivity().invalidateOptionsMenu();
		} else {
			owner.getActivity().supportInvalidateOptionsMenu();
		}
	}
}
