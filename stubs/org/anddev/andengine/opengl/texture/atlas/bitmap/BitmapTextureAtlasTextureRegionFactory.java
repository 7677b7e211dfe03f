// Stand-in for the GLES1 engine (stubs/, see README): makes regions from PNG files, each as large
// as its image. A file that can't be read fails the load, as in the engine.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import java.io.IOException;
import java.io.InputStream;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.anddev.andengine.opengl.texture.region.BaseTextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Only each image's bounds are read; regions are listed on the atlas but never placed or checked
 * to fit, whereas the engine throws when a region runs past the atlas edge.
 */
public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext,
			final String pAssetPath) {
		final BitmapFactory.Options size = readAsset(pContext, pAssetPath);
		return add(pAtlas, new TextureRegion(size.outWidth, size.outHeight));
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext,
			final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final BitmapFactory.Options size = readAsset(pContext, pAssetPath);
		return add(pAtlas, new TiledTextureRegion(size.outWidth, size.outHeight, pTileColumns, pTileRows));
	}

	public static TextureRegion createFromResource(final BitmapTextureAtlas pAtlas, final Context pContext,
			final int pResourceId, final int pTexturePositionX, final int pTexturePositionY) {
		// The position arguments are ignored here, while the engine puts the region at that point
		// on the atlas.
		final BitmapFactory.Options size = read(pContext.getResources().openRawResource(pResourceId), "resource " + pResourceId);
		return add(pAtlas, new TextureRegion(size.outWidth, size.outHeight));
	}

	private static <T extends BaseTextureRegion> T add(final BitmapTextureAtlas pAtlas, final T pRegion) {
		pAtlas.mRegions.add(pRegion);
		return pRegion;
	}

	private static BitmapFactory.Options readAsset(final Context pContext, final String pAssetPath) {
		final String path = sAssetBasePath + pAssetPath;
		try {
			return read(pContext.getAssets().open(path), path);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading bitmap " + path, e);
		}
	}

	private static BitmapFactory.Options read(final InputStream pInputStream, final String pName) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try {
			BitmapFactory.decodeStream(pInputStream, null, options);
			pInputStream.close();
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading bitmap " + pName, e);
		}
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IllegalArgumentException("Not an image: " + pName);
		}
		return options;
	}
}
