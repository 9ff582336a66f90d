package com.application.xeropan.classroom.fragment;

import com.application.xeropan.classroom.utils.ClassRoomErrorHandler;
import com.application.xeropan.core.XActivity;
import com.application.xeropan.models.dto.OptionsDTO;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The interests' save: saved, the onboarding ends; a failed save can be retried.
 */
public final class InterestChooserSaveCallback implements Callback<OptionsDTO> {

    private final InterestChooserFragment fragment;
    private final String interests;

    public InterestChooserSaveCallback(InterestChooserFragment fragment, String interests) {
        this.fragment = fragment;
        this.interests = interests;
    }

    @Override
    public void success(OptionsDTO options, Response response) {
        fragment.onInterestsSaved();
    }

    @Override
    public void failure(RetrofitError error) {
        ClassRoomErrorHandler.handleError(error, (XActivity) fragment.getActivity(), new InterestChooserRetryCallback(this));
    }

    void retryRequest() {
        fragment.saveInterests(interests);
    }
}
