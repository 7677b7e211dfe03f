/*
 * Provides a sprite that turns on OpenGL dithering every time it sets up its drawing, after the
 * base sprite's own setup has run. LineGame uses it as the full-screen background of its root
 * scene.
 */
package com.talvovex.line;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.opengl.texture.region.BaseTextureRegion;
import org.anddev.andengine.opengl.util.GLHelper;

class DitherSprite extends BaseSprite {
	final LineGame game;
	
	DitherSprite(final LineGame game, final float pX, final float pY,
			final float pWidth, final float pHeight,
			final BaseTextureRegion pTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTextureRegion);
		this.game = game;
	}
	
	@Override
	protected void onInitDraw(final GL10 pGL) {
		super.onInitDraw(pGL);
		GLHelper.enableDither(pGL);
	}
}
