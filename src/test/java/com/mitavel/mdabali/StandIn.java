package com.mitavel.mdabali;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.content.SharedPreferences;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.google.gson.Gson;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.security.Security;
import java.util.function.BooleanSupplier;

import standin.StandInData;
import standin.StandInServer;
import standin.device.AndroidKeyStoreProvider;
import standin.device.PlayServices;

/** Starts the stand-in server once per JVM and waits for the app's network callbacks. */
public final class StandIn {

    private static StandInServer shared;

    private StandIn() {
    }

    /**
     * The shared stand-in server with its data set put back to the start. The device's parts that
     * Robolectric lacks (key store, Play services) are installed with it, and Firebase is started
     * as the device starts it with the app's process.
     */
    public static StandInServer server() {
        // The key store and Play services are put in before Firebase starts. The old Firebase
        // instances are cleared first, so the init provider starts the default app afresh in this
        // test's application.
        AndroidKeyStoreProvider.install();
        PlayServices.install(RuntimeEnvironment.getApplication());
        FirebaseApp.clearInstancesForTest();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, BuildConfig.APPLICATION_ID + ".firebaseinitprovider");
        try {
            StandInServer server = StandInServer.shared(BuildConfig.myToken);
            shared = server;
            // The wait comes before the reset, so calls left over from an earlier test cannot
            // change the data after it is put back.
            runOffEarlierCalls(server);
            server.data().reset();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Lets the calls that an earlier test's screens left running end, and runs their callbacks
     * here, before this test starts screens of its own: they would otherwise reach this test's
     * main looper. What they throw belongs to the earlier test's screens and is passed over.
     */
    private static void runOffEarlierCalls(StandInServer server) {
        // Waits at most 10 s (10_000_000_000 ns) for quietFor(200) to hold. Past the deadline it
        // goes on regardless.
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!server.quietFor(200) && System.nanoTime() < deadline) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Each throwing callback ends one idle. After 100 tries the test starts anyway.
        for (int i = 0; i < 100; i++) {
            try {
                ShadowLooper.idleMainLooper();
                return;
            } catch (RuntimeException e) {
                // a callback of an earlier test's screen
            }
        }
    }

    /** Saves the user as the sign-in screens do, so the app starts signed in. */
    public static void signIn(String mobile) {
        StandInData.User user = server().data().user(mobile);
        GlobalState.singleton.setPrefsValidUserInfo(new Gson().toJson(new RegisterReturn(user.username, user.mobile, user.customercode)), 1);
        GlobalState.singleton.setPrefsIsLoggedIn("true", 1);
    }

    /**
     * Signs the member in, opens the dashboard and taps the grid's tile at the position; with
     * viewMore, after "view more" has shown the whole grid.
     */
    public static Dashboard_V2_Activity tapDashboardTile(String mobile, boolean viewMore, int position) {
        signIn(mobile);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().get();
        RecyclerView grid = dashboard.findViewById(R.id.dashboard_rv);
        idleUntil(() -> grid.getAdapter() != null);
        if (viewMore) {
            dashboard.findViewById(R.id.view_more_tv).performClick();
        }
        // A RecyclerView has no children before it is laid out. getChildAt only sees laid-out
        // tiles, so the 1000 by 3000 px area must reach the tile at the position.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 3000);
        grid.getChildAt(position).findViewById(R.id.button).performClick();
        return dashboard;
    }

    /**
     * Waits until the dashboard's home tab shows the balance and the stand-in server has had no call for a moment: an
     * answer that came after the user left the tab would reach a fragment that is gone.
     */
    public static void homeAnswered(Activity dashboard) {
        TextView balance = dashboard.findViewById(R.id.user_balance_tv);
        idleUntil(() -> balance.getText().toString().contains("X"));
        settle();
    }

