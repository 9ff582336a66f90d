/*
 * Runs a dialog-style screen where the user types a classroom code, ticks the required terms and
 * privacy boxes, and joins that classroom. onCreate builds a UXDialogManager that holds the code
 * input view, two required checkbox items and the next-button listener, and init then draws that
 * setup into the layout views through bind. A successful code lookup stores the classroom in the
 * shared classRoom field. The next button uses that field to choose between joining directly and
 * handing off to classroom onboarding. Joining chains startJoinRequest, getProfile and
 * refreshLocalUser, and the failures of the first two show dialogs that retry their own step.
 */
package com.application.xeropan.fragments;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.application.xeropan.R;
import com.application.xeropan.SimpleWebViewActivity_;
import com.application.xeropan.classroom.model.ClassRoom;
import com.application.xeropan.classroom.model.Student;
import com.application.xeropan.classroom.utils.ClassRoomDataHolder;
import com.application.xeropan.classroom.utils.ClassRoomErrorHandler;
import com.application.xeropan.core.XActivity;
import com.application.xeropan.models.DialogItemVM;
import com.application.xeropan.models.DialogItemWithCheckBoxVM;
import com.application.xeropan.models.dto.ProfileDTO;
import com.application.xeropan.models.enums.ProfileScopes;
import com.application.xeropan.net.AnalyticsManager;
import com.application.xeropan.net.AnalyticsManager_;
import com.application.xeropan.shop.logic.SalesFlowManager;
import com.application.xeropan.utils.DialogErrorMessageAdapter;
import com.application.xeropan.utils.DialogMessage;
import com.application.xeropan.utils.I18nHelper_;
import com.application.xeropan.utils.SimplePopupHelper;
import com.application.xeropan.utils.UXDialogManager;
import com.application.xeropan.views.CodeInputWithLabelView;
import com.application.xeropan.views.CodeInputWithLabelView_;
import com.application.xeropan.views.DialogItemWithCheckBoxView;
import com.application.xeropan.views.UxMainButtonView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.jdeferred.DeferredManager;
import org.jdeferred.Promise;
import org.jdeferred.impl.DefaultDeferredManager;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

@EActivity(R.layout.activity_classroom_join)
public class ClassroomJoinDialogActivity extends XActivity {

    @ViewById
    ConstraintLayout uxDialogRoot;
    @ViewById
    TextView title;
    @ViewById
    TextView message;
    @ViewById
    LinearLayout checkBoxContainer;
    @ViewById
    LinearLayout contentContainer;
    @ViewById
    UxMainButtonView nextButton;
    @ViewById
    ImageView dialogCloseButton;
    @ViewById
    FrameLayout upperCustomViewContainer;

    /**
     * Gates bind. While false, bind only stores the manager; while true, it builds the views. init
     * sets it before calling bind, so the views are built once.
     */
    private boolean initialized = false;
    /**
     * Built in onCreate by initUxDialogManager, before the views are injected. The code lookup
     * callback and bind both work on this same instance.
     */
    UXDialogManager uxDialogManager;
    /**
     * Null until the code view reports a successful lookup, and onNextButtonClicked does nothing
     * while it is null. A later failed lookup does not reset it.
     */
    ClassRoom classRoom;
    @Bean
    SalesFlowManager salesFlowManager;

