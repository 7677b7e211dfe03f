// Stand-in for the GLES1 engine (stubs/, see README): a texture that holds the regions made on
// it; nothing is drawn.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.BaseTextureRegion;

public class BitmapTextureAtlas {
	private final int mWidth;
	private final int mHeight;
	final ArrayList<BaseTextureRegion> mRegions = new ArrayList<BaseTextureRegion>();

	public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}
}
