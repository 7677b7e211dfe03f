/*
 * Sets up a landscape engine with a logical size of 720x480. ScreenSize.currentHeight holds the
 * horizontal extent and is used as the camera width, and FillResolutionPolicy stretches the camera
 * to fill the screen. Sound and music are turned on so the audio factories can be used.
 */
package com.talvovex.common.game;

import com.talvovex.common.screen.ScreenSize;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public abstract class LandscapeGame extends Game
{
    @Override
    public Engine onLoadEngine( )
    {
        ScreenSize.currentHeight = 720;
        ScreenSize.currentWidth = 480;
        camera = new Camera(0, 0, ScreenSize.currentHeight,
                        ScreenSize.currentWidth);
        EngineOptions e = new EngineOptions(true,
                        EngineOptions.ScreenOrientation.LANDSCAPE,
                        new FillResolutionPolicy(), camera);
        e.setNeedsSound(true);
        e.setNeedsMusic(true);
        return new Engine(e);

    }
}
