// Stand-in for the GLES1 engine (stubs/, see README): keeps the music that was made; there is no
// audio device.
package org.anddev.andengine.audio.music;

import java.util.ArrayList;

public class MusicManager {
	final ArrayList<Music> mMusics = new ArrayList<Music>();
}
