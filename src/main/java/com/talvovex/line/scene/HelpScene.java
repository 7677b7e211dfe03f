/*
 * Builds a dialog that lists high scores. onCreated hangs a label, a score text and a close button
 * on a centred background sprite. registerTouch makes the close button touchable in a given Scene,
 * and updateText refills the score list. onCreated must run before registerTouch or updateText,
 * since both use the sprites it creates.
 */
package com.talvovex.line.scene;

import com.talvovex.common.HighScores;
import com.talvovex.common.game.Game;
import com.talvovex.common.game.anchor.Anchorable;
import com.talvovex.common.game.anchor.AnchoredRectangle;
import com.talvovex.common.screen.ScreenSize;
import com.talvovex.common.util.SpriteHelper;
import com.talvovex.line.LineGame;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.util.HorizontalAlign;

public class HelpScene extends AnchoredRectangle implements Anchorable {

	public HelpScene(LineGame game) {
		super(game);
	}

	public Sprite background;
	public Sprite closeButton;

	private ChangeableText scoresText;

	@Override
	public void onCreated() {
		background = new Sprite (0, 0, game.optionDialogRegion); 
		// The x offset is centred against ScreenSize.currentHeight and the y offset against
		// currentWidth.
		background.setPosition((ScreenSize.currentHeight - background.getWidth()) / 2, 
				(ScreenSize.currentWidth - background.getHeight()) / 2);
		

		
		closeButton = new Sprite(403, -22, game.closeButton);
		closeButton.setScaleY(Game.scale);
		
		Sprite highscoresLabel = new Sprite(139, 38, game.highscoreLabel);
		SpriteHelper.centerSpriteX(highscoresLabel, background.getWidth());
		
		scoresText = new ChangeableText(0, 100, game.smallFont, "", HorizontalAlign.LEFT, 100);

		
		background.attachChild(scoresText);
		background.attachChild(highscoresLabel);
		background.attachChild(closeButton);
		
		
		this.attachChild(background);
	}
	
	public void registerTouch(Scene scene) {
		scene.registerTouchArea(closeButton);
	}
	
	@Override
	public void initPosition() {
		// Starts the dialog one currentHeight to the left of the origin, with no vertical offset.
		this.originX = -ScreenSize.currentHeight;
		this.originY = 0;
	}

	
	public void updateText() {
		// Scores are read afresh on each call, so the text matches whatever HighScores holds at
		// that moment.
		HighScores highScores = new HighScores(this.game);
		StringBuilder sb = new StringBuilder();
		for (int i=0; i<HighScores.MAX_SCORES; i++) {
			// Pad ranks 1-9 with a leading zero
			sb.append((i < 9 ? "0" : "") + (i+1) + ". " + highScores.getScore(i) + "\n");
		}
		this.scoresText.setText(sb.toString());
		// Centring runs after setText because the text's width changes with its contents.
		SpriteHelper.centerTextX(scoresText, background.getWidth());
	}
	



}
