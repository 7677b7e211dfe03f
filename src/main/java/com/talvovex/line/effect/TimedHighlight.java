package com.talvovex.line.effect;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * This will display:
 * <ul>
 * <li> A static image
 * <li> An animation attached to the static image
 * <li> A marker that is only shown for a limited time
 * </ul>
 * 
 * Call activate once and the marker will automatically be hidden after a timeout
 */
public class TimedHighlight extends Sprite {
	private AnimatedSprite animation;
	private Sprite marker;
	private long startTime;

	public TimedHighlight(float x, float y, TiledTextureRegion region, TextureRegion... marker) {
		// marker needs at least two regions: [0] is this base image and [1] the timed marker.
		// Fewer throws ArrayIndexOutOfBoundsException.
		super(x, y, marker[0]);
		this.animation = new AnimatedSprite(10, 11, region);
		animation.animate(200);
		this.marker = new Sprite(-10, -10, marker[1]);
		this.attachChild(animation);
		this.attachChild(this.marker);
		this.marker.setVisible(false);
	}
	
	/**
	 * Show the marker. It will automatically be hidden after a timeout
	 */
	public void activate() {
		marker.setVisible(true);
		// Calling activate again restarts the 4-second window.
		startTime = System.currentTimeMillis();
	}
	
	@Override
	public void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// Compares against wall-clock time, so a change to the system clock shortens or stretches
		// the 4 seconds. Before any activate, startTime is 0 and the marker stays hidden.
		if (System.currentTimeMillis() - startTime > 4000) {
			marker.setVisible(false);
		}
	}
}
