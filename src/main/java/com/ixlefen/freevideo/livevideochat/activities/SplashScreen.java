/*
 * Runs the launch screen. It queues the more-apps list request through a reflective API proxy,
 * applies remote config settings and starts a fetch, records the screen height, and decides
 * whether the consent row is shown. Leaving the screen always goes through navigateToNext, which
 * the start button, a granted permission result and onResume can all reach. The paused and
 * navigationStarted flags decide whether a given call actually starts the next activity: a call
 * while paused does nothing, and after the first successful call every later one is ignored.
 */
package com.ixlefen.freevideo.livevideochat.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import c.c.b.c.a.m;
import c.c.b.c.b.k_2;
import c.c.d.c_2;
import c.c.d.r.d_2;
import c.c.d.r.i_2;
import c.c.d.r.l_2;
import c.c.d.r.n.g_2;

import app.callbacks.MoreAppsCallback;
import app.callbacks.RemoteConfigFetchListener;
import app.callbacks.SocketBaseActivity;
import app.callbacks.SplashTimeoutTask;
import com.videochat.app.core.permissions.PermissionConstants;
import com.videochat.app.core.permissions.PermissionUtils;

import com.ixlefen.freevideo.livevideochat.Constant_kye;
import com.ixlefen.freevideo.livevideochat.moreapp.APIClient;
import com.ixlefen.freevideo.livevideochat.moreapp.APIInterface;
import com.ixlefen.freevideo.livevideochat.moreapp.MoreAppList;
import com.ixlefen.freevideochat.livechat.R;
import com.pixplicity.easyprefs.library.Prefs;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import l.b0;
import l.f0;
import l.g0;

public class SplashScreen extends SocketBaseActivity {
    public static final int REQUEST_CODE_PERMISSIONS = 2;
    /**
     * Only these two permissions decide whether the consent row is shown at startup; the start
     * button checks PermissionConstants.REQUEST_PERMISSIONS instead.
     */
    public static final String[] requiredPermissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
    public TextView startButton;
    public static m interstitialAd;
    public LinearLayout nextButtonLayout;
    public CheckBox permissionCheckBox;
    public APIInterface apiService;
    /**
     * Filled from the default display's metrics in onCreate and kept static, so other classes can
     * read it without a reference to this activity.
     */
    public static int screenHeight;
    /**
     * Replaced with a new empty list in every onCreate before the request is queued, so entries
     * from an earlier launch are dropped.
     */
    public static List<MoreAppList.MoreAppData> moreAppData;
    public d_2 remoteConfig;
    /**
     * True from onPause until the next onResume; navigateToNext will not start an activity while
     * it is set.
     */
    public boolean paused = false;
    /**
     * Read only in onResume, where a true value retries navigation that was skipped while paused.
     */
    public boolean pendingNavigation = false;
    public boolean consentShown = false;
    /**
     * One-way latch set by the first navigateToNext that passes its guards, so later triggers
     * cannot start a second activity or call finish again.
     */
    public boolean navigationStarted = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Logs the elements at indexes 2, 3 and 4 of the current thread's stack trace under a
        // fixed tag.
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        for (int i = 2; i < 5; i++) {
            Log.d(">>>>>>>.",i+" : "+ stackTraceElements[i].toString());
        }

        setContentView(R.layout.activity_splash_screen_);

