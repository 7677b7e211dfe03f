// Stand-in for the GLES1 engine (stubs/, see README): a fade over part of a particle's life; a plain holder, nothing is drawn.
package org.anddev.andengine.entity.particle.modifier;

public class AlphaModifier implements IParticleModifier {
	public AlphaModifier(final float pFromAlpha, final float pToAlpha, final float pFromTime, final float pToTime) {
	}
}
