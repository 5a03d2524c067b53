/*
 * Stand-in for the UC game SDK (a sign-in and billing service, not served by any registry): no UI, no network.
 * It answers each call with the event the real service would send, and billing always answers unpaid.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.util.Log;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.param.SDKParams;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class UCGameSdk {

    private static final String TAG = "UCGameSdk";
    private static final UCGameSdk SDK = new UCGameSdk();

    private final List<SDKEventReceiver> receivers = new ArrayList<>();
    private boolean initialised;
    private String sid;
    private int sessions;

    public static UCGameSdk defaultSdk() {
        return SDK;
    }

    public synchronized void registerSDKEventReceiver(SDKEventReceiver receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public synchronized void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.remove(receiver);
    }

    /** Initialises the SDK for the game in the params' "gameParams"; answers event 1 (init succeeded). */
    public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
        checkActivity(activity);
        ParamInfo game = (ParamInfo) params.get("gameParams");
        Log.i(TAG, "initSdk gameId=" + game.getGameId() + " orientation=" + game.getOrientation()
                + " pullup_info=" + params.get("pullup_info"));
        sendEvent(1, null);
    }

    /** Signs the player in: event 4 with a new session id. */
    public void login(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        checkReady(activity);
        sendEvent(4, "uc-sid-" + (++sessions));
    }

    /** Event 13 when a player was signed in, else event 14. */
    public void logout(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        checkReady(activity);
        sendEvent(sid != null ? 13 : 14, null);
    }

    /** No payment can be made here: the order is always answered unpaid with event 8. */
    public void pay(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        checkReady(activity);
        sendEvent(8, "unpaid: order " + params.get("cp_order_id") + " of " + params.get("order_amount")
                + " was not charged");
    }

    /** The player confirms the exit: event 15. */
    public void exit(Activity activity, SDKParams params) throws AliLackActivityException {
        checkActivity(activity);
        sendEvent(15, null);
    }

    /**
     * Delivers an event to the methods of every registered receiver marked {@code @Subscribe(event = event)},
     * passing arg to a method that takes one argument. The SDK's own state follows what it tells the game.
     */
    public void sendEvent(int event, Object arg) {
        Log.i(TAG, "event " + event + (arg == null ? "" : " " + arg));
        List<SDKEventReceiver> targets;
        synchronized (this) {
            if (event == 1 || event == 2) {
                initialised = event == 1;
            } else if (event == 4 || event == 13) {
                sid = event == 4 ? (String) arg : null;
            }
            targets = new ArrayList<>(receivers);
        }
        for (SDKEventReceiver receiver : targets) {
            for (Method method : receiver.getClass().getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe == null || subscribe.event() != event) {
                    continue;
                }
                method.setAccessible(true);
                try {
                    if (method.getParameterTypes().length == 1) {
                        method.invoke(receiver, arg);
                    } else {
                        method.invoke(receiver);
                    }
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static void checkActivity(Activity activity) throws AliLackActivityException {
        if (activity == null) {
            throw new AliLackActivityException();
        }
    }

    private synchronized void checkReady(Activity activity) throws AliLackActivityException, AliNotInitException {
        checkActivity(activity);
        if (!initialised) {
            throw new AliNotInitException();
        }
    }
}
