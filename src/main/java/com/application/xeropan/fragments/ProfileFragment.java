/*
 * Shows a profile in two child-fragment slots. onViewCreated puts a loading page into the progress
 * slot and, for the user's own profile, a friends fragment into the friends slot, then starts
 * loadProfile. When the profile arrives, bind swaps a MyProgressFragment into the progress slot.
 * Tab clicks only toggle which of the two page containers is visible. Friend mode comes from the
 * USER_ID argument, which isFriendProfile reads at each use.
 */
package com.application.xeropan.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.application.xeropan.R;
import com.application.xeropan.android.XeropanApplication_;
import com.application.xeropan.core.XFragment;
import com.application.xeropan.models.dto.ProfileDTO;
import com.application.xeropan.models.enums.ProfileScopes;
import com.application.xeropan.net.WebServerService_;
import com.application.xeropan.profile.controller.ProfilePageProvider;
import com.application.xeropan.profile.fragment.MyProgressFragment;
import com.application.xeropan.profile.fragment.MyProgressFragment_;
import com.application.xeropan.profile.fragment.MyProgressLoadingFragment_;
import com.application.xeropan.profile.fragment.UxFriendsFragment;
import com.application.xeropan.profile.fragment.UxFriendsFragment_;
import com.application.xeropan.utils.DialogErrorMessageAdapter;
import com.application.xeropan.utils.DialogMessage;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The signed-in user's profile: the progress page and the friends page, each tab enabled once its
 * page is bound. With a user id argument, a friend's progress alone.
 */
public class ProfileFragment extends XFragment implements ProfilePageProvider {
    /**
     * Argument key. Its presence alone switches the fragment to friend mode: no tabs, no friends
     * page and no storing of the user.
     */
    public static final String USER_ID = "user_id";

    private ViewGroup tabs;
    private UxFriendsFragment friends;

    /**
     * Puts userId under USER_ID. For example, forFriend(42) later makes loadProfile call
     * getFriendProfile(42).
     */
    public static ProfileFragment forFriend(int userId) {
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        args.putInt(USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These fields are assigned before super.onCreate runs, so they are already set when the
        // base class's onCreate executes.
        app = XeropanApplication_.getInstance();
        webServerService = WebServerService_.getInstance_(getActivity());
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        tabs = view.findViewById(R.id.profileTabs);
        // The loading fragment holds the progress slot until bind replaces it with the real
        // progress page.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction()
                .replace(R.id.progressPage, MyProgressLoadingFragment_.builder().build());
        if (isFriendProfile()) {
            tabs.setVisibility(View.GONE);
        } else {
            friends = UxFriendsFragment_.builder().build();
            transaction.replace(R.id.friendsPage, friends);
            // Every child of the tab bar gets showPage as its click handler, and the first child
            // starts out selected.
            for (int i = 0; i < tabs.getChildCount(); i++) {
                tabs.getChildAt(i).setOnClickListener(this::showPage);
            }
            tabs.getChildAt(0).setSelected(true);
        }
        // commitNow runs the transaction synchronously, so the child fragments are attached before
        // loadProfile's request starts and before bind can replace the progress page.
        transaction.commitNow();
        loadProfile();
    }

    /**
     * Back on screen, the friends page fetches again from its first page.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (friends != null) {
            friends.refresh();
        }
    }

    /**
     * Fetches either the friend's profile or the user's own profile with the simple-user scopes.
     * Both callbacks do nothing once the fragment is no longer added, because the response may
     * arrive after it has been detached.
     */
    private void loadProfile() {
        Callback<ProfileDTO> callback = new Callback<ProfileDTO>() {
            @Override
            public void success(ProfileDTO profile, Response response) {
                if (isAdded()) {
                    bind(profile);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (isAdded()) {
                    // The dialog text is the cause's toString, or an empty string when the error
                    // has no cause.
                    String message = error.getCause() != null ? error.getCause().toString() : "";
                    getXActivity().handleError(new DialogMessage(message, DialogMessage.DialogType.ERROR, new DialogErrorMessageAdapter() {
                        @Override
                        public void onRetry() {
                            // A retry runs only while the fragment is attached, and it calls
                            // loadProfile again, which builds a fresh callback.
                            if (isAdded()) {
                                loadProfile();
                            }
                        }
                    }));
                }
            }
        };
        if (isFriendProfile()) {
            webServerService.getFriendProfile(getArguments().getInt(USER_ID), callback);
        } else {
            webServerService.getProfileWithScopes(ProfileScopes.getForSimpleUser(), callback);
        }
    }

    /**
     * Only the user's own profile is stored on the app. The transaction is committed with
     * commitNow before progress.bind, so the new fragment is attached when it receives the data.
     * friends is null in friend mode, so bindFragment is skipped there.
     */
    private void bind(ProfileDTO profile) {
        if (!isFriendProfile()) {
            app.setUser(profile.getUser());
        }
        MyProgressFragment progress = MyProgressFragment_.builder().build();
        getChildFragmentManager().beginTransaction().replace(R.id.progressPage, progress).commitNow();
        progress.bind(profile);
        if (friends != null) {
            friends.bindFragment();
        }
    }

    /**
     * Selects only the clicked tab. If the clicked tab's id is friendsTab, the friends page is
     * shown and the progress page hidden; any other tab shows the progress page.
     */
    private void showPage(View tab) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(tabs.getChildAt(i) == tab);
        }
        boolean showFriends = tab.getId() == R.id.friendsTab;
        getView().findViewById(R.id.progressPage).setVisibility(showFriends ? View.GONE : View.VISIBLE);
        getView().findViewById(R.id.friendsPage).setVisibility(showFriends ? View.VISIBLE : View.GONE);
    }

    public boolean isFriendProfile() {
        // True whenever the key exists, even when the stored id is 0.
        return getArguments() != null && getArguments().containsKey(USER_ID);
    }

    @Override
    public void viewBindingFinished(int position) {
        if (tabs != null) {
            tabs.getChildAt(position).setEnabled(true);
        }
    }
}
