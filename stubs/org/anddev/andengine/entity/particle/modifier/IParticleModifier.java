// Stand-in for the GLES1 engine (stubs/, see README): changes particles over their life; no particles are made here.
package org.anddev.andengine.entity.particle.modifier;

public interface IParticleModifier {
}
