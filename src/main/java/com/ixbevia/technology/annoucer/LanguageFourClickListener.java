/*
 * Handles a click on the fourth language option. It stores IconLoader.languageCodes[3] as the
 * owner's selected language, shows firstView, hides the other four views and then calls
 * onLanguageSelected, so the owner reacts only after the choice is recorded.
 */
package com.ixbevia.technology.annoucer;

import android.view.View;

import com.ixbevia.technology.preferences.IconLoader;

class LanguageFourClickListener implements View.OnClickListener {

	final AppLocaleLanguage owner;
	final View firstView;
	final View secondView;
	final View thirdView;
	final View fourthView;
	final View fifthView;

	LanguageFourClickListener(AppLocaleLanguage owner, View firstView, View secondView, View thirdView,
			View fourthView, View fifthView) {
		this.owner = owner;
		this.firstView = firstView;
		this.secondView = secondView;
		this.thirdView = thirdView;
		this.fourthView = fourthView;
		this.fifthView = fifthView;
	}

	@Override
	public void onClick(View view) {
		// Index 3 requires languageCodes to hold at least four entries.
		owner.selectedLanguage = IconLoader.languageCodes[3];
		// firstView is whichever view the caller passed first, and it is the only one this
		// listener makes visible.
		firstView.setVisibility(View.VISIBLE);
		secondView.setVisibility(View.INVISIBLE);
		thirdView.setVisibility(View.INVISIBLE);
		fourthView.setVisibility(View.INVISIBLE);
		fifthView.setVisibility(View.INVISIBLE);
		owner.onLanguageSelected();
	}
}
