/*
 * Makes a preference category header look closer to newer Android styling on devices older than
 * Lollipop. After the normal binding it turns the title bold and colors it with the theme's
 * accent; on newer devices the superclass binding is left as is.
 */
package com.ixbevia.technology.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceViewHolder;

import com.ixbevia.technology.R;

public class AccentPreferenceCategory extends PreferenceCategory {
    /**
     * Single-entry attribute list for obtainStyledAttributes, so index 0 of the returned array
     * holds the theme's accent color.
     */
    private static final int[] accentAttrs = new int[] {
            R.attr.colorAccent
    };

    public AccentPreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        // Only pre-Lollipop API levels are restyled, and only when the bound layout actually has a
        // title view.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            TextView titleView = (TextView) holder.findViewById(android.R.id.title);
            if (titleView != null) {
                TypedArray typedArray = getContext().obtainStyledAttributes(accentAttrs);
                titleView.setTypeface(null, Typeface.BOLD);
                if (typedArray.length() > 0)
                    titleView.setTextColor(typedArray.getColor(0, 0xFF4081));
                // The TypedArray goes back to the shared pool here, so it must not be read after
                // this call.
                typedArray.recycle();
            }
        }
    }
}
