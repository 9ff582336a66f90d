/*
 * Gathers the view ids the chat screens use as plain static ints, so code can name an id through
 * this one class instead of through R.id. Each value is read once, when the class is first loaded,
 * and never changes after that.
 */
package app.resources2;

/**
 * The chat module's id resources, equal to the fields of the generated R.id.
 */
public final class IdRes {
	public static final int applyButton = R.id.applyButton;
	public static final int buttonRoot = R.id.buttonRoot;
	public static final int connectionStateViewRoot = R.id.connectionStateViewRoot;
	public static final int customEmptyViewContainer = R.id.customEmptyViewContainer;
	public static final int descriptionLabel = R.id.descriptionLabel;
	public static final int labelText = R.id.labelText;
	public static final int loading = R.id.loading;
	public static final int permissionDescription = R.id.permissionDescription;
	public static final int sendButton = R.id.sendButton;
	public static final int stateMessage = R.id.stateMessage;
	public static final int titleLabel = R.id.titleLabel;
}
