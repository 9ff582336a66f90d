/*
 * Runs the onboarding as a single fragment. show(State) makes one header and content pair visible,
 * indexed by the enum ordinal, and next and back step through that ordinal. Button taps record the
 * language, the goal code and the level. showConsentDialog gathers the opt-ins, and handleList
 * then logs in either the tutorial user (with goal and level) or a user without them (0, 0). Each
 * login result passes through keepSession. Classroom or nexus members also fetch their student.
 * The tutorial path then saves the profile, and every path ends with registerFCM and the game, or
 * with a restart at SplashActivity.
 */
package com.application.xeropan.fragments;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.application.xeropan.R;
import com.application.xeropan.SplashActivity;
import com.application.xeropan.SplashActivity_;
import com.application.xeropan.classroom.model.Student;
import com.application.xeropan.classroom.utils.ClassRoomErrorHandler;
import com.application.xeropan.models.DialogItemVM;
import com.application.xeropan.models.DialogItemWithCheckBoxVM;
import com.application.xeropan.models.dto.LessonDTO;
import com.application.xeropan.models.dto.ProductListDTO;
import com.application.xeropan.models.dto.ProfileDTO;
import com.application.xeropan.models.dto.UserDTO;
import com.application.xeropan.models.enums.LanguageSelection;
import com.application.xeropan.net.AnalyticsManager;
import com.application.xeropan.shop.logic.SalesFlowManager;
import com.application.xeropan.shop.logic.SubscriptionComponent;
import com.application.xeropan.shop.model.BillingVM;
import com.application.xeropan.utils.DialogErrorMessageAdapter;
import com.application.xeropan.utils.DialogMessage;
import com.application.xeropan.utils.GoogleApiManager;
import com.application.xeropan.utils.GoogleContactsManager;
import com.application.xeropan.utils.RunTask;
import com.application.xeropan.utils.UXDialogManager;
import com.application.xeropan.utils.UserActionManager;
import com.application.xeropan.views.DiscountLabel;
import com.application.xeropan.views.LevelChooserView;
import com.application.xeropan.views.ProFunctionsViewPager;
import com.application.xeropan.views.UxButtonWithOptionalChooseView;
import com.application.xeropan.views.UxMainButtonView;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.firebase.iid.FirebaseInstanceId;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The onboarding: start page, language, goal, level, story and pro offer, one page at a time; then
 * the consent dialog and the login of the tutorial user, or a Facebook or Google login from the
 * start page; then the game.
 */
@EFragment(R.layout.fragment_start)
public class StartFragment extends BaseLoginFragment {
    /**
     * FADE_TIME is the duration of each page's content fade-in, and RECOMMEND_TIME is the delay
     * before a recommended level is taken. Both are passed as milliseconds.
     */
    private static final int FADE_TIME = 300;
    private static final int RECOMMEND_TIME = 1500;

    /** The pages in their order. */
    public enum State {
        /**
         * Ordinals index the header and content arrays in show, and the counter divides by the
         * last ordinal, 5. Reordering the enum therefore changes which views are shown.
         */
        START, LANGUAGE, GOAL, LEVEL, STORY, PRO_OFFER
    }

    @FragmentArg
    String visitorClassification;
    /**
     * When skipTutorial is set, the start button goes straight to the consent dialog and the login
     * without goal and level.
     */
    @FragmentArg
    boolean skipTutorial;
    /**
     * Page to open first; START is used when this is null.
     */
    @FragmentArg
    State stateParam;

    @Bean
    UserActionManager userActionManager;
    @Bean
    GoogleApiManager googleApiManager;
    @Bean
    GoogleContactsManager googleContactsManager;
    @Bean
    SalesFlowManager salesFlowManager;
    @Bean(SubscriptionComponent.class)
    SubscriptionComponent baseSubscriptionComponent;
    @Bean
    AnalyticsManager analyticsManager;

