/*
 * Setup steps that an anchored entity runs: set its origin, finish building, then attach to a
 * rectangle.
 */
package com.talvovex.common.game.anchor;

import org.anddev.andengine.entity.primitive.Rectangle;

public interface Anchorable
{
    void initPosition( );

    void onCreated( );

    void attachTo( Rectangle rect );
}
