package app.resources2;

/**
 * The chat module's style resources, equal to the fields of the generated R.style.
 */
public final class StyleRes {
	public static final int DialogAnimation = R.style.DialogAnimation;
}
