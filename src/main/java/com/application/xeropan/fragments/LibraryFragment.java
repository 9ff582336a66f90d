/*
 * Library tab fragment built with AndroidAnnotations. It loads the week's lessons into a
 * horizontal list a page at a time, fetching the next page when the last card scrolls into view.
 * Network calls run through webServerService callbacks, and their results reach the UI-thread
 * methods that update the shared weeklyLessons list and the adapter. EventBus delivers card taps
 * only while the fragment is resumed, and each tap re-fetches that lesson. The Pro check from
 * salesFlowManager decides whether the banner and the free-time card are shown.
 */
package com.application.xeropan.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.xeropan.ChatBotListActivity_;
import com.application.xeropan.GrammarActivity_;
import com.application.xeropan.LessonListActivity;
import com.application.xeropan.LessonListActivity_;
import com.application.xeropan.R;
import com.application.xeropan.adapters.LessonRecyclerAdapter;
import com.application.xeropan.core.XFragment;
import com.application.xeropan.core.event.OpenLessonEvent;
import com.application.xeropan.core.event.TimerDTO;
import com.application.xeropan.models.dto.DailyLessonsDTO;
import com.application.xeropan.models.dto.LessonCatalogueCategoryDTO;
import com.application.xeropan.models.dto.LessonDTO;
import com.application.xeropan.models.dto.LessonTimerRequest;
import com.application.xeropan.modules.LessonManager;
import com.application.xeropan.modules.tooltip.TooltipManager;
import com.application.xeropan.net.AnalyticsManager;
import com.application.xeropan.shop.logic.SalesFlowManager;
import com.application.xeropan.shop.view.ProBannerView;
import com.application.xeropan.utils.UiUtils;
import com.application.xeropan.views.LibraryButtonView;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The library tab: the week's lessons a page at a time, the grammar, chatbot and expression
 * screens, the full catalogue, and for a user without Pro the pro banner and the free lesson time
 * left.
 */
@EFragment(R.layout.fragment_library)
public class LibraryFragment extends XFragment {

    @Bean
    TooltipManager tooltipManager;
    @Bean
    SalesFlowManager salesFlowManager;
    @Bean
    AnalyticsManager analyticsManager;
    @Bean
    LessonManager lessonManager;

    @ViewById
    RecyclerView weeklyLessonRecycleView;
    @ViewById
    LibraryButtonView expressionLearnerButton;
    @ViewById
    LibraryButtonView teachBotButton;
    @ViewById
    LibraryButtonView grammarButton;
    @ViewById
    TextView weeklyLessonsSectionTitle;
    @ViewById
    LinearLayout fullCatalogueButton;
    @ViewById
    TextView fullCatalogueText;
    @ViewById
    ImageView fullCatalogueIcon;
    @ViewById
    CircularProgressView fullCatalogueLoading;
    @ViewById
    ProBannerView proBanner;
    @ViewById
    FrameLayout notchContainer;
    @ViewById
    RelativeLayout buttonContainer;
    @ViewById
    CardView remainingTimeUntilBlockContainer;
    @ViewById
    TextView remainingTimeUntilBlock;
    @ViewById
    CircularProgressView timerProgressBar;

    /**
     * Backing list that holds every loaded page in order. The adapter gets it wrapped as a single
     * section after each change.
     */
    private final List<LessonDTO> weeklyLessons = new ArrayList<>();
    private LessonRecyclerAdapter adapter;
    /**
     * The page to fetch when the list's end shows; 0 while none is due.
     */
    private int nextPage;
    private TimerDTO timer;