    @ViewById
    RelativeLayout root, startHeader, languageChooserHeader, levelChooserHeader, proOfferHeader, startContent,
            languageChooserContent, levelChooserContent, languageButtonContainer, goalChooserHeader, goalChooserContent,
            storyHeader, storyContent;
    @ViewById
    PercentRelativeLayout docContainer, textContainer, animatedRelativeLayout, proOfferAnimatedLayout,
            storyAnimatedLayout, imageContainer, startLogInButtonsContainer, startButtonContainer,
            goalAndLevelAnimatedRelativeLayout, goalAndLevelTextContainer, storyTextContainer,
            continueLevelChooserContainer, levelChooserSeekBarContainer;
    @ViewById
    LinearLayout next, topLanguageSelector, bottomLanguageSelector, backButtonContainer, languageSelectorContainer;
    @ViewById
    TextSwitcher textSwitcher, goalAndLevelTextSwitcher, storyTextSwitcher, proOfferTextSwitcher;
    @ViewById
    TextView navigationCounter, languageChooserFooterText, goalChooserFooterText, informationTitle,
            informationTopTitle, informationText, informationTopText, hintText, startWithBasicLevelDividerText,
            hasExperienceLabel, chooseLevelManualLabel;
    @ViewById
    ImageView backArrow, levelDocImage, storyImage, proOfferDocImage, bubble;
    @ViewById
    FrameLayout proPagerContainer, proOfferCloseButton;
    @ViewById
    ConstraintLayout proOfferButtonContainer, baseLevelChooserContainer;
    @ViewById
    UxMainButtonView languageButton, careerGoalButton, languageExamGoalButton, travelingGoalButton,
            uxFacebookLoginButton, uxGoogleLoginButton, startPlacementTestButton, largeSkipProOfferButton,
            startWithBasicLevelButton, placementTestOnBaseLevelChooser;
    @ViewById
    UxButtonWithOptionalChooseView newStartButton, levelChooserButton, proOfferButton, storyButton;
    @ViewById
    LevelChooserView levelChooserView;
    @ViewById
    ProFunctionsViewPager proFunctionViewPager;
    @ViewById
    DiscountLabel mainDiscountLabel, buttonDiscountLabel;
    @ViewById
    CircularProgressView proOfferProgressBar;

    /**
     * state is set only by show. goal is 1 to 3 from the goal buttons. level comes from the
     * chooser, the basic button or the placement test. product is the first loaded product and
     * stays null until loadProducts succeeds.
     */
    private State state;
    private String language;
    private int goal;
    private int level;
    private boolean optInSystem;
    private boolean optInMarketing;
    private BillingVM product;

    @AfterViews
    void initPartials() {
        newStartButton.bind(getString(R.string.start_button), v -> {
            if (skipTutorial) {
                showConsentDialog();
            } else {
                next();
            }
        });
        uxFacebookLoginButton.bind(getString(R.string.LoginRecommendationFragment_facebook_button_text), v -> {
            getXActivity().showXLoading();
            showKeyHash();
            logInWithFacebook();
        });
        uxGoogleLoginButton.bind(getString(R.string.LoginRecommendationFragment_google_button_text), v -> {
            getXActivity().showXLoading();
            startConnect();
        });
        // One plain text row per sorted language, with 24 px of padding above and below. A tap
        // records the language and switches the app locale to it.
        for (LanguageSelection selection : LanguageSelection.getSortedLanguages(getActivity())) {
            TextView row = new TextView(getActivity());
            row.setText(selection.getName(getActivity()));
            row.setPadding(0, 24, 0, 24);
            row.setOnClickListener(v -> {
                chooseLanguage(selection);
                app.changeLocale(language);
            });
            topLanguageSelector.addView(row);
        }
        // English is preselected, so language already has a value and the language button has a
        // label before any tap.
        chooseLanguage(LanguageSelection.ENGLISH);
        // The goal codes are 1 for career, 2 for exam and 3 for traveling. These numbers go to
        // loginTutorial and updateProfile.
        careerGoalButton.bind(getString(R.string.start_goal_career), v -> chooseGoal(1));
        languageExamGoalButton.bind(getString(R.string.start_goal_exam), v -> chooseGoal(2));
        travelingGoalButton.bind(getString(R.string.start_goal_traveling), v -> chooseGoal(3));
        levelChooserButton.bind(getString(R.string.start_continue), v -> chooseLevel(levelChooserView.getLevel()));
        // The basic level is sent as 1.
        startWithBasicLevelButton.bind(getString(R.string.start_basic_level), v -> chooseLevel(1));
        startPlacementTestButton.bind(getString(R.string.start_placement_test), v -> getPlacementTest());
        placementTestOnBaseLevelChooser.bind(getString(R.string.start_placement_test), v -> getPlacementTest());
        storyButton.bind(getString(R.string.start_continue), v -> next());
        largeSkipProOfferButton.bind(getString(R.string.start_pro_skip), v -> showConsentDialog());
        proOfferCloseButton.setOnClickListener(v -> showConsentDialog());
        show(stateParam != null ? stateParam : State.START);
    }

