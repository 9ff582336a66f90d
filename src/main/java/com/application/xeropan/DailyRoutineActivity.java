/*
 * Lets the user choose which push notifications to receive and when daily practice reminders fire.
 * On setup and on each resume it asks the system whether this app may post notifications. If not,
 * it locks and unchecks every switch and shows a container whose button opens the system
 * notification settings. Server settings are fetched in the background and bound to three toggles
 * and a LearningReminderView, which reports back through LearningReminderController. On back, the
 * collected settings are posted, and when the saved practice reminder is on, the Firebase instance
 * token is registered with the server before an info bar is shown.
 */
package com.application.xeropan;

import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.NotificationManagerCompat;

import com.application.xeropan.core.XActivity;
import com.application.xeropan.fragments.TitleBar;
import com.application.xeropan.interfaces.LearningReminderController;
import com.application.xeropan.models.dto.LearningReminderSettings;
import com.application.xeropan.models.dto.NotificationDTO;
import com.application.xeropan.models.dto.OptionsDTO;
import com.application.xeropan.models.dto.PushInfoDTO;
import com.application.xeropan.models.dto.UserDTO;
import com.application.xeropan.presentation.SimpleSuccessCallback;
import com.application.xeropan.utils.AnimationHelper;
import com.application.xeropan.utils.DialogErrorMessageAdapter;
import com.application.xeropan.utils.DialogMessage;
import com.application.xeropan.views.LearningReminderView;
import com.application.xeropan.views.NewSettingToggleView;
import com.application.xeropan.views.UxMainButtonView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.FragmentById;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

@EActivity(R.layout.activity_daily_routine)
public class DailyRoutineActivity extends XActivity implements LearningReminderController {

    @ViewById
    ImageView bellImage;

    @ViewById
    NewSettingToggleView dailyRoutineReminder;

    @ViewById
    NewSettingToggleView otherReminders;

    @ViewById
    LearningReminderView learningReminderView;

    @ViewById
    NewSettingToggleView studyGroupNotification;

    @ViewById
    LinearLayout getUpdatesContainer;

    @ViewById
    UxMainButtonView getRemindersButton;

    @FragmentById
    TitleBar titleBar;

    /**
     * Last result of the system notification check. It is ANDed into every toggle value that is
     * bound or saved, so nothing is stored as on while the system blocks notifications.
     */
    private boolean notificationsEnabled;
    /**
     * Set only by reminderBindFinished. Until then onBackPressed posts nothing, so the reminder
     * view's values are sent only after that callback.
     */
    private boolean bindFinished;
    /**
     * Cached state of the daily reminder switch. reminderEnabled(boolean) compares against it and
     * calls setChecked only when the value really differs.
     */
    private boolean reminderEnabled;

    private void bindBellImage(boolean notificationsEnabled) {
        bellImage.setImageResource(R.drawable.bell_active);
    }

    /**
     * Local setting and server option both get isChecked && notificationsEnabled. For example,
     * checking the switch while system notifications are off still saves false.
     */
    public void toggleFollowNotificationEnabled(boolean isChecked) {
        app.getSettings().setFollowerNotificationEnabled(isChecked && notificationsEnabled);
        setOption("follower_notifications_enabled", isChecked && notificationsEnabled);
    }

    /**
     * Same masking as the follower option: the practice_reminder value saved locally and on the
     * server is false whenever system notifications are off.
     */
    public void setPushEnabled(boolean isChecked) {
        app.getSettings().setPracticeReminderEnabled(isChecked && notificationsEnabled);
        setOption("practice_reminder", isChecked && notificationsEnabled);
    }

