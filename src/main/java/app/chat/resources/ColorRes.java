package app.chat.resources;

import app.resources2.R;

/**
 * The chat module's color resources, equal to the fields of the generated R.color.
 */
public final class ColorRes {
	public static final int colorGreen = R.color.colorGreen;
	public static final int colorOrange = R.color.colorOrange;
	public static final int colorWhite = R.color.colorWhite;
}
