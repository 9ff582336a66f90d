/*
 * Wires the classroom list fragment to its dependencies, views and threads. onCreate fills the
 * service and manager fields before the base onCreate runs, and onCreateView keeps the root view.
 * onViewCreated then triggers onViewChanged, which looks up the four views and calls setupBase and
 * init. The view-updating methods are overridden so the base implementation runs on the UI thread,
 * and the fetch and join methods so it runs on a background executor; callers on either thread can
 * use them. onDestroyView clears every view reference again.
 */
package com.application.xeropan.classroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.application.xeropan.R;
import com.application.xeropan.android.XeropanApplication_;
import com.application.xeropan.classroom.model.ClassRoom;
import com.application.xeropan.classroom.net.ClassRoomWebServerService_;
import com.application.xeropan.core.XAudioManager_;
import com.application.xeropan.modules.tooltip.TooltipManager_;
import com.application.xeropan.net.WebServerService_;
import com.application.xeropan.utils.NotificationHelper_;
import com.application.xeropan.utils.UserActionManager_;
import com.application.xeropan.views.PulseLoadingView;
import com.application.xeropan.views.UxMainButtonView;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyClassRoomsFragment_
    extends MyClassRoomsFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Private notifier that holds this fragment's view-change listener. It is installed as the
     * current notifier only during onCreate, so the registration in init_ lands here and not on
     * some other component's notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view returned by onCreateView. It is null before that call and after onDestroyView,
     * which makes internalFindViewById return null in both windows.
     */
    private View contentView_;

    /**
     * Entry point for creating the fragment. The builder collects arguments, and build() returns
     * this subclass with those arguments attached.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Must run while onViewChangedNotifier_ is the installed notifier, because the static register
     * call binds this fragment to whichever notifier is current. The remaining lines fill the base
     * class's dependency fields through each type's getInstance_ accessor. getActivity() must be
     * non-null, which holds once the fragment is attached, as it is in onCreate.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = XeropanApplication_.getInstance();
        notificationHelper = NotificationHelper_.getInstance_(getActivity());
        userActionManager = UserActionManager_.getInstance_(getActivity());
        audioManager = XAudioManager_.getInstance_(getActivity());
        webServerService = WebServerService_.getInstance_(getActivity());
        service = ClassRoomWebServerService_.getInstance_(getActivity());
        tooltipManager = TooltipManager_.getInstance_(getActivity());
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // A lookup before the view exists or after it is torn down yields null instead of
        // throwing.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters. First install the private notifier, then register and inject in
        // init_, then run the base onCreate with the dependencies already set. Finally restore the
        // previous notifier so that later registrations elsewhere are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the base class takes precedence. Otherwise fragment_my_classrooms is
        // inflated without attaching, because the fragment manager adds the view to the container
        // itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_my_classrooms, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // View references are dropped after the base teardown so the fragment does not hold the
        // destroyed hierarchy while it stays in memory. onViewChanged binds them again for the
        // next view.
        super.onDestroyView();
        contentView_ = null;
        tooltipContainer = null;
        joinToClassroomButton = null;
        classRoomRecyclerView = null;
        shimmerLayout = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // setupBase and init are called only after all four fields are assigned. An id missing
        // from the layout leaves its field null.
        tooltipContainer = (FrameLayout) hasViews.internalFindViewById(R.id.tooltipContainer);
        joinToClassroomButton = (UxMainButtonView) hasViews.internalFindViewById(R.id.joinToClassroomButton);
        classRoomRecyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.classRoomRecyclerView);
        shimmerLayout = (ShimmerFrameLayout) hasViews.internalFindViewById(R.id.shimmerLayout);
        setupBase();
        init();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after the base onViewCreated means onViewChanged runs against a fully created
        // view. It reaches onViewChanged because init_ registered this fragment with
        // onViewChangedNotifier_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void hideFullScreenLoading(final PulseLoadingView.DoneCallback doneCallback, final boolean callbackOnEnd) {
        // Every UI method below follows this pattern. The arguments are captured as finals, the
        // base implementation is queued on the UI thread with no delay, and this call returns
        // without waiting, so effects such as the done callback happen later.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MyClassRoomsFragment_.super.hideFullScreenLoading(doneCallback, callbackOnEnd);
            }
        }
        , 0);
    }

    @Override
    public void hideXLoading() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MyClassRoomsFragment_.super.hideXLoading();
            }
        }
        , 0);
    }

    @Override
    public void hideXLoading(final PulseLoadingView.DoneCallback doneCallback) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MyClassRoomsFragment_.super.hideXLoading(doneCallback);
            }
        }
        , 0);
    }

    @Override
    public void hideXLoading(final PulseLoadingView.DoneCallback doneCallback, final boolean callbackOnEnd) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MyClassRoomsFragment_.super.hideXLoading(doneCallback, callbackOnEnd);
            }
        }
        , 0);
    }

    @Override
    public void refresh() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MyClassRoomsFragment_.super.refresh();
            }
        }
        , 0);
    }

    @Override
    public void showFullScreenLoading(final int fadeInDuration, final float alpha) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MyClassRoomsFragment_.super.showFullScreenLoading(fadeInDuration, alpha);
            }
        }
        , 0);
    }

    @Override
    public void showManualJoinToClassroomPopup() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MyClassRoomsFragment_.super.showManualJoinToClassroomPopup();
            }
        }
        , 0);
    }

    @Override
    public void showXLoading(final int fadeInDuration) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MyClassRoomsFragment_.super.showXLoading(fadeInDuration);
            }
        }
        , 0);
    }

    @Override
    public void showXLoading(final int fadeInDuration, final float alpha) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MyClassRoomsFragment_.super.showXLoading(fadeInDuration, alpha);
            }
        }
        , 0);
    }

    @Override
    public void updateClassListItemWithLocalData(final String classId, final int position) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MyClassRoomsFragment_.super.updateClassListItemWithLocalData(classId, position);
            }
        }
        , 0);
    }

    @Override
    public void updateUi(final List<ClassRoom> classRooms) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MyClassRoomsFragment_.super.updateUi(classRooms);
            }
        }
        , 0);
    }

    @Override
    void updateUnseenMessagesForItem(final String id, final int position, final int unseenMessages) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MyClassRoomsFragment_.super.updateUnseenMessagesForItem(id, position, unseenMessages);
            }
        }
        , 0);
    }

    @Override
    void getClassRooms() {
        // The four background methods follow this pattern. The base implementation runs on a
        // BackgroundExecutor thread and this method returns at once. View updates from that thread
        // can go through the UI-thread overrides above, which post back to the main thread.
        BackgroundExecutor.Task task = new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    MyClassRoomsFragment_.super.getClassRooms();
                } catch (Throwable e) {
                    // Any Throwable, Errors included, is handed with the worker thread to the
                    // default uncaught-exception handler instead of being absorbed by the
                    // executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        ;
        BackgroundExecutor.execute(task);
    }

    @Override
    void getUnreadMessageByClassId(final ClassRoom classroom, final int position) {
        BackgroundExecutor.Task task = new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    MyClassRoomsFragment_.super.getUnreadMessageByClassId(classroom, position);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        ;
        BackgroundExecutor.execute(task);
    }

    @Override
    void getUnreadMessagesForClasses(final List<ClassRoom> classRooms) {
        BackgroundExecutor.Task task = new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    MyClassRoomsFragment_.super.getUnreadMessagesForClasses(classRooms);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        ;
        BackgroundExecutor.execute(task);
    }

    @Override
    void startJoinRequest(final ClassRoom classRoom) {
        BackgroundExecutor.Task task = new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    MyClassRoomsFragment_.super.startJoinRequest(classRoom);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        ;
        BackgroundExecutor.execute(task);
    }

    @Override
    void updateClassListItem(final ClassRoom classroom, final int position, final int unreadMessages) {
        // Runs on the UI thread like the other list updates, so the background tasks above can
        // call it directly. The classroom, position and unread count pass through unchanged.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MyClassRoomsFragment_.super.updateClassListItem(classroom, position, unreadMessages);
            }
        }
        , 0);
    }

    /**
     * The args map is inherited from FragmentBuilder. build() gives each new instance those
     * arguments, and Android keeps them across fragment recreation through getArguments.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, MyClassRoomsFragment>
    {


        @Override
        public MyClassRoomsFragment build() {
            MyClassRoomsFragment_ fragment_ = new MyClassRoomsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