    /**
     * Runs from init and onResume, so returning from the system settings screen re-applies the
     * current state. Re-enabling only unlocks the switches and day picker; any that were unchecked
     * while blocked stay unchecked.
     */
    private void bindUiAccordingToNotificationsEnabled(boolean notificationsEnabled) {
        this.notificationsEnabled = notificationsEnabled;
        bindBellImage(notificationsEnabled);
        if (notificationsEnabled) {
            // Notifications allowed: the container with the settings button fades out over 500 ms.
            // Otherwise it fades back in.
            AnimationHelper.alphaFadeOutWithBlowAnimation(getUpdatesContainer, 500);
        } else {
            AnimationHelper.alphaFadeInWithBlowAnimation(getUpdatesContainer, 500);
        }
        learningReminderView.getDayPicker().setTouchEnabled(notificationsEnabled);
        otherReminders.getSwitchButton().setEnabled(notificationsEnabled);
        studyGroupNotification.getSwitchButton().setEnabled(notificationsEnabled);
        dailyRoutineReminder.getSwitchButton().setEnabled(notificationsEnabled);
        // Blocked notifications also reset the cached reminder flag and deactivate the reminder
        // view, matching the unchecked switches.
        if (!notificationsEnabled) {
            learningReminderView.getWeekendTimeToggle().setChecked(false);
            dailyRoutineReminder.getSwitchButton().setChecked(false);
            studyGroupNotification.getSwitchButton().setChecked(false);
            otherReminders.getSwitchButton().setChecked(false);
            reminderEnabled = false;
            learningReminderView.setActive(false);
        }
    }

