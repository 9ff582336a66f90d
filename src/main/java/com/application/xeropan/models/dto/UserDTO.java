/*
 * Read-only user record with small nested holder classes for payment, level, classroom and test
 * flags. Besides plain getters it derives four things: validity from the token and the error
 * message, whether to ask for provider sign-in, a ProfileFragmentVM built from the name and
 * current island, and an ordered map from skill names to levels. None of the derived methods
 * changes any field, so each can be called any number of times in any order.
 */
package com.application.xeropan.models.dto;

import android.content.res.Resources;

import com.application.xeropan.R;
import com.application.xeropan.models.viewmodel.ProfileFragmentVM;

import java.util.LinkedHashMap;
import java.util.Map;

public class UserDTO {

    public static class TutorialAbInfo {
        private boolean testUser;

        public boolean isTestUser() {
            return testUser;
        }
    }

    /**
     * Each nested holder carries a single value with a getter, and every object reference to one
     * can be null. A chain such as getState().getPayment().isProStatus() therefore needs a null
     * check at each step.
     */
    public static class State {
        private Payment payment;

        public Payment getPayment() {
            return payment;
        }
    }

    public static class Payment {
        private boolean proStatus;

        public boolean isProStatus() {
            return proStatus;
        }
    }

    public static class Level {
        private int points;

        public int getPoints() {
            return points;
        }
    }

    public static class ClassroomInfo {
        private boolean needToShowChangeNameScreen;

        public boolean isNeedToShowChangeNameScreen() {
            return needToShowChangeNameScreen;
        }
    }

    public static class AbInfo {
        private boolean proLabelVisibleToEveryone;

        public boolean isProLabelVisibleToEveryone() {
            return proLabelVisibleToEveryone;
        }
    }

    private int id;
    private String name;
    private String email;
    private String profileImageUrl;
    private State state;
    private Level level;
    private ClassroomInfo classroomInfo;
    private int[] skillLevels;
    private String accessToken;
    private String errorMessage;
    private int currentIsland;
    private boolean registeredWithProvider;
    private boolean classroomOrNexusMember;
    private boolean nexusMember;
    private TutorialAbInfo tutorialAbInfo;
    private AbInfo abInfo;

    /**
     * Needs both conditions at once: a token with no error gives true, a token together with any
     * error message gives false, and a null token gives false whatever the error.
     */
    public boolean isValid() {
        return accessToken != null && errorMessage == null;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public State getState() {
        return state;
    }

    public Level getLevel() {
        return level;
    }

    public ClassroomInfo getClassroomInfo() {
        return classroomInfo;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getCurrentIsland() {
        return currentIsland;
    }

    public boolean isRegisteredWithProvider() {
        return registeredWithProvider;
    }

    public boolean isClassroomOrNexusMember() {
        return classroomOrNexusMember;
    }

    public boolean isNexusMember() {
        return nexusMember;
    }

    public TutorialAbInfo getTutorialAbInfo() {
        return tutorialAbInfo;
    }

    public AbInfo getAbInfo() {
        return abInfo;
    }

    /**
     * A user who has not signed in with a provider is asked to, to keep the progress.
     */
    public boolean shouldDisplayAuth() {
        // Exactly the inverse of isRegisteredWithProvider; GameActivity applies that same test
        // directly when deciding whether to add the login recommendation.
        return !registeredWithProvider;
    }

    public ProfileFragmentVM buildProfileFragmentVM() {
        // Only the name and currentIsland are passed on; no other field reaches the view model.
        return new ProfileFragmentVM(name, currentIsland);
    }

    /**
     * The level of each skill under its name.
     */
    public Map<String, Integer> getSkillProgress(Resources resources) {
        // LinkedHashMap keeps the order of the skill_names resource, so entries come out in
        // resource order.
        Map<String, Integer> progress = new LinkedHashMap<>();
        String[] names = resources.getStringArray(R.array.skill_names);
        // Stops at the shorter of the two arrays. With 3 names and levels {2, 5}, the map holds
        // only the first two names, mapped to 2 and 5. A null skillLevels gives an empty map. If a
        // name repeats, the later level overwrites the earlier one, and the entry keeps its first
        // position.
        for (int i = 0; skillLevels != null && i < skillLevels.length && i < names.length; i++) {
            progress.put(names[i], skillLevels[i]);
        }
        return progress;
    }
}
