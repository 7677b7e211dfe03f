/*
 * Reads the play counts kept by the game's three Sound objects and the music's playing flag. The
 * first test checks that sound effects follow the sndoptions preference; the second checks that
 * music follows its preference and the activity's pause and resume.
 */
package com.talvovex.line;

import static org.junit.Assert.*;

import org.anddev.andengine.audio.music.Music;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J19: sounds play only with sound on; music follows its option and the activity's pauses. */
@RunWith(RobolectricTestRunner.class)
public class SoundTest {
	@Test
	public void withSoundOffNoMoveClearOrCantMoveSoundPlays() {
		Driver.prefs("sndoptions").edit().putBoolean("sound", false).commit();
		LineGame game = Driver.startWith(LinesTest.ROW_OF_FOUR, 0);
		// A move on the row-of-four board and then a move on a newly loaded crowded board cover
		// the move, clear and can't-move cases; with sound off, all three play counts must stay 0.
		Driver.move(game, 8, 4, 4, 4);
		Driver.load(game, Driver.board("12.......", "3........", ".........", ".........", ".........",
				".........", ".........", ".........", "a.b.c...."), 0);
		Driver.move(game, 0, 0, 5, 5);
		assertEquals(0, game.moveSound.getPlayCount() + game.destroySound.getPlayCount()
				+ game.cantMoveSound.getPlayCount());
	}

	@Test
	public void musicPlaysWithMusicOnPausesWithTheActivityAndResumesAfter() {
		Driver.prefs("sndoptions").edit().putBoolean("music", true).commit();
		ActivityController<LineGame> controller = Driver.start();
		Music music = Driver.get(controller.get(), "bgMusic");
		// With music on, the track plays from the start; pausing the activity stops it and
		// resuming plays it again.
		assertTrue(music.isPlaying());
		controller.pause();
		assertFalse(music.isPlaying());
		controller.resume();
		assertTrue(music.isPlaying());
	}
}
