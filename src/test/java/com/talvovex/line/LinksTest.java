/*
 * Taps the share area of the menu and clicks the more-games view. The tests read the next started
 * activity's intent through Robolectric.
 */
package com.talvovex.line;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J16 and J17: sharing the app and the more-games link. */
@RunWith(RobolectricTestRunner.class)
public class LinksTest {
	@Test
	public void theLeftAreaOfTheBottomBarSharesAPlainTextNamingTheApp() {
		LineGame game = Driver.start().get();
		Driver.tap(game, Driver.SHARE);
		// Sharing starts a chooser that wraps an ACTION_SEND plain-text intent whose text contains
		// the app name.
		Intent chooser = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(game.getString(R.string.app_name)));
	}

	@Test
	public void theMoreGamesButtonOpensTheLink() {
		LineGame game = Driver.start().get();
		// The more-games button is an Android view in the layout, so it is clicked directly rather
		// than tapped on the engine's surface.
		game.findViewById(R.id.btndivmob).performClick();
		Intent view = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// The view intent's data is the default_link string parsed as a Uri.
		assertEquals(Uri.parse(game.getString(R.string.default_link)), view.getData());
	}
}
