/*
 * Walks a student through joining a classroom in up to three stacked panes: a classroom name
 * chooser, a social login, and an interest chooser. The stage field records the current pane and
 * decides what onBackPressed does, and each navigate or back method slides a container with
 * AnimationHelper and updates stage. When isNameChooserAndLoginNeeded is false, only the interest
 * chooser is shown, in the first container. startJoinRequest builds a Student from the user and
 * sends the join call off the main thread, and activity results are forwarded to the login
 * fragment.
 */
package com.application.xeropan;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.application.xeropan.classroom.fragment.ClassRoomNameChooserFragment_;
import com.application.xeropan.classroom.fragment.InterestChooserFragment_;
import com.application.xeropan.classroom.model.ClassRoom;
import com.application.xeropan.classroom.model.Student;
import com.application.xeropan.core.NavigationHandler;
import com.application.xeropan.core.XActivity;
import com.application.xeropan.fragments.SocialLoginFragment;
import com.application.xeropan.fragments.SocialLoginFragment_;
import com.application.xeropan.models.dto.UserDTO;
import com.application.xeropan.utils.AnimationHelper;
import com.application.xeropan.utils.UiUtils;

import java.util.ArrayList;
import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import retrofit.Callback;

@EActivity(R.layout.activity_classroom_onboarding)
public class ClassRoomOnboardingActivity extends XActivity {

    @Extra
    ClassRoom classRoom;

    @Extra
    Student student;

    @ViewById
    LinearLayout backButtonContainer;
    @ViewById
    ImageView backArrow;

    @ViewById
    FrameLayout firstFragmentContainer;
    @ViewById
    FrameLayout secondFragmentContainer;
    @ViewById
    FrameLayout thirdFragmentContainer;

    /**
     * Defaults to true, so a caller must pass false to skip the name and login steps.
     */
    @Extra
    boolean isNameChooserAndLoginNeeded = true;

    /**
     * Duration given to every slide animation in this class.
     */
    public static int ANIM_TIME = 300;

    public ClassRoom getClassRoom() {
        return classRoom;
    }

    public Student getStudent() {
        return student;
    }

    public void setStudent(Student student) {
        this.student = student;
    }

    /**
     * Set by init and by each navigate and back method. Only LOGIN makes onBackPressed do
     * anything.
     */
    private ClassroomOnboardingStage stage;

    /**
     * The back arrow starts hidden and its container disabled, because the first pane has nothing
     * to go back to. In the full flow all three fragments are added at once, each in its own
     * transaction, in the order name chooser, login, interest chooser; onActivityResult depends on
     * that order. The second and third containers are moved one screen width to the right so they
     * wait off screen until a forward animation brings them in, and the third is also hidden.
     */
    @AfterViews
    public void init() {

        stage = ClassroomOnboardingStage.NAME_CHOOSER;

        if (backArrow != null) {
            backArrow.setVisibility(View.GONE);
            backButtonContainer.setEnabled(false);
        }

        Fragment interestChooserFragment = InterestChooserFragment_.builder().build();
        Fragment classRoomNameChooserFragment;
        Fragment loginFragment;

        if(isNameChooserAndLoginNeeded) {
            classRoomNameChooserFragment = ClassRoomNameChooserFragment_.builder().classroom(classRoom).build();
            FragmentTransaction firstTransaction = getSupportFragmentManager().beginTransaction();
            firstTransaction.add(firstFragmentContainer.getId(), classRoomNameChooserFragment, classRoomNameChooserFragment.getTag());
            firstTransaction.commit();

            loginFragment = SocialLoginFragment_.builder().build();
            FragmentTransaction secondTransaction = getSupportFragmentManager().beginTransaction();
            secondTransaction.add(secondFragmentContainer.getId(), loginFragment, loginFragment.getTag());
            secondTransaction.commit();

            FragmentTransaction thirdTransaction = getSupportFragmentManager().beginTransaction();
            thirdTransaction.add(thirdFragmentContainer.getId(), interestChooserFragment, interestChooserFragment.getTag());
            thirdTransaction.commit();

            thirdFragmentContainer.setVisibility(View.GONE);

            secondFragmentContainer.setTranslationX(UiUtils.getWidth(this));
            thirdFragmentContainer.setTranslationX(UiUtils.getWidth(this));
        } else {
            secondFragmentContainer.setVisibility(View.GONE);
            thirdFragmentContainer.setVisibility(View.GONE);

            FragmentTransaction firstTransaction = getSupportFragmentManager().beginTransaction();
            firstTransaction.add(firstFragmentContainer.getId(), interestChooserFragment, interestChooserFragment.getTag());
            firstTransaction.commit();
        }

    }

