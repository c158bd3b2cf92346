package com.eltelio.yjfb;

import com.eltelio.yjfb.SDK.YJFBSDK;
import com.unity3d.player.UnityPlayerActivity;

/**
 * The game's activity. It hands the answer to a permission request on to YJFBSDK, which reports
 * it to Unity.
 */
public class MainActivity extends UnityPlayerActivity {
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        YJFBSDK.onRequestPermissionsResult1(requestCode, permissions, grantResults);
    }
}
