/*
 * Builds the about panel: a background sprite centered on screen carries the about text, a
 * horizontally centered title label and a close button as children, so their coordinates are
 * relative to the background. Only the close button becomes touchable, and only once the owner
 * passes its scene to registerTouchArea.
 */
package com.talvovex.line.scene;

import com.talvovex.common.game.Game;
import com.talvovex.common.game.anchor.AnchoredRectangle;
import com.talvovex.common.game.anchor.Anchorable;
import com.talvovex.common.screen.ScreenSize;
import com.talvovex.common.util.SpriteHelper;
import com.talvovex.line.LineGame;
import com.talvovex.line.R;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;

public class AboutScene extends AnchoredRectangle implements Anchorable {

	public Sprite closeButton;
	@SuppressWarnings("unused")
	private Text aboutText;
	
	public AboutScene(LineGame game) {
		super(game);
	}

	@Override
	public void onCreated() {
		Sprite base = new Sprite(0, 0, game.aboutBackground);
		// Centers using currentHeight across and currentWidth down, the same pairing GameScene
		// uses for its x and y positions.
		base.setPosition(
				(ScreenSize.currentHeight - base.getWidth()) / 2, 
				(ScreenSize.currentWidth - base.getHeight()) / 2
		);
		
		closeButton = new Sprite(403, -22, game.closeButton);
		closeButton.setScaleY(Game.scale);

		aboutText = new Text(40, 100, game.smallFont, game.getString(R.string.about));
		base.attachChild(aboutText);
		
		Sprite about = new Sprite(139, 36, game.aboutLabel);
		SpriteHelper.centerSpriteX(about, base.getWidth());
		base.attachChild(about);
		
		base.attachChild(closeButton);
		
		this.attachChild(base);
	}

	public void registerTouchArea(Scene scene) {
		scene.registerTouchArea(closeButton);
	}

	@Override
	public void initPosition() {
		this.originX = 0;
		this.originY = ScreenSize.currentWidth;
	}
}
