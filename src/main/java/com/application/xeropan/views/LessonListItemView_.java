/*
 * Builds a lesson list item in code and connects it to its layout in a fixed order. The
 * constructor injects the app and tooltip manager and registers the view with its own notifier.
 * onFinishInflate then inflates view_lesson_list_item once and notifies, which makes onViewChanged
 * fill the inherited view fields, attach the root click and call init. Use build to create the
 * view, since the layout is brought in only by a call to onFinishInflate.
 */
package com.application.xeropan.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import com.application.xeropan.R;
import com.application.xeropan.android.XeropanApplication_;
import com.application.xeropan.modules.tooltip.TooltipManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LessonListItemView_ extends LessonListItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes a second onFinishInflate call skip the inflation and notification, leaving only the
     * super call.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LessonListItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * The view is not inflated from XML here, so onFinishInflate is called by hand to bring in the
     * layout and bind the fields.
     */
    public static LessonListItemView build(Context context) {
        LessonListItemView_ instance = new LessonListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_lesson_list_item, this);
            // Fields are bound only after the layout is inside this view, since they are looked up
            // among its children.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs last, after the fields are bound and init has run.
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this view's notifier the current one so the registration below lands on it, and
        // keeps the old one to put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        app = XeropanApplication_.getInstance();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        tooltipManager = TooltipManager_.getInstance_(getContext());
        // Restoring the earlier notifier leaves any outer setup in progress unchanged.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // T is erased, so the type is checked only by the explicit casts in onViewChanged; an id
        // not in the layout gives null.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        root = ((RelativeLayout) hasViews.internalFindViewById(R.id.root));
        contentRoot = ((ConstraintLayout) hasViews.internalFindViewById(R.id.contentRoot));
        assignmentStatusIndicator = ((FrameLayout) hasViews.internalFindViewById(R.id.assignmentStatusIndicator));
        bottomContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.bottomContainer));
        assignmentInfoLabel = ((TextView) hasViews.internalFindViewById(R.id.assignmentInfoLabel));
        coverImage = ((ImageView) hasViews.internalFindViewById(R.id.coverImage));
        lessonTitle = ((TextView) hasViews.internalFindViewById(R.id.lessonTitle));
        lessonTypeText = ((TextView) hasViews.internalFindViewById(R.id.lessonTypeText));
        lessonTypeIcon = ((ImageView) hasViews.internalFindViewById(R.id.lessonTypeIcon));
        starsContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.starsContainer));
        star1 = ((ImageView) hasViews.internalFindViewById(R.id.star1));
        star2 = ((ImageView) hasViews.internalFindViewById(R.id.star2));
        star3 = ((ImageView) hasViews.internalFindViewById(R.id.star3));
        contentSplitContainer = ((ConstraintLayout) hasViews.internalFindViewById(R.id.contentSplitContainer));
        infoIconContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.infoIconContainer));
        infoIcon = ((ImageView) hasViews.internalFindViewById(R.id.infoIcon));
        tooltipContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.tooltipContainer));
        invitationContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.invitationContainer));
        subscriptionStateTag = ((SubscriptionStateTag) hasViews.internalFindViewById(R.id.subscriptionStateTag));
        friendsOnCardView = ((FriendsOnCardView) hasViews.internalFindViewById(R.id.friendsOnCardView));
        topContainer = ((ConstraintLayout) hasViews.internalFindViewById(R.id.topContainer));
        spaceHelper = ((Space) hasViews.internalFindViewById(R.id.spaceHelper));
        // Without a root view in the layout, no click listener is set.
        if (root != null) {
            root.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    LessonListItemView_.this.handleRootClick();
                }
            });
        }
        // init runs only after every field above is set, so it can use them.
        init();
    }
}
