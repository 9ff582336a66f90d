/*
 * Extends StartFragment and wires it into the AndroidAnnotations runtime. In onCreate it injects
 * the fragment arguments and the shared service singletons before the base onCreate runs. It
 * inflates the start layout when the base supplies no view, binds every view field and two click
 * handlers once the view exists, and clears them all when the view is destroyed. Most overridden
 * methods re-run the base implementation elsewhere: one group goes to BackgroundExecutor's worker
 * pool, and the other is posted to the main thread. The nested builder packs arguments into a
 * Bundle that injectFragmentArguments_ reads back, so the key constants must match on both sides.
 */
package com.application.xeropan.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.application.xeropan.R;
import com.application.xeropan.android.XeropanApplication_;
import com.application.xeropan.models.dto.UserDTO;
import com.application.xeropan.net.AnalyticsManager_;
import com.application.xeropan.net.WebServerService_;
import com.application.xeropan.shop.logic.SalesFlowManager_;
import com.application.xeropan.shop.logic.SubscriptionComponent_;
import com.application.xeropan.shop.model.BillingVM;
import com.application.xeropan.utils.GoogleApiManager_;
import com.application.xeropan.utils.GoogleContactsManager_;
import com.application.xeropan.utils.UserActionManager_;
import com.application.xeropan.views.DiscountLabel;
import com.application.xeropan.views.LevelChooserView;
import com.application.xeropan.views.ProFunctionsViewPager;
import com.application.xeropan.views.UxButtonWithOptionalChooseView;
import com.application.xeropan.views.UxMainButtonView;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Implements HasViews so it can act as its own view source when onViewChanged looks up ids, and
 * OnViewChangedListener so it receives that callback from its notifier.
 */
