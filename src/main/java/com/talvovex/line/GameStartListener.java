package com.talvovex.line;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * Runs when the modifier ends: re-enables input, sets gameState back to STATE_MENU and makes the
 * menu screen active.
 */
class GameStartListener implements IEntityModifier.IEntityModifierListener {
		final LineGame game;
		GameStartListener(LineGame game) { this.game = game; }
		@Override
		public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
			game.inputEnabled = true;
			game.gameState = LineGame.STATE_MENU;
			game.activeScreen = game.menuScreen;
		}
		@Override
		public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {}
	}
