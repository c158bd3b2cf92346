/*
 * Checks the Android parts around the bridge. These are the permission path from YJFBSDK through
 * MainActivity.onRequestPermissionsResult back to the "SDK" object, KillSelfService's delayed
 * relaunch of the game, the wake receiver and fixed channel info. setUp wakes the bridge and keeps
 * the application's shadow, which records the activities the restart checks look for.
 */
package com.eltelio.yjfb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.eltelio.yjfb.SDK.LTWakedResultReceiver;
import com.eltelio.yjfb.SDK.YJFBSDK;
import com.zenmelin.android.channels.Info.LTBase_Channels_Info;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

/** Permission result, restart service, wake receiver and channel info. */
public class ComponentsTest extends UnityCase {
    private static final String CAMERA = Manifest.permission.CAMERA;
    private ShadowApplication application;

    @Before
    public void setUp() {
        YJFBSDK.OnGameAwake("SDK");
        application = shadowOf(activity.getApplication());
    }

    @Test
    public void grantedPermissionAsksNothing() {
        application.grantPermissions(CAMERA);
        // A permission already granted returns true at once, with no request and no message.
        assertTrue(new YJFBSDK().RequestMultiplePermissionResult(CAMERA));
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertNull(last("SDK.OnMultiplePermissionsResultFinish"));
    }

    @Test
    public void permissionRefusedBeforeAnswersTwoAndAsksAgain() {
        // When a rationale is due, the call reports Result 2 at once and still requests the
        // permission. The later grant then reports Result 1.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        assertFalse(new YJFBSDK().RequestMultiplePermissionResult(CAMERA));
        assertEquals("{\"Result\":2}", last("SDK.OnMultiplePermissionsResultFinish"));
        assertArrayEquals(new String[]{CAMERA}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        activity.onRequestPermissionsResult(1, new String[]{CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("{\"Result\":1}", last("SDK.OnMultiplePermissionsResultFinish"));
    }

    @Test
    public void permissionAnswerComesBackThroughTheActivity() {
        assertFalse(new YJFBSDK().RequestMultiplePermissionResult(CAMERA));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Requests use code 1, the code the tests hand back to onRequestPermissionsResult.
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{CAMERA}, request.requestedPermissions);
        activity.onRequestPermissionsResult(1, new String[]{CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("{\"Result\":1}", last("SDK.OnMultiplePermissionsResultFinish"));
    }

    @Test
    public void deniedOrEmptyPermissionAnswerIsZero() {
        // A denial reports Result 0, and so does an answer with no permissions at all; each sends
        // its own message.
        activity.onRequestPermissionsResult(1, new String[]{CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("{\"Result\":0}", last("SDK.OnMultiplePermissionsResultFinish"));
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertEquals(2, sent("SDK.OnMultiplePermissionsResultFinish").size());
        assertEquals("{\"Result\":0}", last("SDK.OnMultiplePermissionsResultFinish"));
    }

    /**
     * Idles the main looper one millisecond short of the delay and expects no launch and a running
     * service. After one more millisecond, the launcher intent for MainActivity appears and the
     * service has stopped itself. For a 500 ms delay that is 499 ms, then 1 ms.
     */
    private void assertRestartAfter(Intent command, long delayMillis) {
        KillSelfService service = Robolectric.buildService(KillSelfService.class, command).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(delayMillis - 1));
        assertNull(application.getNextStartedActivity());
        assertFalse(shadowOf(service).isStoppedBySelf());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent launched = application.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), launched.getComponent().getClassName());
        assertTrue(launched.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void restartServiceLaunchesTheGameAfterTheDelay() {
        Intent command = new Intent(activity, KillSelfService.class).putExtra("PackageName", activity.getPackageName());
        assertRestartAfter(new Intent(command).putExtra("Delayed", 500L), 500);
        // Without the Delayed extra, the restart waits 2000 ms.
        assertRestartAfter(command, 2000);
    }

    @Test
    public void restartServiceRestartedWithoutACommandStops() {
        KillSelfService service = Robolectric.buildService(KillSelfService.class, null).create().get();
        // A restart with a null intent returns START_NOT_STICKY, and the service stops itself.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(null, Service.START_FLAG_RETRY, 2));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void wakeReceiverLogsTheBroadcast() {
        activity.sendBroadcast(new Intent().setComponent(new ComponentName(activity, LTWakedResultReceiver.class)));
        // The broadcast is delivered through the main looper, so idle must run before the
        // receiver's log line appears.
        idle();
        assertNotNull(lastLogged("LTPush", "LTWakedResultReceiver onReceiver"));
    }

    @Test
    public void channelInfo() {
        LTBase_Channels_Info info = new LTBase_Channels_Info();
        // Fixed channel version, package and class name, compared exactly.
        assertEquals("10507.026", info.getChannelsVer());
        assertEquals("com.zenmelin.android.channels.OverseaGlobal", info.getPackageName());
        assertEquals("LTBase_OverseaGlobal_Charging", info.getClassName());
    }
}
