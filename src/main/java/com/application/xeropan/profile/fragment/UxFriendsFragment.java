/*
 * Shows a friends header and a paged feed of friends' in-app notifications in one RecyclerView,
 * filled from web service callbacks. init() builds the adapter, a provider that turns server pages
 * into adapter sections, and a shimmer loader that shows placeholder rows. bindFragment() must
 * then run to fetch friends and the first notification page. Pages arrive through
 * getInAppNotifications (first page or refresh, via initInAppNotifications) and
 * loadMoreNotifications (next page on scroll), and both reach addNewNotificationsToList, which
 * either advances currentPage or closes paging. The notificationRefreshInProgress and noMorePages
 * flags are shared by these paths and keep loads from overlapping.
 */
package com.application.xeropan.profile.fragment;

import android.content.Context;
import android.os.Handler;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.xeropan.ProfileFriendActivity;
import com.application.xeropan.R;
import com.application.xeropan.adapters.InAppNotificationAdapter;
import com.application.xeropan.core.XFragment;
import com.application.xeropan.fragments.UxProfileLoginFragment;
import com.application.xeropan.fragments.UxProfileLoginFragment_;
import com.application.xeropan.models.dto.FriendDTO;
import com.application.xeropan.models.dto.InAppNotificationGroupDTO;
import com.application.xeropan.models.dto.InAppNotificationsDTO;
import com.application.xeropan.models.dto.InAppNotificationsWrapperDTO;
import com.application.xeropan.net.WebServerService;
import com.application.xeropan.profile.controller.InAppNotificationProvider;
import com.application.xeropan.profile.controller.ProfilePageProvider;
import com.application.xeropan.utils.DialogErrorMessageAdapter;
import com.application.xeropan.utils.DialogMessage;
import com.application.xeropan.utils.ShimmerLoader;
import com.application.xeropan.views.ObservableScrollView;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

@EFragment(R.layout.fragment_ux_friends)
public class UxFriendsFragment extends XFragment {

    /**
     * Set in onAttach only when the parent fragment, not the activity, implements
     * ProfilePageProvider. It is told this tab's position once bindFragment finishes.
     */
    protected ProfilePageProvider listener;

    @ViewById
    protected ShimmerFrameLayout recyclerViewShimmerLayout;

    @ViewById
    protected RecyclerView friendRecyclerView;

    /**
     * Holds the header view with the friends plus the notification sections. Methods that need the
     * header act only once getHeaderView() is non-null.
     */
    protected InAppNotificationAdapter notificationAdapter;
    /**
     * Turns a server page into adapter sections through the two overrides set in init().
     */
    private InAppNotificationProvider inAppNotificationProvider;
    /**
     * Its onLoading and onLoaded hooks, defined in init(), add mock placeholder rows and later
     * wipe them.
     */
    private ShimmerLoader shimmerLoader;
    /**
     * Page index sent to the server. It starts at 0, goes up by one after each page that has a
     * next link, and refreshNotifications() resets it to 0.
     */
    private int currentPage;

    /**
     * When true, the adapter hides the section title, bindFragment skips the login child, and
     * init() requests the first page itself.
     */
    @FragmentArg
    protected boolean fromFriendsActivitiesActivity;

    /**
     * Passed to the adapter. It stays true when the argument is absent, because only keys present
     * in the bundle are injected.
     */
    @FragmentArg
    protected boolean hasHeader = true;

    private static final int HEADER_POSITION = 0;
    private static final int SHIMMING_DELAY = 1000;
    /**
     * Set when a notification load starts, a next page's too. It is cleared on failure, or
     * once the page is applied. While set, refresh() and the bottom-reached listener do nothing.
     */
    private boolean notificationRefreshInProgress;

    /**
     * Child shown in R.id.loginContainer while the user should see auth, and null otherwise.
     * bindFragment creates it once, and refreshFriends opens it.
     */
    protected UxProfileLoginFragment loginFragment;

    @Bean
    protected WebServerService webServerService;

    /**
     * Starts true, so the bottom listener does nothing until the shimmer's onLoaded opens paging.
     * It is set true again on refresh or when a page has no next link.
     */
    private boolean noMorePages = true;

    /**
     * refresh() is ignored until bindFragment() has completed once.
     */
    private boolean bindFinished;

