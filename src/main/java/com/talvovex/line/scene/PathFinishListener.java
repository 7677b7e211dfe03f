/*
 * Tracks a piece's path animation for GameScene: moving is set while the path runs, and at the end
 * moving and path are cleared before onMoveFinished, so that step runs with input unblocked and no
 * stale path.
 */
package com.talvovex.line.scene;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.PathModifier;

class PathFinishListener implements PathModifier.IPathModifierListener {
	final GameScene scene;

	PathFinishListener(GameScene scene) {
		this.scene = scene;
	}

	@Override
	public void onPathStarted(PathModifier pPathModifier, IEntity pEntity) {
		scene.moving = true;
	}

	@Override
	public void onPathWaypointStarted(PathModifier pPathModifier,
			IEntity pEntity, int pWaypointIndex) { }

	@Override
	public void onPathWaypointFinished(PathModifier pPathModifier,
			IEntity pEntity, int pWaypointIndex) { }

	@Override
	public void onPathFinished(PathModifier pPathModifier, IEntity pEntity) {
		scene.moving = false;
		scene.path = null;
		scene.onMoveFinished();
	}
}
