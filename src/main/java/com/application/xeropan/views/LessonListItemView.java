/*
 * Renders one lesson card in a list: `bind` fills the title, cover image, type icon and label,
 * stars, assignment status, subscription tag, invitation and tooltips from a `LessonVM`, then
 * fades the newly shown parts in together. `bindWithAssignment` records a classroom assignment,
 * then either blanks the card or delegates to `bind`, and afterwards rewrites the bottom
 * assignment area from that assignment. `init` runs once before any bind and leaves the card
 * hidden and untappable until `bind` reveals it and re-enables `root`. The fields `lesson`,
 * `mode`, `itemLocation` and `assignment` are shared state. The click handlers, the type helpers
 * and `setMarginsForItems` read them, so a bind must come first. Taps leave the view only as
 * events posted with the current lesson and the assignment that applies.
 */
package com.application.xeropan.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import com.application.xeropan.LessonListActivity;
import com.application.xeropan.R;
import com.application.xeropan.adapters.LessonRecyclerAdapter;
import com.application.xeropan.android.XeropanApplication;
import com.application.xeropan.classroom.model.AssignmentDTO;
import com.application.xeropan.core.ServiceBus;
import com.application.xeropan.core.event.OpenGrammarLessonEvent;
import com.application.xeropan.core.event.OpenLessonEvent;
import com.application.xeropan.core.event.OpenLessonEventForContinue;
import com.application.xeropan.core.event.OpenLessonInfoEvent;
import com.application.xeropan.models.PositionInfo;
import com.application.xeropan.models.dto.LessonDTO;
import com.application.xeropan.models.enums.LessonType;
import com.application.xeropan.models.enums.SubscriptionState;
import com.application.xeropan.models.viewmodel.LessonVM;
import com.application.xeropan.modules.tooltip.TooltipManager;
import com.application.xeropan.modules.tooltip.TooltipType;
import com.application.xeropan.presentation.SimpleSuccessCallback;
import com.application.xeropan.utils.AnimationHelper;
import com.application.xeropan.utils.TimeUtils;
import com.application.xeropan.utils.UiUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

@EViewGroup(R.layout.view_lesson_list_item)
public class LessonListItemView extends LinearLayout {

    /**
     * Duration in milliseconds of each fade built in `bind`, and of the `AnimatorSet` that plays
     * them together.
     */
    private static final int FADE_IN_TIME = 500;

    protected static final float ICON_SIZE_RATIO = 0.42f;

    /**
     * Rebuilt on every bind that is not on the evaluation screen. It unregisters itself after the
     * first tap, so further taps on the info icon do nothing until the next bind.
     */
    private View.OnClickListener infoClickListener;

    @App
    XeropanApplication app;

    @ViewById
    RelativeLayout root;

    @ViewById
    ConstraintLayout contentRoot;

    @ViewById
    FrameLayout assignmentStatusIndicator;

    @ViewById
    LinearLayout bottomContainer;

    @ViewById
    TextView assignmentInfoLabel;

    @ViewById
    ImageView coverImage;

    @ViewById
    TextView lessonTitle;

    @ViewById
    TextView lessonTypeText;

    @ViewById
    ImageView lessonTypeIcon;

    @ViewById
    LinearLayout starsContainer;

    @ViewById
    ImageView star1;

    @ViewById
    ImageView star2;

    @ViewById
    ImageView star3;

    @ViewById
    ConstraintLayout contentSplitContainer;

    @ViewById
    FrameLayout infoIconContainer;

    @ViewById
    ImageView infoIcon;

    @ViewById
    FrameLayout tooltipContainer;

    @ViewById
    FrameLayout invitationContainer;

    @ViewById
    SubscriptionStateTag subscriptionStateTag;

    @ViewById
    FriendsOnCardView friendsOnCardView;

    @ViewById
    ConstraintLayout topContainer;

    @Bean
    TooltipManager tooltipManager;

    /**
     * Created lazily the first time the invitation is shown and rebound while it stays shown. Set
     * back to null when `bind` hides the container, so the next showing builds a fresh one.
     */
    private ThematicInvitationItemView invitationItemView;

