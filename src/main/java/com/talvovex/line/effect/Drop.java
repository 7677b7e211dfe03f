package com.talvovex.line.effect;

import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

import com.talvovex.common.screen.ScreenSize;
import com.talvovex.common.util.SpriteHelper;
import com.talvovex.line.board.Piece;
import com.talvovex.line.scene.GameScene;

/**
 * Particle burst shown at a Piece that then moves off the top of the screen.
 * Instances are pooled in the GameScene effect lists.
 */
public class Drop extends Rectangle {
	
	public Drop(Piece piece, TextureRegion region) {
		// A near-zero rectangle acting only as the positioned parent of the burst.
		super(0, 0, 0.01f, 0.01f);
		// position
		setPosition(piece);
		// register to list
		GameScene.effects.add(this);
		// create and attach particle effects
		ParticleSystem burst = Particles.createBurst(region);
		this.attachChild(burst);
	}
	
	public static Drop obtain(Piece piece) {
		// The pending pool must hold at least one Drop, since element 0 is taken unconditionally.
		Drop drop = GameScene.pendingEffects.remove(0);
		// activate
		SpriteHelper.activate(drop);
		// Clears any move left from the previous use so only the new drop animation runs.
		drop.clearEntityModifiers();
		// position drop at piece
		drop.setPosition(piece);
		// start drop animation
		drop.drop();
		// register to list
		GameScene.effects.add(drop);
		return drop;
	}
	
	final void recycle() {
		// deactivate
		SpriteHelper.deactivate(this);
		// unregister from list
		GameScene.effects.remove(this);
		// restore to pending effect list
		GameScene.pendingEffects.add(this);
	}
	
	/**
	 * Drop animation. After finished the drop will be return to pending list
	 */
	public void drop() {
		final float startX = mX;
		final float startY = mY;
		// lasts 3 seconds
		final float DURATION = 3;
		
		// The listener wraps the move, so the Drop returns to the pool only after the full 3
		// seconds.
		DropListener dropListener = new DropListener(this);
		// Y ends at -mHeight, fully above the top edge.
		registerEntityModifier(new SequenceEntityModifier(
				dropListener,
				new MoveModifier(DURATION, startX, ScreenSize.currentHeight / 2, startY, -mHeight)
			));
	}
}
