// Stand-in for Unity's UnityPlayer (the engine is not rebuilt): UnitySendMessage, which would hand
// the message to the game's script, logs it, so a run shows what the game received.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i("UnityPlayer", gameObject + "." + methodName + "(" + message + ")");
    }
}
