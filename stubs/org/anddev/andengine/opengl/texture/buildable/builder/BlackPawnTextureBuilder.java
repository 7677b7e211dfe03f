// Stand-in for the GLES1 engine (stubs/, see README): the packer that places regions on an atlas.
package org.anddev.andengine.opengl.texture.buildable.builder;

public class BlackPawnTextureBuilder<S, A> {
	private final int mSpacing;

	public BlackPawnTextureBuilder(final int pSpacing) {
		this.mSpacing = pSpacing;
	}
}
