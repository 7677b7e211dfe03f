/*
 * Opens the pause dialog, taps save game, types a name into the alert's first child view and
 * presses one of its buttons, then checks the numbered slots SaveGame kept. The positive button
 * stores the name, score and board in slot 1. The negative button stores nothing, so the slot
 * index stays at 1.
 */
package com.talvovex.line;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** J9: the pause dialog's "save game" stores the board under a typed name. */
@RunWith(RobolectricTestRunner.class)
public class SaveByNameTest {
	private static void saveAs(LineGame game, String name, int button) {
		Driver.tap(game, Driver.PAUSE);
		Driver.idle(2);
		Driver.tap(game, Driver.SAVE_GAME);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ViewGroup layout = (ViewGroup) shadowOf(dialog).getView();
		((EditText) layout.getChildAt(0)).setText(name);
		dialog.getButton(button).performClick();
		// A short idle after the click lets the dialog close before it is checked and the game
		// resumes.
		Driver.idle(0.1);
		assertFalse(dialog.isShowing());
		Driver.tap(game, Driver.RESUME);
	}

	@Test
	public void okStoresANumberedSaveAndCancelStoresNothing() {
		LineGame game = Driver.startWith(ContinueTest.SAVED, 70);
		saveAs(game, "mine", DialogInterface.BUTTON_POSITIVE);
		SaveGame saves = new SaveGame(game);
		assertEquals(1, saves.getSaveIndex());
		assertArrayEquals(new String[] { "mine" }, saves.getNames());
		assertEquals(70, saves.getScore(1));
		assertEquals(Driver.table(ContinueTest.SAVED), saves.getTable(1));

		saveAs(game, "other", DialogInterface.BUTTON_NEGATIVE);
		assertEquals(1, new SaveGame(game).getSaveIndex());
	}
}
