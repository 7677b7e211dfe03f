/*
 * Listens to the container slide started by slideOutLayer. When the slide ends, it turns input
 * back on and resets the menu's level buttons; the start callback does nothing. The raw-typed
 * callbacks cast their arguments and forward to typed handlers.
 */
package com.talvovex.line;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.util.modifier.IModifier;

class SlideEndListener implements IEntityModifier.IEntityModifierListener {

	final LineGame game;

	SlideEndListener(final LineGame game) {
		this.game = game;
	}
	
	@Override
	public void onModifierStarted(IModifier pModifier, Object pItem) {
		this.handleStart((IModifier<IEntity>) pModifier, (IEntity) pItem);
	}

	@Override
	public void onModifierFinished(IModifier pModifier, Object pItem) {
		this.handleFinish((IModifier<IEntity>) pModifier, (IEntity) pItem);
	}

	public void handleStart(IModifier<IEntity> pModifier, IEntity pItem) {

	}

	public void handleFinish(IModifier<IEntity> pModifier, IEntity pItem) {
		// Pairs with slideOutLayer clearing inputEnabled; without this step, touches would stay
		// blocked after every slide.
		game.inputEnabled = true;
		game.menuScreen.resetLevels();
	}
}
