package com.talvovex.line.effect;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.util.modifier.IModifier;

import com.talvovex.line.score.ScoreBoard;

/**
 * Same as ScorePopupListener. The popup returns to popupPool first, then the captured score is
 * added on arrival.
 */
class BonusPopupListener implements IEntityModifier.IEntityModifierListener {
	final ScorePopup bonusPopup;
	private final ScoreBoard callback;
	private final int score;
	BonusPopupListener(ScorePopup pointPopup,
			ScoreBoard scoreBoard, int score) {
		this.bonusPopup = pointPopup;
		this.callback = scoreBoard;
		this.score = score;
	}
	@Override
	public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
		bonusPopup.recycle();
		callback.addScore(score);
	}
	@Override
	public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {}
}
