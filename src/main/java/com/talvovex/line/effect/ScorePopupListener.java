/*
 * Ends a ScorePopup flight: the popup returns to the pool, then the score it carried is added to
 * the ScoreBoard.
 */
package com.talvovex.line.effect;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.util.modifier.IModifier;

import com.talvovex.line.score.ScoreBoard;

class ScorePopupListener implements IEntityModifier.IEntityModifierListener {
	final ScorePopup pointPopup;
	private final ScoreBoard callback;
	private final int score;
	ScorePopupListener(ScorePopup pointPopup,
			ScoreBoard scoreBoard, int score) {
		this.pointPopup = pointPopup;
		this.callback = scoreBoard;
		this.score = score;
	}
	@Override
	public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
		// Recycling comes first, so the popup is back in popupPool before addScore runs.
		pointPopup.recycle();
		callback.addScore(score);
	}
	@Override
	public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {}
}