    /**
     * For example, show(LEVEL), ordinal 3, leaves only levelChooserHeader and levelChooserContent
     * visible and sets the counter to "3/5". The visible content is reset to alpha 0 and then
     * faded in. Products load only the first time PRO_OFFER is shown without a product.
     */
    private void show(State page) {
        state = page;
        View[] headers = {startHeader, languageChooserHeader, goalChooserHeader, levelChooserHeader, storyHeader, proOfferHeader};
        View[] contents = {startContent, languageChooserContent, goalChooserContent, levelChooserContent, storyContent, proOfferAnimatedLayout};
        for (int i = 0; i < headers.length; i++) {
            headers[i].setVisibility(i == page.ordinal() ? View.VISIBLE : View.GONE);
            contents[i].setVisibility(i == page.ordinal() ? View.VISIBLE : View.GONE);
        }
        contents[page.ordinal()].setAlpha(0f);
        fadeViewToAlpha(contents[page.ordinal()], 1f, FADE_TIME);
        backButtonContainer.setVisibility(page == State.START ? View.GONE : View.VISIBLE);
        navigationCounter.setText(page.ordinal() + "/" + (State.values().length - 1));
        if (page == State.PRO_OFFER && product == null) {
            loadProducts();
        }
    }

    private void next() {
        // Moves one page forward in enum order, for example GOAL to LEVEL.
        show(State.values()[state.ordinal() + 1]);
    }

    @Click(R.id.backButtonContainer)
    void backButtonIsClicked() {
        // On START the back click does nothing; otherwise it goes one page back.
        if (state != State.START) {
            show(State.values()[state.ordinal() - 1]);
        }
    }

    @Click(R.id.newStartBackButton)
    void newStartBackButtonIsClicked() {
        backButtonIsClicked();
    }

    private void chooseLanguage(LanguageSelection selection) {
        language = selection.getIdentifier();
        // The language button is rebound on each choice so its label names the chosen language,
        // and a tap on it moves on.
        languageButton.bind(getString(R.string.start_language_continue, selection.getName(getActivity())), v -> next());
    }

    private void chooseGoal(int goal) {
        this.goal = goal;
        next();
    }

    private void chooseLevel(int level) {
        this.level = level;
        next();
    }

    /**
     * Fades the view to the given alpha over animTime milliseconds, run on the UI thread.
     */
    @UiThread
    public void fadeViewToAlpha(View view, float alpha, int animTime) {
        view.animate().alpha(alpha).setDuration(animTime);
    }

    @Background
    protected void getPlacementTest() {
        // On success, the placement test's level becomes the recommendation. On failure, an error
        // dialog offers to request the test again.
        webServerService.getPlacementTest(new Callback<LessonDTO>() {
            @Override
            public void success(LessonDTO placementTest, Response response) {
                recommendLevel(placementTest.getLevel());
            }

            @Override
            public void failure(RetrofitError error) {
                showError(error.getMessage(), StartFragment.this::getPlacementTest);
            }
        });
    }

    /**
     * Shows the recommended level on the chooser, then takes it.
     */
    @UiThread
    protected void recommendLevel(int level) {
        // The chooser shows the level at once. RecommendLevelCallback is started with a delay of
        // RECOMMEND_TIME.
        levelChooserView.setLevel(level);
        RunTask.startTask(RECOMMEND_TIME, new RecommendLevelCallback(this, level));
    }

    /**
     * Takes the level and moves one page on, as a manual choice would.
     */
    void onTimerComplete(int level) {
        chooseLevel(level);
    }

    private void loadProducts() {
        // The progress bar is hidden only on success. After a failure it stays visible while the
        // retry dialog is shown.
        proOfferProgressBar.setVisibility(View.VISIBLE);
        baseSubscriptionComponent.getProducts(new Callback<ProductListDTO>() {
            @Override
            public void success(ProductListDTO productList, Response response) {
                // Only the first product of the list is used, for the price hint, both discount
                // labels and the buy button.
                product = productList.getProducts().get(0);
                proOfferProgressBar.setVisibility(View.GONE);
                setPriceForProOfferHint(product);
                setDiscountLabels(product);
                setProOfferCTA(product);
            }

            @Override
            public void failure(RetrofitError error) {
                showError(error.getMessage(), StartFragment.this::loadProducts);
            }
        });
    }

