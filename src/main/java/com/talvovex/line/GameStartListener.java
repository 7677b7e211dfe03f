package com.talvovex.line;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * Runs when the modifier ends: re-enables input, sets gameState back to 0 and makes the menu
 * screen active.
 */
class GameStartListener implements IEntityModifier.IEntityModifierListener {
		final LineGame game;
		GameStartListener(LineGame s) { game = s; }
		@Override
		public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
			game.inputEnabled = true;
			game.gameState = 0;
			game.activeScreen = game.menuScreen;
		}
		@Override
		public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {}
	}
