// Stand-in for the GLES1 engine (stubs/, see README): a node of the scene tree.
package org.anddev.andengine.entity;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public interface IEntity extends IUpdateHandler {
	float getX();

	float getY();

	void setPosition(float pX, float pY);

	void setAlpha(float pAlpha);

	boolean isVisible();

	IEntity getParent();

	void setParent(IEntity pParent);

	void attachChild(IEntity pEntity);
}