        // Build the API service proxy after validating the service interface
        g0 retrofit = APIClient.getClient();
        Objects.requireNonNull(retrofit);
        // APIInterface must be an interface because Proxy.newProxyInstance below accepts only
        // interfaces.
        if (!APIInterface.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Breadth-first walk over APIInterface and every interface it extends: the queue starts
        // with one entry, each step appends the candidate's own super-interfaces, and the loop
        // ends when none are left. Any generic interface on that path stops setup with an
        // IllegalArgumentException naming it, plus a note that it is inherited when it is not
        // APIInterface itself.
        ArrayDeque<Class<?>> interfacesToCheck = new ArrayDeque<>(1);
        interfacesToCheck.add(APIInterface.class);
        while (!interfacesToCheck.isEmpty()) {
            Class<?> candidate = interfacesToCheck.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                if (candidate != APIInterface.class) {
                    message.append(" which is an interface of ");
                    message.append(APIInterface.class.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(interfacesToCheck, candidate.getInterfaces());
        }
        // When retrofit.g is true, each declared method that is not static is passed to retrofit.b
        // during setup; default methods are skipped only when platform.a is true.
        if (retrofit.g) {
            b0 platform = b0.b;
            for (Method method : APIInterface.class.getDeclaredMethods()) {
                if (!(platform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        // Every call on apiService is routed to the f0 handler built from retrofit and
        // APIInterface, including the getMoreAppList call below.
        apiService = (APIInterface) Proxy.newProxyInstance(APIInterface.class.getClassLoader(), new Class[]{APIInterface.class},
                new f0(retrofit, APIInterface.class));

        moreAppData = new ArrayList<>();
        Log.d(">>>>..ss...","....AppList.....LoadAppData...................");
        // MoreAppsCallback is handed this activity so it can deliver the list result back to this
        // screen.
        apiService.getMoreAppList("ac").enqueue(new MoreAppsCallback(this));

        // Held true from here until navigateToNext clears it.
        Constant_kye.interstitialLoaded = true;

        // Apply the remote config settings, then fetch the latest values
        c_2 firebaseApp = c_2.b();
        firebaseApp.a();
        d_2 config = firebaseApp.d.a(l_2.class).c();
        // Kept in a field because its f handler is read below to run the fetch.
        remoteConfig = config;
        i_2.b_2 settingsBuilder = new i_2.b_2();
        settingsBuilder.a = 0L;
        i_2 settings = new i_2(settingsBuilder, null);
        k_2.d(config.b, new c.c.d.r.c_2(config, settings));
        c.c.d.r.n.k_2 fetchHandler = remoteConfig.f;
        // Picks the fetch interval. With is_developer_mode_enabled false, it uses the stored
        // minimum_fetch_interval_in_seconds, or c.c.d.r.n.k_2.i when none is stored; with
        // developer mode on, it uses 0. For example, a stored minimum of 3600 gives 3600 with
        // developer mode off and 0 with it on.
        long minimumInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", c.c.d.r.n.k_2.i);
        long fetchInterval = !fetchHandler.g.a.getBoolean("is_developer_mode_enabled", false) ? minimumInterval : 0L;
        // The fetch task runs on fetchHandler.c_4 with that interval, and
        // RemoteConfigFetchListener is registered together with this activity to receive the
        // outcome.
        fetchHandler.e.b().h(fetchHandler.c_4, new g_2(fetchHandler, fetchInterval))
                .o(c.c.d.r.b_2.a)
                .b(this, new RemoteConfigFetchListener(this));

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;

        startButton = findViewById(R.id.start_app);
        nextButtonLayout = findViewById(R.id.linNextButton);
        permissionCheckBox = findViewById(R.id.permission);

        // The checkbox acts as consent. Unchecked, a tap only shows a toast. Checked, a tap
        // navigates at once if the permissions are already held; otherwise it requests them with
        // code 2, and the answer arrives in onRequestPermissionsResult.
        startButton.setOnClickListener(v -> {
            if (permissionCheckBox.isChecked()) {
                if (PermissionUtils.hasPermissions(SplashScreen.this, PermissionConstants.REQUEST_PERMISSIONS)) {
                    navigateToNext();
                } else {
                    ActivityCompat.requestPermissions(SplashScreen.this, PermissionConstants.REQUEST_PERMISSIONS, REQUEST_CODE_PERMISSIONS);
                }
            } else {
                Toast.makeText(SplashScreen.this, "Please Allow Storage Permission", Toast.LENGTH_SHORT).show();
            }
        });

        // The consent row is hidden when both audio and camera permissions are held, and shown
        // otherwise.
        if (PermissionUtils.hasPermissions(SplashScreen.this, requiredPermissions)) {
            nextButtonLayout.setVisibility(View.GONE);
        } else {
            nextButtonLayout.setVisibility(View.VISIBLE);
        }

        // new Handler() binds to this thread's looper, so SplashTimeoutTask runs on the main
        // thread 7000 ms after onCreate.
        new Handler().postDelayed(new SplashTimeoutTask(this), 7000);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // Retries navigation that was skipped while paused; navigationStarted still prevents a
        // repeat.
        if (pendingNavigation) {
            navigateToNext();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code gets only the super handling.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // Granted only when there are results and every one of them is granted
            boolean allGranted = false;
            if (grantResults.length != 0) {
                allGranted = true;
                for (int result : grantResults) {
                    // A single denial blocks navigation, and the user can tap start again.
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                        break;
                    }
                }
            }
            if (allGranted) {
                navigateToNext();
            }
        }
    }

    public void navigateToNext() {
        // While paused, the call does nothing and leaves navigationStarted false, so a later call
        // can still go through.
        if (!navigationStarted && !paused) {
            navigationStarted = true;
            Constant_kye.interstitialLoaded = false;

            // With no saved gender the user goes to GenderActivity; any stored value sends them to
            // MainActivity.
            if (Prefs.getString("gender", null) == null) {
                startActivity(new Intent(this, GenderActivity.class));
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
            // Finishing removes the splash from the back stack, so pressing back on the next
            // screen does not return here.
            finish();
        }
    }
}
