/*
 * Subclass that wires up SocialLoginFragment. onCreate sets app and webServerService and registers
 * the fragment for view-change events. onViewCreated fires those events, which look up both
 * buttons and then run initBase and init. The two sign-in starters, logInWithFacebook and
 * startConnect, run on BackgroundExecutor. notifyLoggedIn, setLoginSettings and
 * handleLinkCredentialError are posted to the UI thread. FragmentBuilder_ creates instances of
 * this subclass with the builder's arguments.
 */
package com.application.xeropan.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.xeropan.R;
import com.application.xeropan.android.XeropanApplication_;
import com.application.xeropan.models.dto.UserDTO;
import com.application.xeropan.net.WebServerService_;
import com.application.xeropan.views.BaseLoginButtonView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SocialLoginFragment_
  extends SocialLoginFragment
  implements HasViews, OnViewChangedListener
{

    /**
     * Root view from onCreateView. It is null before creation and after onDestroyView, and
     * internalFindViewById returns null whenever it is null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        // This runs while onCreate has swapped in this fragment's own notifier, so the
        // registration lands on onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = XeropanApplication_.getInstance();
        webServerService = WebServerService_.getInstance_(getActivity());
    }

    @Override
    public void handleLinkCredentialError(final String error) {
        // Hands the base handling to the UI thread with a delay of 0.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                SocialLoginFragment_.super.handleLinkCredentialError(error);
            }

        }
        , 0);

    }

    @SuppressWarnings({
        "unchecked"
    })
    public<T extends View> T internalFindViewById(int id) {
        View view = this.contentView_;
        if (view == null) {
            return null;
        }
        return ((T)(view.findViewById(id)));
    }

    @Override
    void logInWithFacebook() {
        // The base Facebook sign-in runs as a background task. Any Throwable is passed to the
        // default uncaught-exception handler rather than being dropped inside the executor.
        BackgroundExecutor.Task task = new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    SocialLoginFragment_.super.logInWithFacebook();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        ;
        BackgroundExecutor.execute(task);
    }

    @Override
    public void notifyLoggedIn(final UserDTO user) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                SocialLoginFragment_.super.notifyLoggedIn(user);
            }

        }
        , 0);

    }

    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier installs this fragment's notifier only for init_ and super.onCreate,
        // then puts the previous notifier back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the superclass's view if it returns one, and otherwise inflates
        // fragment_social_login.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_social_login, container, false);
        }
        return contentView_;
    }

    /**
     * Clears the root view and both button fields, so that the destroyed views are not held by the
     * fragment.
     */
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        facebookLogin = null;
        googleLogin = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The button fields are filled first, then initBase runs before init. This order matters
        // because init binds facebookLogin and googleLogin.
        facebookLogin = ((BaseLoginButtonView) hasViews.internalFindViewById(R.id.facebookLogin));
        googleLogin = ((BaseLoginButtonView) hasViews.internalFindViewById(R.id.googleLogin));
        initBase();
        init();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, and it triggers onViewChanged on this fragment.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setLoginSettings(final UserDTO user) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                // setLoginSettings is posted to the UI thread in the same way as notifyLoggedIn.
                SocialLoginFragment_.super.setLoginSettings(user);
            }

        }
        , 0);

    }

    @Override
    public void startConnect() {
        // The Google connect runs on a background task, with the same Throwable handling as
        // logInWithFacebook.
        BackgroundExecutor.Task task = new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    SocialLoginFragment_.super.startConnect();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        ;
        BackgroundExecutor.execute(task);
    }

    public static class FragmentBuilder_
      extends FragmentBuilder<FragmentBuilder_, SocialLoginFragment>
    {


        @Override
        public SocialLoginFragment build() {
            // The builder returns this subclass, so the threading overrides above apply, and it
            // passes along the arguments collected by the builder.
            SocialLoginFragment_ fragment_ = new SocialLoginFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
