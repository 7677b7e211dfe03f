/*
 * Hooks that a game subclass supplies: Game calls the first three while loading resources and the
 * last two while building the scene.
 */
package com.talvovex.common.game;

public interface GameCallbacks
{

    void createEntities( );

    void createHud( );

    void createAudio( );

    void prepareScene( );

    void onGameReady( );
}
