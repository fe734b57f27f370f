// Stand-in for the device's Google Play services, which Robolectric lacks: it answers Firebase's instance-ID token requests.
package standin.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.UUID;

/**
 * Installs a "com.google.android.gms" package whose receiver answers each token request on the
 * messenger the request carries, the way Play services does on a device.
 */
public final class PlayServices {

    private static final String PACKAGE = "com.google.android.gms";
    private static final String TOKEN_REQUEST = "com.google.iid.TOKEN_REQUEST";

    private PlayServices() {
    }

    public static void install(Application application) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = PACKAGE;
        packageInfo.versionCode = 11_000_000;
        packageInfo.requestedPermissions = new String[]{"com.google.android.c2dm.permission.SEND"};
        packageInfo.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(application.getPackageManager()).installPackage(packageInfo);
        ComponentName receiver = new ComponentName(PACKAGE, PACKAGE + ".iid.InstanceIdReceiver");
        shadowOf(application.getPackageManager()).addReceiverIfNotPresent(receiver);
        shadowOf(application.getPackageManager()).addIntentFilterForReceiver(receiver, new IntentFilter(TOKEN_REQUEST));
        application.registerReceiver(new TokenService(), new IntentFilter(TOKEN_REQUEST));
    }

    /** Answers with a new token for the requesting app. */
    private static final class TokenService extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent request) {
            Messenger replyTo = request.getParcelableExtra("google.messenger");
            Intent registration = new Intent("com.google.android.c2dm.intent.REGISTRATION")
                    .putExtra("registration_id", request.getStringExtra("kid") + UUID.randomUUID());
            Message message = Message.obtain();
            message.obj = registration;
            try {
                replyTo.send(message);
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
