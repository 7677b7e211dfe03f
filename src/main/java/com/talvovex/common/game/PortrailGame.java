/*
 * Sets up a portrait engine with a logical size of 480 wide by 720 tall. ScreenSize.currentHeight
 * holds the horizontal extent used as the camera width, and FillResolutionPolicy stretches the
 * camera to fill the screen. Sound and music are turned on.
 */
package com.talvovex.common.game;

import com.talvovex.common.screen.ScreenSize;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public abstract class PortrailGame extends Game
{
    @Override
    public Engine onLoadEngine( )
    {
        ScreenSize.currentHeight = 480;
        ScreenSize.currentWidth = 720;
        camera = new Camera(0, 0, ScreenSize.currentHeight,
                        ScreenSize.currentWidth);
        EngineOptions e = new EngineOptions(true,
                        EngineOptions.ScreenOrientation.PORTRAIT,
                        new FillResolutionPolicy(), camera);
        e.setNeedsSound(true);
        e.setNeedsMusic(true);
        return new Engine(e);
    }

}