    @AfterViews
    void init() {
        // Posting defers the resize until the container has been laid out. The null check skips
        // the resize if the field is empty by the time the post runs.
        notchContainer.post(() -> {
            if (notchContainer != null) {
                notchContainer.getLayoutParams().height = UiUtils.getNotchHeight(getActivity());
                notchContainer.requestLayout();
            }
        });
        adapter = new LessonRecyclerAdapter(LessonListActivity.Mode.CATALOGUE);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        weeklyLessonRecycleView.setLayoutManager(layoutManager);
        weeklyLessonRecycleView.setAdapter(adapter);
        weeklyLessonRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // For example, with 10 cards loaded and nextPage 2, reaching position 9 triggers a
                // fetch of page 2.
                if (nextPage > 0 && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    int page = nextPage;
                    // nextPage is cleared before the fetch so that further scroll events do not
                    // request the same page again. updateDailyLessonAdapter sets it again once the
                    // page arrives.
                    nextPage = 0;
                    fetchPage(page);
                }
            }
        });
        grammarButton.setOnClickListener(view -> GrammarActivity_.intent(getActivity()).start());
        teachBotButton.setOnClickListener(view -> ChatBotListActivity_.intent(getActivity()).start());
        expressionLearnerButton.setOnClickListener(view -> openCatalogue(LessonListActivity.Mode.EXPRESSION_LESSONS));
        // The result is applied only if the fragment is still added and the profile is valid.
        // Otherwise the banner and the timer card keep their layout state.
        salesFlowManager.refreshUser().done(profile -> {
            if (isAdded() && profile.isValid()) {
                showSubscription(profile.getUser().getState().getPayment().isProStatus());
            }
        });
        // The first load is forced, because the adapter is still empty and the unforced refresh in
        // onResume would skip it.
        refreshDailyLessons(true);
    }

    /**
     * Back on screen, the week's lessons come again from the first page (results may have changed).
     */
    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means OpenLessonEvents are handled only
        // while the fragment is resumed.
        EventBus.getDefault().register(this);
        refreshDailyLessons(false);
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * A tapped card: the lesson is opened through the server (the lesson player is not in this app:
     * its name shows).
     */
    @Subscribe
    public void onOpenLesson(OpenLessonEvent event) {
        reFetchLesson(event.getLesson().getId());
    }

    @Click(R.id.fullCatalogueButton)
    void fullCatalogueClick() {
        openCatalogue(LessonListActivity.Mode.CATALOGUE);
    }

    /**
     * The icon is swapped for a spinner while the catalogue loads. On success the catalogue is
     * stored in the lesson manager before LessonListActivity starts in the given mode. On failure,
     * the error dialog's retry calls this method again with the same mode.
     */
    private void openCatalogue(final LessonListActivity.Mode mode) {
        showCatalogueLoading(true);
        webServerService.getCatalogue(new Callback<List<LessonCatalogueCategoryDTO>>() {
            @Override
            public void success(List<LessonCatalogueCategoryDTO> catalogue, Response response) {
                if (isAdded()) {
                    showCatalogueLoading(false);
                    lessonManager.setCatalogue(catalogue);
                    LessonListActivity_.intent(getActivity()).mode(mode).start();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (isAdded()) {
                    showCatalogueLoading(false);
                    getXActivity().showError(error, () -> openCatalogue(mode));
                }
            }
        });
    }

    private void showCatalogueLoading(boolean loading) {
        fullCatalogueIcon.setVisibility(loading ? View.GONE : View.VISIBLE);
        fullCatalogueLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * A user without Pro gets the banner and the card of the free lesson time left.
     */
    private void showSubscription(boolean pro) {
        // For a Pro user, the banner and the timer card are both hidden and no timer request is
        // made.
        proBanner.setVisibility(pro ? View.GONE : View.VISIBLE);
        if (pro) {
            hideRemainingTimeUntilBlockContainer();
            return;
        }
        // A successful sync stores the timer for addTimeInLessonsCallback. A failed sync hides the
        // timer card.
        webServerService.syncTimer(new LessonTimerRequest(0), new Callback<TimerDTO>() {
            @Override
            public void success(TimerDTO synced, Response response) {
                timer = synced;
                addTimeInLessonsCallback();
            }

            @Override
            public void failure(RetrofitError error) {
                hideRemainingTimeUntilBlockContainer();
            }
        });
    }

    @UiThread
    protected void addTimeInLessonsCallback() {
        // The view fields may be null by the time this runs, and the card is then left alone.
        if (remainingTimeUntilBlockContainer != null) {
            remainingTimeUntilBlockContainer.setVisibility(View.VISIBLE);
            // The remaining time is integer-divided by 60 for the text, so 150 shows as 2, while
            // the progress bar uses the raw remaining value against the limit.
            remainingTimeUntilBlock.setText(getString(R.string.remaining_free_time, timer.getRemainingTime() / 60));
            timerProgressBar.setMaxProgress(timer.getLimit());
            timerProgressBar.setProgress(timer.getRemainingTime());
        }
    }

    @UiThread
    protected void hideRemainingTimeUntilBlockContainer() {
        if (remainingTimeUntilBlockContainer != null) {
            remainingTimeUntilBlockContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the first page again when lessons are shown, or always when forced.
     */
    @Background
    public void refreshDailyLessons(boolean forceRefresh) {
        // With forceRefresh false and no cards shown, nothing is fetched.
        if (forceRefresh || adapter.getItemCount() > 0) {
            getDailyLessons();
        }
    }

    @Background
    protected void getDailyLessons() {
        webServerService.getWeeklyLessons(1, pageCallback(1));
    }

    @Background
    protected void fetchPage(int page) {
        webServerService.getWeeklyLessons(page, pageCallback(page));
    }

    /**
     * The page number is captured so that a retry from the error dialog requests the same page.
     * For page 1 that is the same request getDailyLessons makes.
     */
    private Callback<DailyLessonsDTO> pageCallback(final int page) {
        return new Callback<DailyLessonsDTO>() {
            @Override
            public void success(DailyLessonsDTO lessons, Response response) {
                if (isAdded()) {
                    updateDailyLessonAdapter(lessons);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (isAdded()) {
                    getXActivity().showError(error, () -> fetchPage(page));
                }
            }
        };
    }

    /**
     * The first page replaces the list, a later one extends it.
     */
    @UiThread
    protected void updateDailyLessonAdapter(DailyLessonsDTO dailyLessons) {
        // Page 1 clears the list, so a refresh from onResume replaces the loaded cards instead of
        // appending duplicates.
        if (dailyLessons.getPage() == 1) {
            weeklyLessons.clear();
        }
        weeklyLessons.addAll(dailyLessons.getLessons());
        // For example, page 2 of 3 sets nextPage to 3, and page 3 of 3 sets it to 0, which stops
        // the scroll listener from fetching.
        nextPage = dailyLessons.getPage() < dailyLessons.getPageCount() ? dailyLessons.getPage() + 1 : 0;
        adapter.setSections(Collections.singletonList(weeklyLessons));
    }

    /**
     * Fetches the lesson and shows it as it now stands on its card.
     */
    @Background
    void reFetchLesson(final int lessonId) {
        // Each entry with a matching id is replaced by the fetched lesson, and an id not in the
        // list changes nothing but still shows the toast. On failure, the retry fetches the same
        // id again.
        webServerService.getLesson(lessonId, new Callback<LessonDTO>() {
            @Override
            public void success(LessonDTO lesson, Response response) {
                if (isAdded()) {
                    Toast.makeText(getActivity(), lesson.getName(), Toast.LENGTH_LONG).show();
                    for (int i = 0; i < weeklyLessons.size(); i++) {
                        if (weeklyLessons.get(i).getId() == lessonId) {
                            weeklyLessons.set(i, lesson);
                        }
                    }
                    adapter.setSections(Collections.singletonList(weeklyLessons));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (isAdded()) {
                    getXActivity().showError(error, () -> reFetchLesson(lessonId));
                }
            }
        });
    }
}
