// Stand-in for the GLES1 engine (stubs/, see README): something the engine calls once every tick.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
