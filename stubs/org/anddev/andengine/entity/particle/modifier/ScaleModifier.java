// Stand-in for the GLES1 engine (stubs/, see README): a size change over part of a particle's life; a plain holder, nothing is drawn.
package org.anddev.andengine.entity.particle.modifier;

public class ScaleModifier implements IParticleModifier {
	public ScaleModifier(final float pFromScale, final float pToScale, final float pFromTime, final float pToTime) {
	}
}