    @AfterViews
    void init() {
        titleBar.init(this, getString(R.string.settings_daily_routine));
        titleBar.setBackIcon(R.drawable.light_close_icon);

        bindBellImage(true);
        // The flag is set before the background fetch below, so bindUI masks server values with
        // the current system state.
        bindUiAccordingToNotificationsEnabled(NotificationManagerCompat.from(this).areNotificationsEnabled());
        getLearningReminderSettings();
        getRemindersButton.bind(getResources().getString(R.string.daily_routine_get_reminders_button), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNotificationSettingsIntent();
            }
        });

        // Registers this activity to receive the reminder view's bind-finished and
        // reminder-changed callbacks.
        learningReminderView.setLearningReminderController(this);
    }

    /**
     * The package name goes both under the plain "app_package"/"app_uid" keys and under
     * Settings.EXTRA_APP_PACKAGE. That way settings screens reading either form open this app's
     * page.
     */
    public void startNotificationSettingsIntent() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra("app_package", getPackageName());
        intent.putExtra("app_uid", getApplicationInfo().uid);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());

        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Settings are saved only here, and only once notifications are allowed and the reminder
        // view has finished binding. Leaving in any other state discards edits.
        if (notificationsEnabled && bindFinished){
            sendLearningReminderSettings();
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        // The user may have changed the permission in system settings while away, so the UI is
        // re-synced before the activity resumes.
        bindUiAccordingToNotificationsEnabled(NotificationManagerCompat.from(this).areNotificationsEnabled());
        super.onResume();
    }

    @Background
    public void getLearningReminderSettings() {
        webServerService.getPushNotificationSettings(new Callback<LearningReminderSettings>() {
            @Override
            public void success(LearningReminderSettings learningReminderSettings, Response response) {
                bindUI(learningReminderSettings);
            }

            @Override
            public void failure(RetrofitError error) {
                String errorString = error != null && error.getCause() != null ? error.getCause().toString() : "";
                handleError(new DialogMessage(errorString, DialogMessage.DialogType.ERROR, new DialogErrorMessageAdapter() {
                    @Override
                    public void onRetry() {
                        if (!isFinishing()) {
                            getLearningReminderSettings();
                        }
                    }
                }));
            }
        });
    }

    /**
     * Binds each server entry by its type string; types not listed in the switch are skipped. Each
     * toggle starts checked only when the server value and the system permission are both true.
     */
    private void bindUI(LearningReminderSettings learningReminderSettings) {
        for (PushInfoDTO pushInfoDTO : learningReminderSettings.getPushInfo()) {
            switch (pushInfoDTO.getType()){
                case "practice_reminder":
                    if (learningReminderView != null){
                        // Sets the weekend container's initial visibility from the server value,
                        // without animation and without a completion callback.
                        learningReminderView.setWeekendTimeToggleContainerVisibility(pushInfoDTO.getEnabled(), false, null);
                    }
                    dailyRoutineReminder.bindToggle(getResources().getString(R.string.daily_routine_daily_notifications), pushInfoDTO.getEnabled() && notificationsEnabled, new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Blocks further clicks on this switch and on the reminder view until
                            // the animated visibility change reports success. This keeps taps from
                            // stacking while the animation runs.
                            dailyRoutineReminder.getSwitchButton().setClickable(false);
                            learningReminderView.setClickTrap(true);
                            setPushEnabled(isChecked);
                            learningReminderView.setWeekendTimeToggleContainerVisibility(isChecked, true, new SimpleSuccessCallback() {
                                @Override
                                public void success() {
                                    if (dailyRoutineReminder != null && learningReminderView != null){
                                        dailyRoutineReminder.getSwitchButton().setClickable(true);
                                        learningReminderView.setClickTrap(false);
                                    }
                                }
                            });
                            learningReminderView.setActive(isChecked);
                            if (!isChecked){
                                // Turning the daily reminder off also unchecks the weekend toggle.
                                // Turning it on leaves the weekend toggle as it was.
                                learningReminderView.getWeekendTimeToggle().setChecked(isChecked);
                            }
                            reminderEnabled = isChecked;
                        }
                    });
                    // Seeds the cache with the masked value, while setActive below gets the raw
                    // server value.
                    reminderEnabled = pushInfoDTO.getEnabled() && notificationsEnabled;
                    learningReminderView.setActive(pushInfoDTO.getEnabled());
                    break;
                case "other":
                    // This listener does nothing, so the "other" switch is stored only when
                    // sendLearningReminderSettings reads it on back.
                    otherReminders.bindToggle(getResources().getString(R.string.daily_routine_other_notifications), pushInfoDTO.getEnabled() && notificationsEnabled, new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        }
                    });
                    break;
                case "study_group":
                    studyGroupNotification.bindToggle(getResources().getString(R.string.daily_routine_followers), pushInfoDTO.getEnabled() && notificationsEnabled, new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            toggleFollowNotificationEnabled(isChecked);
                        }
                    });
                    break;
                // Weekend entries need no toggle here; the full settings object reaches the
                // reminder view through bind below.
                case "weekend": break;
            }
        }
        learningReminderView.bind(learningReminderSettings, notificationsEnabled);
    }

    @Background
    void registerGCM(final LearningReminderSettings learningReminderSettings) {
        Task<InstanceIdResult> pendingResult = FirebaseInstanceId.getInstance().getInstanceId();
        pendingResult.addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                if (!task.isSuccessful()) {
                    app.getSettings().setNotificationsEnabled(false);
                    Log.w("FCM", "getInstanceId failed", task.getException());
                    return;
                }

                // Get new Instance ID token
                InstanceIdResult id = task.getResult();
                String oldToken = app.getSettings().getGcmToken();
                String newToken = id.getToken();
                updateDeviceToken(learningReminderSettings, oldToken, newToken);
            }
        });
    }

    @Background
    void updateDeviceToken(final LearningReminderSettings learningReminderSettings, final String oldDeviceToken, final String newDeviceToken) {
        webServerService.registerDevice(newDeviceToken, oldDeviceToken, getDeviceName(), new Callback<UserDTO>() {
            @Override
            public void success(UserDTO userDTO, Response response) {
                app.getSettings().setGcmToken(newDeviceToken);
                Log.d("FCM", "device token updated");
                showSettingsModifiedNotification(learningReminderSettings.getNotification());
            }

            @Override
            public void failure(RetrofitError error) {
                String errorString = error != null && error.getCause() != null ? error.getCause().toString() : "";
                handleError(new DialogMessage(errorString, DialogMessage.DialogType.ERROR, new DialogErrorMessageAdapter() {
                    @Override
                    public void onRetry() {
                        if (!isFinishing()) {
                            updateDeviceToken(learningReminderSettings, oldDeviceToken, newDeviceToken);
                        }
                    }
                }));
            }
        });
    }

    @UiThread
    public void showSettingsModifiedNotification(final NotificationDTO notificationDTO) {
        showNotification(notificationDTO);
    }

    @Override
    public void showNotification(final NotificationDTO notificationDTO) {
        // Clears any current info bar first. Any exception thrown while showing the new one is
        // caught and dropped.
        notificationHelper.clear();
        try {
            notificationHelper.showInfoBar(notificationDTO);
        } catch (Exception e) {

        }
    }

    @Override
    public void reminderBindFinished() {
        bindFinished = true;
    }

    @Override
    public void reminderEnabled(boolean enabled) {
        // Called by the reminder view when its own state changes. The check prevents redundant
        // setChecked calls when the switch already matches.
        if (reminderEnabled != enabled){
            dailyRoutineReminder.getSwitchButton().setChecked(enabled);
            reminderEnabled = enabled;
        }
    }

    public void sendLearningReminderSettings(){
        // Starts from the view's settings and appends four entries to the same list, so that list
        // must be mutable. For example, other on, followers off, practice on and weekend off adds
        // ("other",true), ("study_group",false), ("practice_reminder",true), ("weekend",false).
        LearningReminderSettings learningReminderSettings = learningReminderView.getLearningReminderSettings(false);
        List<PushInfoDTO> pushInfoDTOList = learningReminderSettings.getPushInfo();
        pushInfoDTOList.add(new PushInfoDTO("other", otherReminders.getSwitchButton().isChecked()));
        pushInfoDTOList.add(new PushInfoDTO("study_group", studyGroupNotification.getSwitchButton().isChecked()));
        pushInfoDTOList.add(new PushInfoDTO("practice_reminder", dailyRoutineReminder.getSwitchButton().isChecked()));
        pushInfoDTOList.add(new PushInfoDTO("weekend", learningReminderView.getWeekendTimeToggle().isChecked()));
        setLearningReminderSettings(learningReminderSettings);
    }

    @Background
    public void setLearningReminderSettings(final LearningReminderSettings learningReminderSettings){
        webServerService.setPushNotificationSettings(learningReminderSettings, new Callback<LearningReminderSettings>() {
            @Override
            public void success(LearningReminderSettings learningReminderSettings, Response response) {
                Log.d("LearningReminderSET", learningReminderSettings.toString());
                boolean setGCM = false;
                for (PushInfoDTO pushInfoDTO: learningReminderSettings.getPushInfo()){
                    if (pushInfoDTO.getType().equals("practice_reminder")){
                        setGCM = pushInfoDTO.getEnabled();
                    }
                }
                if (setGCM){
                    registerGCM(learningReminderSettings);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                String errorString = error != null && error.getCause() != null ? error.getCause().toString() : "";
                handleError(new DialogMessage(errorString, DialogMessage.DialogType.ERROR, new DialogErrorMessageAdapter() {
                    @Override
                    public void onRetry() {
                        if (!isFinishing()) {
                            setLearningReminderSettings(learningReminderSettings);
                        }
                    }
                }));
            }
        });
    }

    @Background
    public void setOption(final String option, final boolean value){
        final HashMap<String, String> map = new HashMap<>();
        map.put(option, String.valueOf(value));
        HashMap<String, HashMap<String, String>> optionsMap = new HashMap<>();
        optionsMap.put("option", map);
        webServerService.setOption(optionsMap, new Callback<OptionsDTO>() {
            @Override
            public void success(OptionsDTO optionsDTO, Response response) {

            }

            @Override
            public void failure(RetrofitError error) {
                String errorString = error != null && error.getCause() != null ? error.getCause().toString() : "";
                handleError(new DialogMessage(errorString, DialogMessage.DialogType.ERROR, new DialogErrorMessageAdapter() {
                    @Override
                    public void onRetry() {
                        if (!isFinishing()) {
                            setOption(option, value);
                        }
                    }
                }));
            }
        });
    }
}
