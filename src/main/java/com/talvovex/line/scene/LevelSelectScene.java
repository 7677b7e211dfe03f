/*
 * Lays out a menu screen of a logo, five two-tile buttons and a bottom bar that carries two
 * invisible hit areas, and tracks which button is highlighted. Callers create it, then pass a
 * Scene to registerTouch so all seven touch areas respond. selectLevel highlights one button and
 * resetLevels clears them all. Tile 0 marks a button as unselected and tile 1 as selected.
 */
package com.talvovex.line.scene;

import com.talvovex.common.game.anchor.AnchoredRectangle;
import com.talvovex.common.screen.ScreenSize;
import com.talvovex.common.util.SpriteHelper;
import com.talvovex.line.LineGame;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;

public class LevelSelectScene extends AnchoredRectangle {
	public Sprite logo;
	public AnimatedSprite level1;
	public AnimatedSprite level2;
	public AnimatedSprite level3;
	public AnimatedSprite level4;
	public AnimatedSprite level5;
	public Rectangle leftHitArea;
	public Rectangle rightHitArea;
	
	public LevelSelectScene(LineGame game) {
		super(game);
	}

	@Override
	public void onCreated() {
		Sprite bottomBar = new Sprite(55, 660, game.bottomBar);
		// The hit areas are positioned relative to bottomBar, since they are attached to it rather
		// than to this rectangle.
		leftHitArea = new Rectangle(59, 3, 50, 50); 
		rightHitArea = new Rectangle(265, 3, 50, 50);
		bottomBar.attachChild(leftHitArea);
		bottomBar.attachChild(rightHitArea);
		// Alpha 0 hides the rectangles, while registerTouch still makes them respond to touches.
		leftHitArea.setAlpha(0);
		rightHitArea.setAlpha(0);
		
		logo = new Sprite (0, 5, game.menuLogo); 
		level1 = new AnimatedSprite(0, 201, game.playButton);
		level2 = new AnimatedSprite(0, 289, game.loadGameButton);
		level3 = new AnimatedSprite(0, 377, game.highscoreButton);
		level4 = new AnimatedSprite(0, 465, game.optionsButton);
		level5 = new AnimatedSprite(0, 553, game.aboutButton);

		// Each sprite is centred horizontally over a span of ScreenSize.currentHeight, keeping its
		// own y.
		SpriteHelper.centerSpriteX(logo, ScreenSize.currentHeight);
		SpriteHelper.centerSpriteX(level1, ScreenSize.currentHeight);
		SpriteHelper.centerSpriteX(level2, ScreenSize.currentHeight);
		SpriteHelper.centerSpriteX(level3, ScreenSize.currentHeight);
		SpriteHelper.centerSpriteX(level4, ScreenSize.currentHeight);
		SpriteHelper.centerSpriteX(level5, ScreenSize.currentHeight);
		
		this.attachChild(logo);
		this.attachChild(level1);
		this.attachChild(level2);
		this.attachChild(level3);
		this.attachChild(level4);
		this.attachChild(level5);
		// bottomBar is attached last, so it is the final child added after the logo and buttons.
		this.attachChild(bottomBar);
	}
	
	// This only uses Scene for registerTouchArea
	public void registerTouch(Scene scene) {
		scene.registerTouchArea(level1);
		scene.registerTouchArea(level2);
		scene.registerTouchArea(level3);
		scene.registerTouchArea(level4);
		scene.registerTouchArea(level5);
		scene.registerTouchArea(leftHitArea);
		scene.registerTouchArea(rightHitArea);
	}
	
	/**
	 * Clears all five buttons to tile 0 first, so the given one ends up the only one of them on
	 * tile 1.
	 */
	public void selectLevel(AnimatedSprite level) {
		level1.setCurrentTileIndex(0);
		level2.setCurrentTileIndex(0);
		level3.setCurrentTileIndex(0);
		level4.setCurrentTileIndex(0);
		level5.setCurrentTileIndex(0);
		level.setCurrentTileIndex(1);
	}
	
	@Override
	public void initPosition() {
		this.originX = 0;
		this.originY = 0;
	}


	/**
	 * Does the same clearing as selectLevel but highlights nothing.
	 */
	public void resetLevels() {
		level1.setCurrentTileIndex(0);
		level2.setCurrentTileIndex(0);
		level3.setCurrentTileIndex(0);
		level4.setCurrentTileIndex(0);
		level5.setCurrentTileIndex(0);
	}
}
