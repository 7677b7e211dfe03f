package com.talvovex.line;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.talvovex.line.board.Piece;
import com.talvovex.splashscreen.Splash;

import java.lang.reflect.Field;
import java.time.Duration;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the game as the launcher does and plays it as a player would, on the 480x720 camera. */
public final class Driver {
	// Menu buttons and the two areas of its bottom bar.
	public static final float[] PLAY = { 240, 241 };
	public static final float[] LOAD_GAME = { 240, 329 };
	public static final float[] HIGH_SCORES = { 240, 417 };
	public static final float[] OPTIONS = { 240, 505 };
	public static final float[] ABOUT = { 240, 593 };
	public static final float[] SHARE = { 139, 688 };
	public static final float[] HELP = { 345, 688 };
	// Close button of the options, about and high score dialogs, and of the help panel.
	public static final float[] CLOSE = { 448, 133 };
	public static final float[] HELP_CLOSE = { 451, 133 };
	// Confirm panel, pause dialog and result panel.
	public static final float[] YES = { 381, 394 };
	public static final float[] NO = { 150, 394 };
	public static final float[] CANCEL = { 240, 512 };
	public static final float[] PAUSE = { 33, 690 };
	public static final float[] UNDO = { 450, 690 };
	public static final float[] SAVE_GAME = { 240, 307 };
	public static final float[] RESUME = { 240, 401 };
	public static final float[] QUIT = { 240, 486 };
	public static final float[] SOUND_TOGGLE = { 96, 514 };
	public static final float[] MUSIC_TOGGLE = { 384, 514 };
	public static final float[] TRY_AGAIN = { 338, 533 };
	public static final float[] RESULT_MENU = { 142, 533 };

	private Driver() {
	}

	public static void idle(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** Splash, then the LineGame that it starts. */
	public static ActivityController<LineGame> start() {
		ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
		idle(2.5);
		Intent next = shadowOf(splash.get()).getNextStartedActivity();
		return Robolectric.buildActivity(LineGame.class, next).setup().windowFocusChanged(true);
	}

	/** A game on the given board: stored as the autosave, then continued from the menu. */
	public static LineGame startWith(int[] tiles, int score) {
		return continueWith(tiles, score).get();
	}

	public static ActivityController<LineGame> continueWith(int[] tiles, int score) {
		storeAutosave(tiles, score);
		ActivityController<LineGame> controller = start();
		tap(controller.get(), PLAY);
		idle(2);
		tap(controller.get(), YES);
		idle(1);
		return controller;
	}

	/** Stores the board as the autosave, then loads it with the undo button of a running game. */
	public static void load(LineGame game, int[] tiles, int score) {
		storeAutosave(tiles, score);
		tap(game, UNDO);
	}

	public static void tap(LineGame game, float[] point) {
		tap(game, point[0], point[1]);
	}

	/** A tap at a point of the 480x720 camera, on the engine's view. */
	public static void tap(LineGame game, float x, float y) {
		View view = get(game, "mRenderSurfaceView");
		float vx = x * view.getWidth() / 480f;
		float vy = y * view.getHeight() / 720f;
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, vx, vy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, vx, vy, 0));
		idle(0.05);
	}

	public static void back(LineGame game) {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(0.05);
	}

	/** A tap on a board cell. */
	public static void tapCell(LineGame game, int row, int col) {
		tap(game, 37 + 52 * col, 199 + 52 * row);
	}

	/** A move, given as two taps, and the time the ball needs to travel. */
	public static void move(LineGame game, int fromRow, int fromCol, int toRow, int toCol) {
		tapCell(game, fromRow, fromCol);
		tapCell(game, toRow, toCol);
		idle(2);
	}

	public static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** Rows of '.' (empty), '1'-'7' (balls) and 'a'-'g' (previews of colours 1-7). */
	public static int[] board(String... rows) {
		int[] tiles = new int[81];
		for (int i = 0; i < 81; i++) {
			char c = rows[i / 9].charAt(i % 9);
			tiles[i] = c == '.' ? 0 : c <= '9' ? c - '0' : c - 'a' + 8;
		}
		return tiles;
	}

	/** Pieces outside a game, for the rules that work on a grid of them. */
	public static Piece[][] grid(String... rows) {
		int[] tiles = board(rows);
		TiledTextureRegion balls = new TiledTextureRegion(416, 104, 8, 2);
		TiledTextureRegion blink = new TiledTextureRegion(416, 52, 8, 1);
		Piece[][] grid = new Piece[9][9];
		for (int i = 0; i < 81; i++) {
			grid[i / 9][i % 9] = new Piece(i / 9, i % 9, 11, 173, 52, balls, blink);
			grid[i / 9][i % 9].setTile(tiles[i]);
		}
		return grid;
	}

	public static String table(int[] tiles) {
		StringBuilder sb = new StringBuilder();
		for (int tile : tiles) {
			sb.append(tile).append(',');
		}
		return sb.toString();
	}

	public static void storeAutosave(int[] tiles, int score) {
		prefs("savegame").edit().putString("table", table(tiles)).putInt("score", score)
				.putBoolean("hassavegame", true).putBoolean("first_play", false).commit();
	}

	public static Piece[][] pieces(LineGame game) {
		return get(game.gameBoard, "board");
	}

	public static int[] tiles(LineGame game) {
		int[] tiles = new int[81];
		Piece[][] board = pieces(game);
		for (int i = 0; i < 81; i++) {
			tiles[i] = board[i / 9][i % 9].getTile();
		}
		return tiles;
	}

	/** How many cells hold tiles from..to. */
	public static int count(LineGame game, int from, int to) {
		int n = 0;
		for (int tile : tiles(game)) {
			n += tile >= from && tile <= to ? 1 : 0;
		}
		return n;
	}

	public static int score(LineGame game) {
		return game.gameBoard.scoreBoard.getScore();
	}

	public static void assertBoard(int[] expected, LineGame game) {
		assertEquals(table(expected), table(tiles(game)));
	}

	@SuppressWarnings("unchecked")
	public static <T> T get(Object owner, String name) {
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}
}