    /**
     * Both checkbox items are marked required and share the option id opt_in_system, and each
     * carries a clickable link span. The code view is created here so its lookup callback can
     * update the manager built next.
     */
    private void initUxDialogManager() {

        CodeInputWithLabelView codeView = CodeInputWithLabelView_.build(this);

        uxDialogManager = new UXDialogManager.Builder()
                .setTitle(getResources().getString(R.string.settings_join_to_class))
                .setMessage(getResources().getString(R.string.manual_join_popup_checkbox_header_title))
                .setUpperCustomView(codeView)
                .setNextButtonText(getResources().getString(R.string.classroom_join_popup_button_label))
                .setShowKeyboardOnEditTextClick(true)
                .setNextButtonTopMargin(Math.round(getResources().getDimension(R.dimen.Can_not_find_language_popUp_nextButtonTopMargin)))
                .addDialogItem(new DialogItemWithCheckBoxVM.ItemBuilder(DialogItemVM.DialogItemType.ITEM_WITH_CHECK_BOX, getResourcesForString().getString(R.string.classroom_terms_and_conditions_link), true)
                        .setOptionId("opt_in_system")
                        .setClickableText(getResourcesForString().getString(R.string.classroom_terms_and_conditions_clickable_text))
                        .setClickableStringColor(getResources().getColor(R.color.gdpr_dialog_dark_blue))
                        .setClickableStringCallback(new TermsLinkCallback(this))
                        .build())
                .addDialogItem(new DialogItemWithCheckBoxVM.ItemBuilder(DialogItemVM.DialogItemType.ITEM_WITH_CHECK_BOX, getResourcesForString().getString(R.string.classroom_privacy_policy_link), true)
                        .setOptionId("opt_in_system")
                        .setClickableText(getResourcesForString().getString(R.string.classroom_privacy_policy_clickable_text))
                        .setClickableStringColor(getResources().getColor(R.color.gdpr_dialog_dark_blue))
                        .setClickableStringCallback(new PrivacyLinkCallback(this))
                        .build())
                .setNextButtonListener(new NextButtonListener(this))
                .showCloseButton().build();
        uxDialogManager.setHasToConsiderInputState(true);

        // A failed lookup marks the input invalid and disables the button even if both boxes are
        // ticked. A successful lookup enables the button only when every required checkbox is
        // already checked.
        codeView.bind(new Callback<ClassRoom>() {
            @Override
            public void failure(RetrofitError error) {
                uxDialogManager.setIsInputValid(false);
                uxDialogManager.disableButton();
            }

            @Override
            public void success(ClassRoom classRoom, Response response) {
                uxDialogManager.setIsInputValid(true);
                if (uxDialogManager.areAllRequiredCheckboxesChecked()) {
                    uxDialogManager.enableButton();
                }
                ClassroomJoinDialogActivity.this.classRoom = classRoom;
            }
        });
    }

    /**
     * Asks the sales flow manager to refresh the user. A success action and a failure action are
     * attached, each built with this activity, the joined student and the onboarding flag.
     */
    final void refreshLocalUser(Student student, boolean startOnboarding) {
        DeferredManager deferredManager = new DefaultDeferredManager();
        Promise promise = salesFlowManager.refreshUser();

        deferredManager.when(promise);

        promise.done(new RefreshSuccessAction(this, student, startOnboarding));
        promise.fail(new RefreshErrorAction(this, student, startOnboarding));
    }

    /**
     * Publishes the classroom through ClassRoomDataHolder before finishing, so it is already set
     * when the caller receives the result.
     */
    private void startClassroomOnboarding() {
        ClassRoomDataHolder.setClassroomToJoin(classRoom);
        // RESULT_FIRST_USER tells the caller to continue with the classroom onboarding
        setResult(RESULT_FIRST_USER, new Intent());
        finish();
    }

    public void openTermsAndConditions() {
        SimpleWebViewActivity_.intent(this)
                .title(getResources().getString(R.string.classroom_terms_and_conditions_redirect_url))
                .url(I18nHelper_.getInstance_(this).getClassroomTocLink())
                .hideCoin(true)
                .start();
    }

    /**
     * Both close handlers go through the overridden finish, so they also play the fade transition.
     */
    public void onCloseClicked(View view) {
        finish();
    }

    /**
     * Clears the stored invitation and classroom codes, stores the joined student on the app and
     * publishes the classroom. With startOnboarding false the activity finishes with an OK result;
     * otherwise it hands off through startClassroomOnboarding.
     */
    public void onProfileLoaded(Student student, boolean startOnboarding, ProfileDTO profileDTO) {

        app.getSettings().setInvitationCode(null);
        app.getSettings().setClassRoomCode(null);
        app.setStudent(student);
        ClassRoomDataHolder.setClassroomToJoin(classRoom);

        if (!startOnboarding) {
            finishWithOk();
        } else {
            startClassroomOnboarding();
        }
    }