    /**
     * URL of the last cover image that finished loading. It is written only on success, so a
     * failed URL is loaded again with the listener and fade on the next bind.
     */
    private String coverImageUrl;

    /**
     * True from the start to the end of a fade set. `bind` does not start a new set while it is
     * true.
     */
    private boolean isAnimationsRunning = false;

    @ViewById
    Space spaceHelper;

    /**
     * Last lesson handed to `bind` or `updateStars`. It is read at tap time by the click handlers,
     * so a rebind before a tap changes what the tap opens.
     */
    LessonVM lesson;
    /**
     * Set only by `bindWithAssignment`. When non-null, it replaces the lesson's own assignment in
     * posted events, and it keeps `bind` from showing the friends row and the invitation.
     */
    AssignmentDTO assignment;
    AnimatorSet animatorSet;
    private LessonListActivity.Mode mode;
    private LessonRecyclerAdapter.ItemLocation itemLocation;

    private int iconSizeWidth;
    private int iconSizeHeight;

    public LessonListItemView(Context context) {
        super(context);
    }

    /**
     * Uses `true` for `hasFallBackImage`, so a cancelled cover load still shows the placeholder
     * image.
     */
    public void bind(PositionInfo positionInfo, LessonVM lesson, LessonListActivity.Mode mode, boolean haveHomeworkHeader, boolean animateStars, LessonRecyclerAdapter.ItemLocation itemLocation) {
        bind(positionInfo, lesson, mode, haveHomeworkHeader, animateStars, true, itemLocation);
    }