public final class StartFragment_
  extends StartFragment
  implements HasViews, OnViewChangedListener
{

    /**
     * These Bundle keys are shared by the FragmentBuilder_ setters and injectFragmentArguments_.
     * If only one side is renamed, containsKey fails and the field silently keeps its default.
     */
    public static final String SKIP_TUTORIAL_ARG = "skipTutorial";
    public static final String STATE_PARAM_ARG = "stateParam";
    public static final String VISITOR_CLASSIFICATION_ARG = "visitorClassification";
    /**
     * This is the root returned from onCreateView, and internalFindViewById searches only beneath
     * it. It is null before onCreateView and again after onDestroyView.
     */
    private View contentView_;
    /**
     * A per-instance notifier that onCreate swaps in, so the listener registration made in init_
     * lands here. onViewCreated fires it, which leads to onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public StartFragment_() {
    }

    /**
     * Example: builder().skipTutorial(true).build() yields a StartFragment_ whose Bundle holds
     * skipTutorial=true, and onCreate later copies that value into the skipTutorial field.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Runs inside onCreate before super.onCreate, so the base onCreate already sees the injected
     * arguments and services. getActivity() is non-null here because onCreate follows attachment.
     */
    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        app = XeropanApplication_.getInstance();
        webServerService = WebServerService_.getInstance_(getActivity());
        userActionManager = UserActionManager_.getInstance_(getActivity());
        googleApiManager = GoogleApiManager_.getInstance_(getActivity());
        googleContactsManager = GoogleContactsManager_.getInstance_(getActivity());
        salesFlowManager = SalesFlowManager_.getInstance_(getActivity());
        baseSubscriptionComponent = SubscriptionComponent_.getInstance_(getActivity());
        analyticsManager = AnalyticsManager_.getInstance_(getActivity());
    }

    /**
     * A field is overwritten only when its key is present. Missing keys, or no Bundle at all,
     * leave the defaults declared in StartFragment.
     */
    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(VISITOR_CLASSIFICATION_ARG)) {
                // If the key was stored with a null value, the field becomes null rather than
                // keeping its default.
                visitorClassification = args.getString(VISITOR_CLASSIFICATION_ARG);
            }
            if (args.containsKey(SKIP_TUTORIAL_ARG)) {
                skipTutorial = args.getBoolean(SKIP_TUTORIAL_ARG);
            }
            if (args.containsKey(STATE_PARAM_ARG)) {
                // The stored object must be a State, or this cast throws ClassCastException during
                // onCreate.
                stateParam = ((State) args.getSerializable(STATE_PARAM_ARG));
            }
        }
    }

    @Override
    void doAfterSuccessfulLoginWithProvider() {
        // Posted to the main thread's queue rather than run inline, so the call can be made from a
        // worker thread. The base body runs later, after this method returns.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                StartFragment_.super.doAfterSuccessfulLoginWithProvider();
            }

        }
        , 0);

    }

    @Override
    public void fadeViewToAlpha(final View view, final float alpha, final int animTime) {
        // Runs the fade on the main thread. The view and values are captured as passed, so the
        // view is animated even if the fragment's view fields are cleared before the task runs.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                StartFragment_.super.fadeViewToAlpha(view, alpha, animTime);
            }

        }
        , 0);

    }

    @Override
    protected void getPlacementTest() {
        // Runs the base method on BackgroundExecutor's worker pool and returns at once. Any view
        // work the base method triggers therefore has to go through one of the main-thread
        // overrides in this class.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    StartFragment_.super.getPlacementTest();
                } catch (Throwable e) {
                    // Passes any failure, Errors included, to the process-wide default handler, so
                    // a crash in the worker is not swallowed by the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });

    }

    @Override
    void getStudent(final UserDTO userDTO, final boolean tutorialUser) {
        // Uses the same background dispatch as getPlacementTest. The parameters are final so the
        // anonymous task can capture them.
        BackgroundExecutor.Task task = new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    StartFragment_.super.getStudent(userDTO, tutorialUser);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        ;
        BackgroundExecutor.execute(task);
    }

    @Override
    public void goToIsland() {
        // Runs on the main thread through the same posting as doAfterSuccessfulLoginWithProvider.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                StartFragment_.super.goToIsland();
            }

        }
        , 0);

    }

    @Override
    public void handleLinkCredentialError(final String errorMessage) {
        // The message is captured by reference and shown once the posted task runs on the main
        // thread.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                StartFragment_.super.handleLinkCredentialError(errorMessage);
            }

        }
        , 0);

    }

    @SuppressWarnings({
        "unchecked"
    })
    public<T extends View> T internalFindViewById(int id) {
        View view = this.contentView_;
        if (view == null) {
            return null;
        }
        return ((T)(view.findViewById(id)));
    }

    @Override
    void logInWithFacebook() {
        // Runs off the main thread. Failures inside the base method reach the default
        // uncaught-exception handler.
        BackgroundExecutor.Task task = new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    StartFragment_.super.logInWithFacebook();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        ;
        BackgroundExecutor.execute(task);
    }

    @Override
    void loginTutorialUser() {
        // Uses the same background dispatch and error forwarding as logInWithFacebook.
        BackgroundExecutor.Task task = new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    StartFragment_.super.loginTutorialUser();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        ;
        BackgroundExecutor.execute(task);
    }

    @Override
    void loginWithoutUser() {
        // Uses the same background dispatch and error forwarding as logInWithFacebook.
        BackgroundExecutor.Task task = new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    StartFragment_.super.loginWithoutUser();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        ;
        BackgroundExecutor.execute(task);
    }

    @Override
    public void notifyLoggedIn(final UserDTO user) {
        // Runs on the main thread. The task holds the same UserDTO reference, so changes the
        // caller makes to that object before the task runs are visible to the base method.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                StartFragment_.super.notifyLoggedIn(user);
            }

        }
        , 0);

    }

    @Override
    public void notifyLoggedInAndRestartApp(final UserDTO user) {
        // Uses the same main-thread posting and reference capture as notifyLoggedIn.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                StartFragment_.super.notifyLoggedInAndRestartApp(user);
            }

        }
        , 0);

    }

    @Override
    public void notifyTutorialUpdate(final UserDTO user) {
        // Uses the same main-thread posting and reference capture as notifyLoggedIn.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                StartFragment_.super.notifyTutorialUpdate(user);
            }

        }
        , 0);

    }

    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so that init_ registers the listener on it and not on
        // whatever notifier was active.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The base onCreate runs only after injection, so its code sees the arguments and services
        // set by init_.
        super.onCreate(savedInstanceState);
        // Restores the previous notifier so that later registrations made elsewhere are not routed
        // to this fragment.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept in contentView_ because internalFindViewById, and so onViewChanged,
        // depend on it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Fallback inflation with attachToRoot false. The fragment machinery adds the returned
            // view to the container itself.
            contentView_ = inflater.inflate(R.layout.fragment_start, container, false);
        }
        return contentView_;
    }

    /**
     * The fragment instance can outlive its view, so every bound field is cleared to avoid holding
     * destroyed views. onViewChanged rebinds them the next time a view is created. Posted or
     * background work that finishes after this point finds these fields null.
     */
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        root = null;
        docContainer = null;
        textContainer = null;
        animatedRelativeLayout = null;
        proOfferAnimatedLayout = null;
        storyAnimatedLayout = null;
        startHeader = null;
        languageChooserHeader = null;
        levelChooserHeader = null;
        proOfferHeader = null;
        textSwitcher = null;
        startContent = null;
        languageChooserContent = null;
        levelChooserContent = null;
        imageContainer = null;
        next = null;
        topLanguageSelector = null;
        bottomLanguageSelector = null;
        startLogInButtonsContainer = null;
        startButtonContainer = null;
        backArrow = null;
        backButtonContainer = null;
        navigationCounter = null;
        newStartButton = null;
        languageSelectorContainer = null;
        languageButtonContainer = null;
        languageButton = null;
        languageChooserFooterText = null;
        goalAndLevelAnimatedRelativeLayout = null;
        goalChooserHeader = null;
        goalAndLevelTextContainer = null;
        goalAndLevelTextSwitcher = null;
        storyTextContainer = null;
        storyTextSwitcher = null;
        goalChooserContent = null;
        careerGoalButton = null;
        languageExamGoalButton = null;
        travelingGoalButton = null;
        goalChooserFooterText = null;
        levelDocImage = null;
        continueLevelChooserContainer = null;
        levelChooserView = null;
        levelChooserButton = null;
        proOfferButton = null;
        uxFacebookLoginButton = null;
        uxGoogleLoginButton = null;
        storyHeader = null;
        storyImage = null;
        storyContent = null;
        storyButton = null;
        proPagerContainer = null;
        proOfferButtonContainer = null;
        proFunctionViewPager = null;
        proOfferDocImage = null;
        informationTitle = null;
        informationTopTitle = null;
        informationText = null;
        informationTopText = null;
        hintText = null;
        startPlacementTestButton = null;
        mainDiscountLabel = null;
        buttonDiscountLabel = null;
        proOfferTextSwitcher = null;
        largeSkipProOfferButton = null;
        proOfferProgressBar = null;
        bubble = null;
        levelChooserSeekBarContainer = null;
        baseLevelChooserContainer = null;
        startWithBasicLevelButton = null;
        placementTestOnBaseLevelChooser = null;
        startWithBasicLevelDividerText = null;
        hasExperienceLabel = null;
        chooseLevelManualLabel = null;
        proOfferCloseButton = null;
    }

    /**
     * Called through the notifier from onViewCreated with this fragment as the source. An id
     * missing from the layout leaves its field null, and a mismatched view type throws
     * ClassCastException here.
     */
    public void onViewChanged(HasViews hasViews) {
        root = ((RelativeLayout) hasViews.internalFindViewById(R.id.root));
        docContainer = ((PercentRelativeLayout) hasViews.internalFindViewById(R.id.docContainer));
        textContainer = ((PercentRelativeLayout) hasViews.internalFindViewById(R.id.textContainer));
        animatedRelativeLayout = ((PercentRelativeLayout) hasViews.internalFindViewById(R.id.animatedRelativeLayout));
        proOfferAnimatedLayout = ((PercentRelativeLayout) hasViews.internalFindViewById(R.id.proOfferAnimatedLayout));
        storyAnimatedLayout = ((PercentRelativeLayout) hasViews.internalFindViewById(R.id.storyAnimatedLayout));
        startHeader = ((RelativeLayout) hasViews.internalFindViewById(R.id.startHeader));
        languageChooserHeader = ((RelativeLayout) hasViews.internalFindViewById(R.id.languageChooserHeader));
        levelChooserHeader = ((RelativeLayout) hasViews.internalFindViewById(R.id.levelChooserHeader));
        proOfferHeader = ((RelativeLayout) hasViews.internalFindViewById(R.id.proOfferHeader));
        textSwitcher = ((TextSwitcher) hasViews.internalFindViewById(R.id.textSwitcher));
        startContent = ((RelativeLayout) hasViews.internalFindViewById(R.id.startContent));
        languageChooserContent = ((RelativeLayout) hasViews.internalFindViewById(R.id.languageChooserContent));
        levelChooserContent = ((RelativeLayout) hasViews.internalFindViewById(R.id.levelChooserContent));
        imageContainer = ((PercentRelativeLayout) hasViews.internalFindViewById(R.id.imageContainer));
        next = ((LinearLayout) hasViews.internalFindViewById(R.id.next));
        topLanguageSelector = ((LinearLayout) hasViews.internalFindViewById(R.id.topLanguageSelector));
        bottomLanguageSelector = ((LinearLayout) hasViews.internalFindViewById(R.id.bottomLanguageSelector));
        startLogInButtonsContainer = ((PercentRelativeLayout) hasViews.internalFindViewById(R.id.startLogInButtonsContainer));
        startButtonContainer = ((PercentRelativeLayout) hasViews.internalFindViewById(R.id.startButtonContainer));
        backArrow = ((ImageView) hasViews.internalFindViewById(R.id.backArrow));
        backButtonContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.backButtonContainer));
        navigationCounter = ((TextView) hasViews.internalFindViewById(R.id.navigationCounter));
        newStartButton = ((UxButtonWithOptionalChooseView) hasViews.internalFindViewById(R.id.newStartButton));
        languageSelectorContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.languageSelectorContainer));
        languageButtonContainer = ((RelativeLayout) hasViews.internalFindViewById(R.id.languageButtonContainer));
        languageButton = ((UxMainButtonView) hasViews.internalFindViewById(R.id.languageButton));
        languageChooserFooterText = ((TextView) hasViews.internalFindViewById(R.id.languageChooserFooterText));
        goalAndLevelAnimatedRelativeLayout = ((PercentRelativeLayout) hasViews.internalFindViewById(R.id.goalAndLevelAnimatedRelativeLayout));
        goalChooserHeader = ((RelativeLayout) hasViews.internalFindViewById(R.id.goalChooserHeader));
        goalAndLevelTextContainer = ((PercentRelativeLayout) hasViews.internalFindViewById(R.id.goalAndLevelTextContainer));
        goalAndLevelTextSwitcher = ((TextSwitcher) hasViews.internalFindViewById(R.id.goalAndLevelTextSwitcher));
        storyTextContainer = ((PercentRelativeLayout) hasViews.internalFindViewById(R.id.storyTextContainer));
        storyTextSwitcher = ((TextSwitcher) hasViews.internalFindViewById(R.id.storyTextSwitcher));
        goalChooserContent = ((RelativeLayout) hasViews.internalFindViewById(R.id.goalChooserContent));
        careerGoalButton = ((UxMainButtonView) hasViews.internalFindViewById(R.id.careerGoalButton));
        languageExamGoalButton = ((UxMainButtonView) hasViews.internalFindViewById(R.id.languageExamGoalButton));
        travelingGoalButton = ((UxMainButtonView) hasViews.internalFindViewById(R.id.travelingGoalButton));
        goalChooserFooterText = ((TextView) hasViews.internalFindViewById(R.id.goalChooserFooterText));
        levelDocImage = ((ImageView) hasViews.internalFindViewById(R.id.levelDocImage));
        continueLevelChooserContainer = ((PercentRelativeLayout) hasViews.internalFindViewById(R.id.continueLevelChooserContainer));
        levelChooserView = ((LevelChooserView) hasViews.internalFindViewById(R.id.levelChooserView));
        levelChooserButton = ((UxButtonWithOptionalChooseView) hasViews.internalFindViewById(R.id.levelChooserButton));
        proOfferButton = ((UxButtonWithOptionalChooseView) hasViews.internalFindViewById(R.id.proOfferButton));
        uxFacebookLoginButton = ((UxMainButtonView) hasViews.internalFindViewById(R.id.uxFacebookLoginButton));
        uxGoogleLoginButton = ((UxMainButtonView) hasViews.internalFindViewById(R.id.uxGoogleLoginButton));
        storyHeader = ((RelativeLayout) hasViews.internalFindViewById(R.id.storyHeader));
        storyImage = ((ImageView) hasViews.internalFindViewById(R.id.storyImage));
        storyContent = ((RelativeLayout) hasViews.internalFindViewById(R.id.storyContent));
        storyButton = ((UxButtonWithOptionalChooseView) hasViews.internalFindViewById(R.id.storyButton));
        proPagerContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.proPagerContainer));
        proOfferButtonContainer = ((ConstraintLayout) hasViews.internalFindViewById(R.id.proOfferButtonContainer));
        proFunctionViewPager = ((ProFunctionsViewPager) hasViews.internalFindViewById(R.id.proFunctionViewPager));
        proOfferDocImage = ((ImageView) hasViews.internalFindViewById(R.id.proOfferDocImage));
        informationTitle = ((TextView) hasViews.internalFindViewById(R.id.informationTitle));
        informationTopTitle = ((TextView) hasViews.internalFindViewById(R.id.informationTopTitle));
        informationText = ((TextView) hasViews.internalFindViewById(R.id.informationText));
        informationTopText = ((TextView) hasViews.internalFindViewById(R.id.informationTopText));
        hintText = ((TextView) hasViews.internalFindViewById(R.id.hintText));
        startPlacementTestButton = ((UxMainButtonView) hasViews.internalFindViewById(R.id.startPlacementTestButton));
        mainDiscountLabel = ((DiscountLabel) hasViews.internalFindViewById(R.id.mainDiscountLabel));
        buttonDiscountLabel = ((DiscountLabel) hasViews.internalFindViewById(R.id.buttonDiscountLabel));
        proOfferTextSwitcher = ((TextSwitcher) hasViews.internalFindViewById(R.id.proOfferTextSwitcher));
        largeSkipProOfferButton = ((UxMainButtonView) hasViews.internalFindViewById(R.id.largeSkipProOfferButton));
        proOfferProgressBar = ((CircularProgressView) hasViews.internalFindViewById(R.id.proOfferProgressBar));
        bubble = ((ImageView) hasViews.internalFindViewById(R.id.bubble));
        levelChooserSeekBarContainer = ((PercentRelativeLayout) hasViews.internalFindViewById(R.id.levelChooserSeekBarContainer));
        baseLevelChooserContainer = ((ConstraintLayout) hasViews.internalFindViewById(R.id.baseLevelChooserContainer));
        startWithBasicLevelButton = ((UxMainButtonView) hasViews.internalFindViewById(R.id.startWithBasicLevelButton));
        placementTestOnBaseLevelChooser = ((UxMainButtonView) hasViews.internalFindViewById(R.id.placementTestOnBaseLevelChooser));
        startWithBasicLevelDividerText = ((TextView) hasViews.internalFindViewById(R.id.startWithBasicLevelDividerText));
        hasExperienceLabel = ((TextView) hasViews.internalFindViewById(R.id.hasExperienceLabel));
        chooseLevelManualLabel = ((TextView) hasViews.internalFindViewById(R.id.chooseLevelManualLabel));
        proOfferCloseButton = ((FrameLayout) hasViews.internalFindViewById(R.id.proOfferCloseButton));
        {
            // This view is never stored in a field. It only receives a click listener, and only if
            // the layout contains it.
            View view = hasViews.internalFindViewById(R.id.newStartBackButton);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        StartFragment_.this.newStartBackButtonIsClicked();
                    }

                }
                );
            }
        }
        // Null when the layout has no backButtonContainer; in that case no back handler is
        // attached.
        if (backButtonContainer!= null) {
            backButtonContainer.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StartFragment_.this.backButtonIsClicked();
                }

            }
            );
        }
        // Runs after every field is assigned and both listeners are set, so these two methods can
        // use any bound view.
        initBase();
        initPartials();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base method runs first, then the notifier fires onViewChanged. contentView_ has
        // already been set by onCreateView, so the lookups can find their views.
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    protected void recommendLevel(final int level) {
        // The level is captured as a value and applied on the main thread after this call returns.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                StartFragment_.super.recommendLevel(level);
            }

        }
        , 0);

    }

    @Override
    void registerFCM() {
        // Uses the same background dispatch and error forwarding as logInWithFacebook.
        BackgroundExecutor.Task task = new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    StartFragment_.super.registerFCM();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        ;
        BackgroundExecutor.execute(task);
    }

    @Override
    protected void setDiscountLabels(final BillingVM product) {
        // Applies the product's labels on the main thread. The BillingVM is captured by reference,
        // not copied.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                StartFragment_.super.setDiscountLabels(product);
            }

        }
        , 0);

    }

    @Override
    public void setLoginSettings(final UserDTO user) {
        // Uses the same main-thread posting as notifyLoggedIn, with the user captured by
        // reference.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                StartFragment_.super.setLoginSettings(user);
            }

        }
        , 0);

    }

    @Override
    protected void setPriceForProOfferHint(final BillingVM product) {
        // Uses the same main-thread posting and product capture as setDiscountLabels.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                StartFragment_.super.setPriceForProOfferHint(product);
            }

        }
        , 0);

    }

    @Override
    protected void setProOfferCTA(final BillingVM product) {
        // Uses the same main-thread posting and product capture as setDiscountLabels.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                StartFragment_.super.setProOfferCTA(product);
            }

        }
        , 0);

    }

    @Override
    public void startConnect() {
        // Uses the same background dispatch and error forwarding as logInWithFacebook. The method
        // is public, so callers on any thread get an immediate return.
        BackgroundExecutor.Task task = new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    StartFragment_.super.startConnect();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        ;
        BackgroundExecutor.execute(task);
    }

    @Override
    void updateProfile() {
        // Uses the same background dispatch and error forwarding as logInWithFacebook.
        BackgroundExecutor.Task task = new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    StartFragment_.super.updateProfile();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        ;
        BackgroundExecutor.execute(task);
    }

    /**
     * Collects arguments in the inherited args Bundle. The setters can be chained in any order,
     * and a second call for the same key overwrites the first.
     */
    public static class FragmentBuilder_
      extends FragmentBuilder<FragmentBuilder_, StartFragment>
    {


        @Override
        public StartFragment build() {
            // Always creates the subclass, typed as StartFragment, so that the injection, view
            // binding and thread dispatch above are in effect.
            StartFragment_ fragment_ = new StartFragment_();
            // The Bundle is attached before the fragment is added, so injectFragmentArguments_
            // finds it during onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ skipTutorial(boolean skipTutorial) {
            // Read back with getBoolean. If this setter is never called, the key is absent and
            // skipTutorial keeps its default.
            args.putBoolean(SKIP_TUTORIAL_ARG, skipTutorial);
            return this;
        }

        public FragmentBuilder_ stateParam(State stateParam) {
            // State must stay Serializable for the Bundle to survive recreation.
            args.putSerializable(STATE_PARAM_ARG, stateParam);
            return this;
        }

        public FragmentBuilder_ visitorClassification(String visitorClassification) {
            // A null value is stored and later read back as null.
            args.putString(VISITOR_CLASSIFICATION_ARG, visitorClassification);
            return this;
        }

    }

}
