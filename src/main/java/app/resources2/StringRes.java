package app.resources2;

/**
 * The chat module's string resources, equal to the fields of the generated R.string.
 */
public final class StringRes {
	public static final int chat_camera_permission_rationale = R.string.chat_camera_permission_rationale;
	public static final int chat_connected_message = R.string.chat_connected_message;
	public static final int chat_connection_lost_message = R.string.chat_connection_lost_message;
	public static final int chat_files_permission_rationale = R.string.chat_files_permission_rationale;
	public static final int chat_gallery_permission_rationale = R.string.chat_gallery_permission_rationale;
	public static final int chat_provide_access = R.string.chat_provide_access;
}