    /**
     * Stores lesson, mode and location before the null check, so even a null lesson replaces the
     * state the click handlers read. The steps run in order: assignment area, friends row, title
     * and cover, type icon and background, then the non-skeleton bottom part, subscription tag,
     * margins, fades and click setup.
     */
    public void bind(PositionInfo positionInfo, final LessonVM lesson, LessonListActivity.Mode mode, boolean haveHomeworkHeader, boolean animateStars, final boolean hasFallBackImage, LessonRecyclerAdapter.ItemLocation itemLocation) {
        this.lesson = lesson;
        this.mode = mode;
        this.itemLocation = itemLocation;

        if(lesson == null) return;

        // The bottom area is shown only when the lesson is a `LessonDTO` that carries an
        // assignment. `bindWithAssignment` forces it visible again after calling this method.
        bottomContainer.setVisibility(GONE);
        if(lesson instanceof LessonDTO && ((LessonDTO) lesson).getAssignment() != null) {
            bottomContainer.setVisibility(VISIBLE);
            setStatusBadge(((LessonDTO) lesson).getAssignment());
            setAssignmentInfo(((LessonDTO) lesson).getAssignment());
        } else {
            bottomContainer.setVisibility(GONE);
        }

        // An id of 0 gets margins only. Content, images and the enabled state of `root` stay as
        // `init` or the previous bind left them.
        if(lesson.getId() == 0) {
            setMarginsForItems(positionInfo, haveHomeworkHeader);
            return;
        }

        // The friends row needs a non-zero count and no assignment set through
        // `bindWithAssignment`. That method sets its own friends row afterwards.
        if ((lesson.getAlliableFriends() != null) && (lesson.getAlliableFriends().getCount() != 0) && assignment == null) {
            friendsOnCardView.bind(this.lesson.getAlliableFriends());
            friendsOnCardView.setVisibility(VISIBLE);
        } else {
            friendsOnCardView.setVisibility(GONE);
        }

        // Skeleton lessons get no fades. Inside the non-skeleton block below, `hasAnimation` is
        // therefore always true.
        boolean hasAnimation = !lesson.isSkeleton();
        List<ObjectAnimator> animations = new ArrayList<ObjectAnimator>();

        //////////// INFO

        lessonTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
        // Turns each literal two-character backslash-n in the name into a real line break, so
        // "Past\nTense" written with a backslash shows on two lines.
        lessonTitle.setText(lesson.getName().replace("\\n", "\n"));
        lessonTitle.setVisibility(VISIBLE);
        infoIconContainer.setVisibility(VISIBLE);

        // `contentRoot` is `INVISIBLE` only until the first reveal, either here or in
        // `setFallbackImage`. It fades in when `UiUtils` reports animations enabled; otherwise it
        // appears at once.
        if(contentRoot.getVisibility() == INVISIBLE) {
            if (UiUtils.isAnimationEnabled(getContext())) {
                AnimationHelper.alphaFadeInAnimation(contentRoot);
            } else {
                contentRoot.setVisibility(VISIBLE);
            }
        }
        if(getCoverImageUrl(lesson) != null) {
            // The same URL that last loaded successfully is shown with `NO_FADE`, so rebinding the
            // same lesson does not flash the image.
            if(this.coverImageUrl != null && !this.coverImageUrl.isEmpty() && this.coverImageUrl.equals(getCoverImageUrl(lesson))) {
                UiUtils.displayImage(getCoverImageUrl(lesson), coverImage, UiUtils.ImageOption.NO_FADE);
            } else {
                UiUtils.displayImage(getCoverImageUrl(lesson), coverImage, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {}

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        // A failed load always falls back to the placeholder, whatever
                        // `hasFallBackImage` is. Exceptions from the callback are printed and not
                        // rethrown.
                        try {
                            LessonListItemView.this.setFallbackImage();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // Remembers the URL only after a completed load, which is what makes the
                        // `NO_FADE` shortcut above apply on the next bind.
                        LessonListItemView.this.coverImageUrl = getCoverImageUrl(lesson);
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        try {
                            // A cancelled load shows the placeholder only when the caller allowed
                            // it. `bindWithAssignment` passes `false` here.
                            if (hasFallBackImage) {
                                setFallbackImage();
                            }
                        } catch(Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, UiUtils.ImageOption.DEFAULT);
            }
        } else {
            // With no cover URL at all, the placeholder is shown, and that also reveals
            // `contentRoot`.
            setFallbackImage();
        }

        // icon
        int resIcon = getLessonTypeIcon();
        int resTypeLabel = getLessonTypeLabel();

        // An icon id of 0 means the type has no icon, for example `DAILY` or `BONUS_LESSON`. The
        // text then takes an 8sdp start margin in the icon's place. The margin is reset to 0 when
        // an icon exists, because an earlier bind may have set it.
        if(resIcon != 0) {
            lessonTypeIcon.setImageResource(resIcon);
            lessonTypeIcon.setVisibility(VISIBLE);

            ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) lessonTypeText.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            lessonTypeText.setLayoutParams(params);
        } else  {
            lessonTypeIcon.setVisibility(GONE);

            ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) lessonTypeText.getLayoutParams();
            params.setMargins(Math.round(getContext().getResources().getDimension(R.dimen._8sdp)), 0, 0 ,0);
            lessonTypeText.setLayoutParams(params);
        }
        // Replaces the shadowless background that `init` set with the one matching the lesson
        // type.
        contentSplitContainer.setBackground(getResources().getDrawable(getItemBg()));

        //////////////// BOTTOM


        if(!lesson.isSkeleton()) {
            // With both a type label and a read time, the text reads as type plus minutes. Without
            // a read time, only the minutes part is shown, using the `mock_read_time` string, and
            // the type label is dropped. A type without a label, such as `CHECKPOINT`, shows
            // minutes only.
            if (resTypeLabel != 0) {
                if (lesson.getReadTime() != null) {
                    String formatStr = getContext().getResources().getString(R.string.LessonListItemView_TypeFormat, getResources().getString(resTypeLabel), getContext().getResources().getString(R.string.x_minute, lesson.getReadTime()));
                    lessonTypeText.setText(formatStr);
                } else
                    lessonTypeText.setText(getContext().getResources().getString(R.string.x_minute, getContext().getResources().getString(R.string.mock_read_time)));
            } else {
                if (lesson.getReadTime() != null)
                    lessonTypeText.setText(getContext().getResources().getString(R.string.x_minute, lesson.getReadTime()));
                else
                    lessonTypeText.setText(getContext().getResources().getString(R.string.x_minute, getContext().getResources().getString(R.string.mock_read_time)));
            }

            // Fades are only collected here and are played together at the end of `bind`.
            if (hasAnimation) {
                animations.add(AnimationHelper.buildAlphaFadeInAnimation(lessonTypeText, FADE_IN_TIME));
            } else {
                lessonTypeText.setVisibility(VISIBLE);
            }

            animations.add(AnimationHelper.buildAlphaFadeInAnimation(infoIconContainer, FADE_IN_TIME));

            // `animateStars` moves the stars from the old result to the best result. Otherwise the
            // best result is set directly with no animation.
            if (animateStars) {
                UiUtils.updateStars(getContext(), star1, star2, star3, lesson.getOldResult(), lesson.getBestResult());
            } else {
                UiUtils.setupStars(getContext(), star1, star2, star3, lesson.getBestResult(), false);
            }

            if (hasAnimation) {
                animations.add(AnimationHelper.buildAlphaFadeInAnimation(starsContainer, FADE_IN_TIME));
            } else {
                starsContainer.setVisibility(VISIBLE);
            }

            // The invitation goes under the last card of the first section only. It is never shown
            // on the evaluation screen or on a card bound with an assignment. Its argument is true
            // only for a logged-in user with pro status.
            if ((itemLocation != LessonRecyclerAdapter.ItemLocation.ON_EVALUATION) && (positionInfo.isLastItemInSection()) && positionInfo.getSectionPosition() == 0 && hasToShowInvitationTooltip()) {
                invitationContainer.setVisibility(VISIBLE);
                if (invitationItemView == null) {
                    invitationItemView = ThematicInvitationItemView_.build(getContext());
                    invitationItemView.bind(app.getUser() != null && app.getUser().getState().getPayment().isProStatus());
                    invitationContainer.addView(invitationItemView);
                } else {
                    invitationItemView.bind(app.getUser() != null && app.getUser().getState().getPayment().isProStatus());
                }
            } else {
                // Clears the child as well as hiding the container, because `invitationItemView`
                // is nulled and a later showing builds and adds a new one.
                invitationContainer.removeAllViews();
                invitationContainer.setVisibility(GONE);
                invitationItemView = null;
            }

            // The chatbot tooltip needs both the lesson's flag and the tooltip manager's approval.
            if (lesson.showChatbotTooltip() && tooltipManager.shouldShow(TooltipType.CHAT_BOT_THEMATIC)) {
                tooltipContainer.setVisibility(VISIBLE);
                tooltipManager.createTooltip(getContext(), TooltipType.CHAT_BOT_THEMATIC, tooltipContainer);
            } else {
                tooltipContainer.setVisibility(GONE);
            }
        }

        // The tag covers three cases. When the pro label is visible to everyone, the locked state
        // ignores pro status. A pro user gets no tag. Otherwise the tag shows the plain
        // subscription state and fades in. In the first case a skeleton leaves the tag untouched;
        // in the third it hides the tag.
        if (app.getUser() != null && app.getUser().getAbInfo().isProLabelVisibleToEveryone()) {
            if(!lesson.isSkeleton()) {
                subscriptionStateTag.setVisibility(VISIBLE);
                subscriptionStateTag.bind(this.lesson.getSubscriptionStateWithoutProState().equals(SubscriptionState.LOCKED));
            }
        } else if((app.getUser() != null) && (app.getUser().getState().getPayment().isProStatus())) {
            subscriptionStateTag.setVisibility(GONE);
        }
        else {
            if (!lesson.isSkeleton()) {
                subscriptionStateTag.bind(lesson.getSubscriptionState().equals(SubscriptionState.LOCKED)) ;
                if (hasAnimation)
                    animations.add(AnimationHelper.buildAlphaFadeInAnimation(subscriptionStateTag, FADE_IN_TIME));
            } else {
                subscriptionStateTag.setVisibility(GONE);
            }
        }

        // Runs after the invitation's visibility is decided, because the bottom margin of the last
        // list item depends on it.
        setMarginsForItems(positionInfo, haveHomeworkHeader);

        // All collected fades play at once over `FADE_IN_TIME`. If an earlier set is still
        // running, this set is built but never started.
        if(animations.size() > 0) {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animations.toArray(new ObjectAnimator[animations.size()]));
            animatorSet.setDuration(FADE_IN_TIME);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    isAnimationsRunning = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    isAnimationsRunning = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            if(!isAnimationsRunning) animatorSet.start();
        }
        // Only a full bind re-enables taps. `init` and the blank-assignment path leave `root`
        // disabled.
        root.setEnabled(true);
        root.setClickable(true);
        // On the evaluation screen the info icon is hidden and no listener is set. Elsewhere the
        // listener reads `this.lesson` when tapped, not the lesson passed to this call.
        if (itemLocation != LessonRecyclerAdapter.ItemLocation.ON_EVALUATION) {
            infoIconContainer.setFocusable(true);
            infoIconContainer.setClickable(true);
            infoClickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    LessonVM currentLesson = LessonListItemView.this.lesson;
                    ServiceBus.triggerEvent(new OpenLessonInfoEvent(currentLesson, assignment == null ? currentLesson.getAssignment() : assignment));
                    infoIconContainer.setOnClickListener(null);
                }
            };
            infoIconContainer.setOnClickListener(infoClickListener);
        } else {
            infoIconContainer.setVisibility(GONE);
        }
    }

    /**
     * Requires a non-null assignment. It is stored before branching, so `bind` already sees it and
     * hides the friends row and the invitation. The delegated bind always uses `ON_LESSON_LIST`
     * and no placeholder on cancel.
     */
    public void bindWithAssignment(PositionInfo positionInfo, AssignmentDTO assignment, LessonListActivity.Mode mode, boolean haveHomeworkHeader, boolean animateStars, String resolvingAssignmentId) {
        this.assignment = assignment;
        // Without a lesson, or with lesson id 0, the card is blanked by hand instead of going
        // through bind, and ignores taps as in init.
        if (assignment.getLesson() == null || assignment.getLesson().getId() == 0) {
            root.setEnabled(false);
            root.setClickable(false);
            lessonTitle.setText("");
            lessonTypeText.setText("");
            lessonTypeIcon.setVisibility(GONE);
            infoIconContainer.setVisibility(GONE);
            starsContainer.setVisibility(GONE);
            friendsOnCardView.setVisibility(GONE);
            subscriptionStateTag.setVisibility(GONE);
            UiUtils.displayImage("", coverImage, UiUtils.ImageOption.NO_FADE);
            contentSplitContainer.setBackground(getResources().getDrawable(R.drawable.thematic_lesson_bg));
        } else {
            bind(positionInfo, assignment.getLesson(), mode, haveHomeworkHeader, animateStars, false, LessonRecyclerAdapter.ItemLocation.ON_LESSON_LIST);
        }

        // On both paths this overrides the badge and info text that `bind` derived from the
        // lesson's own assignment.
        bottomContainer.setVisibility(VISIBLE);
        setStatusBadge(assignment);
        setAssignmentInfo(assignment);

        // The retry tooltip appears only on the card whose assignment id equals
        // `resolvingAssignmentId`. A null id never matches.
        if (assignment.getId() != null && assignment.getId().equals(resolvingAssignmentId)) {
            showAssignmentRetryTooltipIfNeeded(assignment);
        }
        // Rebuilds the friends row from the student assignments, replacing whatever `bind`
        // decided.
        if ((assignment.getStudentAssignments() == null) || (assignment.getStudentAssignments().size() == 0) || (this.assignment == null)) {
            friendsOnCardView.setVisibility(GONE);
        } else {
            friendsOnCardView.bind(assignment);
            friendsOnCardView.setVisibility(VISIBLE);
        }
    }

    /**
     * Prefers the portrait cover when it is non-empty. Otherwise it returns the plain cover, which
     * may be null and then sends `bind` to the placeholder.
     */
    private String getCoverImageUrl(LessonVM lesson) {
        if (lesson.getPortraitCoverImage() != null && !lesson.getPortraitCoverImage().isEmpty()) {
            return lesson.getPortraitCoverImage();
        } else {
            return lesson.getCoverImage();
        }
    }

    /**
     * Grammar mode is checked first, so it wins even on the evaluation screen. Evaluation cards
     * post a continue event without an assignment. Every other case posts the bound assignment, or
     * else the lesson's own one.
     */
    @Click(R.id.root)
    public void handleRootClick() {
        if(mode.equals(LessonListActivity.Mode.GRAMMAR_LESSONS)) {
            // Both `OVERALL_LESSON` and `GRAMMAR_OVERALL_LESSON` count as overall lessons.
            boolean isOverallLesson = LessonType.OVERALL_LESSON.equals(lesson.getLessonType()) || LessonType.GRAMMAR_OVERALL_LESSON.equals(lesson.getLessonType());
            EventBus.getDefault().post(new OpenGrammarLessonEvent(lesson, isOverallLesson, assignment == null ? lesson.getAssignment() : assignment));
        } else if (itemLocation == LessonRecyclerAdapter.ItemLocation.ON_EVALUATION) {
            EventBus.getDefault().post(new OpenLessonEventForContinue(lesson));
        } else {
            EventBus.getDefault().post(new OpenLessonEvent(lesson, assignment == null ? lesson.getAssignment() : assignment));
        }
    }

    /**
     * Runs once after the views are injected and before any bind. The card stays invisible and
     * untappable until `bind` reveals content and enables `root`.
     */
    @AfterViews
    void init() {
        root.setEnabled(false);
        root.setClickable(false);
        contentRoot.setVisibility(INVISIBLE);
        contentSplitContainer.setBackground(getResources().getDrawable(R.drawable.thematic_lesson_bg_without_shadow));
    }

    /**
     * LESSON splits on hasVideo. A null type and types not listed, such as CHECKPOINT, fall
     * through to the thematic background.
     */
    protected int getItemBg() {
        if(lesson.getLessonType() == null) return R.drawable.thematic_lesson_bg;
        switch (lesson.getLessonType()) {
            case LESSON:
                return lesson.hasVideo() ? R.drawable.video_lesson_bg : R.drawable.audio_lesson_bg;
            case VOCABULARY_PRACTICE:
            case EXPRESSION_LEARNER:
                return R.drawable.expression_lesson_bg;
            case CHAT_BOT:
                return R.drawable.speaking_lesson_bg;
            case GRAMMAR:
            case GRAMMAR_PRACTICE:
                return R.drawable.grammar_lesson_bg;
            case PRONUNCIATION_LESSON:
                return R.drawable.pronunciation_lesson_bg;
            case DAILY:
                return R.drawable.weekly_lesson_bg;
            case BONUS_LESSON:
                return R.drawable.bonus_lesson_bg;

        } return R.drawable.thematic_lesson_bg;
    }

    /**
     * A null type falls back to the expression-learner icon. Types without a case, such as `DAILY`
     * and `BONUS_LESSON`, return 0, which `bind` treats as no icon.
     */
    protected int getLessonTypeIcon() {

        if(lesson.getLessonType() == null) return R.drawable.lesson_type_icon_expression_learner;

        int icon = 0;
        switch (lesson.getLessonType()) {
            case LESSON:
                icon = lesson.hasVideo() ? R.drawable.lesson_type_icon_lesson : R.drawable.lesson_type_icon_lesson_audio;
                break;
            case VOCABULARY_PRACTICE:
            case EXPRESSION_LEARNER:
                icon = R.drawable.lesson_type_icon_expression_learner;
                break;
            case CHAT_BOT:
                icon = R.drawable.lesson_type_icon_chatbot;
                break;
            case PRONUNCIATION_LESSON:
                icon = R.drawable.lesson_type_icon_pronunciation;
                break;
            case GRAMMAR:
            case GRAMMAR_PRACTICE:
                icon = R.drawable.lesson_type_icon_grammar;
                break;
            case CHECKPOINT:
                icon = R.drawable.lesson_type_icon_checkpoint;
                break;
        }

        return icon;
    }

    /**
     * A null type falls back to the video label. `CHECKPOINT` and any type without a case return
     * 0, and `bind` then shows minutes only.
     */
    protected int getLessonTypeLabel() {

        if(lesson.getLessonType() == null) return R.string.LessonListItemView_Type_VIDEO_LESSON;

        int type = 0;
        switch (lesson.getLessonType()) {
            case LESSON:
                type = lesson.hasVideo() ? R.string.LessonListItemView_Type_VIDEO_LESSON : R.string.LessonListItemView_Type_AUDIO_LESSON;
                break;
            case VOCABULARY_PRACTICE:
            case EXPRESSION_LEARNER:
                type = R.string.LessonListItemView_Type_EXPRESSION_LEARNER;
                break;
            case CHAT_BOT:
                type = R.string.LessonListItemView_Type_CHATBOT;
                break;
            case PRONUNCIATION_LESSON:
                type = R.string.LessonListItemView_Type_PRONUNCIATION;
                break;
            case GRAMMAR:
                type = R.string.LessonListItemView_Type_GRAMMAR;
                break;
            case GRAMMAR_PRACTICE:
                type = R.string.LessonListItemView_Type_GRAMMAR_PRACTICE;
                break;
            case DAILY:
                type = R.string.LessonListItemView_Type_WEEKLY;
                break;
            case BONUS_LESSON:
                type = R.string.LessonListItemView_Type_BONUS;
                break;
        }

        return type;
    }

    /**
     * Needs `mode` to be set when the item is first in its section, which `bind` does before
     * calling this. Later checks override earlier ones. For example, a single card that is first
     * and last in its section and last in the list, with no invitation, gets top 0 and bottom
     * 18sdp. In grammar mode without a homework header its top becomes 18sdp. Pixel sizes are
     * truncated by the int cast.
     */
    public void setMarginsForItems(PositionInfo positionInfo, boolean haveHomeworkHeader) {
        float standardMargin =  getResources().getDimension(R.dimen._2sdp);
        float margin =  getResources().getDimension(R.dimen._18sdp);
        ((LinearLayout.LayoutParams)root.getLayoutParams()).topMargin =  (int) standardMargin;
        ((LinearLayout.LayoutParams)root.getLayoutParams()).bottomMargin = (int) standardMargin;


        if(positionInfo.isLastItemInSection())
            ((LinearLayout.LayoutParams)root.getLayoutParams()).bottomMargin = 0;

        if(positionInfo.isFirstItemInSection()) {
            ((LinearLayout.LayoutParams)root.getLayoutParams()).topMargin = 0;
            if(mode.equals(LessonListActivity.Mode.GRAMMAR_LESSONS) && !haveHomeworkHeader)
                ((LinearLayout.LayoutParams)root.getLayoutParams()).topMargin = (int) margin;
        }

        if(positionInfo.isLastItemInList()) {
            if (invitationContainer.getVisibility() == VISIBLE) {
                ((LinearLayout.LayoutParams)root.getLayoutParams()).bottomMargin = 0;
            } else {
                ((LinearLayout.LayoutParams) root.getLayoutParams()).bottomMargin = (int) margin;
            }
        }
    }

    /**
     * A null lesson does nothing, and the callback is never called. With animation, the callback
     * fires 600 ms later through a `Handler` bound to the calling thread's `Looper`. Without
     * animation, it fires at once.
     */
    public void updateStars(LessonVM lesson, boolean animate, final SimpleSuccessCallback callback) {
        if(lesson != null) {
            this.lesson = lesson;
            if(animate) {
                UiUtils.updateStars(getContext(), star1, star2, star3, this.lesson.getOldResult(), this.lesson.getBestResult());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(callback != null) callback.success();
                    }
                }, 600);
            } else {
                UiUtils.setupStars(getContext(), star1, star2, star3, this.lesson.getBestResult(), false);
                if(callback != null) callback.success();
            }
        }
    }

    private boolean shouldShowInvitation(int serverInt) {
        return serverInt == 5;
    }

    /**
     * Does nothing before the image view is injected. Besides setting the placeholder, it reveals
     * `contentRoot` the same way `bind` does, because it can be the first thing to run after a
     * failed load.
     */
    private void setFallbackImage() {
        if (coverImage != null) {
            coverImage.setImageResource(R.drawable.szokartya_loading);
            if (contentRoot.getVisibility() == INVISIBLE) {
                if (UiUtils.isAnimationEnabled(getContext())) {
                    AnimationHelper.alphaFadeInAnimation(contentRoot);
                } else {
                    contentRoot.setVisibility(VISIBLE);
                }
            }
        }
    }

    /**
     * The checks run in this order, so completed wins over missed and missed over open. If none
     * applies, the indicator keeps its previous background.
     */
    private void setStatusBadge(AssignmentDTO assignment) {
        if (assignment != null) {
            if (assignment.isCompleted()) {
                assignmentStatusIndicator.setBackgroundResource(R.drawable.background_circle_green);
            } else if (assignment.isMissed()) {
                assignmentStatusIndicator.setBackgroundResource(R.drawable.background_circle_red);
            } else if (assignment.isOpenAndNotCompleted()) {
                assignmentStatusIndicator.setBackgroundResource(R.drawable.background_circle_blue);
            }
        }
    }

    /**
     * Returns without changing the label when voluntary, status or deadline is missing, so the
     * previous text stays. A status resource id of -1 means no status text.
     */
    private void setAssignmentInfo(AssignmentDTO assignment) {
        if(assignment.getVoluntary() == null || assignment.getStatus() == null || assignment.getDeadline() == null) return;

        String status = "";

        if(assignment.getStatusResId() != -1){
            status = getContext().getResources().getString(assignment.getStatusResId());
        }

        String label;
        if (assignment.getVoluntary()) {
            label = getContext().getResources().getString(R.string.assignment_voluntary);
        } else {
            label = getContext().getResources().getString(R.string.assignment_obligatory);
        }

        // Formats are "status time - label" for completed, with the time taken from the solution
        // date, "status - label" for missed, and "status: time - label" for open, with the time
        // taken from the deadline.
        if(assignment.isCompleted()) {
            String timeStamp = TimeUtils.makeTimeStamp(TimeUtils.getEpochMillisFromIso8601(assignment.getMyResult().getSolutionDate()));
            assignmentInfoLabel.setText(status + " " + timeStamp + " - " + label);
        } else if(assignment.isMissed()){
            assignmentInfoLabel.setText(status + " - " + label);
        } else if(assignment.isOpenAndNotCompleted()) {
            String timeStamp = TimeUtils.makeTimeStamp(TimeUtils.getEpochMillisFromIso8601(assignment.getDeadline()));
            assignmentInfoLabel.setText(status + ": " + timeStamp + " - " + label);
        }
    }

    private boolean hasToShowInvitationTooltip() {
        return assignment == null;
    }

    /**
     * The changed margins (side margins on both ends, 9sdp top, 7sdp bottom) stay on the shared
     * tooltip container, which the chatbot tooltip in `bind` also uses.
     */
    private void showAssignmentRetryTooltipIfNeeded(AssignmentDTO assignment) {
        if (tooltipManager.shouldShow(TooltipType.CLASSROOM_RETRY_RESOLVE_ASSIGNMENT)) {
            tooltipContainer.setVisibility(VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tooltipContainer.getLayoutParams();
            layoutParams.setMargins(
                Math.round(getContext().getResources().getDimension(R.dimen.ux_default_side_margin)),
                Math.round(getContext().getResources().getDimension(R.dimen._9sdp)),
                Math.round(getContext().getResources().getDimension(R.dimen.ux_default_side_margin)),
                Math.round(getContext().getResources().getDimension(R.dimen._7sdp))
            );
            tooltipContainer.setLayoutParams(layoutParams);
            tooltipManager.createTooltip(getContext(), TooltipType.CLASSROOM_RETRY_RESOLVE_ASSIGNMENT, tooltipContainer);
        } else {
            tooltipContainer.setVisibility(GONE);
        }
    }
}