    @UiThread
    protected void setPriceForProOfferHint(BillingVM product) {
        hintText.setText(getString(R.string.start_pro_price_hint, product.getPrice()));
    }

    @UiThread
    protected void setDiscountLabels(BillingVM product) {
        mainDiscountLabel.bind(product.getDiscount());
        buttonDiscountLabel.bind(product.getDiscount());
    }

    /**
     * The buy button: a paid purchase goes on to the consent, an unpaid one stays on the offer.
     */
    @UiThread
    protected void setProOfferCTA(BillingVM product) {
        proOfferButton.bind(getString(R.string.start_pro_cta), v -> {
            // purchase returns a boolean: true leads on to the consent dialog, while false leaves
            // the offer page as it is.
            if (baseSubscriptionComponent.purchase(product)) {
                showConsentDialog();
            }
        });
    }

    private void showConsentDialog() {
        // Two checkbox items are shown, "opt_in_system" marked required and "opt_in_marketing"
        // not. The next button goes through DialogListCallback.
        new UXDialogManager.Builder()
                .setTitle(getString(R.string.start_consent_title))
                .addDialogItem(checkBoxItem(R.string.start_consent_terms, "opt_in_system", true))
                .addDialogItem(checkBoxItem(R.string.start_consent_marketing, "opt_in_marketing", false))
                .setNextButtonText(getString(R.string.start_consent_next))
                .setNextButtonListener(new DialogListCallback(this))
                .build().show(getActivity());
    }

    private DialogItemVM checkBoxItem(int text, String optionId, boolean required) {
        return new DialogItemWithCheckBoxVM.ItemBuilder(DialogItemVM.DialogItemType.ITEM_WITH_CHECK_BOX, getString(text), required)
                .setOptionId(optionId).build();
    }

    /**
     * Takes the consents from the dialog's items and logs in.
     */
    void handleList(List<DialogItemVM> items) {
        // Every item is cast to a checkbox item. The id "opt_in_system" sets optInSystem, and any
        // other id sets optInMarketing.
        for (DialogItemVM item : items) {
            DialogItemWithCheckBoxVM checkBoxItem = (DialogItemWithCheckBoxVM) item;
            if ("opt_in_system".equals(checkBoxItem.getOptionId())) {
                optInSystem = checkBoxItem.isChecked();
            } else {
                optInMarketing = checkBoxItem.isChecked();
            }
        }
        getXActivity().showXLoading();
        // When skipTutorial is set, the login goes without goal and level and ends in the app
        // restart; otherwise the tutorial user is logged in.
        if (skipTutorial) {
            loginWithoutUser();
        } else {
            loginTutorialUser();
        }
    }

    @Background
    void loginTutorialUser() {
        webServerService.loginTutorial(goal, level, optInSystem, optInMarketing, new Callback<UserDTO>() {
            @Override
            public void success(UserDTO user, Response response) {
                notifyTutorialUpdate(user);
            }

            @Override
            public void failure(RetrofitError error) {
                // Failure passes null, so notifyTutorialUpdate shows the auth error with a retry
                // of this login.
                notifyTutorialUpdate(null);
            }
        });
    }

    /**
     * A user without the tutorial's goal and level.
     */
    @Background
    void loginWithoutUser() {
        // Sends 0 for both goal and level.
        webServerService.loginTutorial(0, 0, optInSystem, optInMarketing, new Callback<UserDTO>() {
            @Override
            public void success(UserDTO user, Response response) {
                notifyLoggedInAndRestartApp(user);
            }

            @Override
            public void failure(RetrofitError error) {
                notifyLoggedInAndRestartApp(null);
            }
        });
    }

    /**
     * Keeps the session of a valid user; shows the error with a retry otherwise.
     */
    private boolean keepSession(UserDTO user, Runnable retry) {
        // The message is the user's own error message when there is one, otherwise loginAuthError;
        // a null user always gets loginAuthError. A valid user has its token, the user itself and
        // its last visited island stored. A null retry gives a dialog whose retry does nothing.
        if (user == null || !user.isValid()) {
            showError(user == null || user.getErrorMessage() == null ? getString(R.string.loginAuthError) : user.getErrorMessage(), retry);
            return false;
        }
        app.setAccessToken(user.getAccessToken());
        app.setUser(user);
        setLoginSettings(user);
        return true;
    }

