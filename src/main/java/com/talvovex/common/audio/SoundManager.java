/*
 * Holds game audio as static global state: two enable flags, a table of sounds played by index and
 * one looping music track. Sounds and music must be registered before they are played.
 */
package com.talvovex.common.audio;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;

public class SoundManager {
	public static boolean soundEnabled = false;
	public static boolean musicEnabled = false;
	private static Sound[] sounds;
	private static Music music;
	
	public static void setSounds(final Sound ... soundArray) {
		sounds = new Sound[soundArray.length];
		// Copies the references into a new array, so later changes to the caller's array do not
		// affect the table.
		for (int i=0; i < sounds.length; i++) {
			sounds[i] = soundArray[i];
		}
	}
	
	public static void setEnabled(boolean sound, boolean music) {
		soundEnabled = sound;
		musicEnabled = music;
	}
	
	public static void setSoundEnabled(boolean sound) {
		SoundManager.soundEnabled = sound;
	}
	
	public static void setMusicEnabled(boolean music) {
		SoundManager.musicEnabled = music;
		if (musicEnabled) {
			SoundManager.playMusic();
		} else {
			// pauseMusic also clears musicEnabled, but only if music was actually playing.
			SoundManager.pauseMusic();
		}
	}
	
	public static void playSound(int soundNumber) {
		if (soundEnabled) {
			// soundNumber must be a valid index into the array given to setSounds, and setSounds
			// must have run first.
			if (sounds[soundNumber] != null) sounds[soundNumber].play();
		}
	}
	
	public static void pauseMusic() {
		if (music != null && music.isPlaying()) {
			music.pause();
			musicEnabled = false;
		}
	}
	
	public static void setMusic(Music newmusic) {
		music = newmusic;
		// newmusic must not be null, since looping is set on it immediately.
		music.setLooping(true);
	}
	
	public static void playMusic() {
		if (musicEnabled && music != null) {
			music.play();
		}
	}
	
	public static void stopMusic() {
		if (music != null) {
			music.stop();
		}
	}
}
