/*
 * Exercises the UC channel's basic, account, pay and UI adapters against the UC game SDK, which
 * answers each call by sending numbered events to registered receivers. Each answer is appended to
 * calls as a string, so tests compare exact sequences. Login and logout answers are read only
 * after idle() runs the main looper. The SDK object and BasicAdapterUC.isInit are static, so setUp
 * clears isInit. Some tests send event 2 to make the SDK count as uninitialised whatever earlier
 * calls left.
 */
package com.drateno.sdk.channel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import cn.uc.gamesdk.UCGameSdk;

import com.drateno.sdk.adapter.callback.ChannelSDKCallback;
import com.drateno.sdk.adapter.callback.ChannelSDKLoginCallback;
import com.drateno.sdk.adapter.entity.ChannelPayInfo;
import com.drateno.sdk.adapter.function.AccountAdapterBase;
import com.drateno.sdk.adapter.function.BasicAdapterBase;
import com.drateno.sdk.adapter.function.PayAdapterBase;
import com.drateno.sdk.adapter.function.UIAdapterBase;
import com.drateno.sdk.basic.BasicAdapterUC;
import com.drateno.sdk.basic.SdkConfigUC;
import com.drateno.sdk.kit.Yodo1PropertiesUtils;
import com.drateno.sdk.pay.PayAdapterUC;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChannelAdapterUCTest {

    private final ChannelAdapterUC channel = new ChannelAdapterUC();
    private final List<String> calls = new ArrayList<>();
    /**
     * Entries read result,errorCode,msg; an empty msg leaves a trailing comma, as in "1,0,".
     */
    private final ChannelSDKCallback result = (result, errorCode, msg) -> calls.add(result + "," + errorCode + "," + msg);
    private final ChannelSDKLoginCallback login = new ChannelSDKLoginCallback() {
        @Override
        public void onLogin(String uid, String token, String extra) {
            calls.add("login " + uid + "," + token + "," + extra);
        }

        @Override
        public void onFailed(int errorCode, String msg) {
            calls.add("failed " + errorCode + "," + msg);
        }
    };
    private Activity activity;
    private BasicAdapterBase basic;

    @Before
    public void setUp() throws Exception {
        config("uc_offline_gameid=1234567\nuc_use_carriers=true\n");
        // isInit is static, so a value left by an earlier test is cleared before each one.
        BasicAdapterUC.isInit = false;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        basic = create(channel.getBasicAdapterClass());
    }

    private static void config(String text) throws Exception {
        Yodo1PropertiesUtils.getInstance().load(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
    }

    @SuppressWarnings("unchecked")
    private static <T> T create(Class<?> adapterClass) throws Exception {
        return (T) adapterClass.newInstance();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void describesTheChannel() throws Exception {
        assertEquals("UC", channel.getChannelCode());
        assertEquals("9.3.5.6.1", channel.getSDKVersion());
        assertTrue(create(channel.getAccountAdapterClass()) instanceof AccountAdapterBase);
        assertTrue(create(channel.getPayAdapterClass()) instanceof PayAdapterBase);
        assertTrue(create(channel.getUIAdapterClass()) instanceof UIAdapterBase);
    }

    @Test
    public void initSetsIsInitAndReadsCarriers() throws Exception {
        basic.onCreate(activity);
        assertTrue(BasicAdapterUC.isInit);
        assertTrue(SdkConfigUC.USE_CARRIERS);
        assertEquals("1234567", SdkConfigUC.gameid);

        // onCreate rereads the flag even with isInit already true, so the second call turns
        // USE_CARRIERS off.
        config("uc_offline_gameid=1234567\nuc_use_carriers=false\n");
        basic.onCreate(activity);
        assertFalse(SdkConfigUC.USE_CARRIERS);
    }

    @Test
    public void broughtToFrontSkipsInitAndKeepsTheReceiver() {
        Intent intent = new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        Activity recreated = Robolectric.buildActivity(Activity.class, intent).setup().get();
        // An activity brought to front skips SDK init, so isInit stays false.
        basic.onCreate(recreated);
        assertFalse(BasicAdapterUC.isInit);

        basic.onDestroy(recreated);
        // Even after onDestroy on that activity, a receiver still sets isInit on event 1.
        UCGameSdk.defaultSdk().sendEvent(1, null);
        assertTrue(BasicAdapterUC.isInit);
    }

    @Test
    public void loginGivesTheSessionIdOrFails() throws Exception {
        AccountAdapterBase account = create(channel.getAccountAdapterClass());
        // Event 2 marks the SDK uninitialised, so this login fails with code 0 and an empty
        // message.
        UCGameSdk.defaultSdk().sendEvent(2, new Bundle());
        account.login(activity, false, null, login);
        idle();
        assertEquals(Arrays.asList("failed 0,"), calls);

        basic.onCreate(activity);
        account.login(activity, false, null, login);
        idle();
        // The backreference makes token equal uid, the uc-sid-N session id; N depends on how many
        // logins came before, so only digits are matched.
        assertTrue(calls.get(1), calls.get(1).matches("login (uc-sid-\\d+),\\1,uc-newonline"));

        // Event 5 also ends in failure with code 0; its text is not passed on.
        UCGameSdk.defaultSdk().sendEvent(5, "refused");
        idle();
        assertEquals("failed 0,", calls.get(2));
    }

    @Test
    public void logoutSucceedsOnlyWhenLoggedIn() throws Exception {
        basic.onCreate(activity);
        AccountAdapterBase account = create(channel.getAccountAdapterClass());
        account.login(activity, false, null, login);
        account.logout(activity, result);
        idle();
        account.logout(activity, result);
        idle();
        // The first entry is the login answer, skipped here. The first logout finds the session
        // from login's event 4 and answers 1; its event 13 clears the session, so the second
        // logout gets event 14 and answers 0.
        assertEquals(Arrays.asList("1,0,", "0,0,"), calls.subList(1, 3));
    }

    @Test
    public void payIsAnsweredUnpaid() throws Exception {
        basic.onCreate(activity);
        PayAdapterBase pay = create(channel.getPayAdapterClass());
        ChannelPayInfo order = new ChannelPayInfo();
        order.setOrderId("order-7");
        order.setProductName("gems");
        order.setProductPrice(10000000);
        pay.pay(activity, order, null, null, null, result);
        // Pay answers without idling: result 0 with the SDK's unpaid message, the price shown with
        // two decimals.
        assertEquals(Arrays.asList("0,0,unpaid: order order-7 of 10000000.00 was not charged"), calls);
        assertTrue(pay.needQueryOrder(activity));
        assertEquals("offline", pay.getSdkMode(activity));

        UCGameSdk.defaultSdk().sendEvent(2, new Bundle());
        pay.pay(activity, order, null, null, null, result);
        // With the SDK uninitialised, the message is the one AliNotInitException carries.
        assertEquals("0,0,The SDK is not initialised", calls.get(1));
    }

    @Test
    public void payEventMapsTheOrderStatus() {
        basic.onCreate(activity);
        for (String status : new String[]{"00", "01", "99", "42"}) {
            paid("{\"ORDER_STATUS\":\"" + status + "\"}");
        }
        paid("");
        // Statuses 00 and 42 give 1,0; 01 gives 0,1; 99 gives 0,99; an empty response gives 0,1;
        // in each case msg is the raw response.
        assertEquals(Arrays.asList("1,0,{\"ORDER_STATUS\":\"00\"}", "0,1,{\"ORDER_STATUS\":\"01\"}",
                "0,99,{\"ORDER_STATUS\":\"99\"}", "1,0,{\"ORDER_STATUS\":\"42\"}", "0,1,"), calls);
    }

    /** The SDK's pay-succeeded answer to an order in progress, which the stand-in never gives by itself. */
    private void paid(String response) {
        // The answer to event 7 goes to PayAdapterUC.payCallback, so each call points it at result
        // first.
        PayAdapterUC.payCallback = result;
        Bundle data = new Bundle();
        data.putString("response", response);
        UCGameSdk.defaultSdk().sendEvent(7, data);
    }

    @Test
    public void exitAnswersByInitAndPlayerChoice() throws Exception {
        UIAdapterBase ui = create(channel.getUIAdapterClass());
        ui.exit(activity, result);
        basic.onCreate(activity);
        ui.exit(activity, result);
        UCGameSdk.defaultSdk().sendEvent(16, null);
        // Before init, exit answers 2; after init the SDK's event 15 gives 1, and event 16 gives
        // 2.
        assertEquals(Arrays.asList("2,0,", "1,0,", "2,0,"), calls);
    }

    @Test
    public void onDestroyUnregistersTheReceiver() {
        basic.onCreate(activity);
        basic.onDestroy(activity);
        // isInit is cleared by hand so that only a still-registered receiver could set it again on
        // event 1.
        BasicAdapterUC.isInit = false;
        UCGameSdk.defaultSdk().sendEvent(1, null);
        assertFalse(BasicAdapterUC.isInit);
    }
}
