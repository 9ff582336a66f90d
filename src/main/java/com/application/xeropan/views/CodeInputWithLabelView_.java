/*
 * Builds CodeInputWithLabelView in code: during construction it injects the classroom service and
 * registers for view binding. It inflates the layout in onFinishInflate, which then lets
 * onViewChanged look up codeInput. The guard flag keeps a second onFinishInflate call from
 * inflating the layout again.
 */
package com.application.xeropan.views;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.application.xeropan.R;
import com.application.xeropan.classroom.net.ClassRoomWebServerService_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CodeInputWithLabelView_ extends CodeInputWithLabelView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CodeInputWithLabelView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Views made in code get no inflation callback from a layout, so build calls onFinishInflate
     * itself.
     */
    public static CodeInputWithLabelView build(Context context) {
        CodeInputWithLabelView_ instance = new CodeInputWithLabelView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates into this view, then notifies, so codeInput exists when onViewChanged runs.
            inflate(getContext(), R.layout.view_code_input_with_label, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier so the registration below lands on it, then restores the
        // previous one for any view being built around this one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        classRoomWebServerService = ClassRoomWebServerService_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // An unchecked cast; the caller's expected type must match the view's real class.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Throws ClassCastException if the codeInput view in the layout is not an EditText.
        codeInput = ((EditText) hasViews.internalFindViewById(R.id.codeInput));
    }
}
