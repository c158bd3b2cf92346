/*
 * Drives the LTSDK voice bridge, registered as "Voice", against LTBaseSDK. It reads JSON payloads
 * sent to Voice.LTVoice_SuccessCB and Voice.LTVoice_FailureCB, tagged by SuccessType or
 * FailureType. A recording becomes a real silent WAV file in the cache folder, sized from
 * SystemClock. Robolectric moves that clock only when the main looper is idled, so durations are
 * exact. Some tests feed event codes straight into the bridge's anonymous LTMultiMediaCallback to
 * reach payloads LTBaseSDK never produces.
 */
package com.eltelio.yjfb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zenmelin.sdk.base.multiMedia.LTMultiMediaCallback;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.time.Duration;

/** Voice through LTSDK. */
public class VoiceTest extends UnityCase {

    @Before
    public void setUp() {
        LTSDK.LTSDK_OnGame("Voice", true, false);
        // LTBaseSDK's answer and fail skip every event while no multimedia callback is registered,
        // so the payloads below need one registered by now.
        LTSDK.LTSDK_OnInit();
    }

    @Test
    public void sdkFailureIsUnknown() throws Exception {
        // Stopping with no recording makes LTBaseSDK fail with code 2 and "not recording",
        // expected as FailureType Unknown.
        LTSDK.LTVoice_StopRecord();
        JSONObject failure = lastJson("Voice.LTVoice_FailureCB");
        assertEquals("Unknown", failure.getString("FailureType"));
        assertEquals(2, failure.getInt("ErrorCode"));
        assertEquals("not recording", failure.getString("Reason"));
    }

    @Test
    public void recordWritesAWavFile() throws Exception {
        LTSDK.LTVoice_StartRecord();
        // Idling 3 s makes the recording 3000 ms long: 3000 × 32000 / 1000 = 96000 data bytes, and
        // 96000 / 32000 = 3 seconds, both in the payload and read back from the header.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        LTSDK.LTVoice_StopRecord();
        JSONObject record = lastJson("Voice.LTVoice_SuccessCB");
        assertEquals("Record", record.getString("SuccessType"));
        String path = record.getString("FilePath");
        assertTrue(new File(path).isFile());
        assertTrue(path.startsWith(activity.getCacheDir().getPath()));
        // FileId is the file name without ".wav".
        assertTrue(path.endsWith(record.getString("FileId") + ".wav"));
        assertEquals("", record.getString("Text"));
        assertEquals(3, record.getInt("Duration"));
        assertEquals(3, LTSDK.LTVoice_GetVoiceFileDuration(path));
        // An existing file is answered with code 11 and its path; a missing one with code 12,
        // expected as a Record failure.
        LTSDK.LTVoice_SpeechToText(path);
        assertEquals(path, lastJson("Voice.LTVoice_SuccessCB").getString("FilePath"));
        LTSDK.LTVoice_SpeechToText(path + ".missing");
        assertEquals("Record", lastJson("Voice.LTVoice_FailureCB").getString("FailureType"));
    }

    @Test
    public void cancelLeavesNoRecord() {
        LTSDK.LTVoice_StartRecord();
        // Each cancel form resets the start time, so the stop after it fails with "not recording":
        // two failures and no success.
        LTSDK.LTVoice_CancelRecord();
        LTSDK.LTVoice_StopRecord();
        LTSDK.LTVoice_StartRecord();
        LTSDK.LTVoice_CancelRecording();
        LTSDK.LTVoice_StopRecord();
        assertNull(last("Voice.LTVoice_SuccessCB"));
        assertEquals(2, sent("Voice.LTVoice_FailureCB").size());
    }

    @Test
    public void playback() throws Exception {
        LTSDK.LTVoice_StartRecord();
        // Without idling the recording lasts about zero seconds, but the file still exists, which
        // is all playback needs.
        LTSDK.LTVoice_StopRecord();
        String path = lastJson("Voice.LTVoice_SuccessCB").getString("FilePath");
        LTSDK.LTVoice_PlayRecord(path);
        // An existing file gives code 7, a bare Play success; a missing one gives code 8, expected
        // as ErrorCode -1 and Reason "Error".
        assertEquals("{\"SuccessType\":\"Play\",\"Platform\":\"AOS\"}", last("Voice.LTVoice_SuccessCB"));
        LTSDK.LTVoice_PlayRecordChangeVoice(path + ".missing", 2);
        assertEquals("{\"FailureType\":\"Play\",\"Platform\":\"AOS\",\"ErrorCode\":-1,\"Reason\":\"Error\"}", last("Voice.LTVoice_FailureCB"));
        LTSDK.LTVoice_StopPlayFile();
        assertEquals("LTBaseStopPlayFile []", lastLogged("LTBaseSDK", "LTBaseStopPlayFile"));
    }

