// Stand-in for the GLES1 engine (stubs/, see README): a sprite as large as one tile of its tiled
// region. The current tile lives in the region; animate steps through the tiles with engine time.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends BaseSprite {
	private long mFrameDuration;
	private float mFrameElapsed;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
	}

	private TiledTextureRegion tiles() {
		return (TiledTextureRegion) this.mTextureRegion;
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		this.tiles().setCurrentTileIndex(pTileIndex);
	}

	public int getCurrentTileIndex() {
		return this.tiles().getCurrentTileIndex();
	}

	/** Shows the next tile every pFrameDurationEach milliseconds, going round for ever. */
	public void animate(final long pFrameDurationEach) {
		this.mFrameDuration = pFrameDurationEach;
		this.mFrameElapsed = 0;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (this.mFrameDuration > 0) {
			this.mFrameElapsed += pSecondsElapsed * 1000;
			while (this.mFrameElapsed >= this.mFrameDuration) {
				this.mFrameElapsed -= this.mFrameDuration;
				this.tiles().nextTile();
			}
		}
	}
}
