/*
 * Opens the options screen from a new LineGame and checks the sound and music toggles, the theme
 * chooser and ThemePrefs. Each control is hit through Driver.tap at a fixed point held in the
 * float pairs below. A theme change is followed through a full restart: the finished activity's
 * next started intent builds a second LineGame whose art matches the stored theme. Back on an
 * unchanged theme leaves the first activity running.
 */
package com.talvovex.line;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talvovex.common.audio.SoundManager;
import com.talvovex.common.ui.widget.SlidePanel;
import com.talvovex.common.ui.widget.ThemePrefs;
import com.talvovex.line.scene.OptionsScene;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J12 and J13: the options screen, its sound and music toggles, and the theme chooser. */
@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
	/**
	 * Each pair is an x and y handed to Driver.tap, and it must stay on its control, so moving a
	 * control in the layout means changing its pair here.
	 */
	static final float[] SOUND = { 402, 258 };
	static final float[] MUSIC = { 402, 330 };
	static final float[] THEME_BAR = { 257, 513 };
	static final float[] WINTER = { 390, 487 };
	static final float[] HANDLE = { 381, 395 };

	/**
	 * Used by the first three tests; the one-second idle lets the options screen settle at sceneY
	 * 0, as the first test checks.
	 */
	private static LineGame openOptions() {
		LineGame game = Driver.start().get();
		Driver.tap(game, Driver.OPTIONS);
		Driver.idle(1);
		assertEquals(1, game.gameState);
		return game;
	}

	@Test
	public void togglesShowAndStoreTheirStateAndSwitchTheSoundManager() {
		LineGame game = openOptions();
		OptionsScene options = Driver.get(game, "optionsScreen");
		assertEquals(0, options.getSceneY(), 0);
		// One tap on each toggle must leave sound false and music true in both the sndoptions
		// preferences and SoundManager's static flags, with toggle tiles 1 and 0 and the music
		// playing.
		Driver.tap(game, SOUND);
		Driver.tap(game, MUSIC);
		assertFalse(Driver.prefs("sndoptions").getBoolean("sound", true));
		assertTrue(Driver.prefs("sndoptions").getBoolean("music", false));
		assertFalse(SoundManager.soundEnabled);
		assertTrue(SoundManager.musicEnabled);
		assertEquals(1, options.soundToggle.getCurrentTileIndex());
		assertEquals(0, options.musicToggle.getCurrentTileIndex());
		assertTrue(((Music) Driver.get(game, "bgMusic")).isPlaying());

		Driver.tap(game, Driver.CLOSE);
		Driver.idle(1);
		assertEquals(0, game.gameState);
	}

	@Test
	public void aNewThemeIsStoredAndRestartsTheGameWithItsArt() {
		LineGame game = openOptions();
		Driver.tap(game, THEME_BAR);
		Driver.idle(1);
		assertEquals(5, game.gameState);
		// The open chooser sits at x -16; the third test expects -480 once Back has closed it.
		assertEquals(-16, Driver.<SlidePanel>get(game, "themeChooser").getX(), 0);
		Driver.tap(game, WINTER);
		// Tapping the winter swatch stores theme 2 at once, before the handle is touched.
		assertEquals(2, new ThemePrefs(game).getTheme());
		// With a changed theme, the handle finishes this activity and starts another; the started
		// intent is read back to build it.
		Driver.tap(game, HANDLE);
		assertTrue(game.isFinishing());
		Intent restart = shadowOf(game).getNextStartedActivity();

		// The restarted game shows the other art: 5 blink tiles against the 8 seen with the
		// default theme, and a theme bar showing its third child and hiding its first.
		LineGame themed = Robolectric.buildActivity(LineGame.class, restart).setup().get();
		assertEquals(5, themed.blinkTiles.getTileCount());
		OptionsScene options = Driver.get(themed, "optionsScreen");
		assertTrue(((Entity) options.themeBar.getChild(2)).isVisible());
		assertFalse(((Entity) options.themeBar.getChild(0)).isVisible());
	}

	@Test
	public void backClosesTheChooserWithoutARestartWhenTheThemeStays() {
		LineGame game = openOptions();
		assertEquals(8, game.blinkTiles.getTileCount());
		Driver.tap(game, THEME_BAR);
		Driver.idle(1);
		Driver.back(game);
		Driver.idle(1);
		assertEquals(1, game.gameState);
		assertEquals(-480, Driver.<SlidePanel>get(game, "themeChooser").getX(), 0);
		// No intent is started and the activity keeps running, since the theme never changed.
		assertNull(shadowOf(game).getNextStartedActivity());
		assertFalse(game.isFinishing());
	}

	@Test
	public void aThemeOutsideZeroToTwoIsStoredAsZero() {
		ThemePrefs prefs = new ThemePrefs(RuntimeEnvironment.getApplication());
		// A value inside 0 to 2 survives a new ThemePrefs instance; 3 and -1 are stored as 0, and
		// -1 also replaces the 1 stored just before it.
		prefs.setTheme(2);
		assertEquals(2, new ThemePrefs(RuntimeEnvironment.getApplication()).getTheme());
		prefs.setTheme(3);
		assertEquals(0, prefs.getTheme());
		prefs.setTheme(1);
		prefs.setTheme(-1);
		assertEquals(0, new ThemePrefs(RuntimeEnvironment.getApplication()).getTheme());
	}
}
