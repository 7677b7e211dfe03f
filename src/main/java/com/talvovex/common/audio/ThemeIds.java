/*
 * Integer ids for three themes, 0 to 2, which ThemePrefs treats as its valid range.
 */
package com.talvovex.common.audio;

public class ThemeIds {
	public static final int THEME_FIRST = 0; 
	public static final int THEME_SECOND = 1;
	public static final int THEME_THIRD = 2;
}
