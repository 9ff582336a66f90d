/*
 * Shows the user's progress page: a results summary, skill levels, a bar chart and, for the user's
 * own profile, certificates and current level. A friend's profile also gets an embedded profile
 * result fragment, and the own profile gets a login fragment when auth is needed. The friend flag
 * is copied from the parent ProfileFragment in onViewCreated, before init decides which sections
 * and child fragments to show. bind stores the profile, then staggers work on Handler delays:
 * results values after 100 ms, skill and chart views after 500 ms, then shimmer removal, reveal
 * animations and the parent's completion callback about 100 ms later. Certificate data is fetched
 * in the background on each own-profile bind and again on every IslandChangedEvent received
 * through ServiceBus.
 */
package com.application.xeropan.profile.fragment;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.application.xeropan.R;
import com.application.xeropan.android.XeropanApplication;
import com.application.xeropan.core.ServiceBus;
import com.application.xeropan.core.XFragment;
import com.application.xeropan.core.event.IslandChangedEvent;
import com.application.xeropan.fragments.MyCertView;
import com.application.xeropan.fragments.MyCertView_;
import com.application.xeropan.fragments.ProfileFragment;
import com.application.xeropan.fragments.UXProfileResultFragment;
import com.application.xeropan.fragments.UXProfileResultFragment_;
import com.application.xeropan.fragments.UxProfileLoginFragment;
import com.application.xeropan.fragments.UxProfileLoginFragment_;
import com.application.xeropan.models.dto.IslandProgressionDTO;
import com.application.xeropan.models.dto.ProfileDTO;
import com.application.xeropan.net.WebServerService;
import com.application.xeropan.profile.controller.ProfilePageProvider;
import com.application.xeropan.profile.view.BarChartView;
import com.application.xeropan.profile.view.BarChartView_;
import com.application.xeropan.profile.view.MyResultsView;
import com.application.xeropan.profile.view.SkillLevelsView;
import com.application.xeropan.profile.view.SkillLevelsView_;
import com.application.xeropan.shop.logic.SalesFlowManager;
import com.application.xeropan.utils.AnimationHelper;
import com.application.xeropan.utils.DialogErrorMessageAdapter;
import com.application.xeropan.utils.DialogMessage;
import com.application.xeropan.utils.UiUtils;
import com.application.xeropan.views.CurrentLevelView;
import com.application.xeropan.views.CurrentLevelView_;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

@EFragment(R.layout.fragment_myprogress)
public class MyProgressFragment extends XFragment {

    /**
     * Delay in ms before the skill, chart, certificate and level views are bound; the nested
     * finish step runs 100 ms after that, so it runs about 600 ms after bind.
     */
    private static final int BIND_DELAY = 500;
    /**
     * Delay in ms used twice: before the results values are bound, and between chart binding and
     * the finish step.
     */
    private static final int VALUE_ANIM_DELAY = 100;
    /**
     * Duration in ms of each fade-in; the four fades run one after another, about 1200 ms in
     * total.
     */
    private static final int SEPARATOR_ANIM_DURATION = 300;
    /**
     * Index reported to the parent ProfilePageProvider when delayed binding finishes.
     */
    private static final int POSITION_IN_TAB = 0;

    @ViewById
    protected LinearLayout root;

    @ViewById
    protected FrameLayout myResultContainer;

    @ViewById
    protected FrameLayout profileContainer;

    @ViewById
    protected MyResultsView myResultView;

    @ViewById
    protected FrameLayout skillLevelsContainer;

    @ViewById
    protected FrameLayout barChartContainer;

    @ViewById
    protected FrameLayout myCertContainer;

    @ViewById
    protected FrameLayout currentLevelContainer;

    @ViewById
    protected View friendProfileSeparator;

    @ViewById
    protected View profileFriendGap;

    /**
     * Copied from the parent ProfileFragment before init runs; chooses the friend sections or the
     * own-profile sections and login handling.
     */
    protected boolean isFriendProfile;

    /**
     * Child views are built lazily by the delayed bind step and cleared in onDestroyView, so a new
     * view hierarchy gets new instances.
     */
    protected SkillLevelsView skillLevelsView;

    protected BarChartView barChartView;

    protected MyCertView myCertView;

    protected CurrentLevelView currentLevelView;

    /**
     * Last non-null profile passed to bind.
     */
    protected ProfileDTO profile;

    @App
    protected XeropanApplication app;

    @Bean
    protected SalesFlowManager salesFlowManager;

    /**
     * Parent notified when delayed binding finishes; it stays null when the parent is not a
     * ProfilePageProvider, and then the whole finish step (shimmer, reveal, login opening) is
     * skipped.
     */
    private ProfilePageProvider listener;

