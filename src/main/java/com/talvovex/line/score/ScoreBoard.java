/*
 * Holds the current score and draws it, together with the best score, in two text fields that
 * attachTo adds to a scene entity. addScore counts only while scoring is enabled, while addBonus
 * always adds.
 */
package com.talvovex.line.score;

import com.talvovex.common.util.SpriteHelper;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class ScoreBoard {

	private ChangeableText bestText;
	private ChangeableText scoreText;

	private boolean scoringEnabled;
	private int score;
	
	public ScoreBoard(Font smallFont) {
		bestText = new ChangeableText(29, 16, smallFont, "0", HorizontalAlign.LEFT, 20);
		scoreText = new ChangeableText(351, 16, smallFont, "0", HorizontalAlign.LEFT, 20);
	}
	
	private void showBest(int best) {
		bestText.setText(""+best);
		SpriteHelper.centerTextX(bestText, 168);
	}
	
	private void showScore(int score) {
		// Storing the value here keeps getScore in step with the shown text for every caller,
		// including resetTo.
		this.score = score;
		scoreText.setText(""+score);
		SpriteHelper.alignTextX(301, scoreText, 168);
	}
	
	public int getScore() {
		return score;
	}
	
	public void setBest(int best) {
		showBest(best);
	}
	
	public void setBestAndScore(int best, int score) {
		showBest(best);
		showScore(score);
	}
	
	public void attachTo(Entity e) {
		e.attachChild(bestText);
		e.attachChild(scoreText);
	}

	public void setScoringEnabled(boolean scoringEnabled) {
		this.scoringEnabled = scoringEnabled;
	}

	public void addBonus(int count) {
		// Bonus for a piece count: 5 gives 0*5*3+50 = 50, 6 gives 1*5*4+50 = 70, and 7 gives
		// 2*5*5+50 = 100.
		int bonus = (count-5) * 5 * (count-2) + 50;
		score += bonus;
		showScore(score);
	}

	public void addScore(int value) {
		if (scoringEnabled) {
			score += value;
			showScore(score);
		}
	}

	public void resetTo(int best) {
		showBest(best);
		showScore(0);
	}
	
}