    @UiThread
    public void notifyTutorialUpdate(UserDTO user) {
        // A classroom or nexus member first fetches its student, with tutorialUser true, and then
        // saves the profile. Any other user saves the profile directly.
        if (keepSession(user, this::loginTutorialUser)) {
            if (user.isClassroomOrNexusMember()) {
                getStudent(user, true);
            } else {
                updateProfile();
            }
        }
    }

    @UiThread
    @Override
    public void notifyLoggedIn(UserDTO user) {
        // A provider login has no retry. Members fetch their student before registerFCM and the
        // game.
        if (keepSession(user, null)) {
            if (user.isClassroomOrNexusMember()) {
                getStudent(user, false);
            } else {
                doAfterSuccessfulLoginWithProvider();
            }
        }
    }

    @UiThread
    public void notifyLoggedInAndRestartApp(UserDTO user) {
        if (keepSession(user, this::loginWithoutUser)) {
            registerFCM();
            // registerFCM is started in the background, and SplashActivity is started in a new
            // task that clears the current one.
            SplashActivity_.intent(this).flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).start();
        }
    }

    @UiThread
    @Override
    public void setLoginSettings(UserDTO user) {
        // Stores the user's current island as the last visited island.
        app.setLastVisitedIsland(user.getCurrentIsland());
    }

    @Background
    void getStudent(UserDTO user, boolean tutorialUser) {
        // The request uses the app's access token, which keepSession stored just before. A failure
        // is retried with the same user and flag through ClassRoomErrorHandler.
        getXActivity().classRoomWebServerService.getStudentById(user.getId(), app.getAccessToken(), new Callback<Student>() {
            @Override
            public void success(Student student, Response response) {
                app.setStudent(student);
                if (tutorialUser) {
                    updateProfile();
                } else {
                    doAfterSuccessfulLoginWithProvider();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                ClassRoomErrorHandler.handleError(error, getXActivity(), () -> getStudent(user, tutorialUser));
            }
        });
    }

    /**
     * A returning user keeps the profile on the server.
     */
    @UiThread
    void doAfterSuccessfulLoginWithProvider() {
        registerFCM();
        goToIsland();
    }

    /**
     * Saves the tutorial's language, goal and level.
     */
    @Background
    void updateProfile() {
        // Saves the chosen language, goal and level. Only a successful save continues to
        // registerFCM and the game; a failure offers a retry of this save.
        webServerService.updateProfile(language, goal, level, new Callback<ProfileDTO>() {
            @Override
            public void success(ProfileDTO profile, Response response) {
                registerFCM();
                goToIsland();
            }

            @Override
            public void failure(RetrofitError error) {
                showError(error.getMessage(), StartFragment.this::updateProfile);
            }
        });
    }

    @Background
    void registerFCM() {
        // If the token fetch fails, the error is only logged. Otherwise the new token is sent
        // along with the previously stored token and the device model. The stored token is
        // replaced only after the server accepts it.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                Log.w("FCM", "getInstanceId failed", task.getException());
                return;
            }
            String token = task.getResult().getToken();
            webServerService.registerDevice(token, app.getSettings().getGcmToken(), Build.MODEL, new Callback<UserDTO>() {
                @Override
                public void success(UserDTO user, Response response) {
                    app.getSettings().setGcmToken(token);
                }

                @Override
                public void failure(RetrofitError error) {
                    Log.w("FCM", "device token not registered", error);
                }
            });
        });
    }

    @UiThread
    public void goToIsland() {
        ((SplashActivity) getActivity()).startGame(false);
    }

    @UiThread
    @Override
    public void handleLinkCredentialError(String error) {
        // Only hides the loading indicator left up by the Facebook or Google button.
        getXActivity().hideXLoading();
    }

    private void showError(String message, Runnable retry) {
        getXActivity().handleError(new DialogMessage(message, DialogMessage.DialogType.ERROR, new DialogErrorMessageAdapter() {
            @Override
            public void onRetry() {
                // The retry runs only when one was given and the fragment is still added.
                if (retry != null && isAdded()) {
                    retry.run();
                }
            }
        }));
    }
}
