/*
 * Bridges a Unity game to a native voice SDK. Unity calls the static methods here, and each one
 * forwards to a single LTBaseSDK instance. Multimedia events coming back from the SDK are turned
 * into JSON and sent to a named Unity GameObject. LTSDK_OnGame must run first because it stores
 * the target object name, the log flags and the instance; LTSDK_OnInit then registers the event
 * listener. Success events reach Unity as LTVoice_SuccessCB with a SuccessType, and failures as
 * LTVoice_FailureCB with FailureType, ErrorCode and Reason. Every payload also carries Platform
 * "AOS".
 */
package com.eltelio.yjfb;

import android.content.Intent;
import android.util.Log;

import com.bh.sdk.Interface.LTBaseSDK;
import com.zenmelin.sdk.base.multiMedia.LTMultiMediaCallback;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class LTSDK {
    //unity脚本对象名称
    private static String mGameObjectName = "";
    /**
     * Gates OnLogInfo output; only LTSDK_OnGame sets it, so verbose logs stay off until that call.
     */
    private static boolean mEnableDebugLog = false;
    /**
     * Holds the third flag passed to LTSDK_OnGame.
     */
    private static boolean mEnableLTSDKLog = false;
    //sdk实例
    private static LTBaseSDK mSDKInstance;
    //helper for log
    private static void OnLogMust(String message)
    {
        // Logs unconditionally, whatever the flags say, so entry points such as LTSDK_OnGame and
        // LTSDK_OnInit always leave a trace.
        Log.i("LTSDK-JAVA",message);
    }

    private static void OnLogInfo(String message)
    {
        // Verbose event logging appears only when Unity passed enableLog true to LTSDK_OnGame.
        if(mEnableDebugLog)
            Log.i("LTSDK-JAVA",message);
    }

    private static void OnSendMessage(String listener,String argument)
    {
        // Until LTSDK_OnGame replaces the initial empty name, events are discarded rather than
        // sent, so anything the SDK reports before that call never reaches Unity.
        if(mGameObjectName != "")
            UnityPlayer.UnitySendMessage(mGameObjectName, listener, argument);
    }

    /**
     * Must precede every other call here: each LTVoice_* method and LTSDK_OnInit dereferences
     * mSDKInstance, which stays null, and would throw NullPointerException, until this runs.
     */
    public static void LTSDK_OnGame(String gameObjectName,boolean enableLog,boolean enableLTSDKLog)
    {
        OnLogMust("LTSDK_OnGame => "+gameObjectName+", "+enableLog+", "+enableLTSDKLog);
        mGameObjectName = gameObjectName;
        mEnableDebugLog = enableLog;
        mEnableLTSDKLog = enableLTSDKLog;
        // The instance is bound to whichever activity Unity reports as current at the moment of
        // this call.
        mSDKInstance = LTBaseSDK.getInstance(UnityPlayer.currentActivity);
    }

    /**
     * Registers the multimedia listener; without it no voice or room event is turned into a Unity
     * message.
     */
    public static void LTSDK_OnInit()
    {
        OnLogMust("LTSDK_OnInit");
        LTVoice_OnInit();
    }

    private static void LTVoice_OnInit()
    {
        // One anonymous callback serves every event; it converts each known code to JSON and
        // forwards it through OnSendMessage.
        mSDKInstance.LTBaseMultiMediaListener(new LTMultiMediaCallback() {
            @Override
            public void LTBaseMultiMediaSuccess(int i, Intent intent) {

                // The meaning of each code is the label in that case's log line; any code without
                // a case falls through the switch and is silently ignored.
                switch (i)
                {
                    //播放语音 成功
                    case 7:
                    {
                        OnLogInfo("LTBaseMultiMediaListener => CODE_PTT_PLAY_SUCCESS");
                        // Each case builds a fresh JSONObject; a JSONException is only printed, so
                        // Unity still receives whatever keys were added before it.
                        JSONObject value = new JSONObject();
                        try {
                            value.putOpt("SuccessType","Play");
                            value.putOpt("Platform","AOS");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        OnSendMessage("LTVoice_SuccessCB",value.toString());
                        break;
                    }

                    //播放语音 失败
                    case 8:
                    {
                        OnLogInfo("LTBaseMultiMediaListener => CODE_PTT_PLAY_FAIL");
                        JSONObject value = new JSONObject();
                        try {
                            value.putOpt("FailureType","Play");
                            value.putOpt("Platform","AOS");
                            // Play failure sends a fixed ErrorCode -1 and Reason "Error", because
                            // nothing is read from the intent here.
                            value.putOpt("ErrorCode",-1);
                            value.putOpt("Reason","Error");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        OnSendMessage("LTVoice_FailureCB",value.toString());
                        break;
                    }

                    //语音识别 成功
                    case 11:
                    {
                        OnLogInfo("LTBaseMultiMediaListener => CODE_PTT_STREAMINGRECOGNITION_SUCCESS");
                        JSONObject value = new JSONObject();
                        try {
                            // Missing extras come back as null, and putOpt skips null values, so
                            // FileId, FilePath or Text are then simply absent from the JSON.
                            String fileID = intent.getStringExtra("file_id");
                            String filePath = intent.getStringExtra("file_path");
                            String text = intent.getStringExtra("text");
                            // The duration is fetched from a fresh getInstance call for the
                            // recorded file path rather than from mSDKInstance, and is sent as
                            // Duration.
                            int seconds = LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTVoiceGetVoiceFileDuration(filePath);
                            value.putOpt("SuccessType","Record");
                            value.putOpt("Platform","AOS");
                            value.putOpt("FileId",fileID);
                            value.putOpt("FilePath",filePath);
                            value.putOpt("Text",text);
                            value.putOpt("Duration",seconds);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        OnSendMessage("LTVoice_SuccessCB",value.toString());
                        break;
                    }

                    //语音识别 失败
                    case 12:
                    {
                        OnLogInfo("LTBaseMultiMediaListener => CODE_PTT_STREAMINGRECOGNITION_FAIL");
                        JSONObject value = new JSONObject();
                        try {
                            value.putOpt("FailureType","Record");
                            value.putOpt("Platform","AOS");
                            // Like play failure, recognition failure carries only the fixed -1
                            // code and "Error" reason.
                            value.putOpt("ErrorCode",-1);
                            value.putOpt("Reason","Error");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        OnSendMessage("LTVoice_FailureCB",value.toString());
                        break;
                    }
                    //房间 进入成功
                    case 20:
                    {
                        OnLogInfo("LTBaseMultiMediaListener => CODE_ROOM_ENTERROOM_SUCCESS");
                        JSONObject value = new JSONObject();
                        try {
                            value.putOpt("SuccessType","EnterRoom");
                            value.putOpt("Platform","AOS");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        OnSendMessage("LTVoice_SuccessCB",value.toString());
                        break;
                    }

                    //房间 进入失败
                    case 21:
                    {
                        OnLogInfo("LTBaseMultiMediaListener => CODE_ROOM_ENTERROOM_FAIL");
                        JSONObject value = new JSONObject();
                        try {
                            value.putOpt("FailureType","EnterRoom");
                            value.putOpt("Platform","AOS");
                            // Room-entry failure is the only coded case that reads a real error
                            // from the intent: the "result" int extra, or -1 when the extra is
                            // absent.
                            value.putOpt("ErrorCode",intent.getIntExtra("result",-1));
                            value.putOpt("Reason","Error");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        OnSendMessage("LTVoice_FailureCB",value.toString());
                        break;
                    }

                    //房间 离开成功
                    case 22:
                    {
                        OnLogInfo("LTBaseMultiMediaListener => CODE_ROOM_EXITROOM_SUCCESS");
                        JSONObject value = new JSONObject();
                        try {
                            value.putOpt("SuccessType","ExitRoom");
                            value.putOpt("Platform","AOS");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        OnSendMessage("LTVoice_SuccessCB",value.toString());
                        break;
                    }

                    //房间 切换房间类型
                    case 26:
                    {
                        // The three room-type change events (26, 24, 25) are logged only; Unity
                        // gets no message for them.
                        OnLogInfo("LTBaseMultiMediaListener => CODE_ROOM_CHANGEROOMTYPE_REQUEST");
                        break;
                    }
                    case 24:
                    {
                        OnLogInfo("LTBaseMultiMediaListener => CODE_ROOM_CHANGEROOMTYPE_START");
                        break;
                    }
                    case 25:
                    {
                        OnLogInfo("LTBaseMultiMediaListener => CODE_ROOM_CHANGEROOMTYPE_COMPLETE");
                        break;
                    }

                    //通知用户进入房间
                    case 27:
                    {
                        OnLogInfo("LTBaseMultiMediaListener => CODE_ROOM_USERROOM_ENTER");
                        // The user_list extra is wrapped into a JSON array, so ["a","b"] is sent
                        // as "UserList":["a","b"]; a null array makes putOpt drop the UserList key
                        // entirely.
                        String[] array = intent.getStringArrayExtra("user_list");
                        JSONObject value = new JSONObject();
                        try {
                            value.putOpt("SuccessType","UserEnter");
                            value.putOpt("Platform","AOS");
                            value.putOpt("UserList",array == null ? null : JSONObject.wrap(array));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        OnSendMessage("LTVoice_SuccessCB",value.toString());
                        break;
                    }


                    //通知用户离开房间
                    case 28:
                    {
                        OnLogInfo("LTBaseMultiMediaListener => CODE_ROOM_USERROOM_EXIT");
                        String[] array = intent.getStringArrayExtra("user_list");
                        JSONObject value = new JSONObject();
                        try {
                            value.putOpt("SuccessType","UserExit");
                            value.putOpt("Platform","AOS");
                            value.putOpt("UserList",array == null ? null : JSONObject.wrap(array));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        OnSendMessage("LTVoice_SuccessCB",value.toString());
                        break;
                    }

                    //通知用户开麦
                    case 29:
                    {
                        OnLogInfo("LTBaseMultiMediaListener => CODE_ROOM_USERROOM_HAS_AUDIO");
                        JSONObject value = new JSONObject();
                        // Same user_list handling as the enter and exit cases, with SuccessType
                        // telling Unity which microphone change happened.
                        String[] array = intent.getStringArrayExtra("user_list");
                        try {
                            value.putOpt("SuccessType","HasAudio");
                            value.putOpt("Platform","AOS");
                            value.putOpt("UserList",array == null ? null : JSONObject.wrap(array));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        OnSendMessage("LTVoice_SuccessCB",value.toString());
                        break;
                    }

                    //通知用户关麦
                    case 30:
                    {
                        OnLogInfo("LTBaseMultiMediaListener => CODE_ROOM_USERROOM_NO_AUDIO");
                        JSONObject value = new JSONObject();
                        String[] array = intent.getStringArrayExtra("user_list");
                        try {
                            value.putOpt("SuccessType","NoAudio");
                            value.putOpt("Platform","AOS");
                            value.putOpt("UserList",array == null ? null : JSONObject.wrap(array));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        OnSendMessage("LTVoice_SuccessCB",value.toString());
                        break;
                    }

                    //通知房间质量
                    case 31:
                    {
                        // Room quality notices are logged only; nothing is forwarded to Unity.
                        OnLogInfo("LTBaseMultiMediaListener => CODE_ROOM_QUALITY");
                        break;
                    }

                    //通知房间断开
                    case 32:
                    {
                        // A room disconnect is logged only as well, so Unity learns of it only
                        // through its own room-state queries.
                        OnLogInfo("LTBaseMultiMediaListener => CODE_ROOM_DISCONNECT");
                        break;
                    }
                }
            }

            @Override
            public void LTBaseMultiMediaFail(int i, String s) {
                // Failures from the second callback are reported with FailureType "Unknown" and
                // pass the SDK's own code and message through; a null message drops the Reason
                // key.
                OnLogInfo("LTBaseMultiMediaListener Fail => "+i+", "+s);
                JSONObject value = new JSONObject();
                try {
                    value.putOpt("FailureType","Unknown");
                    value.putOpt("Platform","AOS");
                    value.putOpt("ErrorCode",i);
                    value.putOpt("Reason",s);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                OnSendMessage("LTVoice_FailureCB",value.toString());
            }
        });
    }

    //获取语音相关KEY值
    public static int LTVoice_GetKeyValue(int key){
        // -1 is returned for any key outside 1 to 13. Keys 1, 7, 8, 11 and 12 turn boolean states
        // into 1 or 0; the others return the SDK integer as is. For example, key 1 gives 1 while
        // inside a room.
        int value = -1;
        switch (key){
            case 1:
                value = mSDKInstance.LTBaseMultiMediaIsRoomEntered()?1:0;
                break;
            case 2:
                value = mSDKInstance.LTBaseMultiMediaGetRoomType();
                break;
            case 3:
                value = mSDKInstance.LTBaseMultiMediaGetMicState();
                break;
            case 4:
                value = mSDKInstance.LTBaseMultiMediaGetMicVolume();
                break;
            case 5:
                value = mSDKInstance.LTBaseMultiMediaGetSpeakerState();
                break;
            case 6:
                value = mSDKInstance.LTBaseMultiMediaGetSpeakerVolume();
                break;
            case 7:
                value = mSDKInstance.LTBaseMultiMediaGetAudioCaptureDeviceState()?1:0;
                break;
            case 8:
                value = mSDKInstance.LTBaseMultiMediaGetAudioSendEnabledState()?1:0;
                break;
            case 9:
                // Keys 9, 10 and 13 return live levels, so Unity polls them repeatedly to drive
                // its volume meters.
                value = mSDKInstance.LTBaseMultiMediaGetMicLevel();//UNITY提供用户设备麦克风音量可视化电平
                break;
            case 10:
                value = mSDKInstance.LTBaseMultiMediaGetSendStreamLevel();//UNITY提供本地用户音量可视化电平
                break;
            case 11:
                value = mSDKInstance.LTBaseMultiMediaGetAudioPlayDeviceState()?1:0;
                break;
            case 12:
                value = mSDKInstance.LTBaseMultiMediaGetAudioRecvState()?1:0;
                break;
            case 13:
                value = mSDKInstance.LTBaseMultiMediaGetSpeakerLevel();
                break;
        }
        return value;
    }

    //开始语音识别
    public static void LTVoice_StartRecord(){
        // Starts recording with streaming recognition; nothing is returned here, and the outcome
        // reaches Unity only through the listener cases.
        mSDKInstance.LTBaseStartRecordingWithStreamingRecognition();
    }

    //长按结束,松开检测
    public static void LTVoice_StopRecord(){
        // Called on release of the hold-to-talk control to end the recording started by
        // LTVoice_StartRecord.
        mSDKInstance.LTBaseStopRecording();
    }

    //上滑取消
    public static void LTVoice_CancelRecord(){
        // Forwards to the same SDK call as LTVoice_CancelRecording below; either entry point has
        // the same effect.
        mSDKInstance.LTBaseCancelRecording();
    }

    //播放录制的音频
    public static void LTVoice_PlayRecord(String path){
        // Play success and failure come back through the listener as the Play cases.
        mSDKInstance.LTBasePlayRecordedFile(path);
    }

    //播放并变声
    public static void LTVoice_PlayRecordChangeVoice(String path,int engineTypeId){
        // engineTypeId is passed straight to the SDK, with no range check here.
        mSDKInstance.LTBasePlayRecordedFileVoice(path,engineTypeId);
    }

    //语音识别获取文字
    public static void LTVoice_SpeechToText(String path)
    {
        mSDKInstance.LTVoiceSpeechToText(path);
    }

    //获取路径音频的时长
    public static int LTVoice_GetVoiceFileDuration(String path)
    {
        // Synchronous counterpart of the Duration value the recognition-success case sends.
        return mSDKInstance.LTVoiceGetVoiceFileDuration(path);
    }

    //停止播放音频
    public static void LTVoice_StopPlayFile(){
        mSDKInstance.LTBaseStopPlayFile();
    }

    //取消录制
    public static void LTVoice_CancelRecording(){
        // Identical in effect to LTVoice_CancelRecord.
        mSDKInstance.LTBaseCancelRecording();
    }

    //获取麦克风电平
    public static int LTVoice_GetMicLevel(){
        // Uses the Ptt* family of SDK calls, which are separate from the LTBaseMultiMedia* room
        // getters reachable through LTVoice_GetKeyValue.
        return mSDKInstance.LTBasePttGetMicLevel();
    }

    //设置麦克风音量
    public static void LTVoice_SetMicVolume(int volume){
        // Sets volume through the Ptt* family; LTVoice_SetAudioMicVolume is the room-side setter.
        mSDKInstance.LTBasePttSetMicVolume(volume);
    }

    //获取麦克风音量比例值
    public static int LTVoice_GetMicVolume()
    {
        return mSDKInstance.LTBasePttGetMicVolume();
    }

    //获取扬声器电平
    public static int LTVoice_GetSpeakerLevel(){
        return mSDKInstance.LTBasePttGetSpeakerLevel();
    }

    //设置扬声器声量
    public static void LTVoice_SetSpeakerVolume(int volume){
        // Ptt* speaker setter; the room-side one is LTVoice_SetAudioSpeakerVolume.
        mSDKInstance.LTBasePttSetSpeakerVolume(volume);
    }

    //获取扬声器音量比例值
    public static int LTVoice_GetSpeakerVolume()
    {
        return mSDKInstance.LTBasePttGetSpeakerVolume();
    }

    //进入房间
    public static void LTVoice_EnterRoom(String rid,int id)
    {
        // Success or failure of entry arrives later as the EnterRoom events; failure includes the
        // SDK result code.
        mSDKInstance.LTBaseMultiMediaEnterRoom(rid,id);
    }

    //离开房间
    public static void LTVoice_ExitRoom()
    {
        // Completion is reported as the ExitRoom success event.
        mSDKInstance.LTBaseMultiMediaExitRoom();
    }

    //切换房间类型
    public static void LTVoice_ChangeRoomType(int id)
    {
        // Progress events for this change are only logged by the listener, so Unity must query key
        // 2 to see the new type.
        mSDKInstance.LTBaseMultiMediaChangeRoomType(id);
    }

    //设置是否上麦
    public static void LTVoice_EnableMic(boolean isEnable)
    {
        mSDKInstance.LTBaseMultiMediaEnableMic(isEnable);
    }

    //设置麦克风音量比例
    public static void LTVoice_SetAudioMicVolume(int percent)
    {
        // percent goes unchecked to the room-side microphone volume; key 4 of LTVoice_GetKeyValue
        // reads it back.
        mSDKInstance.LTBaseMultiMediaSetMicVolume(percent);
    }

    //设置是否开启扬声器
    public static void LTVoice_EnableSpeaker(boolean isEnable)
    {
        mSDKInstance.LTBaseMultiMediaEnableSpeaker(isEnable);
    }

    //设置扬声器音量比例
    public static void LTVoice_SetAudioSpeakerVolume(int percent)
    {
        // Room-side speaker volume; read back through key 6.
        mSDKInstance.LTBaseMultiMediaSetSpeakerVolume(percent);
    }

    //设置是否开启采集设备
    public static void LTVoice_EnableAudioCaptureDevice(boolean isEnable)
    {
        // Key 7 of LTVoice_GetKeyValue reports the resulting capture-device state as 1 or 0.
        mSDKInstance.LTBaseMultiMediaEnableAudioCaptureDevice(isEnable);
    }

    //设置是否发送音频流
    public static void LTVoice_EnableAudioSend(boolean isEnable)
    {
        // Key 8 reports whether audio sending is enabled.
        mSDKInstance.LTBaseMultiMediaEnableAudioSend(isEnable);
    }

    //设置是否开启播放设备
    public static void LTVoice_EnableAudioPlayDevice(boolean isEnable)
    {
        // Key 11 reports the playback-device state.
        mSDKInstance.LTBaseMultiMediaEnableAudioPlayDevice(isEnable);
    }

    //设置是否拉流
    public static void LTVoice_EnableAudioRecv(boolean isEnable)
    {
        // Key 12 reports the receive state.
        mSDKInstance.LTBaseMultiMediaEnableAudioRecv(isEnable);
    }

    //设置是否返送
    public static void LTVoice_EnableLoopBack(boolean isEnable)
    {
        mSDKInstance.LTBaseMultiMediaEnableLoopBack(isEnable);
    }
}
