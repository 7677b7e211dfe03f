package com.talvovex.common.ui.widget;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvovex.common.audio.ThemeIds;

/**
 * Caches the theme id read once at construction, defaulting to the first theme, and writes it back
 * on each change.
 */
public class ThemePrefs {

	private static final String PREFS_NAME = "themes_preferences";
	private SharedPreferences prefs;
	private int theme;
	
	public ThemePrefs(Context context) {
		prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		theme = prefs.getInt("theme", ThemeIds.THEME_FIRST);
	}
	
	public int getTheme() {
		return theme;
	}
	
	public boolean setTheme(int newTheme) {
		// Out-of-range ids fall back to the first theme, so setTheme(5) stores 0.
		if (newTheme < ThemeIds.THEME_FIRST || newTheme > ThemeIds.THEME_THIRD) {
			newTheme = ThemeIds.THEME_FIRST;
		}
		this.theme = newTheme;
		
		SharedPreferences.Editor ed = prefs.edit();
		ed.putInt("theme", newTheme);
	    ed.commit();
	    return true;
	}
}
