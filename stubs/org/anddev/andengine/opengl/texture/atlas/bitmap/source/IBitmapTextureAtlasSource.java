// Stand-in for the GLES1 engine (stubs/, see README): where the pixels of a region come from.
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
}
