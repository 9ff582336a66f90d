/*
 * Shared base for level-paged lesson screens. A subclass supplies the data provider, the list mode
 * and the two fetches, and routes the replies into the callbacks built here. The skeleton reply is
 * stored in the provider and becomes either a single page or a tab strip over a pager. Each
 * level's page is fetched the first time its tab is shown and is cached in the provider. Pages are
 * ListViews tagged with their level, so a late reply can find and fill the one on screen, and a
 * tapped group opens LessonListActivity for that level and group.
 */
package com.application.xeropan;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.application.xeropan.core.XActivity;
import com.application.xeropan.fragments.GrammarListFragment;
import com.application.xeropan.fragments.TitleBar;
import com.application.xeropan.models.dto.GrammarsDTO;
import com.application.xeropan.models.dto.LessonDTO;
import com.application.xeropan.modules.LevelDataProvider;
import com.application.xeropan.tests.view.GrammarSearchEmptyView;
import com.application.xeropan.utils.ScrollStateSwitcherViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.FragmentById;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The grammar and chatbot screens: the skeleton of levels makes the tabs, and a level's page is
 * fetched when its tab shows. The screen opens at the level extra.
 */
@EActivity
public abstract class LevelPagesActivity<T extends GrammarsDTO> extends XActivity {

    static final int LOADING_FADE_IN = 300;

    /**
     * The level to open at; if no skeleton entry matches it, the first tab is used.
     */
    @Extra
    int level;

    @ViewById
    ScrollStateSwitcherViewPager viewPager;
    @ViewById
    SmartTabLayout smartTabLayout;
    @ViewById
    AppBarLayout appBarLayout;
    @ViewById
    RelativeLayout multiPageLayout;
    @ViewById
    RelativeLayout singlePageLayout;
    @ViewById
    RelativeLayout searchResultContainer;
    @ViewById
    GrammarSearchEmptyView searchEmptyView;

    @FragmentById
    TitleBar titleBar;
    @FragmentById
    GrammarListFragment searchResultsFragment;

    abstract LevelDataProvider<T> levels();

    abstract LessonListActivity.Mode mode();

    /**
     * Must reply through skeletonCallback so that fillSkeleton runs.
     */
    abstract void fetchSkeleton();

    /**
     * Must reply through pageCallback(level) so the page is cached and bound.
     */
    public abstract void fetchPage(int level);

    @UiThread
    void fillSkeleton(List<T> skeleton) {
        // Stored first because showLevel and the pager adapter read the skeleton back from the
        // provider.
        levels().setSkeleton(skeleton);
        int index = 0;
        // There is no break, so the last matching entry wins. Example: levels 1, 2, 3 with level
        // extra 2 give index 1, and no match keeps index 0.
        for (int i = 0; i < skeleton.size(); i++) {
            if (skeleton.get(i).getLevel() == level) {
                index = i;
            }
        }
        // A single level needs no tabs, so its page is added directly and no page listener is
        // attached.
        if (skeleton.size() == 1) {
            multiPageLayout.setVisibility(View.GONE);
            singlePageLayout.setVisibility(View.VISIBLE);
            singlePageLayout.addView(page(skeleton.get(0).getLevel()));
        } else {
            viewPager.setAdapter(new LevelPagerAdapter());
            smartTabLayout.setViewPager(viewPager);
            // The listener is added only after this jump, so the opening page is fetched once, by
            // the showLevel call below.
            viewPager.setCurrentItem(index, false);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    showLevel(position);
                }
            });
        }
        // Fetches the opening level in both the single-page and the tabbed layout.
        showLevel(index);
    }

    @UiThread
    void fillLevel(int level, T page) {
        levels().putLevel(level, page);
        // The tag is the boxed level, matched by equals. The result is null when that page is not
        // currently built; page() then binds it from the cache later.
        ListView list = root.findViewWithTag(level);
        if (list != null) {
            bind(list, page);
        }
    }

    /**
     * Fetches the level at this tab unless it came already.
     */
    private void showLevel(int position) {
        int level = levels().getSkeleton().get(position).getLevel();
        // Only a page absent from the provider is fetched; a cached page is bound when its view is
        // built.
        if (levels().getLevel(level) == null) {
            fetchPage(level);
        }
    }

    private ListView page(int level) {
        ListView list = new ListView(this);
        list.setTag(level);
        T page = levels().getLevel(level);
        if (page != null) {
            bind(list, page);
        }
        return list;
    }

    /**
     * One row a group: its name, then its lessons' names. A tapped row lists the group's lessons.
     */
    private void bind(ListView list, T page) {
        List<String> rows = new ArrayList<>();
        for (GrammarsDTO.Group group : page.getGroups()) {
            // Example: a group named Tenses with lessons Past and Future becomes one row with
            // Tenses, Past and Future on three lines.
            StringBuilder row = new StringBuilder(group.getName());
            for (LessonDTO lesson : group.getLessons()) {
                row.append('\n').append(lesson.getName());
            }
            rows.add(row.toString());
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        // Row positions match group positions because rows are built one per group, in group
        // order.
        list.setOnItemClickListener((parent, view, position, id) -> openLessons(page.getLevel(), page.getGroups().get(position).getName()));
    }

    /**
     * Lists the lessons of the level's group, or of all its groups when group is null.
     */
    void openLessons(int level, String group) {
        // The subclass's mode is passed on and decides which source the lesson list uses.
        LessonListActivity_.intent(this).mode(mode()).level(level).group(group).start();
    }

    Callback<List<T>> skeletonCallback() {
        return new Callback<List<T>>() {
            @Override
            public void success(List<T> skeleton, Response response) {
                // The loading view is hidden before filling. On failure it stays up while the
                // error offers a retry of fetchSkeleton.
                hideFullScreenLoading(null, false);
                fillSkeleton(skeleton);
            }

            @Override
            public void failure(RetrofitError error) {
                showError(error, () -> fetchSkeleton());
            }
        };
    }

    Callback<T> pageCallback(final int level) {
        return new Callback<T>() {
            @Override
            public void success(T page, Response response) {
                // The requested level is captured here because the reply is cached, and its view
                // looked up, under that level.
                fillLevel(level, page);
            }

            @Override
            public void failure(RetrofitError error) {
                showError(error, () -> fetchPage(level));
            }
        };
    }

    private class LevelPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Reads the provider's skeleton, so the adapter only works after fillSkeleton has
            // stored it.
            return levels().getSkeleton().size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return levels().getSkeleton().get(position).getName();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A page built here is bound at once if its level is cached; otherwise fillLevel binds
            // it when the reply arrives.
            View page = page(levels().getSkeleton().get(position).getLevel());
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object page) {
            // The view is dropped, not kept, so a revisit builds a new ListView from the cache.
            container.removeView((View) page);
        }

        @Override
        public boolean isViewFromObject(View view, Object page) {
            // instantiateItem returns the page view itself, so the match is by identity.
            return view == page;
        }
    }
}
