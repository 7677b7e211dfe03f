/*
 * Detaches one Drop effect from the game scene; GameScene posts it through runOnUpdateThread
 * instead of detaching directly.
 */
package com.talvovex.line.scene;

import com.talvovex.line.effect.Drop;

class RemoveEffectRunnable implements Runnable {
	final GameScene scene;
	private final Drop effect;

	RemoveEffectRunnable(GameScene scene, Drop effect) {
		this.scene = scene;
		this.effect = effect;
	}

	@Override
	public void run() {
		scene.detachChild(effect);
	}
}
