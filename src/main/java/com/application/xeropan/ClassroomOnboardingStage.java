/*
 * The three onboarding stages, in declared order: name chooser, login and interest chooser.
 */
package com.application.xeropan;

public enum ClassroomOnboardingStage {
    NAME_CHOOSER, LOGIN, INTEREST_CHOOSER
}
