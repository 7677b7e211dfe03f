/*
 * A transparent 119 by 119 rectangle that stacks one sprite per region at its origin and shows
 * only the selected one, such as a multi-state frame.
 */
package com.talvovex.common.ui.widget;

import com.talvovex.common.util.SpriteHelper;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class FrameGroup extends Rectangle {
	private Sprite[] sprites;

	public FrameGroup(float pX, float pY, TextureRegion ... regions) {
		super(pX, pY, 119f, 119f);
		// Alpha 0 hides the rectangle's own fill while the attached sprites still draw.
		this.setAlpha(0f);
		
		sprites = new Sprite[regions.length];
		for (int i = 0; i < sprites.length; i++) {
			sprites[i] = new Sprite(0, 0, regions[i]);
			this.attachChild(sprites[i]);
		}
		
	}

	/**
	 * An index outside the sprite range, such as -1, deactivates every sprite.
	 */
	public void select(int index) {
		for (int i = 0; i < sprites.length; i++) {
			if (i == index) {
				SpriteHelper.activate(sprites[i]);
			} else {
				SpriteHelper.deactivate(sprites[i]);
			}
		}
	}
	
	
}
