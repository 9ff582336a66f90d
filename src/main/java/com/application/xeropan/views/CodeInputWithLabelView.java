/*
 * A labelled code field that looks up each code as it is typed through the classroom web service.
 * It passes back only the answer for the code that the field still holds. The field is bound after
 * the layout is inflated, so bind needs codeInput to be set first.
 */
package com.application.xeropan.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.application.xeropan.R;
import com.application.xeropan.classroom.model.ClassRoom;
import com.application.xeropan.classroom.net.ClassRoomWebServerService;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * A class code field under its label.
 */
@EViewGroup(R.layout.view_code_input_with_label)
public class CodeInputWithLabelView extends LinearLayout {

    /**
     * Filled in by CodeInputWithLabelView_.init_ during construction.
     */
    @Bean
    ClassRoomWebServerService classRoomWebServerService;

    /**
     * Set by CodeInputWithLabelView_.onViewChanged once the layout is inflated; it is null before
     * that.
     */
    @ViewById
    EditText codeInput;

    public CodeInputWithLabelView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * Looks each code typed up at the classroom service and hands the class, or the failure, to
     * callback, while that code is still the field's text.
     */
    public void bind(final Callback<ClassRoom> callback) {
        // Each call adds one more watcher, so binding twice sends each code twice and reports to
        // both callbacks.
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Trimmed so that surrounding spaces neither change the code sent nor make an
                // answer look out of date.
                final String code = text.toString().trim();
                // One request per edit. Typing "ABC" one letter at a time sends "A", "AB" and
                // "ABC".
                classRoomWebServerService.getClassRoomByCode(code, new Callback<ClassRoom>() {
                    @Override
                    public void success(ClassRoom classRoom, Response response) {
                        // Answers can arrive out of order. If the "AB" answer comes after the
                        // field reads "ABC", it is dropped here.
                        if (isCurrent(code)) {
                            callback.success(classRoom, response);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Failures for codes the field no longer holds are dropped in the same
                        // way.
                        if (isCurrent(code)) {
                            callback.failure(error);
                        }
                    }
                });
            }
        });
    }

    /**
     * Compares with the field's trimmed text at the moment the answer arrives.
     */
    private boolean isCurrent(String code) {
        return code.equals(codeInput.getText().toString().trim());
    }
}
