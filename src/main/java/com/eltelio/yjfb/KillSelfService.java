/*
 * After a delay, starts the launch activity of a named package and then stops itself; the start
 * intent supplies the package name in PackageName and the delay, in milliseconds, in Delayed.
 */
package com.eltelio.yjfb;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

public class KillSelfService extends Service {

    private Handler handler = new Handler();
    private static long stopDelayed = 1000;
    private String PackageName;

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Restarted by the system after its process died, with no command: nothing to relaunch.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // A missing Delayed extra defaults to 2000 ms; the static field is overwritten by each
        // command.
        stopDelayed = intent.getLongExtra("Delayed", 2 *1000);
        PackageName = intent.getStringExtra("PackageName");
        handler.postDelayed(new Runnable() {
            public void run() {
                Intent intent = getPackageManager().getLaunchIntentForPackage(PackageName);
                startActivity(intent);
                stopSelf();
            }
        }, stopDelayed);
        return super.onStartCommand(intent, flags, startId);
    }
}