    @Test
    public void pttVolumesAndLevels() {
        LTSDK.LTVoice_SetMicVolume(40);
        LTSDK.LTVoice_SetSpeakerVolume(60);
        assertEquals(40, LTSDK.LTVoice_GetMicVolume());
        assertEquals(60, LTSDK.LTVoice_GetSpeakerVolume());
        // LTBaseSDK reports every live level as 0.
        assertEquals(0, LTSDK.LTVoice_GetMicLevel());
        assertEquals(0, LTSDK.LTVoice_GetSpeakerLevel());
    }

    @Test
    public void roomEvents() throws Exception {
        // An empty room id is answered with code 21 and result 2.
        LTSDK.LTVoice_EnterRoom("", 1);
        JSONObject failure = lastJson("Voice.LTVoice_FailureCB");
        assertEquals("EnterRoom", failure.getString("FailureType"));
        assertEquals(2, failure.getInt("ErrorCode"));
        LTSDK.LTVoice_EnterRoom("room-1", 1);
        LTSDK.LTVoice_ChangeRoomType(2);
        LTSDK.LTVoice_EnableMic(true);
        LTSDK.LTVoice_EnableMic(false);
        LTSDK.LTVoice_ExitRoom();
        // Entering sends codes 20 and 27, the mic toggles 29 and 30, exiting 28 and 22. The room
        // type change sends 26, 24 and 25, expected to add no success, so six in all.
        String[] types = {"EnterRoom", "UserEnter", "HasAudio", "NoAudio", "UserExit", "ExitRoom"};
        assertEquals(types.length, sent("Voice.LTVoice_SuccessCB").size());
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], new JSONObject(sent("Voice.LTVoice_SuccessCB").get(i)).getString("SuccessType"));
        }
        // LTBaseSDK's user list holds one uid, or "0" with no login.
        assertEquals(1, new JSONObject(sent("Voice.LTVoice_SuccessCB").get(1)).getJSONArray("UserList").length());
    }

    @Test
    public void keyValuesReadTheStates() {
        LTSDK.LTVoice_EnterRoom("room-1", 2);
        LTSDK.LTVoice_EnableMic(true);
        LTSDK.LTVoice_EnableSpeaker(true);
        LTSDK.LTVoice_SetAudioMicVolume(30);
        LTSDK.LTVoice_SetAudioSpeakerVolume(70);
        LTSDK.LTVoice_EnableAudioCaptureDevice(true);
        LTSDK.LTVoice_EnableAudioSend(false);
        LTSDK.LTVoice_EnableAudioPlayDevice(true);
        LTSDK.LTVoice_EnableAudioRecv(true);
        LTSDK.LTVoice_EnableLoopBack(true);
        // Keys 0 and 14 are expected to give -1, and keys 4 and 6 echo the volumes 30 and 70. Key
        // 1 follows room entry and drops to 0 after the exit below.
        int[] expected = {-1, 1, 2, 1, 30, 1, 70, 1, 0, 0, 0, 1, 1, 0, -1};
        for (int key = 0; key <= 14; key++) {
            assertEquals("key " + key, expected[key], LTSDK.LTVoice_GetKeyValue(key));
        }
        LTSDK.LTVoice_ExitRoom();
        assertEquals(0, LTSDK.LTVoice_GetKeyValue(1));
    }

    @Test
    public void eventPayloadsWithoutExtras() throws Exception {
        LTMultiMediaCallback callback = listener(LTSDK.class, LTMultiMediaCallback.class);
        callback.LTBaseMultiMediaSuccess(21, new Intent());
        // Code 21 with no result extra is expected to default ErrorCode to -1.
        assertEquals(-1, lastJson("Voice.LTVoice_FailureCB").getInt("ErrorCode"));
        for (int code = 27; code <= 30; code++) {
            callback.LTBaseMultiMediaSuccess(code, new Intent());
            assertFalse(lastJson("Voice.LTVoice_SuccessCB").has("UserList"));
        }
        // Code 11 with no extras is expected to give Duration 0 and omit FilePath, FileId and
        // Text.
        callback.LTBaseMultiMediaSuccess(11, new Intent());
        assertEquals("{\"SuccessType\":\"Record\",\"Platform\":\"AOS\",\"Duration\":0}", last("Voice.LTVoice_SuccessCB"));
        for (int code : new int[]{24, 25, 26, 31, 32, 99}) {
            callback.LTBaseMultiMediaSuccess(code, new Intent());
        }
        // Codes 24, 25, 26, 31, 32 and 99 are expected to send nothing, leaving five successes (27
        // to 30 and 11) and one failure (21).
        assertEquals(5, sent("Voice.LTVoice_SuccessCB").size());
        assertEquals(1, sent("Voice.LTVoice_FailureCB").size());
    }

    @Test
    public void nothingIsSentBeforeOnGame() throws Exception {
        setField(LTSDK.class, "mGameObjectName", "");
        // Code 7 would otherwise be sent as a Play success.
        listener(LTSDK.class, LTMultiMediaCallback.class).LTBaseMultiMediaSuccess(7, new Intent());
        assertTrue(logged("UnitySendMessage", "").isEmpty());
    }
}
