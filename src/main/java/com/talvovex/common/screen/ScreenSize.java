/*
 * Fixed screen sizes of 480 wide by 720 high; each alternative pair holds the same values. The
 * current size is mutable and starts at the default.
 */
package com.talvovex.common.screen;

public class ScreenSize {
	public static final int WIDTH = 480;
	public static final int HEIGHT = 720;
	public static final int WIDTH_ALT = 480;
	public static final int HEIGHT_ALT = 720;
	public static final int HEIGHT_ALT2 = 720;
	public static final int WIDTH_ALT2 = 480;
	
	public static int currentHeight = HEIGHT;
	public static int currentWidth = WIDTH;
}
