// Stand-in for the GLES1 engine (stubs/, see README): a particle's life span; a plain holder, nothing is drawn.
package org.anddev.andengine.entity.particle.modifier;

public class ExpireModifier implements IParticleModifier {
	public ExpireModifier(final float pMinLifeTime, final float pMaxLifeTime) {
	}
}
