package com.eltelio.yjfb.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.eltelio.yjfb.MainActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Permission;
import java.util.Arrays;

/**
 * Does Unity's part for the plug-in, as a Robolectric run: starts MainActivity (which makes itself
 * UnityPlayer.currentActivity), sends Android's log to stdout and runs the calls file named by the
 * system property "calls", one call a line: class, method and arguments, separated by tabs ('#'
 * starts a comment). A call runs as Unity's AndroidJavaClass runs it: the static method, else the
 * method on the current activity (for the activity's class), on the class's Instance() or on a new
 * instance. A line "answer\tgranted" (or denied) is the user's answer to the open permission
 * request. After each line the main looper runs, services that were started run, and the
 * activities that were started and the alert dialog that was shown are printed. A call to
 * System.exit ends the run, as it ends a game.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        trapExit();
        try {
            for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
                if (line.isBlank() || line.startsWith("#")) {
                    continue;
                }
                String[] parts = line.split("\t", -1);
                if (parts[0].equals("answer")) {
                    answer(parts[1].equals("granted"));
                } else {
                    System.out.println("call " + String.join(" ", parts));
                    try {
                        System.out.println("  -> " + call(parts[0], parts[1], Arrays.copyOfRange(parts, 2, parts.length)));
                    } catch (InvocationTargetException e) {
                        if (e.getCause() instanceof SecurityException && e.getCause().getMessage().startsWith("exit")) {
                            System.out.println("  -> process " + e.getCause().getMessage());
                            return;
                        }
                        System.out.println("  -> threw " + e.getCause());
                    }
                }
                shadowOf(Looper.getMainLooper()).runToEndOfTasks();
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                if (dialog != null && dialog.isShowing()) {
                    System.out.println("  showed dialog \"" + shadowOf(dialog).getTitle() + "\" \"" + shadowOf(dialog).getMessage() + "\"");
                    for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
                        if (dialog.getButton(which).getText().length() > 0) {
                            System.out.println("    button \"" + dialog.getButton(which).getText() + "\"");
                        }
                    }
                    ShadowAlertDialog.reset();
                }
                for (Intent intent; (intent = application.getNextStartedService()) != null; ) {
                    Class<? extends Service> service = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                    System.out.println("  started service " + intent.toUri(Intent.URI_INTENT_SCHEME));
                    Service started = Robolectric.buildService(service, intent).create().startCommand(0, 1).get();
                    shadowOf(Looper.getMainLooper()).runToEndOfTasks();
                    System.out.println("  service stopped itself: " + shadowOf(started).isStoppedBySelf());
                }
                for (Intent intent; (intent = application.getNextStartedActivity()) != null; ) {
                    System.out.println("  started activity " + intent.getAction() + " " + intent.toUri(Intent.URI_INTENT_SCHEME));
                }
            }
        } finally {
            System.setSecurityManager(null);
        }
    }

    /**
     * The user's answer to the open permission request, given as the platform gives it: as the
     * result of the request's activity, with every permission granted (and then found granted) or
     * denied (and then, as after a first denial, one to explain before asking again).
     */
    private static void answer(boolean granted) {
        ShadowActivity activity = shadowOf(UnityPlayer.currentActivity);
        ShadowActivity.IntentForResult open = activity.getNextStartedActivityForResult();
        if (open == null) {
            System.out.println("answer: no permission request is open");
            return;
        }
        Intent request = open.intent;
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        System.out.println("answer " + (granted ? "granted" : "denied") + " to " + String.join(",", names));
        int[] results = new int[names.length];
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        }
        for (String name : names) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(name, !granted);
        }
        activity.receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    /** Until the security manager is reset, System.exit(status) throws SecurityException("exit status"). */
    public static void trapExit() {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
    }

    private static Object call(String className, String methodName, String[] args) throws Exception {
        Class<?> type = Class.forName(className);
        for (Method method : type.getMethods()) {
            if (!method.getName().equals(methodName) || method.getParameterCount() != args.length) {
                continue;
            }
            Object[] values = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                values[i] = convert(method.getParameterTypes()[i], args[i]);
            }
            return method.invoke(Modifier.isStatic(method.getModifiers()) ? null : target(type), values);
        }
        throw new NoSuchMethodException(className + "." + methodName + " with " + args.length + " arguments");
    }

    private static Object target(Class<?> type) throws Exception {
        if (type.isInstance(UnityPlayer.currentActivity)) {
            return UnityPlayer.currentActivity;
        }
        try {
            return type.getMethod("Instance").invoke(null);
        } catch (NoSuchMethodException e) {
            return type.getDeclaredConstructor().newInstance();
        }
    }

    /** Text to the parameter's type; arrays are comma-separated, an Intent is given as its URI. */
    private static Object convert(Class<?> type, String text) throws Exception {
        if (type == int.class) {
            return Integer.parseInt(text);
        } else if (type == long.class) {
            return Long.parseLong(text);
        } else if (type == boolean.class) {
            return Boolean.parseBoolean(text);
        } else if (type == String[].class) {
            return text.split(",");
        } else if (type == int[].class) {
            return Arrays.stream(text.split(",")).mapToInt(Integer::parseInt).toArray();
        } else if (type == Intent.class) {
            return Intent.parseUri(text, 0);
        }
        return text;
    }
}
