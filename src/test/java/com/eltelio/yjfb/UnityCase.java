package com.eltelio.yjfb;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

/** Starts the game's activity as Unity does, and reads what reached Unity and the LT SDK. */
@RunWith(RobolectricTestRunner.class)
public abstract class UnityCase {
    protected MainActivity activity;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Payloads that reached "gameObject.method" through UnitySendMessage, oldest first. */
    protected static List<String> sent(String gameObjectMethod) {
        String prefix = gameObjectMethod + " ";
        return logged("UnitySendMessage", prefix).stream().map(m -> m.substring(prefix.length())).collect(Collectors.toList());
    }

    protected static String last(String gameObjectMethod) {
        List<String> sent = sent(gameObjectMethod);
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }

    protected static JSONObject lastJson(String gameObjectMethod) throws JSONException {
        return new JSONObject(last(gameObjectMethod));
    }

    /** Log lines of a tag that start with the given text. */
    protected static List<String> logged(String tag, String start) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).filter(m -> m.startsWith(start)).collect(Collectors.toList());
    }

    protected static String lastLogged(String tag, String start) {
        List<String> lines = logged(tag, start);
        return lines.isEmpty() ? null : lines.get(lines.size() - 1);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new instance of the anonymous listener of the given type that owner hands to the SDK. */
    protected static <T> T listener(Class<?> owner, Class<T> type) throws Exception {
        for (int i = 1; ; i++) {
            Class<?> anonymous = Class.forName(owner.getName() + "$" + i);
            if (type.isAssignableFrom(anonymous)) {
                Constructor<?> constructor = anonymous.getDeclaredConstructors()[0];
                constructor.setAccessible(true);
                return type.cast(constructor.newInstance());
            }
        }
    }

    /** Sets a private field: a static one when target is a class. */
    protected static void setField(Object target, String name, Object value) throws Exception {
        Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target instanceof Class ? null : target, value);
    }
}
