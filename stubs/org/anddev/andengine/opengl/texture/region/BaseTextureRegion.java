// Stand-in for the GLES1 engine (stubs/, see README): a part of an atlas, as large as its image.
package org.anddev.andengine.opengl.texture.region;

public abstract class BaseTextureRegion {
	protected final int mWidth;
	protected final int mHeight;

	protected BaseTextureRegion(final int pWidth, final int pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}
}