    public void onJoinFailed(Student student, boolean startOnboarding, RetrofitError error) {

        // Uses the text of the error's underlying cause, or an empty string when the error or its
        // cause is null. Retry repeats only the profile fetch, not the join.
        String cause = error != null && error.getCause() != null ? error.getCause().toString() : "";
        handleError(new DialogMessage(cause, DialogMessage.DialogType.ERROR, new DialogErrorMessageAdapter() {
            @Override
            public void onRetry() {
                getProfile(student, startOnboarding);
            }
        }));
    }

    /**
     * optInSystems is not read here. The required boxes gate the button instead, through the
     * disabled state set in bind and in the code lookup callback.
     */
    public void onNextButtonClicked(List optInSystems) {

        if (classRoom != null) {

            // Analytics exceptions are caught and printed, so a tracking failure cannot stop the
            // join.
            try {
                AnalyticsManager_.getInstance_(this).trackEvent(AnalyticsManager.CTAEvent.CLASSROOM_JOIN);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A user registered with a provider joins without onboarding. Another user who needs
            // no name-change screen also joins. Everyone else, including a null user, goes to
            // onboarding without a join request from here.
            if (app.getUser() != null && app.getUser().isRegisteredWithProvider()) {
                startJoinRequest(classRoom, false);
            } else if(app.getUser() != null && !app.getUser().getClassroomInfo().isNeedToShowChangeNameScreen()) {

                // True only while the interest chooser has not been shown. For example, once it
                // has been shown this is false, and startJoinRequest passes false on, so no
                // onboarding is requested.
                boolean showClassPopup =  !app.getSettings().isClassroomInterestChooserShown();

                startJoinRequest(classRoom, showClassPopup);
            } else {
                startClassroomOnboarding();
            }
        }
    }

    /**
     * Works like openTermsAndConditions but uses the privacy policy title and link.
     */
    public void openPrivacyPolicy() {
        SimpleWebViewActivity_.intent(this)
                .title(getResources().getString(R.string.classroom_privacy_policy_redirect_url))
                .url(I18nHelper_.getInstance_(this).getClassroomPPLink())
                .hideCoin(true)
                .start();
    }

    public void onCancelClicked(View view) {
        finish();
    }

    /**
     * init calls this with initialized already true, so the else branch draws the views. A call
     * while initialized is false only replaces the stored manager.
     */
    public void bind(UXDialogManager uxDialogManager) {

        if (!initialized) {
            this.uxDialogManager = uxDialogManager;
        } else {

            // Each required checkbox item disables the next button before its view is added. Items
            // that are not checkbox items are skipped and not drawn.
            for (DialogItemVM vm : uxDialogManager.getItems()) {
                if (vm instanceof DialogItemWithCheckBoxVM) {
                    DialogItemWithCheckBoxVM itemWithCheckBoxVM = (DialogItemWithCheckBoxVM) vm;
                    if (itemWithCheckBoxVM.isRequired()) {
                        nextButton.disableButton(true);
                    }
                    DialogItemWithCheckBoxView dialogItemWithCheckBoxView = uxDialogManager.getDialogWithCheckBoxItemView(this, itemWithCheckBoxVM, nextButton);
                    checkBoxContainer.addView(dialogItemWithCheckBoxView);
                }
            }

            if (uxDialogManager.getUpperCustomView() != null) {
                upperCustomViewContainer.addView(uxDialogManager.getUpperCustomView());
                // The custom view's root is stretched to fill its container before the container
                // lays out again.
                uxDialogManager.getUpperCustomView().getRootView().setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                upperCustomViewContainer.requestLayout();
            }

            title.setText(uxDialogManager.getTitle());
            dialogCloseButton.setOnClickListener(new CloseButtonListener(this));

            // Falls back to the generic next label when the manager has no button text.
            String buttonText = (uxDialogManager.getNextButtonText() != null) ? uxDialogManager.getNextButtonText() : getResources().getString(R.string.GDPR_Dialog_Next_Button);
            // A click passes every dialog item to the manager's next callback. If no callback is
            // set, the click does nothing.
            nextButton.bind(buttonText, view -> {
                if (uxDialogManager.getNextButtonCallback() != null) {
                    uxDialogManager.getNextButtonCallback().onNext(uxDialogManager.getItems());
                }
            });
            message.setText(uxDialogManager.getMessage());
            uxDialogRoot.setOnClickListener(new RootClickListener(this));
        }
    }

    /**
     * Every finish plays the fade-in and fade-out transition, including the paths that set a
     * result first.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.skills_fade_in, R.anim.skills_fade_out);
    }

    /**
     * Runs on a background thread. Only a non-null profile that reports valid goes on to
     * refreshLocalUser; a null or invalid profile ends the chain without a dialog.
     */
    @Background
    public void getProfile(Student student, boolean startOnboarding) {

        webServerService.getProfileWithScopes(ProfileScopes.getForSimpleUser(), new Callback<ProfileDTO>() {

            @Override
            public void failure(RetrofitError error) {
                String cause = error != null && error.getCause() != null ? error.getCause().toString() : "";
                handleError(new DialogMessage(cause, DialogMessage.DialogType.ERROR, new DialogErrorMessageAdapter() {
                    @Override
                    public void onRetry() {
                        // Retry is skipped once the activity is finishing, so no request starts
                        // for a screen that is closing.
                        if (!isFinishing()) {
                            getProfile(student, startOnboarding);
                        }
                    }
                }));
            }

            @Override
            public void success(ProfileDTO profileDTO, Response response) {

                if (profileDTO != null && profileDTO.isValid()) {
                    refreshLocalUser(student, startOnboarding);
                }
            }
        });
    }

    /**
     * Does nothing if uxDialogManager is still null. The flag keeps a second call from adding the
     * checkbox and custom views twice.
     */
    @AfterViews
    protected void init() {
        if (uxDialogManager != null && !initialized) {
            initialized = true;
            bind(uxDialogManager);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assigned to the popup helper field inherited from XActivity.
        simplePopupHelper = new SimplePopupHelper();

        Window window = getWindow();
        // The status bar color can only be set from Lollipop on, so older versions keep the
        // default color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.transparent));
        }

        initUxDialogManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs on a background thread and reads app.getUser() without a null check.
     * onNextButtonClicked only calls it after the user has been checked for null.
     */
    @Background
    void startJoinRequest(ClassRoom classRoom, final boolean startOnboarding) {

        Student student = new Student(app.getUser().getName(), app.getAccessToken(), app.getUser().getProfileImageUrl(), app.getUser().getEmail(),
                (app.getUser().getState().getPayment().isProStatus() ? 1 : 0),
                app.getUser().getId(),
                app.getUser().getLevel().getPoints(),
                Calendar.getInstance().getTime().toString(),
                new ArrayList<>());

        classRoomWebServerService.joinToClassWithoutInvitationToken(classRoom.getCode(), student, new Callback<Student>() {
            @Override
            public void success(Student student, Response response) {
                // The student returned by the server, not the one sent, is passed on to
                // getProfile.
                getProfile(student, startOnboarding);
            }

            @Override
            public void failure(RetrofitError error) {
                // The button is reset before the error is handled. The teacher name goes to the
                // error handler, and retry resends the same classroom and flag.
                nextButton.resetButton();
                String teacherName = classRoom.getTeacher().getFullName();
                ClassRoomErrorHandler.handleError(error, teacherName, ClassroomJoinDialogActivity.this, new DialogErrorMessageAdapter() {
                    @Override
                    public void onRetry() {
                        startJoinRequest(classRoom, startOnboarding);
                    }
                });
            }
        });
    }
}
