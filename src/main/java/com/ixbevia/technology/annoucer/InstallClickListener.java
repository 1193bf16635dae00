/*
 * On click, marks an install as started on the AppLocaleLanguage owner and calls its
 * prepareInstall. It then switches the status and action texts and shows the progress view running
 * the supplied animation.
 */
package com.ixbevia.technology.annoucer;

import android.view.View;
import android.view.animation.Animation;

import com.ixbevia.technology.R;

class InstallClickListener implements View.OnClickListener {

	final AppLocaleLanguage owner;
	final Animation animation;

	InstallClickListener(AppLocaleLanguage owner, Animation animation) {
		this.owner = owner;
		this.animation = animation;
	}

	@Override
	public void onClick(View view) {
		owner.installStarted = true;
		owner.prepareInstall();
		owner.statusText.setText(R.string.install_txt);
		owner.actionText.setText(R.string.verify);
		// The view is made visible before the animation starts so the animation can be seen.
		owner.progressView.setVisibility(View.VISIBLE);
		owner.progressView.startAnimation(animation);
	}
}
