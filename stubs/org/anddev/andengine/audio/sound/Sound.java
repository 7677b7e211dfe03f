// Stand-in for the GLES1 engine (stubs/, see README): a sound effect; it counts how often it
// was played instead of sounding.
package org.anddev.andengine.audio.sound;

public class Sound {
	private int mPlayCount;

	public void play() {
		this.mPlayCount++;
	}

	public int getPlayCount() {
		return this.mPlayCount;
	}
}
