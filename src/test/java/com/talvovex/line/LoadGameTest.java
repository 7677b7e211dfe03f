/*
 * Seeds two saves in the "savegame" preferences, opens the load dialog from the menu, and works
 * its rows. A row's touch view plays that save. Its delete button shows the ask panel, whose yes
 * and no buttons remove the save or keep it. With no saves, the dialog shows an empty message and
 * no rows.
 */
package com.talvovex.line;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J10: the load game dialog lists the saves, plays one, and deletes one after asking. */
@RunWith(RobolectricTestRunner.class)
public class LoadGameTest {
	/**
	 * ROW_OF_FOUR differs from ContinueTest.SAVED, so the loaded board shows which save was
	 * played.
	 */
	static final int[] SECOND = LinesTest.ROW_OF_FOUR;

	private static LineGame startWithTwoSaves() {
		// save_index holds the count of saves, 2 here, and save N uses the keys name_N, score_N
		// and table_N starting from 1. The prefs are written before launch so the dialog lists
		// them when it opens.
		Driver.prefs("savegame").edit().putInt("save_index", 2)
				.putString("name_1", "first").putInt("score_1", 10).putString("table_1", Driver.table(ContinueTest.SAVED))
				.putString("name_2", "second").putInt("score_2", 20).putString("table_2", Driver.table(SECOND))
				.commit();
		return Driver.start().get();
	}

	private static Dialog open(LineGame game) {
		Driver.tap(game, Driver.LOAD_GAME);
		// Half a second lets the dialog show before ShadowDialog reports the latest one.
		Driver.idle(0.5);
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * Joins a row's two labels, e.g. "first / 10 points" for position 0.
	 */
	private static String row(Dialog dialog, int position) {
		View row = ((ListView) dialog.findViewById(R.id.savegame_list)).getChildAt(position);
		return ((TextView) row.findViewById(R.id.filename_text)).getText() + " / "
				+ ((TextView) row.findViewById(R.id.score_text)).getText();
	}

	@Test
	public void eachSaveIsListedAndARowPlaysIt() {
		LineGame game = startWithTwoSaves();
		Dialog dialog = open(game);
		assertEquals(2, ((ListView) dialog.findViewById(R.id.savegame_list)).getChildCount());
		assertEquals("first / 10 points", row(dialog, 0));
		assertEquals("second / 20 points", row(dialog, 1));
		// With saves present, the empty message is blank.
		assertEquals("", ((TextView) dialog.findViewById(R.id.empty_text)).getText().toString());

		((ListView) dialog.findViewById(R.id.savegame_list)).getChildAt(1).findViewById(R.id.touch_view).performClick();
		Driver.idle(1);
		assertFalse(dialog.isShowing());
		assertEquals(4, game.gameState);
		// The dialog closes, gameState 4 is the running game, and the board and score of 20 come
		// from table_2 and score_2.
		Driver.assertBoard(SECOND, game);
		assertEquals(20, Driver.score(game));
	}

	@Test
	public void deleteAsksFirstAndYesRemovesTheSaveWhileNoKeepsIt() {
		LineGame game = startWithTwoSaves();
		Dialog dialog = open(game);
		View ask = dialog.findViewById(R.id.ask);
		ListView list = dialog.findViewById(R.id.savegame_list);
		// The ask panel stays invisible until a delete button is pressed.
		assertEquals(View.INVISIBLE, ask.getVisibility());
		list.getChildAt(1).findViewById(R.id.delete_btn).performClick();
		assertEquals(View.VISIBLE, ask.getVisibility());
		dialog.findViewById(R.id.no_btn).performClick();
		Driver.idle(1);
		assertEquals(View.INVISIBLE, ask.getVisibility());
		// Answering no hides the panel and keeps both saves, so save_index is still 2.
		assertEquals(2, new SaveGame(game).getSaveIndex());

		// This deletes the first save and confirms with yes.
		list.getChildAt(0).findViewById(R.id.delete_btn).performClick();
		dialog.findViewById(R.id.yes_btn).performClick();
		Driver.idle(1);
		assertEquals(View.INVISIBLE, ask.getVisibility());
		// The remaining save is listed alone, and the list reflows so "second" moves up to row 0.
		assertArrayEquals(new String[] { "second" }, new SaveGame(game).getNames());
		assertEquals(1, list.getChildCount());
		assertEquals("second / 20 points", row(dialog, 0));
	}

	@Test
	public void withNoSavesTheDialogSaysSo() {
		Dialog dialog = open(Driver.start().get());
		// The exact empty message is checked, and the list has no rows.
		assertEquals("You dont have any saved games",
				((TextView) dialog.findViewById(R.id.empty_text)).getText().toString());
		assertEquals(0, ((ListView) dialog.findViewById(R.id.savegame_list)).getChildCount());
	}
}
