/*
 * Lists class rooms with their code, teacher name and an unread badge; counts are kept apart from
 * the rows, so updating one count refreshes a single row.
 */
package com.application.xeropan.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.xeropan.R;
import com.application.xeropan.classroom.model.ClassRoom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The student's classes: each row shows the class, its teacher and a badge of the unread messages.
 */
public class ClassRoomRecyclerAdapter extends RecyclerView.Adapter<ClassRoomRecyclerAdapter.ViewHolder> {
    private final List<ClassRoom> items = new ArrayList<>();
    /**
     * Counts keyed by the string given to setUnreadMessages; onBindViewHolder looks them up by
     * class code, so callers must pass the code as classId.
     */
    private final Map<String, Integer> unreadMessages = new HashMap<>();

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setItems(List<ClassRoom> classRooms) {
        // Copies the given rooms into the adapter's own list and redraws everything; unread counts
        // are kept.
        items.clear();
        items.addAll(classRooms);
        notifyDataSetChanged();
    }

    public void setUnreadMessages(String classId, int position, int count) {
        unreadMessages.put(classId, count);
        // Only the row at position is redrawn, so position must be the index of that class in
        // items.
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classroom, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ClassRoom classRoom = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.classRoomName)).setText(classRoom.getCode());
        ((TextView) holder.itemView.findViewById(R.id.teacherName)).setText(classRoom.getTeacher().getFullName());
        TextView badge = holder.itemView.findViewById(R.id.unreadMessagesBadge);
        Integer unread = unreadMessages.get(classRoom.getCode());
        badge.setText(String.valueOf(unread));
        // No entry or a zero count hides the badge; for example a count of 3 shows "3".
        badge.setVisibility(unread == null || unread == 0 ? View.GONE : View.VISIBLE);
    }
}