    /**
     * Index reported to the parent through viewBindingFinished.
     */
    private static final int POSITION_IN_TAB = 1;

    /**
     * Runs after the views are bound. It must finish before bindFragment, refresh or setOpenFrom,
     * which use the adapter, provider and shimmer loader it creates.
     */
    @AfterViews
    protected void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        friendRecyclerView.setLayoutManager(linearLayoutManager);
        friendRecyclerView.setHasFixedSize(true);
        // Without an item animator, rows added page by page appear without change animations.
        friendRecyclerView.setItemAnimator(null);
        // Both lists start empty. Content comes later from the provider and from refreshFriends.
        notificationAdapter = new InAppNotificationAdapter(getActivity(), new ArrayList<>(), new ArrayList<>(), hasHeader);
        if (fromFriendsActivitiesActivity) {
            notificationAdapter.setHideSectionTitle(true);
        }
        friendRecyclerView.setAdapter(notificationAdapter);
        notificationAdapter.notifyDataSetChanged();
        // Loads the next page only while paging is open and no load is running.
        // addNewNotificationsToList closes paging when a page has no next link.
        notificationAdapter.setOnBottomReachedListener(new ObservableScrollView.OnBottomReachedListener() {
            @Override
            public void onBottomReached() {
                if (!noMorePages && !notificationRefreshInProgress) {
                    notificationRefreshInProgress = true;
                    loadMoreNotifications();
                }
            }
        });
        // Provider callbacks write into the adapter: a group becomes a new section, and a list of
        // items is appended to the last section.
        inAppNotificationProvider = new InAppNotificationProvider(getContext()) {
            @Override
            public void insertNewNotificationSection(InAppNotificationGroupDTO notificationGroupDTO) {
                notificationAdapter.addNewSection(notificationGroupDTO);
            }

            @Override
            public void insertNotificationsToLastSection(List<InAppNotificationsDTO> notificationsDTOList) {
                notificationAdapter.addNewItemsToLastSection(notificationsDTOList);
            }
        };
        // onLoading fills placeholder rows from mock notifications while fetching is enabled.
        // onLoaded clears everything but the header and opens paging, so real pages start from a
        // clean list.
        shimmerLoader = new ShimmerLoader(recyclerViewShimmerLayout) {
            @Override
            protected void onLoading() {
                if (isEnabledFetchNotifications()) {
                    inAppNotificationProvider.createMockInAppNotificationsForLoading("");
                }
            }

            @Override
            protected void onLoaded() {
                notificationAdapter.clearItemsAndLeaveHeader(new ArrayList<>());
                noMorePages = false;
            }
        };
        shimmerLoader.startLoading();

