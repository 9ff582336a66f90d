/*
 * Item touch listener that finds the row under each touch and reports it to a listener:
 * ACTION_DOWN as tapped, ACTION_UP or ACTION_CANCEL as released, and a completed single tap as a
 * click. Only a click makes it intercept the gesture.
 */
package com.application.xeropan.presentation;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports the touches on a list's rows: the press, the completed tap and the release.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemTapped(View view, int position);

        void onItemClick(View view, int position);

        void onItemReleased(View view, int position);
    }

    private final OnItemClickListener listener;
    private final GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        // Only onSingleTapUp returns true, so the detector's onTouchEvent returns true for a
        // completed single tap and false for the other events.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        // A touch outside every row is ignored and not intercepted.
        View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
        if (child == null) {
            return false;
        }
        // This can be RecyclerView.NO_POSITION when the row's adapter position is not known, e.g.
        // during a layout pass.
        int position = recyclerView.getChildAdapterPosition(child);
        // Press and release are reported before the click check, so on a tap the same up event
        // first triggers onItemReleased and then onItemClick.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            listener.onItemTapped(child, position);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            listener.onItemReleased(child, position);
        }
        if (gestureDetector.onTouchEvent(event)) {
            listener.onItemClick(child, position);
            // Returning true intercepts the gesture, so the RecyclerView takes over the stream and
            // the touched child receives a cancel.
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
