/*
 * Subclass of LoginRecommendationFragment that fills the injected services, binds the views and
 * routes overridden calls to the right thread. Login steps such as logInWithFacebook, startConnect
 * and getStudent run on the background executor. Result handlers such as notifyLoggedIn,
 * setLoginSettings, doAfterSuccessFulLogin and handleLinkCredentialError are posted to the main
 * thread. Views are bound from onViewCreated and cleared in onDestroyView, so view fields are
 * non-null only between those two calls.
 */
package com.application.xeropan.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.application.xeropan.R;
import com.application.xeropan.android.XeropanApplication_;
import com.application.xeropan.models.dto.UserDTO;
import com.application.xeropan.net.AnalyticsManager_;
import com.application.xeropan.net.WebServerService_;
import com.application.xeropan.views.BaseLoginButtonView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginRecommendationFragment_
  extends LoginRecommendationFragment
  implements HasViews, OnViewChangedListener
{

    /**
     * The root view from onCreateView. It is null before that call and after onDestroyView, and
     * lookups then return null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = XeropanApplication_.getInstance();
        // The services are fetched with getActivity() as their context, and this runs from
        // onCreate.
        webServerService = WebServerService_.getInstance_(getActivity());
        analyticsManager = AnalyticsManager_.getInstance_(getActivity());
    }

    @Override
    void doAfterSuccessFulLogin(final boolean islandChanged) {
        // Posts the base doAfterSuccessFulLogin to the main thread, so a caller on a background
        // thread returns before it runs.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                LoginRecommendationFragment_.super.doAfterSuccessFulLogin(islandChanged);
            }

        }
        , 0);

    }

    @Override
    void getStudent(final UserDTO user, final boolean islandChanged) {
        // Runs the base getStudent on the background executor. A Throwable is forwarded to the
        // default uncaught exception handler.
        BackgroundExecutor.Task task = new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    LoginRecommendationFragment_.super.getStudent(user, islandChanged);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        ;
        BackgroundExecutor.execute(task);
    }

    @Override
    public void handleLinkCredentialError(final String error) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                LoginRecommendationFragment_.super.handleLinkCredentialError(error);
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
        BackgroundExecutor.Task task = new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    LoginRecommendationFragment_.super.logInWithFacebook();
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
                LoginRecommendationFragment_.super.notifyLoggedIn(user);
            }

        }
        , 0);

    }

    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // If the base class supplies no view, fragment_login_recommendation is inflated without
        // being attached to the container, as fragments require.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_login_recommendation, container, false);
        }
        return contentView_;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Every bound view is dropped, so code that runs after the view is gone, such as a late
        // background result, sees null fields.
        contentView_ = null;
        facebookLogin = null;
        googleLogin = null;
        close = null;
        notchContainer = null;
        loginHeaderText = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        facebookLogin = ((BaseLoginButtonView) hasViews.internalFindViewById(R.id.facebookLogin));
        googleLogin = ((BaseLoginButtonView) hasViews.internalFindViewById(R.id.googleLogin));
        close = ((LinearLayout) hasViews.internalFindViewById(R.id.close));
        notchContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.notchContainer));
        loginHeaderText = ((AppCompatTextView) hasViews.internalFindViewById(R.id.loginHeaderText));
        // The click listener is attached only if the layout contains a close view.
        if (close!= null) {
            close.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginRecommendationFragment_.this.closeLoginRecommendation();
                }

            }
            );
        }
        // The views are bound before initBase, and initBase runs before init, so both see every
        // view field and the base setup comes first.
        initBase();
        init();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding starts here, after the view exists, so internalFindViewById can search
        // contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setLoginSettings(final UserDTO user) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                LoginRecommendationFragment_.super.setLoginSettings(user);
            }

        }
        , 0);

    }

    @Override
    public void startConnect() {
        BackgroundExecutor.Task task = new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    LoginRecommendationFragment_.super.startConnect();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        ;
        BackgroundExecutor.execute(task);
    }

    public static class FragmentBuilder_
      extends FragmentBuilder<FragmentBuilder_, LoginRecommendationFragment>
    {


        @Override
        public LoginRecommendationFragment build() {
            // The builder creates this subclass, not the base class, so the injection and view
            // binding above take effect. It also applies the builder's arguments.
            LoginRecommendationFragment_ fragment_ = new LoginRecommendationFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
