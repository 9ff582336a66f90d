/*
 * Flattens the sections into a single row list of marker Integers, title Strings and notification
 * objects; view types and bindings are read from that list by position. Each setter that changes
 * sections or flags rebuilds the whole list and redraws it.
 */
package com.application.xeropan.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.xeropan.models.dto.FriendDTO;
import com.application.xeropan.models.dto.InAppNotificationGroupDTO;
import com.application.xeropan.models.dto.InAppNotificationsDTO;
import com.application.xeropan.views.FriendsHeaderView;
import com.application.xeropan.views.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * The friends header, then each section's title and notifications, then a loading row while a
 * next page is due. Binding the last row reports the bottom once for each length of the list.
 */
public class InAppNotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * HEADER and LOADING are Integer objects placed in the row list as markers, and
     * getItemViewType returns their values 0 and 1 directly.
     */
    private static final Integer HEADER = 0;
    private static final Integer LOADING = 1;
    private static final int TITLE = 2;
    private static final int ITEM = 3;

    private final Context context;
    private List<InAppNotificationGroupDTO> sections;
    private List<FriendDTO> friends;
    private final FriendsHeaderView headerView;
    private final List<Object> rows = new ArrayList<>();
    private boolean hideSectionTitle;
    private boolean loading;
    /**
     * Row count at the last bottom report; zero means none yet.
     */
    private int reportedCount;
    private ObservableScrollView.OnBottomReachedListener onBottomReachedListener;

    public InAppNotificationAdapter(Context context, List<InAppNotificationGroupDTO> sections, List<FriendDTO> friends, boolean hasHeader) {
        this.context = context;
        this.sections = sections;
        this.friends = friends;
        headerView = hasHeader ? new FriendsHeaderView(context) : null;
        refreshRows();
    }

    /**
     * Example: header, titles shown, sections of 2 and 3 notifications and loading give 1 + 3 + 4
     * + 1 = 9 rows.
     */
    private void refreshRows() {
        rows.clear();
        if (headerView != null) {
            rows.add(HEADER);
        }
        for (InAppNotificationGroupDTO section : sections) {
            if (!hideSectionTitle) {
                rows.add(section.getTitle());
            }
            rows.addAll(section.getNotifications());
        }
        if (loading) {
            rows.add(LOADING);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Object row = rows.get(position);
        // Markers give their own value, any String is a title and everything else is a
        // notification.
        return row instanceof Integer ? (Integer) row : row instanceof String ? TITLE : ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The single header view instance is handed to every HEADER holder.
        View view = viewType == HEADER ? headerView : viewType == LOADING ? new ProgressBar(context) : new TextView(context);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        // The reference check works because refreshRows adds this very HEADER object.
        if (row == HEADER) {
            headerView.refreshFriends(friends);
        } else if (row instanceof String) {
            ((TextView) holder.itemView).setText((String) row);
        } else if (row instanceof InAppNotificationsDTO) {
            ((TextView) holder.itemView).setText(((InAppNotificationsDTO) row).getMessage());
        }
        // With 9 rows, binding position 8 reports and records 9; rebinding it stays silent until
        // the count changes, say to 10 after showLoading.
        if (position == rows.size() - 1 && rows.size() != reportedCount && onBottomReachedListener != null) {
            reportedCount = rows.size();
            onBottomReachedListener.onBottomReached();
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public void setHideSectionTitle(boolean hideSectionTitle) {
        this.hideSectionTitle = hideSectionTitle;
        refreshRows();
    }

    public void setOnBottomReachedListener(ObservableScrollView.OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    public void addNewSection(InAppNotificationGroupDTO section) {
        // Adds to the list given to the constructor or clearItemsAndLeaveHeader, so that list must
        // accept additions.
        sections.add(section);
        loading = false;
        refreshRows();
    }

    public void addNewItemsToLastSection(List<InAppNotificationsDTO> notifications) {
        // Needs at least one section; appends into that section's own notification list.
        sections.get(sections.size() - 1).getNotifications().addAll(notifications);
        loading = false;
        refreshRows();
    }

    public void clearItemsAndLeaveHeader(List<InAppNotificationGroupDTO> sections) {
        this.sections = sections;
        loading = false;
        // Resetting the recorded count lets the bottom be reported again even when the new rows
        // have the same length as before.
        reportedCount = 0;
        refreshRows();
    }

    public void setFriends(List<FriendDTO> friends) {
        this.friends = friends;
        // Friends only feed the header binding, so rows are not rebuilt.
        notifyDataSetChanged();
    }

    public void showLoading() {
        loading = true;
        refreshRows();
    }

    public FriendsHeaderView getHeaderView() {
        return headerView;
    }
}