    /**
     * Slides the login pane in. The on-screen back arrow becomes usable only when the animation
     * ends. Also stores the classroom code in settings, so classRoom must be non-null here.
     */
    public void navigateToSocialLogin() {
        thirdFragmentContainer.setVisibility(View.GONE);
        secondFragmentContainer.setVisibility(View.VISIBLE);

        AnimationHelper.setForwardNavigationAnimation(secondFragmentContainer, ANIM_TIME, new NavigationHandler.Executor() {
            @Override
            public void onEnd() {
                backArrow.setVisibility(View.VISIBLE);
                backButtonContainer.setEnabled(true);
            }
        });

        stage = ClassroomOnboardingStage.LOGIN;
        app.getSettings().setClassRoomCode(classRoom.getCode());
    }

    /**
     * The interest pane slides over the login pane, which stays visible underneath. Back is
     * disabled at the end because stage becomes INTEREST_CHOOSER, which onBackPressed ignores. The
     * keyboard is kept hidden for this pane.
     */
    public void navigateToInterestChooserFromSocialLogin() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        thirdFragmentContainer.setVisibility(View.VISIBLE);

        AnimationHelper.setForwardNavigationAnimation(thirdFragmentContainer, ANIM_TIME, new NavigationHandler.Executor() {
            @Override
            public void onEnd() {
                backArrow.setVisibility(View.GONE);
                backButtonContainer.setEnabled(false);
            }
        });

        stage = ClassroomOnboardingStage.INTEREST_CHOOSER;
    }

    /**
     * Reaches the same stage but hides the login container first and passes no end callback, so
     * the back arrow keeps its current state.
     */
    public void navigateToInterestChooser() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        secondFragmentContainer.setVisibility(View.GONE);
        thirdFragmentContainer.setVisibility(View.VISIBLE);

        AnimationHelper.setForwardNavigationAnimation(thirdFragmentContainer, ANIM_TIME, null);

        stage = ClassroomOnboardingStage.INTEREST_CHOOSER;
    }

    @Click(R.id.backButtonContainer)
    public void backButtonIsClicked() {
        onBackPressed();
    }

    /**
     * Only LOGIN reacts. On the other stages super is not called, so a back press neither finishes
     * the activity nor changes anything.
     */
    @Override
    public void onBackPressed() {
        switch (stage) {
            case LOGIN:
                backFromSocialLogin();
                break;
            default:
                break;
        }
    }

    /**
     * Hides and disables back at once, animates the login pane out, and leaves it one screen width
     * to the right so a later navigateToSocialLogin can slide it in again.
     */
    public void backFromSocialLogin() {
        backArrow.setVisibility(View.GONE);
        backButtonContainer.setEnabled(false);

        AnimationHelper.setBackNavigationAnimation(secondFragmentContainer, ANIM_TIME, UiUtils.getWidth(this), null);

        secondFragmentContainer.setTranslationX(UiUtils.getWidth(this));

        stage = ClassroomOnboardingStage.NAME_CHOOSER;
    }

    /**
     * Mirrors backFromSocialLogin for the interest pane and also returns stage to NAME_CHOOSER.
     */
    public void backFromInterestChooser() {
        backArrow.setVisibility(View.GONE);
        backButtonContainer.setEnabled(false);

        AnimationHelper.setBackNavigationAnimation(thirdFragmentContainer, ANIM_TIME, UiUtils.getWidth(this), null);

        thirdFragmentContainer.setTranslationX(UiUtils.getWidth(this));

        stage = ClassroomOnboardingStage.NAME_CHOOSER;
    }

    /**
     * Runs on a background thread. The Student gets the pro flag as 1 or 0, the current time as
     * Date.toString text, and an empty list. The user's state, payment and level must be non-null.
     * The join result arrives through callback.
     */
    @Background
    public void startJoinRequest(String classRoomCode, UserDTO user, Callback<Student> callback) {
        Student studentToAdd = new Student(user.getName(), app.getAccessToken(),
                user.getProfileImageUrl(), user.getEmail(),
                user.getState().getPayment().isProStatus() ? 1 : 0,
                user.getId(), user.getLevel().getPoints(),
                Calendar.getInstance().getTime().toString(),
                new ArrayList<>());
        classRoomWebServerService.joinToClassWithoutInvitationToken(classRoomCode, studentToAdd, callback);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Results are passed on only if at least two fragments exist and the second is a
     * SocialLoginFragment. In the short flow only one fragment is added, so nothing is forwarded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // the social login fragment is the second one added
        if (getSupportFragmentManager().getFragments().size() > 1) {
            if (getSupportFragmentManager().getFragments().get(1) instanceof SocialLoginFragment) {
                ((SocialLoginFragment) getSupportFragmentManager().getFragments().get(1)).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

}
