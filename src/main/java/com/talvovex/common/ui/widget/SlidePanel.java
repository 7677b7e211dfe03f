/*
 * A sliding panel sprite that holds a row of buttons, an indicator marking the selected button and
 * a handle. It starts off-screen at x -1000, and slideIn or slideOut animate only its x between
 * minus its width and -16 over 0.75 seconds with an elastic ease. Touch handling needs
 * registerTouchAreas on the scene.
 */
package com.talvovex.common.ui.widget;

import com.talvovex.common.game.Game;

import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.modifier.ease.EaseElasticOut;

public class SlidePanel extends Sprite {
	
	public boolean shown = false;
	private Sprite indicator;
	private Sprite handle;
	private Sprite[] buttons;
	
	public SlidePanel (final TextureRegion pTextureRegion, 
			final TextureRegion indicatorRegion, 
			final TextureRegion handleRegion, 
			final TextureRegion ... butRegions) {
		super(-1000, 400f, pTextureRegion);
		
		// create buttons
		buttons = new Sprite[butRegions.length];
		for (int i = 0; i < buttons.length; i++) {
			// Buttons are spaced 148 apart from x 51, so three buttons sit at 51, 199 and 347.
			buttons[i] = new Sprite(51 + 148 * i, 28f, butRegions[i]);
			this.attachChild(buttons[i]);
		}
		// At x 199 the indicator starts over the second button.
		indicator = new Sprite(199f, 28f, indicatorRegion);
		
		handle = new Sprite(372f, -26f, handleRegion);
		// Only the handle's height is scaled by the game scale.
		handle.setScaleY(Game.scale);

		this.attachChild(indicator);
		this.attachChild(handle);
	}

	public void slideIn() {
		shown = true;
		// Clearing first stops an unfinished slide from acting on x together with the new one.
		clearEntityModifiers();
		// Always starts from minus the panel width, so a panel caught mid-slide jumps there before
		// moving.
		registerEntityModifier(new MoveXModifier(0.75f, -mWidth, -16f, EaseElasticOut.getInstance()));
	}

	public void slideOut() {
		shown = false;
		clearEntityModifiers();
		registerEntityModifier(new MoveXModifier(0.75f, -16f, -mWidth, EaseElasticOut.getInstance()));
	}

	public void selectButton(int i) {
		// Copies the button's x and y, so the indicator must match the button's size to cover it.
		indicator.setPosition(buttons[i]);
	}
	
	public Sprite getHandle() {
		return handle;
	}

	/**
	 * Requires at least one button region; the second and third getters need two and three.
	 */
	public Sprite getFirstButton() {
		return buttons[0];
	}

	public Sprite getSecondButton() {
		return buttons[1];
	}

	public Sprite getThirdButton() {
		return buttons[2];
	}
	
	public void registerTouchAreas(Scene scene) {
		for (int i = 0; i < buttons.length; i++) {
			scene.registerTouchArea(buttons[i]);
		}
		scene.registerTouchArea(handle);
	}
}
