/*
 * A check box whose text can contain one clickable part, coloured by the item. Tapping that part
 * runs the item's callback. Without clickable text, or if that text is not found, the label is
 * plain.
 */
package com.application.xeropan.views;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;

import com.application.xeropan.models.DialogItemWithCheckBoxVM;

/**
 * A dialog item's check box; the item's clickable text opens its link.
 */
public class DialogItemWithCheckBoxView extends CheckBox {

    public DialogItemWithCheckBoxView(Context context, final DialogItemWithCheckBoxVM item, OnCheckedChangeListener listener) {
        super(context);
        SpannableString text = new SpannableString(item.getText());
        int start = item.getClickableText() == null ? -1 : item.getText().indexOf(item.getClickableText());
        if (start >= 0) {
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    item.getClickableStringCallback().run();
                }

                @Override
                public void updateDrawState(TextPaint paint) {
                    super.updateDrawState(paint);
                    // Replaces the link colour from the theme with the item's colour; the
                    // underline from the superclass stays.
                    paint.setColor(item.getClickableStringColor());
                }
            }, start, start + item.getClickableText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without a LinkMovementMethod, taps on the span never reach onClick.
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        setText(text);
        // The state is set before the listener is attached, so the starting value does not fire
        // the listener.
        setChecked(item.isChecked());
        setOnCheckedChangeListener(listener);
    }
}
