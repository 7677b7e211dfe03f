// Stand-in for the GLES1 engine (stubs/, see README): keeps the sounds that were made; there is
// no audio device.
package org.anddev.andengine.audio.sound;

import java.util.ArrayList;

public class SoundManager {
	final ArrayList<Sound> mSounds = new ArrayList<Sound>();
}