    /**
     * Lets the calls in flight come back: the stand-in server has had none for a moment, counted from now so that a call
     * just made has reached it, and their callbacks have run.
     */
    public static void settle() {
        long since = System.nanoTime();
        // Both must hold: quietFor(300) on the server and 300 ms (300_000_000 ns) since this call.
        // This way a request still on its way does not count as quiet.
        idleUntil(() -> shared.quietFor(300) && System.nanoTime() - since > 300_000_000L);
        // Runs the callbacks that arrived after the last check.
        ShadowLooper.idleMainLooper();
    }

    /** The encrypted preferences in which the sign-in screens keep the fingerprint login. */
    public static SharedPreferences fingerprintPreferences() throws Exception {
        AndroidKeyStoreProvider.install();
        return EncryptedSharedPreferences.create("secret_shared_prefs", MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                RuntimeEnvironment.getApplication(), EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
    }

    /** Whether the encrypted fingerprint preferences hold the key. */
    public static boolean fingerprintPreferencesHave(String key) {
        try {
            return fingerprintPreferences().contains(key);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A device with a fingerprint enrolled, and the app's fingerprint login stored for the user. */
    public static void enableFingerprint(String mobile, String pin) throws Exception {
        fingerprintPreferences().edit().putString("fingerprint", pin).putString("mobileNumber", mobile).apply();
        BiometricManager biometricManager = RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class);
        ((ShadowBiometricManager) Shadow.extract(biometricManager)).setCanAuthenticate(true);
    }

    /** Runs the steps on a device whose key store fails (no AndroidKeyStore), then puts the key store back. */
    public static void withoutKeyStore(Runnable steps) {
        // Removing the provider makes every key store lookup inside the steps fail.
        Security.removeProvider("AndroidKeyStore");
        try {
            steps.run();
        } finally {
            // Put back in finally, so a failing step does not leave later tests without a key
            // store.
            AndroidKeyStoreProvider.install();
        }
    }

    /** The user touches the sensor while the app's fingerprint prompt shows. */
    public static void approveFingerprint() {
        idleUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
    }

    /**
     * Waits for the screen the activity starts or the toast it shows, and returns its name or
     * text; permission requests on the way are passed over.
     */
    public static String nextScreenOrToast(Activity activity) {
        // A one-element array, because the lambda cannot assign a local.
        Intent[] next = new Intent[1];
        idleUntil(() -> {
            Intent started = shadowOf(activity).getNextStartedActivity();
            // Permission requests start intents with no component. They are taken off the queue
            // and the wait goes on.
            if (started != null && started.getComponent() != null) {
                next[0] = started;
            }
            return next[0] != null || latestToast() != null;
        });
        if (next[0] != null) {
            return next[0].getComponent().getClassName();
        }
        String toast = latestToast();
        // read once, so that the next wait sees only a toast shown after it
        ShadowToast.reset();
        return toast;
    }

    /** The message of the last toast the app showed, or null when it showed none. */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // The text is read from the message view of the custom toast layout, not from the toast's
        // own text.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.custom_toast_message)).getText().toString();
    }

    /** The showing dialog that holds the view, once there is one. */
    public static Dialog dialogWith(int id) {
        Dialog[] found = new Dialog[1];
        idleUntil(() -> {
            // When more than one dialog holds the view, the last one in shown order is kept.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(id) != null) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Runs the main looper until the condition holds; callbacks of Retrofit beta1 arrive there. */
    public static void idleUntil(BooleanSupplier done) {
        // 20 s (20_000_000_000 ns) in all. The looper is idled before each check, so it runs at
        // least once even when the condition already holds.
        long deadline = System.nanoTime() + 20_000_000_000L;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > deadline) {
                throw new AssertionError("the app did not get its answer in 20 s");
            }
            try {
                // The 5 ms pause gives the network threads time to post their callbacks.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the activity to show a fragment of the type (a dialog or sheet) and returns it. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        // With several fragments of the type, this returns the first in the manager's list.
        return type.cast(activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }
}
