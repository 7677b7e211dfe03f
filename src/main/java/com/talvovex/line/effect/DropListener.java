/*
 * Returns a Drop to the pending pool when its move modifier finishes.
 */
package com.talvovex.line.effect;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.util.modifier.IModifier;

class DropListener implements IEntityModifier.IEntityModifierListener {
	final Drop drop;
	DropListener(Drop drop) { this.drop = drop; }
	@Override
	public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
		// Called once the move ends; recycle then hides the drop and moves it from effects back to
		// pendingEffects.
		drop.recycle();
	}
	@Override
	public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {}
}
