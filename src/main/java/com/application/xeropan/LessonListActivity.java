/*
 * Lists a level's lessons as card sections, one section per group, or builds the sections from the
 * catalogue held by the lesson manager. The mode extra picks the source. Grammar and chatbot modes
 * fetch the level from the server behind a loading view. Catalogue and expression modes read the
 * catalogue at once, and expression mode keeps only expression-learner lessons. Taps arrive as
 * EventBus events and go through openLesson; after each fill, a posted check may scroll to the
 * next unplayed lesson and show its tooltip.
 */
package com.application.xeropan;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.xeropan.adapters.LessonRecyclerAdapter;
import com.application.xeropan.core.XActivity;
import com.application.xeropan.core.event.OpenGrammarLessonEvent;
import com.application.xeropan.core.event.OpenLessonEvent;
import com.application.xeropan.fragments.TitleBar;
import com.application.xeropan.models.dto.GrammarsDTO;
import com.application.xeropan.models.dto.LessonDTO;
import com.application.xeropan.models.enums.LessonType;
import com.application.xeropan.models.enums.SubscriptionState;
import com.application.xeropan.models.viewmodel.LessonVM;
import com.application.xeropan.modules.tooltip.TooltipType;
import com.application.xeropan.shop.view.ProBannerView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.FragmentById;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * A level's lessons as cards, one section a group, or the fetched catalogue's categories (its
 * expression-learner lessons alone in that mode); a tapped card opens its lesson through the
 * server. A locked lesson offers Pro instead.
 */
@EActivity(R.layout.activity_lesson_list)
public class LessonListActivity extends XActivity {

    /**
     * The mode picks the data source in fetchLessons and is also handed to the adapter when it is
     * built.
     */
    public enum Mode {
        GRAMMAR_LESSONS, CHATBOT_LESSONS, CATALOGUE, EXPRESSION_LESSONS
    }

    @Extra
    Mode mode;
    @Extra
    int level;
    /**
     * The group listed; null lists all groups of the level.
     */
    @Extra
    String group;

    @ViewById
    RecyclerView recyclerView;
    @ViewById
    ProBannerView proBanner;

    @FragmentById
    TitleBar titleBar;

    LessonRecyclerAdapter adapter;

    @AfterViews
    void init() {
        // Example: group "B" gives the title "B". With no group, expression mode gets the
        // expression-learner title and every other mode gets the all-lessons title.
        titleBar.init(this, group != null ? group
                : getString(mode == Mode.EXPRESSION_LESSONS ? R.string.LessonListItemView_Type_EXPRESSION_LEARNER : R.string.all_lessons));
        adapter = new LessonRecyclerAdapter(mode);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        proBanner.setVisibilityListener(new ProBannerVisibilityHandler(this));
        // Pairs with the unregister in onDestroy; without that unregister, the bus would keep
        // delivering to a destroyed activity.
        EventBus.getDefault().register(this);
        fetchLessons();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    void fetchLessons() {
        // Catalogue modes read the catalogue synchronously, so no loading view is shown.
        if (mode == Mode.CATALOGUE || mode == Mode.EXPRESSION_LESSONS) {
            show(lessonManager.getCatalogue());
            return;
        }
        showXLoading();
        if (mode == Mode.GRAMMAR_LESSONS) {
            webServerService.getGrammarsForLevel(level, lessonsCallback());
        } else {
            // Any mode other than grammar that reaches here uses the chatbot endpoint.
            webServerService.getChatBotsForLevel(level, lessonsCallback());
        }
    }

    /**
     * One callback type serves both endpoints because each reply is a GrammarsDTO subtype with
     * groups.
     */
    private <T extends GrammarsDTO> Callback<T> lessonsCallback() {
        return new Callback<T>() {
            @Override
            public void success(T page, Response response) {
                hideXLoading();
                show(page.getGroups());
            }

            @Override
            public void failure(RetrofitError error) {
                // The retry reruns fetchLessons, which shows the loading view again.
                showError(error, () -> fetchLessons());
            }
        };
    }

    private void show(List<? extends GrammarsDTO.Group> groups) {
        List<List<LessonDTO>> sections = new ArrayList<>();
        for (GrammarsDTO.Group shown : groups) {
            // Example: with groups A and B and group "B", one section holding B's lessons results;
            // a null group gives two sections.
            if (group == null || group.equals(shown.getName())) {
                List<LessonDTO> lessons = new ArrayList<>();
                for (LessonDTO lesson : shown.getLessons()) {
                    // In expression mode, a group with no expression-learner lessons still adds a
                    // section, only an empty one.
                    if (mode != Mode.EXPRESSION_LESSONS || lesson.getLessonType() == LessonType.EXPRESSION_LEARNER) {
                        lessons.add(lesson);
                    }
                }
                sections.add(lessons);
            }
        }
        adapter.setSections(sections);
        // Posted so the tooltip check runs after the list has laid out the new sections.
        recyclerView.post(new NextLessonTooltipCheck(this));
    }

    @Subscribe
    public void onOpenLesson(OpenLessonEvent event) {
        open(event.getLesson());
    }

    @Subscribe
    public void onOpenGrammarLesson(OpenGrammarLessonEvent event) {
        open(event.getLesson());
    }

    void open(LessonVM lesson) {
        openLesson(lesson, new LockedLessonCancelCallback(this));
    }

    /**
     * The pro banner was shown or hidden: the list's end keeps clear of it.
     */
    void onProBannerVisibilityChange(boolean proBannerVisible) {
        // Bottom padding equal to the banner's height keeps the last card from sitting under it;
        // the other three paddings are set to 0.
        recyclerView.setPadding(0, 0, 0, proBannerVisible ? proBanner.getLayoutParams().height : 0);
    }

    /**
     * Once the list is laid out, the first open lesson without stars gets the next-lesson tooltip.
     */
    void showNextLessonTooltipIfNeeded() {
        if (!tooltipManager.shouldShow(TooltipType.NEXT_LESSON)) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            LessonDTO lesson = adapter.getLesson(i);
            // A bestResult of 0 counts as not yet played, and locked lessons are skipped. Example:
            // results 3, then 0 but locked, then 0 give position 2.
            if (lesson.getBestResult() == 0 && lesson.getSubscriptionState() != SubscriptionState.LOCKED) {
                recyclerView.scrollToPosition(i);
                // Posted so it runs after the scroll has been applied.
                recyclerView.post(new NextLessonTooltipRunnable(this, i));
                return;
            }
        }
    }

    void showNextLessonTooltip(int position) {
        tooltipManager.createTooltip(this, TooltipType.NEXT_LESSON, tooltipContainer, new NextLessonTooltipListener(this, position));
    }

    /**
     * The tooltip was confirmed: its lesson opens.
     */
    void onNextLessonTooltipConfirmed(int position) {
        // The position is the one found in showNextLessonTooltipIfNeeded, so the adapter's items
        // must not have changed since.
        open(adapter.getLesson(position));
    }

    /**
     * The locked lesson's dialog was closed: the pro banner stays as the offer.
     */
    void onLockedLessonDialogCancelled() {
        proBanner.setVisibility(View.VISIBLE);
    }
}
