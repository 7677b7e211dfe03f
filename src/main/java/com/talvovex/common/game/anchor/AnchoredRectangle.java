/*
 * A tiny invisible rectangle whose position comes from the origin chosen by its subclass. The
 * offsets are the negated origin, so origin (100, 40) gives (-100, -40).
 */
package com.talvovex.common.game.anchor;

import com.talvovex.line.LineGame;

import org.anddev.andengine.entity.primitive.Rectangle;

abstract public class AnchoredRectangle extends Rectangle implements
                Anchorable
{
    public LineGame game;
    protected int originX;
    protected int originY;

    public AnchoredRectangle( LineGame game )
    {
        super(0, 0, 0.1f, 0.1f);
        this.game = game;
        // initPosition and onCreated run inside this constructor, before the subclass's own field
        // initializers have run.
        this.initPosition();
        setPosition(originX, originY);
        onCreated();
    }

    @Override
    public void attachTo( Rectangle rect )
    {
        rect.attachChild(this);
    }

    public int getOffsetX( )
    {
        return -originX;
    }

    public int getOffsetY( )
    {
        return -originY;
    }
}