        // Hosted by the friends activities screen, the first page is requested here without
        // waiting for bindFragment.
        if (fromFriendsActivitiesActivity) {
            getInAppNotifications(currentPage, false);
        }
    }

    /**
     * Called by the host after init(). It fetches friends, adds or drops the login child, starts
     * the notification page at currentPage (0 on first call), and reports the finished binding to
     * the parent.
     */
    public void bindFragment() {
        fetchFriends();
        if (!fromFriendsActivitiesActivity) {
            if (app.getUser().shouldDisplayAuth()) {
                if (loginFragment == null) {
                    loginFragment = UxProfileLoginFragment_.builder().openedByDefault(false).build();
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    transaction.replace(R.id.loginContainer, loginFragment);
                    // commitAllowingStateLoss lets the replace run even after the host has saved
                    // its state; the change may then be lost on restore.
                    transaction.commitAllowingStateLoss();
                }
            } else {
                loginFragment = null;
            }
        }

        if (isEnabledFetchNotifications()) {
            // Set before the request, so refresh() and bottom-reached events are ignored until
            // initInAppNotifications or the failure callback clears it.
            notificationRefreshInProgress = true;
            getInAppNotifications(currentPage, false);
        } else {
            // With notifications disabled, stopping the shimmer is all that is needed to leave the
            // loading state.
            shimmerLoader.stopLoading();
        }
        if (listener != null) {
            listener.viewBindingFinished(POSITION_IN_TAB);
        }
        bindFinished = true;
    }

    /**
     * Marks the header as opened from the profile, then loads all friends. Success passes the list
     * to refreshFriends; failure shows an error dialog whose retry calls fetchFriends again.
     */
    public void fetchFriends() {
        setOpenFrom(ProfileFriendActivity.OpenFrom.PROFILE);
        webServerService.getAllFriends(new Callback<List<FriendDTO>>() {
            @Override
            public void success(List<FriendDTO> friendDTOS, Response response) {
                refreshFriends(friendDTOS);
            }

            @Override
            public void failure(RetrofitError error) {
                // The dialog text is the cause's toString(), or empty when the error or its cause
                // is null.
                String errorMessage = "";
                if (error != null && error.getCause() != null) {
                    errorMessage = error.getCause().toString();
                }
                // The callback can arrive after the fragment is detached, and then no dialog is
                // shown.
                if (!isAdded() || getXActivity() == null) {
                    return;
                }
                getXActivity().handleError(new DialogMessage(errorMessage, DialogMessage.DialogType.ERROR, new DialogErrorMessageAdapter() {
                    @Override
                    public void onRetry() {
                        if (isAdded()) {
                            fetchFriends();
                        }
                    }
                }));
            }
        });
    }

    /**
     * Hook for subclasses. Here it returns true, so every path that checks it fetches
     * notifications.
     */
    protected boolean isEnabledFetchNotifications() {
        return true;
    }

    /**
     * Requests the given page off the main thread; the parameter shadows the field. Success hands
     * the page and cleanAdapter to initInAppNotifications. Example: refreshNotifications passes 0
     * and true, so old rows are cleared before page 0 is added.
     */
    @Background
    public void getInAppNotifications(int currentPage, boolean cleanAdapter) {
        webServerService.getFriendsInAppNotifications(currentPage, new Callback<InAppNotificationsWrapperDTO>() {
            @Override
            public void success(InAppNotificationsWrapperDTO notificationsWrapperDTO, Response response) {
                initInAppNotifications(notificationsWrapperDTO, cleanAdapter);
            }

            @Override
            public void failure(RetrofitError error) {
                // Clearing the flag lets refresh() or the retry start a new load.
                notificationRefreshInProgress = false;
                String errorMessage = "";
                if (error != null && error.getCause() != null) {
                    errorMessage = error.getCause().toString();
                }
                if (isAdded() && getXActivity() != null) {
                    getXActivity().handleError(new DialogMessage(errorMessage, DialogMessage.DialogType.ERROR, new DialogErrorMessageAdapter() {
                        @Override
                        public void onRetry() {
                            if (isAdded()) {
                                // retry with the fragment's current page, not the one originally requested
                                getInAppNotifications(UxFriendsFragment.this.currentPage, false);
                            }
                        }
                    }));
                }
            }
        });
    }

    @UiThread
    protected void initInAppNotifications(InAppNotificationsWrapperDTO notificationsWrapperDTO, boolean refreshAdapter) {
        if (shimmerLoader != null) {
            shimmerLoader.stopLoading();
            if (refreshAdapter) {
                notificationAdapter.clearItemsAndLeaveHeader(new ArrayList<>());
            }
            addNewNotificationsToList(notificationsWrapperDTO);
            notificationRefreshInProgress = false;
        }
    }

    /**
     * Fetches the next page, using currentPage as the last page advanced it, after the bottom
     * listener set the in-progress flag. Null, invalid or empty pages are dropped, leaving
     * currentPage and noMorePages as they were.
     */
    @Background
    public void loadMoreNotifications() {
        webServerService.getFriendsInAppNotifications(currentPage, new Callback<InAppNotificationsWrapperDTO>() {
            @Override
            public void success(InAppNotificationsWrapperDTO notificationsWrapperDTO, Response response) {
                // Cleared before the page is checked, so the next bottom-reached event can request
                // again even when this page is dropped.
                notificationRefreshInProgress = false;
                if (isAdded()) {
                    if (notificationsWrapperDTO == null || notificationsWrapperDTO.getNotifications() == null
                            || !notificationsWrapperDTO.isValid() || notificationsWrapperDTO.getNotifications().size() == 0) {
                        return;
                    }
                    addNewNotificationsToList(notificationsWrapperDTO);
                }

            }

            @Override
            public void failure(RetrofitError error) {
                notificationRefreshInProgress = false;
                String errorMessage = "";
                if (error != null && error.getCause() != null) {
                    errorMessage = error.getCause().toString();
                }
                if (!isAdded() || getXActivity() == null) {
                    return;
                }
                getXActivity().handleError(new DialogMessage(errorMessage, DialogMessage.DialogType.ERROR, new DialogErrorMessageAdapter() {
                    @Override
                    public void onRetry() {
                        if (isAdded()) {
                            // Inside this callback currentPage is the field. The retry goes
                            // through getInAppNotifications with cleanAdapter false, so the page
                            // is appended, not swapped in.
                            getInAppNotifications(currentPage, false);
                        }
                    }
                }));
            }
        });
    }

    /**
     * Builds sections from the page under the friends-activity title, then reads the next link. No
     * link closes paging; otherwise a loading row is shown and currentPage advances. Example: page
     * 0 with a next link leaves currentPage at 1, so the next bottom-reached load asks for page 1.
     */
    private void addNewNotificationsToList(InAppNotificationsWrapperDTO notificationsWrapperDTO) {
        if (isAdded()) {
            // A page that is null, invalid or empty, or a call before init() created the provider,
            // changes nothing.
            if (inAppNotificationProvider == null || notificationsWrapperDTO == null || notificationsWrapperDTO.getNotifications() == null
                    || !notificationsWrapperDTO.isValid() || notificationsWrapperDTO.getNotifications().size() == 0) {
                return;
            }
            if (notificationsWrapperDTO.getNotifications().size() == 0) {
                notificationAdapter.clearItemsAndLeaveHeader(new ArrayList<>());
                return;
            }
            inAppNotificationProvider.createNotificationSectionsWithOneTitle(notificationsWrapperDTO, getResources().getString(R.string.ProfileFriendsFragment_friends_activity));

            if (notificationsWrapperDTO.getNext() == null || notificationsWrapperDTO.getNext().isEmpty()) {
                noMorePages = true;
            } else {
                notificationAdapter.showLoading();
                currentPage++;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof ProfilePageProvider) {
            listener = (ProfilePageProvider) getParentFragment();
        }
    }

    /**
     * Acts only once the adapter has a header view: the header shows the friends and the adapter
     * keeps them. With a login child present, its container opens 1000 ms later, posted to the
     * current thread's looper.
     */
    public void refreshFriends(List<FriendDTO> friends) {
        if (notificationAdapter != null && notificationAdapter.getHeaderView() != null) {
            notificationAdapter.getHeaderView().refreshFriends(friends);
            notificationAdapter.setFriends(friends);

            if (loginFragment != null) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loginFragment.openContainer();
                    }
                }, 1000);
            }
        }
    }

    /**
     * init() must have run: notificationAdapter is used without a null check.
     */
    public void setOpenFrom(ProfileFriendActivity.OpenFrom openFrom) {
        if (notificationAdapter.getHeaderView() != null) {
            notificationAdapter.getHeaderView().setOpenFrom(openFrom);
        }
    }

    public void setLoading(boolean loading) {
        if (notificationAdapter.getHeaderView() != null) {
            notificationAdapter.getHeaderView().setLoading(loading);
        }
    }

    /**
     * Resets to page 0 with paging closed and clears the provider. It then restarts the shimmer
     * and requests page 0 with cleanAdapter true.
     */
    @UiThread
    public void refreshNotifications() {
        if (notificationAdapter != null) {
            currentPage = 0;
            noMorePages = true;
            inAppNotificationProvider.clear();
            if (isEnabledFetchNotifications()) {
                shimmerLoader.startLoading();
                getInAppNotifications(currentPage, true);
            } else {
                // Clears the flag refresh() set, since no request will clear it.
                notificationRefreshInProgress = false;
            }
        }
    }

    /**
     * Ignored before bindFragment completes and while any notification load runs. Otherwise it
     * reloads notifications from page 0 and refetches friends.
     */
    public void refresh() {
        if (isAdded() && bindFinished && !notificationRefreshInProgress) {
            notificationRefreshInProgress = true;
            refreshNotifications();
            fetchFriends();
        }
    }

    public UxProfileLoginFragment getLoginFragment() {
        return loginFragment;
    }
}
