/*
 * Level-paged list of chatbot lessons. It hands LevelPagesActivity the chatbot data provider and
 * the CHATBOT_LESSONS mode, loads the level skeleton once the views are bound, and then loads each
 * level's page in the background through the web service, using the callbacks the parent supplies.
 */
package com.application.xeropan;

import android.view.View;

import com.application.xeropan.models.dto.ChatBotGroupsDTO;
import com.application.xeropan.modules.ChatBotGroupDataProvider;
import com.application.xeropan.modules.LevelDataProvider;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

/**
 * The chatbot lessons by level.
 */
@EActivity(R.layout.activity_grammar)
public class ChatBotListActivity extends LevelPagesActivity<ChatBotGroupsDTO> {

    @Bean
    ChatBotGroupDataProvider dataProvider;

    @Override
    LevelDataProvider<ChatBotGroupsDTO> levels() {
        return dataProvider;
    }

    @AfterViews
    void init() {
        titleBar.init(this, getString(R.string.chatbot_title));
        // The layout it shares with the grammar list has a search field, which is hidden here.
        findViewById(R.id.searchField).setVisibility(View.GONE);
        fetchSkeleton();
    }

    @Background
    @Override
    void fetchSkeleton() {
        // The full-screen loading is shown before the request goes out, so it covers the wait for
        // the skeleton.
        showFullScreenLoading(LOADING_FADE_IN, 1f);
        webServerService.getChatBots(skeletonCallback());
    }

    @Background
    @Override
    public void fetchPage(int level) {
        webServerService.getChatBotsForLevel(level, pageCallback(level));
    }

    @Override
    LessonListActivity.Mode mode() {
        return LessonListActivity.Mode.CHATBOT_LESSONS;
    }

    /**
     * Lists the chatbot lessons of all groups of the level shown.
     */
    @UiThread
    protected void openAllLessons() {
        // The pager's current index selects the skeleton entry, so the skeleton must already be
        // loaded and hold an entry for every page before this runs.
        openLessons(levels().getSkeleton().get(viewPager.getCurrentItem()).getLevel(), null);
    }
}
