/*
 * Static helpers that position, show, hide and tint engine entities. Colors come as Android packed
 * ints, either from an 18-entry palette or given directly, and are split into 0 to 1 red, green
 * and blue values. Any alpha in the packed color is ignored.
 */
package com.talvovex.common.util;

import android.graphics.Color;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.util.MathUtils;

public class SpriteHelper {

	/**
	 * Indices 0 to 17; setPaletteColor and setRandomColor index into this array.
	 */
	public static final int[] PALETTE = {
		Color.BLACK,                      
		Color.RED, 
		Color.MAGENTA, 
		Color.GREEN,
		Color.BLUE,
		Color.rgb(128, 0, 0), 
		Color.rgb(128, 0, 128), 
		Color.rgb(0, 128, 0), 
		Color.rgb(128, 128, 0), 
		Color.rgb(0, 0, 128), 
		Color.rgb(0, 128, 128), 
		Color.rgb(255, 102, 0), 
		Color.rgb(255, 51, 0), 
		Color.rgb(255, 0, 102), 
		Color.rgb(255, 153, 0), 
		Color.rgb(0, 153, 51), 
		Color.rgb(192, 192, 192),
		Color.rgb(128, 128, 128)

};
	
	public static void alignSpriteX(float x0, BaseSprite sprite, float width) {
		// Centers within a span starting at x0 and leaves y unchanged: x0 0, width 480 and sprite
		// width 100 give x 190.
		sprite.setPosition(x0 + (width - sprite.getWidth()) / 2f, sprite.getY());
	}

	public static void alignTextX(float x0, Text text, float width) {
		text.setPosition(x0 + (width - text.getWidth()) / 2f, text.getY());
	}

	public static void setRandomColor(Entity entity) {
		// Both bounds are inclusive, so any of the 18 entries can be picked.
		int randomColor = MathUtils.random(0, PALETTE.length - 1);
		setColor(entity, PALETTE[randomColor]);
	}
	
	public static void setColor(Entity entity, int color) {
		// Each channel is divided by 255, so rgb(255, 102, 0) becomes 1, 0.4 and 0.
		entity.setColor(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f);
	}

	public static void centerSpriteX(BaseSprite sprite, float width) {
		alignSpriteX(0, sprite, width);
	}
	public static void centerSpriteInBox(BaseSprite sprite, int width, int height) {
		// Centers on both axes in a box whose corner is at the origin.
		sprite.setPosition((width - sprite.getWidth()) / 2f, (height - sprite.getHeight()) / 2f);
	}

	public static void centerTextX(Text text, float width) {
		alignTextX(0, text, width);
	}

	public static void show(Entity entity) {
		entity.setVisible(true);
	}
	
	public static void setPaletteColor(Entity entity, int i) {
		// i must be from 0 to 17, or the array lookup throws.
		int color = PALETTE[i];
		entity.setColor(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f);
		
	}
	
	public static void hide(Entity entity) {
		entity.setVisible(false);
	}
	
	/**
	 * activate and deactivate pair visibility with updating, so a hidden entity also stops running
	 * its updates and modifiers.
	 */
	public static void activate(Entity entity) {
		show(entity);
		entity.setIgnoreUpdate(false);
	}
	
	public static void deactivate(Entity entity) {
		hide(entity);
		entity.setIgnoreUpdate(true);
	}


}
