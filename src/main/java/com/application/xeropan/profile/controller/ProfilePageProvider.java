package com.application.xeropan.profile.controller;

/**
 * The parent of the profile's pages, told when the page at a position has bound its data.
 */
public interface ProfilePageProvider {
    void viewBindingFinished(int position);
}
