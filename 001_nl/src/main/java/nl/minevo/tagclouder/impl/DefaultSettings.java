/*
 * Holds the program-wide defaults as static shared state: toggles, link mode and threshold, text
 * styles, colours, stroke bounds and fonts. Each setting records whether a change needs a
 * recalculation or only a repaint. Most entries are mutable objects or non-final fields, so a
 * change made here is seen by every reader.
 */
package nl.minevo.tagclouder.impl;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Calendar;

public final class DefaultSettings {

	/**
	 * These five all start off and need a recalculation when changed.
	 */
	public static final ToggleSetting
			showValues = new ToggleSetting(RecalcMode.RECALCULATE, false),
			showIslands = new ToggleSetting(RecalcMode.RECALCULATE, false),
			visualizeLinkCount = new ToggleSetting(RecalcMode.RECALCULATE, false),
			showCircuits = new ToggleSetting(RecalcMode.RECALCULATE, false),
			visualizeLinkStrength = new ToggleSetting(RecalcMode.RECALCULATE, false);

	/**
	 * The two antialiasing toggles need only a repaint, while showing images needs a
	 * recalculation.
	 */
	public static final ToggleSetting
			showImages = new ToggleSetting(RecalcMode.RECALCULATE, true),
			textAntialiasing = new ToggleSetting(RecalcMode.REPAINT, true),
			graphAntialiasing = new ToggleSetting(RecalcMode.REPAINT, true);

	public static final TextStyle
			labelStyle = new TextStyle(Color.lightGray, 9),
			plainStyle = new TextStyle(Color.black);
	public static final Color highlightColor = Color.red;

	/**
	 * Starts at AT_LEAST_N and offers every LinkMode constant in declaration order.
	 */
	public static final EnumSetting linkMode =
			new EnumSetting(RecalcMode.RECALCULATE, LinkMode.AT_LEAST_N, LinkMode.values());
	/**
	 * The threshold starts at 1, which the IntSetting constructor sets.
	 */
	public static final IntSetting linkThreshold = new IntSetting(RecalcMode.RECALCULATE);
	public static final ToggleSetting dashedLines = new ToggleSetting(RecalcMode.RECALCULATE, false);
	public static final ToggleSetting roundedEdges = new ToggleSetting(RecalcMode.RECALCULATE, false);

	public static final float[] dashPattern = {10, 10};
	public static final Color[] palette = new Color[]{
			Color.lightGray,
			new Color(100, 150, 255),
			new Color(150, 255, 255),
			new Color(100, 100, 255),
			new Color(100, 255, 100),
			new Color(255, 100, 255),
			new Color(255, 200, 200),
			new Color(0, 100, 100),
			new Color(255, 100, 100)
	};

	/**
	 * These bounds are not final, so other code may change them at run time.
	 */
	public static float minStroke = 1, maxStroke = 5;

	public static final ToggleSetting showLinkCount = new ToggleSetting(RecalcMode.RECALCULATE, false);

	public static final Color backgroundColor = Color.white;

	/**
	 * The year is read once, when the class is initialised.
	 */
	public static final String copyrightNotice =
			"\u00A9 " + Calendar.getInstance().get(Calendar.YEAR) + " Example Studio, Example City";

	public static final Font defaultFont = new Font("Helvetica", Font.PLAIN, 10);

	/**
	 * Starts as null, and nothing in this class sets it.
	 */
	public static Dimension noticeSize = null;

}
