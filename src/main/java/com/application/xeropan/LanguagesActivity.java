/*
 * Shows the sorted list of selectable languages and sends the tapped choice to the server on a
 * background thread. On success it records an analytics event, switches the app locale, relaunches
 * SplashActivity in a cleared task and exits the process. On failure it shows an error whose retry
 * action sends the same selection again.
 */
package com.application.xeropan;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.xeropan.adapters.LanguageListRecyclerAdapter;
import com.application.xeropan.core.XActivity;
import com.application.xeropan.fragments.TitleBar;
import com.application.xeropan.models.dto.ProfileDTO;
import com.application.xeropan.models.enums.LanguageSelection;
import com.application.xeropan.net.AnalyticsManager;
import com.application.xeropan.net.AnalyticsManager_;
import com.application.xeropan.presentation.RecyclerItemClickListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.FragmentById;
import org.androidannotations.annotations.ViewById;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

@EActivity(R.layout.activity_languages)
public class LanguagesActivity extends XActivity {

    /**
     * Category attached to the settings-changed analytics event on success.
     */
    private static final String SETTINGS_NAME = "language_settings";
    private RecyclerItemClickListener recyclerItemClickListener;
    private LanguageListRecyclerAdapter adapter;

    @ViewById
    RecyclerView recyclerView;

    @FragmentById
    TitleBar titleBar;

    @AfterViews
    void init() {
        titleBar.init(this, getString(R.string.settings_language_chooser));
        adapter = new LanguageListRecyclerAdapter();
        adapter.addAll(LanguageSelection.getSortedLanguages(this));
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Only onItemClick acts, since the tap and release callbacks are empty.
        recyclerItemClickListener = new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemTapped(View view, int position) {

            }

            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the adapter's list, which was filled from
                // getSortedLanguages, so it lines up with the displayed order.
                LanguageSelection language = adapter.getItem(position);
                showXLoading();
                updateLanguage(language);

            }

            @Override
            public void onItemReleased(View view, int position) {

            }
        });
        recyclerView.addOnItemTouchListener(recyclerItemClickListener);
    }

    /**
     * Runs off the main thread. The Retrofit callback decides what happens next; a failure offers
     * a retry.
     */
    @Background
    void updateLanguage(final LanguageSelection languageSelection) {
        webServerService.updateLanguage(languageSelection.getIdentifier(), new Callback<ProfileDTO>() {
            @Override
            public void failure(RetrofitError error) {
                Log.d("ERROR", String.valueOf(error.getMessage()));
                // handleError, behind showError, hides the loading indicator.
                showError(error, () -> {
                    showXLoading();
                    // Retrying goes back through the background method, so a repeated failure
                    // shows the error again with the same retry action.
                    updateLanguage(languageSelection);
                });
            }

            @Override
            public void success(ProfileDTO profileDTO, Response response) {
                // Analytics errors are swallowed so that they cannot stop the locale change and
                // restart.
                try {
                    AnalyticsManager_.getInstance_(LanguagesActivity.this).trackEvent(AnalyticsManager.CTAEvent.SETTINGS_CHANGED.setCategory(LanguagesActivity.SETTINGS_NAME));
                } catch (Exception e) {
                }
                app.changeLocale(languageSelection.getIdentifier());
                // The flags clear the existing task so that SplashActivity starts fresh, and
                // exit(0) ends this process so that nothing built under the old locale stays alive
                // in it.
                SplashActivity_.intent(LanguagesActivity.this).flags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK).start();
                Runtime.getRuntime().exit(0);
            }
        });
    }
}
