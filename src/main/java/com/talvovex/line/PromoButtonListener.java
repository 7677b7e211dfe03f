package com.talvovex.line;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the more-games link of the layout's promo button.
 */
class PromoButtonListener implements View.OnClickListener {

	final LineGame game;

	PromoButtonListener(final LineGame game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		game.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse(game.getString(R.string.default_link))));
	}
}
