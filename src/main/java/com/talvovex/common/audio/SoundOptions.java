/*
 * Persists the sound and music switches as two booleans in private preferences, with sound on and
 * music off when nothing is stored. Each setter writes through commit and returns true.
 */
package com.talvovex.common.audio;

import android.content.Context;
import android.content.SharedPreferences;

public class SoundOptions {
	private static final String PREFS_NAME = "sndoptions";
	private static final String KEY_SOUND = "sound";
	private static final String KEY_MUSIC = "music";
	private SharedPreferences prefs;
	
	public SoundOptions(Context context) {
		prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
	
	public boolean isSoundOn() {
		return prefs.getBoolean(KEY_SOUND, true);
	}
	
	public boolean setSoundOn(boolean value) {
		SharedPreferences.Editor ed = prefs.edit();
	    ed.putBoolean(KEY_SOUND, value);
	    ed.commit();
	    return true;
	}
	
	public boolean isMusicOn() {
		return prefs.getBoolean(KEY_MUSIC, false);
	}
	
	public boolean setMusicOn(boolean value) {
		SharedPreferences.Editor ed = prefs.edit();
	    ed.putBoolean(KEY_MUSIC, value);
	    ed.commit();
	    return true;
	}
	
	/**
	 * Writes both switches in a single commit.
	 */
	public boolean saveOptions(boolean sound, boolean music) {
		SharedPreferences.Editor ed = prefs.edit();
	    ed.putBoolean(KEY_SOUND, sound);
	    ed.putBoolean(KEY_MUSIC, music);
	    ed.commit();
	    return true;
	}
}
