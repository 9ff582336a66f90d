/*
 * Shows language choices as text rows, each named through its own getName with the row's context;
 * addAll appends and getItem reads back by adapter position.
 */
package com.application.xeropan.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.xeropan.R;
import com.application.xeropan.models.enums.LanguageSelection;

import java.util.ArrayList;
import java.util.List;

public class LanguageListRecyclerAdapter extends RecyclerView.Adapter<LanguageListRecyclerAdapter.ViewHolder> {
    private final List<LanguageSelection> items = new ArrayList<>();

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void addAll(List<LanguageSelection> languages) {
        // Appends rather than replaces, so calling it twice with the same list shows each language
        // twice.
        items.addAll(languages);
        notifyDataSetChanged();
    }

    public LanguageSelection getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false));
    }

    /**
     * The root of item_language must be a TextView, as the row view itself is cast and given the
     * name.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position).getName(holder.itemView.getContext()));
    }
}
