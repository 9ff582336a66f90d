/*
 * Runs the grammar screen on the shared level-pages flow. It supplies the grammar provider and
 * mode, then fetches the level skeleton and each level's page from the grammar endpoints. It also
 * adds a lesson search: the query is kept in a field, matched in the background against the
 * provider to get lesson ids, and those lessons are fetched and shown in the search result panel
 * on the UI thread.
 */
package com.application.xeropan;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.application.xeropan.models.dto.GrammarsByIdRequestDTO;
import com.application.xeropan.models.dto.GrammarsDTO;
import com.application.xeropan.models.dto.LessonDTO;
import com.application.xeropan.modules.GrammarDataProvider;
import com.application.xeropan.modules.LevelDataProvider;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The grammar lessons by level, with a search over their names.
 */
@EActivity(R.layout.activity_grammar)
public class GrammarActivity extends LevelPagesActivity<GrammarsDTO> {

    @Bean
    GrammarDataProvider grammarDataProvider;

    /**
     * The last submitted query, already trimmed. The editor listener writes it on the UI thread
     * and the background search reads it; empty means no search is active.
     */
    private String query = "";

    @Override
    LevelDataProvider<GrammarsDTO> levels() {
        return grammarDataProvider;
    }

    @Override
    LessonListActivity.Mode mode() {
        return LessonListActivity.Mode.GRAMMAR_LESSONS;
    }

    @AfterViews
    void init() {
        titleBar.init(this, getString(R.string.grammar_title));
        // A search runs when the keyboard's search action is pressed; an empty query ends it.
        ((TextView) findViewById(R.id.searchField)).setOnEditorActionListener((view, actionId, event) -> {
            query = view.getText().toString().trim();
            fetchSearchResults(true);
            return true;
        });
        // The views and the search listener are ready before the skeleton request goes out, and
        // the skeleton's reply fills the tabs.
        fetchSkeleton();
    }

    @Background
    @Override
    void fetchSkeleton() {
        // The full-screen loading stays up until the skeleton callback's success hides it; on
        // failure, the error's retry calls this method again.
        showFullScreenLoading(LOADING_FADE_IN, 1f);
        webServerService.getGrammars(skeletonCallback());
    }

    @Background
    @Override
    public void fetchPage(int level) {
        webServerService.getGrammarsForLevel(level, pageCallback(level));
    }

    /**
     * Matches the query against the skeleton's lesson names, then fetches the matching lessons.
     */
    @Background
    void fetchSearchResults(final boolean reload) {
        // An empty query hides the results panel instead of showing an empty list.
        if (query.isEmpty()) {
            fillSearchResult(null);
            return;
        }
        List<Integer> ids = grammarDataProvider.findLessonIds(query);
        // With no local match, an empty list shows the panel with its empty view, and no server
        // call is made.
        if (ids.isEmpty()) {
            fillSearchResult(new ArrayList<>());
            return;
        }
        webServerService.getGrammarsForIdList(new GrammarsByIdRequestDTO(ids), new Callback<List<LessonDTO>>() {
            @Override
            public void success(List<LessonDTO> lessons, Response response) {
                fillSearchResult(lessons);
            }

            @Override
            public void failure(RetrofitError error) {
                // A retry repeats the whole search with the current query, which may have changed
                // since the first attempt.
                showError(error, () -> fetchSearchResults(reload));
            }
        });
    }

    /**
     * Shows the lessons found, or the empty view; null hides the search results.
     */
    @UiThread
    void fillSearchResult(List<LessonDTO> lessons) {
        searchResultContainer.setVisibility(lessons == null ? View.GONE : View.VISIBLE);
        if (lessons != null) {
            searchResultsFragment.bind(lessons);
            searchEmptyView.setVisibility(lessons.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
