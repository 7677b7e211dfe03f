// Stand-in for the GLES1 engine (stubs/, see README): sets up each new particle; no particles are made here.
package org.anddev.andengine.entity.particle.initializer;

public interface IParticleInitializer {
}
