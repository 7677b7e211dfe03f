/*
 * Loads the board ContinueTest.SAVED into a LineGame through Driver and exercises the pause
 * dialog, which is a scene attached as the root scene's child. The tests open it with Back or the
 * pause button and close it with Back or Resume. They also quit through it to the menu, which
 * autosaves the moved board. Finally they flip its sound and music toggles, whose preferences are
 * not yet written before the activity pauses.
 */
package com.talvovex.line;

import static org.junit.Assert.*;

import com.talvovex.common.audio.SoundManager;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J8: the pause dialog of a game. */
@RunWith(RobolectricTestRunner.class)
public class PauseMenuTest {
	@Test
	public void backKeyAndPauseButtonSlideThePauseDialogInAndResumeClosesIt() {
		LineGame game = Driver.startWith(ContinueTest.SAVED, 0);
		Scene rootScene = Driver.get(game, "rootScene");
		Scene pauseScene = Driver.get(game, "pauseScene");
		Sprite dialog = Driver.get(game, "dialog");
		// Back toggles the pause scene: the first press attaches it as the root's child, the
		// second detaches it.
		Driver.back(game);
		assertSame(pauseScene, rootScene.getChildScene());
		Driver.back(game);
		assertFalse(rootScene.hasChildScene());

		Driver.tap(game, Driver.PAUSE);
		assertSame(pauseScene, rootScene.getChildScene());
		// Right after the tap the dialog is still right of x 20; two seconds of idle let its slide
		// end at exactly 20.
		assertTrue(dialog.getX() > 20);
		Driver.idle(2);
		assertEquals(20, dialog.getX(), 0);
		Driver.tap(game, Driver.RESUME);
		assertFalse(rootScene.hasChildScene());
		// Resume must leave the board exactly as it was loaded.
		Driver.assertBoard(ContinueTest.SAVED, game);
	}

	@Test
	public void quitAutosavesTheGameAndGoesBackToTheMenu() {
		LineGame game = Driver.startWith(ContinueTest.SAVED, 40);
		// The move before quitting means the autosave must match the moved board read by
		// Driver.tiles, not the loaded one, and still keep score 40.
		Driver.move(game, 0, 0, 0, 4);
		Driver.tap(game, Driver.PAUSE);
		Driver.idle(2);
		Driver.tap(game, Driver.QUIT);
		Driver.idle(1);
		assertEquals(0, game.gameState);
		assertEquals(0, game.menuScreen.getSceneX(), 0);
		SaveGame saves = new SaveGame(game);
		assertTrue(saves.hasSavedGame());
		assertEquals(Driver.table(Driver.tiles(game)), saves.getCurrentTable());
		assertEquals(40, saves.getCurrentScore());
	}

	@Test
	public void togglesFlipSoundAndMusicAndAreStoredWhenTheActivityPauses() {
		ActivityController<LineGame> controller = Driver.continueWith(ContinueTest.SAVED, 0);
		LineGame game = controller.get();
		Driver.tap(game, Driver.PAUSE);
		Driver.idle(2);
		Driver.tap(game, Driver.SOUND_TOGGLE);
		Driver.tap(game, Driver.MUSIC_TOGGLE);
		assertFalse(SoundManager.soundEnabled);
		assertTrue(SoundManager.musicEnabled);
		assertEquals(1, ((AnimatedSprite) Driver.get(game, "soundToggle")).getCurrentTileIndex());
		assertEquals(0, ((AnimatedSprite) Driver.get(game, "musicToggle")).getCurrentTileIndex());
		assertTrue(((Music) Driver.get(game, "bgMusic")).isPlaying());
		// SoundManager and the music already follow the toggles, yet the sound preference still
		// reads true until controller.pause(); only after that do both preferences hold the new
		// values.
		assertTrue(Driver.prefs("sndoptions").getBoolean("sound", true));

		Driver.tap(game, Driver.RESUME);
		controller.pause();
		assertFalse(Driver.prefs("sndoptions").getBoolean("sound", true));
		assertTrue(Driver.prefs("sndoptions").getBoolean("music", false));
		// After the activity pause, the pause scene is the root's child again even though Resume
		// had closed it.
		assertSame(Driver.get(game, "pauseScene"), Driver.<Scene>get(game, "rootScene").getChildScene());
	}
}