    @Bean
    WebServerService webServerService;

    /**
     * Built only for the own profile while the user needs auth, and cleared in bind once auth is
     * no longer needed.
     */
    protected UxProfileLoginFragment loginFragment;

    /**
     * Embedded result fragment for a friend's profile, added in init and refreshed by bind.
     */
    protected UXProfileResultFragment profileResult;

    // Child transactions are only committed while the fragment is attached
    private boolean attached = false;

    @AfterViews
    void init(){
        if (!isFriendProfile) {
            profileContainer.setVisibility(View.GONE);
            friendProfileSeparator.setVisibility(View.GONE);
            profileFriendGap.setVisibility(View.GONE);
        } else {
            profileContainer.setVisibility(View.VISIBLE);
            friendProfileSeparator.setVisibility(View.VISIBLE);
            profileFriendGap.setVisibility(View.VISIBLE);
            profileResult = UXProfileResultFragment_.builder().isFriendProfile(true).build();
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.profileContainer, profileResult);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Copies the parent's friend flag here because init runs after this method returns and
        // reads the flag to pick the sections.
        if (getParentFragment() != null && getParentFragment() instanceof ProfileFragment) {
            setFriendProfile(((ProfileFragment) getParentFragment()).isFriendProfile());
        }
        super.onViewCreated(view, savedInstanceState);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // instanceof is false for a null parent, so a top-level fragment keeps listener null.
        if(getParentFragment() instanceof ProfilePageProvider){
            listener = (ProfilePageProvider) getParentFragment();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Marks the fragment as attached so bind may insert the login fragment; onDetach clears
        // the flag.
        attached = true;
        super.onAttach(activity);
    }

    /**
     * Replaces whatever is in the resId container with the given fragment; committing with state
     * loss allowed means the change may not survive a state restore.
     */
    private void addFragment(Fragment fragment, int resId){
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(resId, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }


    @UiThread
    public void bind(final ProfileDTO profile) {
        if (profile != null) {
            this.profile = profile;
            // For a friend, only the embedded result fragment is refreshed here, and only once it
            // exists and the profile carries a user.
            if (isFriendProfile) {
                if (profileResult != null && profile.getUser() != null) {
                    profileResult.bind(profile.getUser().buildProfileFragmentVM(), true, false);
                }
            }else {
                if(profileContainer != null) {
                    profileContainer.setVisibility(View.GONE);
                }
                if(app.getUser().shouldDisplayAuth()) {
                    // The login fragment is built once and reused. It is inserted by the first
                    // bind while attached. It is dropped when auth is no longer needed, so a later
                    // need builds a fresh one.
                    if (loginFragment == null) {
                        loginFragment = UxProfileLoginFragment_.builder().openedByDefault(false).build();
                    }
                    // Inserts the fragment only while attached and not yet added, so repeated
                    // binds do not add it twice; committing with state loss allowed lets a bind
                    // that comes after state save still go through.
                    if (attached && !loginFragment.isAdded()) {
                        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.loginContainer, loginFragment);
                        fragmentTransaction.commitAllowingStateLoss();
                    }
                }else{
                    loginFragment = null;
                }
            }
            // After 100 ms, fills the results summary, but only if the fragment is still added and
            // its view exists.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(isAdded()) {
                        if (myResultView != null) {
                            myResultView.bindItemsWithValues(profile);
                        }
                    }
                }
            }, VALUE_ANIM_DELAY);

            // After 500 ms, binds the detail views; nothing happens if the fragment was removed,
            // the skill container is gone or the profile has no user.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!isAdded()){
                        return;
                    }
                    if (skillLevelsContainer != null && profile.getUser() != null) {
                        // Each child view is created once for each view of the fragment and added
                        // to its container; later binds only pass new data.
                        if (skillLevelsView == null) {
                            skillLevelsView = SkillLevelsView_.build(getContext());
                            skillLevelsContainer.addView(skillLevelsView);
                        }
                        skillLevelsView.bind(profile.getUser().getSkillProgress(getResources()), isFriendProfile);
                        skillLevelsView.setMyResultXpExplanationVisible(true);
                        if (barChartView == null) {
                            barChartView = BarChartView_.build(getContext());
                            barChartContainer.addView(barChartView);
                        }
                        barChartView.bind(profile, isFriendProfile);
                        // Certificate and level views are built only for the own profile, and each
                        // such bind fetches certificate data again.
                        if (!isFriendProfile) {
                            if (myCertView == null) {
                                myCertView = MyCertView_.build(getContext());
                                myCertContainer.addView(myCertView);
                            }
                            if (currentLevelView == null) {
                                currentLevelView = CurrentLevelView_.build(getContext());
                                currentLevelContainer.addView(currentLevelView);
                            }
                            getCertInfo();
                        }
                        if(listener != null) {
                            // Final step 100 ms later: removes the shimmer, reveals the sections
                            // and tells the parent that position 0 finished. The login container
                            // opens even when the results view no longer exists.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (myResultView != null) {
                                        myResultView.hideShimmerContainer();
                                        startRevealAnimations();
                                       listener.viewBindingFinished(POSITION_IN_TAB);
                                    }

                                    if (loginFragment != null) {
                                        loginFragment.openContainer();
                                    }
                                }
                            }, VALUE_ANIM_DELAY);
                        }
                    }
                }
            }, BIND_DELAY);

            // Once layout has measured the results view, its height is copied to the container's
            // layout params and the listener removes itself. If either view is null by then, the
            // listener stays registered for later passes. Each bind adds another listener.
            if(myResultView != null){
                myResultView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if(myResultView != null && myResultContainer != null) {
                            myResultView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            myResultContainer.getLayoutParams().height = myResultView.getMeasuredHeight();
                        }
                    }
                });
            }
        }
    }

    /**
     * Does nothing when detached. With animations enabled, it fades in the certificate, level,
     * skill and chart containers one after another, 300 ms each; otherwise it makes them visible
     * at once.
     */
    private void startRevealAnimations() {
        if(!isAdded()){
            return;
        }
        if(UiUtils.isAnimationEnabled(getContext())) {
            AnimatorSet revealAnimationSet = new AnimatorSet();
            revealAnimationSet.playSequentially(
                AnimationHelper.buildAlphaFadeInAnimation(myCertContainer, SEPARATOR_ANIM_DURATION),
                AnimationHelper.buildAlphaFadeInAnimation(currentLevelContainer, SEPARATOR_ANIM_DURATION),
                AnimationHelper.buildAlphaFadeInAnimation(skillLevelsContainer, SEPARATOR_ANIM_DURATION),
                AnimationHelper.buildAlphaFadeInAnimation(barChartContainer, SEPARATOR_ANIM_DURATION)
            );
            revealAnimationSet.start();
        }else{
            myCertContainer.setVisibility(View.VISIBLE);
            currentLevelContainer.setVisibility(View.VISIBLE);
            skillLevelsContainer.setVisibility(View.VISIBLE);
            barChartContainer.setVisibility(View.VISIBLE);
        }
    }

    @Background
    public void getCertInfo() {
        webServerService.getIslandProgressionList(new Callback<List<IslandProgressionDTO>>() {
            @Override
            public void success(List<IslandProgressionDTO> certGainDTOs, Response response) {
                if (certGainDTOs != null) {
                    bindCertifications(certGainDTOs);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if(isAdded()) {
                    String message = error != null && error.getCause() != null ? error.getCause().toString() : "";
                    getXActivity().handleError(new DialogMessage(message, DialogMessage.DialogType.ERROR, new DialogErrorMessageAdapter() {
                        @Override
                        public void onRetry() {
                            if(isAdded()) {
                                getCertInfo();
                            }
                        }
                    }));
                }
            }
        });
    }

    /**
     * Does nothing when the certificate view was never built or was cleared along with the view.
     */
    private void bindCertifications(List<IslandProgressionDTO> certGainDTOs) {
        if (myCertView != null) {
            myCertView.bind(certGainDTOs);
        }
    }

    @Subscribe
    public void onIslandChangedEvent(IslandChangedEvent event) {
        getCertInfo();
        if (currentLevelView != null) {
            currentLevelView.refresh();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts for the fragment's whole life, not just its view, and is undone in
        // onDestroy.
        ServiceBus.register(this);
    }

    /**
     * Rebinds only the results summary, at once and without the staggered delays of bind.
     */
    public void refreshMyResults(ProfileDTO profileDTO) {
        if (myResultView != null) {
            myResultView.bindItemsWithValues(profileDTO);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ServiceBus.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the child views so the next view hierarchy builds fresh ones instead of reusing
        // views that belong to the destroyed containers.
        skillLevelsView = null;
        barChartView = null;
        myCertView = null;
        currentLevelView = null;
    }

    @Override
    public void onDetach() {
        // Stops bind from inserting the login fragment after detach.
        attached = false;
        super.onDetach();
    }

    /**
     * Affects the sections only if set before init runs; onViewCreated overwrites it when the
     * parent is a ProfileFragment.
     */
    public void setFriendProfile(boolean friendProfile) {
        isFriendProfile = friendProfile;
    }

    public UxProfileLoginFragment getLoginFragment() {
        return loginFragment;
    }
}
