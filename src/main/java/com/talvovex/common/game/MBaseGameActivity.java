/*
 * Thin helpers that wrap AndEngine's asset factories, passing this activity as the context. The
 * asset paths are relative to the base folders that Game.onLoadResources sets. Texture regions are
 * placed in a buildable atlas and can be used only after that atlas is built and loaded. loadSound
 * and loadMusic throw IOException when an asset cannot be read.
 */
package com.talvovex.common.game;

import java.io.IOException;

import android.graphics.Color;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public abstract class MBaseGameActivity extends BaseGameActivity
{
    protected Sound loadSound( String assetSound ) throws IOException
    {
        return SoundFactory.createSoundFromAsset(getSoundManager(), this,
        assetSound);
    }

    /**
     * Fonts are made anti-aliased and white inside the given atlas, which the caller must still
     * load.
     */
    protected Font loadFont( String assetFont, int size,
                    BitmapTextureAtlas atlas )
    {
        return FontFactory.createFromAsset(atlas, this, assetFont,
        size, true, Color.WHITE);
    }

    protected TextureRegion loadTextureRegion( String region,
                    BuildableBitmapTextureAtlas atlas )
    {
        return BitmapTextureAtlasTextureRegionFactory.createFromAsset(
        atlas, this, region);
    }

    /**
     * The image is cut into a cols by rows grid of equal tiles. For example, 1 by 2 gives two
     * frames stacked vertically.
     */
    protected TiledTextureRegion loadTiledTextureRegion( String region,
                    int cols, int rows, BuildableBitmapTextureAtlas atlas )
    {
        return BitmapTextureAtlasTextureRegionFactory
                        .createTiledFromAsset(atlas, this, region, cols,
                        rows);
    }

    protected Music loadMusic( String assetMusic ) throws IOException
    {
        return MusicFactory.createMusicFromAsset(getMusicManager(), this,
        assetMusic);
    }
}
