/*
 * Score text that flies from a piece toward the score display at (371, 11) and fades as it goes.
 * Instances move between GameScene.popupPool and GameScene.scorePopups. obtain takes one from the
 * pool, and a listener on the move puts it back with recycle, then adds the shown score to the
 * ScoreBoard. Travel time equals distance divided by 200 px/s, so popups from far pieces take
 * longer.
 */
package com.talvovex.line.effect;

import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;

import com.talvovex.common.util.SpriteHelper;
import com.talvovex.line.board.Piece;
import com.talvovex.line.score.ScoreBoard;
import com.talvovex.line.scene.GameScene;

/**
 * Score text that flies from a piece to the score display
 */
public class ScorePopup extends ChangeableText {

	public ScorePopup(Font font) {
		super(0, 0, font, "", 7);
		
		// New popups register as active. Reuse goes through popupPool and recycle.
		GameScene.scorePopups.add(this);
	}

	public static ScorePopup obtain(Piece piece, int pieceCount, ScoreBoard callback) {
		// popupPool must be non-empty, since element 0 is taken unconditionally.
		ScorePopup scorePopup = GameScene.popupPool.remove(0);
		// activate
		SpriteHelper.activate(scorePopup);
		// Old modifiers are cleared so a reused popup does not keep its previous flight or fade.
		scorePopup.clearEntityModifiers();
		// position at piece and start moving to the score
		scorePopup.showExponential(piece, pieceCount, callback);
		// register to list
		GameScene.scorePopups.add(scorePopup);
		return scorePopup;
	}
	
	final void recycle() {
		// deactivate
		SpriteHelper.deactivate(this);
		// unregister from list
		GameScene.scorePopups.remove(this);
		// restore to pending effect list
		GameScene.popupPool.add(this);
	}
	
	public void showLinear(Piece piece, int pieceCount, ScoreBoard callback) {
		// RULE: 10, 20, 30, 40, 50, 10, 20, 30...
		final int score = (pieceCount % 5 + 1) * 10;
		setText(score + "");
		setPosition(piece);
		clearEntityModifiers();

		SpriteHelper.setRandomColor(this);

		final float targetX = 371.0f;
		final float targetY = 11.0f;
		// Straight-line distance to the target. For example, from (171, 11) it is 200 px, which
		// takes 1 second.
		final float distance = (float) Math.sqrt((targetX - mX) * (targetX - mX)
				+ (targetY - mY) * (targetY - mY));
		final float POINT_SPEED = 200;
		final float duration = distance / POINT_SPEED;
		
		registerEntityModifier(new ParallelEntityModifier(
                new MoveModifier(duration, mX, targetX, mY, targetY, new ScorePopupListener(this, callback, score)),
                new AlphaModifier(duration, 1.0f, 0.3f)));
	}
	
	public void showExponential(Piece piece, int pieceCount, ScoreBoard scoreBoard) {
		// Grows quadratically: 5 pieces give 50, 6 give 70, and 7 give 2*5*5+50 = 100.
		int score = (pieceCount-5) * 5 * (pieceCount-2) + 50;
		setText(score + "");
		setPosition(piece);
		this.clearEntityModifiers();
		
		SpriteHelper.setRandomColor(this);

		final float targetX = 371.0f;
		final float targetY = 11.0f;
		final float distance = (float) Math.sqrt((targetX - mX) * (targetX - mX)
				+ (targetY - mY) * (targetY - mY));
		final float POINT_SPEED = 200;
		final float duration = distance / POINT_SPEED;
		
		// The listener sits on the move, so the score is added when the text arrives. The alpha
		// fade runs in parallel for the same duration.
		registerEntityModifier(new ParallelEntityModifier(
                new MoveModifier(duration, mX, targetX, mY, targetY, new BonusPopupListener(this, scoreBoard, score)),
                new AlphaModifier(duration, 1.0f, 0.3f)));
	}
}
