package app.resources2;

/**
 * The chat module's layout resources, equal to the fields of the generated R.layout.
 */
public final class LayoutRes {
	public static final int chat_list_empty_view = R.layout.chat_list_empty_view;
	public static final int connection_status_view = R.layout.connection_status_view;
	public static final int custom_button = R.layout.custom_button;
	public static final int fragment_gallery_permission_dialog = R.layout.fragment_gallery_permission_dialog;
}
