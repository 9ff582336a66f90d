package com.application.xeropan.models.dto;

public class UserDTO {

    public static class TutorialAbInfo {
        private boolean testUser;

        public boolean isTestUser() {
            return testUser;
        }
    }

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
    private String accessToken;
    private String errorMessage;
    private int currentIsland;
    private boolean registeredWithProvider;
    private boolean classroomOrNexusMember;
    private boolean nexusMember;
    private TutorialAbInfo tutorialAbInfo;
    private AbInfo abInfo;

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
}
