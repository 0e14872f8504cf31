/*
 * Builds and holds the game's AndEngine fonts in two batches: loadCombatFonts creates the medium,
 * medium bold, game data and victory fonts, and loadGameFonts creates the game data, map scene,
 * pause and dialog fonts. Each font gets its own 256 by 256 bilinear texture atlas and is loaded
 * right after it is built. Each getter returns whatever the last loader call stored, and null for
 * a font that neither loader has made yet.
 */
package com.quanetec.andEng2;

import android.graphics.Typeface;

import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.util.color.Color;

public class Fonts 
{
	/**
	 * Static, so building another Fonts replaces the engine used by the loaders of every instance.
	 */
	private static Engine engine;
	Font victoryFont;
	Font pauseFont;
	Font dialogFont;
	Font mapSceneFont;
	Font medFont;
	Font gameDataFont;
	Font medBoldFont;
	
	public Font getVictoryFont()
	{
		return victoryFont; 
	}
	
	public Fonts(Engine pEngine)
	{
		Fonts.engine = pEngine;
	}
	
	public void loadCombatFonts()
	{		
		ITexture medium = new BitmapTextureAtlas(Fonts.engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		ITexture fontTexture  = new BitmapTextureAtlas(Fonts.engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		ITexture largeFontTexture = new BitmapTextureAtlas(Fonts.engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		ITexture medBold = new BitmapTextureAtlas(Fonts.engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		
		// The arguments after the typeface are the size in pixels, antialiasing turned on, and the
		// glyph colour.
		medFont = new Font(Fonts.engine.getFontManager(), medium, Typeface.SANS_SERIF, 28, true, Color.WHITE);
		medFont.load();
		
		gameDataFont = new Font(Fonts.engine.getFontManager(), fontTexture, Typeface.SANS_SERIF, 20, true, Color.WHITE);
		gameDataFont.load();

		medBoldFont = new Font(Fonts.engine.getFontManager(), medBold, Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), 28, true, Color.WHITE);
		medBoldFont.load();
				
		victoryFont = new Font(Fonts.engine.getFontManager(), largeFontTexture, Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), 48, true, Color.WHITE);
		victoryFont.load();
	}
	
	public Font getMedBoldFont()
	{
		return medBoldFont;
	}
	
	public void loadGameFonts()
	{
		ITexture mapSceneFontTexture = new BitmapTextureAtlas(Fonts.engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		ITexture largeFontTexture = new BitmapTextureAtlas(Fonts.engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		ITexture fontTexture = new BitmapTextureAtlas(Fonts.engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		ITexture dialogFontTexture = new BitmapTextureAtlas(Fonts.engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR);

		// Both loaders assign this field, so whichever runs later replaces the other's game data
		// font.
		gameDataFont = new Font (Fonts.engine.getFontManager(), fontTexture, Typeface.SANS_SERIF, 20, true, Color.WHITE);
		gameDataFont.load();
		
		// The map scene font is the only one drawn in black, in bold at 18 pixels.
		mapSceneFont = new Font (Fonts.engine.getFontManager(), mapSceneFontTexture, Typeface.create( Typeface.DEFAULT, Typeface.BOLD), 18, true, Color.BLACK);
		mapSceneFont.load();

		pauseFont = new Font(Fonts.engine.getFontManager(), largeFontTexture, Typeface.SANS_SERIF, 48, true, Color.WHITE);
		pauseFont.load();

		dialogFont = new Font (Fonts.engine.getFontManager(), dialogFontTexture, Typeface.SANS_SERIF, 24, true, Color.WHITE);
		dialogFont.load();
	}
	
	public Font getDialogFont()
	{
		return dialogFont;
	}
	
	public Font getPauseFont()
	{
		return pauseFont;
	}
	
	public Font getMapSceneFont()
	{
		return mapSceneFont;
	}
	
	public Font getGameDataFont()
	{
		return gameDataFont;
	}
	
	public Font getMedFont()
	{
		return medFont;
	}
}
