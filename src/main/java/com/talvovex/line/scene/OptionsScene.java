/*
 * Builds an options dialog on a centred background holding labels, sound and music toggles, a
 * three-frame theme bar and a close button. The owner calls updateToggles and setTheme to show
 * saved settings, and registerTouch to make the toggles, theme bar and close button respond in a
 * Scene. initPosition places the dialog one currentWidth above the origin. onCreated must run
 * first, since the other methods use the sprites it creates.
 */
package com.talvovex.line.scene;

import com.talvovex.common.game.Game;
import com.talvovex.common.game.anchor.Anchorable;
import com.talvovex.common.game.anchor.AnchoredRectangle;
import com.talvovex.common.screen.ScreenSize;
import com.talvovex.common.ui.widget.FrameGroup;
import com.talvovex.common.util.SpriteHelper;
import com.talvovex.line.LineGame;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;

public class OptionsScene extends AnchoredRectangle implements Anchorable {

	public AnimatedSprite musicToggle;
	public AnimatedSprite soundToggle;
	public FrameGroup themeBar;
	public Sprite closeButton;

	public OptionsScene(LineGame game) {
		super(game);
	}

	@Override
	public void onCreated() {
		Sprite background = new Sprite (0, 0, game.optionDialogRegion);
		background.setPosition((ScreenSize.currentHeight - background.getWidth()) / 2, 
				(ScreenSize.currentWidth - background.getHeight()) / 2);
		
		closeButton = new Sprite(403, -22, game.closeButton);
		// Only the vertical scale follows Game.scale, as with both toggles below.
		closeButton.setScaleY(Game.scale);
		
		Sprite optionLabel = new Sprite(0, 36, game.optionsLabel);
		SpriteHelper.centerSpriteX(optionLabel, background.getWidth());
		
		// Each label shares its y with its toggle, 108 for sound and 180 for music, so they sit on
		// one row.
		Sprite soundEffectLabel = new Sprite(36, 108, game.soundEffectLabel);
		Sprite musicLabel = new Sprite(36, 180, game.musicLabel);
		soundToggle = new AnimatedSprite(342, 108, game.soundEffectToggle);
		soundToggle.setScaleY(Game.scale);
		musicToggle = new AnimatedSprite(342, 180, game.musicToggleTiles);
		musicToggle.setScaleY(Game.scale);
		
		Sprite themeLabel = new Sprite(26, 252, game.themeLabel);
		// Frames are passed in the order spring, summer, winter. setTheme hands its theme
		// straight to select.
		themeBar = new FrameGroup(178, 324, game.springTheme, game.summerTheme, game.winterTheme);
		
		background.attachChild(optionLabel);
		background.attachChild(musicLabel);
		background.attachChild(soundEffectLabel);
		background.attachChild(musicToggle);
		background.attachChild(closeButton);
		background.attachChild(soundToggle);
		
		background.attachChild(themeLabel);
		background.attachChild(themeBar);
		
		this.attachChild(background);
	}
	
	public void setTheme(int theme) {
		this.themeBar.select(theme);
	}
	
	public void registerTouch(Scene scene) {
		scene.registerTouchArea(soundToggle);
		scene.registerTouchArea(musicToggle);
		scene.registerTouchArea(themeBar);
		scene.registerTouchArea(closeButton);
	}
	
	/**
	 * A false flag shows tile 1 and a true one tile 0; for example, updateToggles(true, false)
	 * leaves sound on tile 0 and sets music to tile 1.
	 */
	public void updateToggles(boolean sound, boolean music) {
		if (sound == false) {
			soundToggle.setCurrentTileIndex(1);
		} else {
			soundToggle.setCurrentTileIndex(0);
		}

		if (music == false) {
			musicToggle.setCurrentTileIndex(1);
		} else {
			musicToggle.setCurrentTileIndex(0);
		}	
	}
	
	@Override
	public void initPosition() {
		this.originX = 0;
		this.originY = -ScreenSize.currentWidth;
	}


}
