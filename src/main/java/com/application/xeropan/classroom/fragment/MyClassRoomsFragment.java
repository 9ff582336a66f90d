package com.application.xeropan.classroom.fragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.xeropan.ClassRoomOnboardingActivity_;
import com.application.xeropan.R;
import com.application.xeropan.adapters.ClassRoomRecyclerAdapter;
import com.application.xeropan.classroom.model.ClassRoom;
import com.application.xeropan.classroom.model.Student;
import com.application.xeropan.classroom.net.ClassRoomChatWebServerService;
import com.application.xeropan.classroom.net.ClassRoomChatWebServerService_;
import com.application.xeropan.classroom.net.ClassRoomWebServerService;
import com.application.xeropan.classroom.utils.ClassRoomDataHolder;
import com.application.xeropan.classroom.utils.ClassRoomErrorHandler;
import com.application.xeropan.core.XFragment;
import com.application.xeropan.fragments.ClassroomJoinDialogActivity_;
import com.application.xeropan.models.dto.UserDTO;
import com.application.xeropan.modules.tooltip.TooltipManager;
import com.application.xeropan.utils.DialogErrorMessageAdapter;
import com.application.xeropan.views.UxMainButtonView;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The student's classes, each with the unread messages of its chat, and the button that joins
 * another class by its code.
 */
@EFragment(R.layout.fragment_my_classrooms)
public class MyClassRoomsFragment extends XFragment {

    static final int JOIN_REQUEST = 1;

    @Bean
    ClassRoomWebServerService service;
    @Bean
    TooltipManager tooltipManager;

    @ViewById
    FrameLayout tooltipContainer;
    @ViewById
    UxMainButtonView joinToClassroomButton;
    @ViewById
    RecyclerView classRoomRecyclerView;
    @ViewById
    ShimmerFrameLayout shimmerLayout;

    private ClassRoomChatWebServerService chatService;
    private final ClassRoomRecyclerAdapter adapter = new ClassRoomRecyclerAdapter();

    @AfterViews
    void init() {
        chatService = ClassRoomChatWebServerService_.getInstance_(getActivity());
        classRoomRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        classRoomRecyclerView.setAdapter(adapter);
        joinToClassroomButton.bind(getString(R.string.settings_join_to_class), new MyClassRoomsClickListener(this));
        shimmerLayout.post(new MyClassRoomsRunnable(this));
        getClassRooms();
    }

    /**
     * Slides the shimmer in while the classes load.
     */
    void showShimmerContainer() {
        if (shimmerLayout != null) {
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.startShimmer();
            ValueAnimator animator = ValueAnimator.ofInt(getResources().getDimensionPixelSize(R.dimen.my_classrooms_shimmer_slide), 0);
            animator.addUpdateListener(new MyClassRoomsAnimatorUpdateListener(this));
            animator.start();
        }
    }

    void updateShimmerMargin(ValueAnimator animator) {
        if (shimmerLayout != null) {
            ((ViewGroup.MarginLayoutParams) shimmerLayout.getLayoutParams()).topMargin = (int) animator.getAnimatedValue();
            shimmerLayout.requestLayout();
        }
    }

    void onJoinClassroomClicked(View view) {
        showManualJoinToClassroomPopup();
    }

    @UiThread
    public void showManualJoinToClassroomPopup() {
        ClassroomJoinDialogActivity_.intent(this).startForResult(JOIN_REQUEST);
    }

    /**
     * A join refreshes the list; a join that needs the classroom onboarding goes on there.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            refresh();
        } else if (resultCode == Activity.RESULT_FIRST_USER) {
            UserDTO user = app.getUser();
            ClassRoomOnboardingActivity_.intent(this)
                    .classRoom(ClassRoomDataHolder.getClassroomToJoin())
                    .isNameChooserAndLoginNeeded(user == null || user.getClassroomInfo().isNeedToShowChangeNameScreen())
                    .startForResult(JOIN_REQUEST);
        }
    }

    @UiThread
    public void refresh() {
        showShimmerContainer();
        getClassRooms();
    }

    @Background
    void getClassRooms() {
        service.getClassRooms(app.getAccessToken(), new MyClassRoomsFetchCallback(this));
    }

    @UiThread
    public void updateUi(List<ClassRoom> classRooms) {
        if (shimmerLayout != null) {
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
            adapter.setItems(classRooms);
            getUnreadMessagesForClasses(classRooms);
        }
    }

    @Background
    void getUnreadMessagesForClasses(List<ClassRoom> classRooms) {
        for (int i = 0; i < classRooms.size(); i++) {
            getUnreadMessageByClassId(classRooms.get(i), i);
        }
    }

    /**
     * Without an answer, the row shows the count last fetched.
     */
    @Background
    void getUnreadMessageByClassId(final ClassRoom classroom, final int position) {
        chatService.getUnreadMessages(classroom.getCode(), app.getAccessToken(), new Callback<Integer>() {
            @Override
            public void success(Integer unreadMessages, Response response) {
                updateClassListItem(classroom, position, unreadMessages);
            }

            @Override
            public void failure(RetrofitError error) {
                updateClassListItemWithLocalData(classroom.getCode(), position);
            }
        });
    }

    @UiThread
    void updateClassListItem(ClassRoom classroom, int position, int unreadMessages) {
        app.getSettings().setUnreadMessages(classroom.getCode(), unreadMessages);
        updateUnseenMessagesForItem(classroom.getCode(), position, unreadMessages);
    }

    @UiThread
    public void updateClassListItemWithLocalData(String classId, int position) {
        updateUnseenMessagesForItem(classId, position, app.getSettings().getUnreadMessages(classId));
    }

    @UiThread
    void updateUnseenMessagesForItem(String id, int position, int unseenMessages) {
        adapter.setUnreadMessages(id, position, unseenMessages);
    }

    @Background
    void startJoinRequest(final ClassRoom classRoom) {
        UserDTO user = app.getUser();
        Student student = new Student(user.getName(), app.getAccessToken(), user.getProfileImageUrl(), user.getEmail(),
                user.getState().getPayment().isProStatus() ? 1 : 0, user.getId(), user.getLevel().getPoints(),
                Calendar.getInstance().getTime().toString(), new ArrayList<>());
        service.joinToClassWithoutInvitationToken(classRoom.getCode(), student, new Callback<Student>() {
            @Override
            public void success(Student joined, Response response) {
                app.setStudent(joined);
                refresh();
            }

            @Override
            public void failure(RetrofitError error) {
                ClassRoomErrorHandler.handleError(error, classRoom.getTeacher().getFullName(), getXActivity(), new DialogErrorMessageAdapter() {
                    @Override
                    public void onRetry() {
                        startJoinRequest(classRoom);
                    }
                });
            }
        });
    }
}
