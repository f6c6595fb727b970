/*
 * Tests AppActivity's SDK calls as the game makes them, and the game messages each one produces.
 * ChannelSDKApi keeps static switches for paid, promotional packages and new messages; tests set
 * them before launch, and they are reset after each test. offline and loggedIn are shared setup,
 * and logged finds the first log line that has a given tag and prefix. Most results arrive through
 * posted work, so tests idle the main looper before reading the log.
 */
package com.brinefen.heibang3d;

import static com.brinefen.heibang3d.AppStart.idle;
import static com.brinefen.heibang3d.AppStart.launch;
import static com.brinefen.heibang3d.AppStart.unity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.brinefen.sdk.imp.ChannelSDKApi;
import com.brinefen.sdk.imp.middle.common.Constants;
import com.brinefen.sdk.web.WebResult;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 3 to 14: AppActivity's calls into the YoFi SDK, as the game makes them.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkJobsTest {

    /**
     * All fields are text, as the game sends them: amount "12.5" must reach PayInfo as 1250, and
     * roleLevel "10" as the int 10.
     */
    private static final String PAY = "{\"orderId\":\"o1\",\"amount\":\"12.5\",\"productId\":\"gem.1\",\"roleLevel\":\"10\"}";

    @After
    public void resetChannel() {
        ChannelSDKApi.setPaid(false);
        ChannelSDKApi.setPromotionalPackages();
        ChannelSDKApi.setNewMessages(false);
    }

    /**
     * Clears the active network on the shared ConnectivityManager, so later network checks see
     * none; other test classes use this too.
     */
    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private static AppActivity loggedIn() {
        AppActivity app = launch();
        app.login();
        idle();
        return app;
    }

    /**
     * Returns the first match, or null when no line under the tag starts with the prefix.
     */
    private static String logged(String tag, String start) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(start)) {
                return item.msg;
            }
        }
        return null;
    }

    @Test
    public void loginSendsTheSdkResult() throws Exception {
        loggedIn();

        JSONObject result = new JSONObject(unity("OnLoginSuccess", 0));
        assertEquals(0, result.getInt("code"));
        assertFalse(result.getString("accessToken").isEmpty());
    }

    @Test
    public void failedLoginSendsOnlyTheCode() throws Exception {
        AppActivity app = launch();
        // Going offline after launch makes login fail with NETWORK_NOT_ALLOWED. The code still
        // arrives through OnLoginSuccess, as a JSON object with only code -100, and pay is refused
        // because no login succeeded.
        offline();
        app.login();
        idle();

        assertEquals("{\"code\":" + WebResult.NETWORK_NOT_ALLOWED.code + "}", unity("OnLoginSuccess", 0));
        assertFalse(app.pay(PAY));
    }

    @Test
    public void loginAskedDuringInitRunsOnceInitSucceeds() throws Exception {
        // create() without idle leaves init in progress with sdk_init 1; a login asked now sends
        // nothing until idle lets init finish, sdk_init becomes 2, and the waiting login then
        // runs.
        AppActivity app = Robolectric.buildActivity(AppActivity.class).create().get();
        assertEquals(1, app.sdk_init);
        app.login();
        assertNull(unity("OnLoginSuccess", 0));

        idle();
        assertEquals(2, app.sdk_init);
        assertEquals(0, new JSONObject(unity("OnLoginSuccess", 0)).getInt("code"));
    }

    @Test
    public void logoutAnswersAtOnceOrThroughTheSdk() throws Exception {
        AppActivity app = launch();
        // Without a login, logout answers OnLogoutSuccess at once with empty text; after a real
        // login it goes through the SDK and answers with a msg, and pay is refused afterwards.
        app.logout();
        assertEquals("", unity("OnLogoutSuccess", 0));

        app = loggedIn();
        ShadowLog.clear();
        app.logout();
        idle();
        assertEquals("logout success", new JSONObject(unity("OnLogoutSuccess", 0)).getString("msg"));
        assertFalse(app.pay(PAY));
    }

    @Test
    public void payIsRefusedUnlessLoggedInWithNumbers() {
        AppActivity app = launch();
        assertFalse(app.pay(PAY));

        app.login();
        idle();
        // After login, pay still returns false for a roleLevel that is not a number, an empty
        // amount, or text that is not JSON.
        assertFalse(app.pay(PAY.replace("\"10\"", "\"ten\"")));
        assertFalse(app.pay(PAY.replace("\"12.5\"", "\"\"")));
        assertFalse(app.pay("not json"));
    }

    @Test
    public void unpaidOrderReachesOnPayFail() throws Exception {
        AppActivity app = loggedIn();
        // true means the order was accepted and handed on; the outcome comes later, here
        // PAY_UNPAID as OnPayFail text, because setPaid was left off.
        assertTrue(app.pay(PAY));
        idle();

        assertEquals(String.valueOf(ChannelSDKApi.PAY_UNPAID), unity("OnPayFail", 0));
        assertNull(unity("OnPaySuccess", 0));
    }

    @Test
    public void paidOrderReachesOnPaySuccess() throws Exception {
        ChannelSDKApi.setPaid(true);
        AppActivity app = loggedIn();
        assertTrue(app.pay(PAY));
        idle();

        String paid = unity("OnPaySuccess", 0);
        // 12.5 becomes amount=1250. In the second order 19.99 must give exactly 1999, and the
        // comma in the check makes sure that is the whole value, not just its start.
        assertTrue(paid, paid.contains("cpOrderId=o1") && paid.contains("amount=1250") && paid.contains("roleLevel=10"));

        ShadowLog.clear();
        assertTrue(app.pay(PAY.replace("\"12.5\"", "\"19.99\"")));
        idle();
        paid = unity("OnPaySuccess", 0);
        assertTrue(paid, paid.contains("amount=1999,"));
    }

    @Test
    public void roleStatisticsAreSubmittedWithTheirType() {
        AppActivity app = launch();
        // vipLevel "x" does not parse and ends up 0, and missing strings end up empty, as the
        // expected GameData text shows; all three calls share this role and differ only in the
        // submitted type.
        String role = "{\"roleId\":\"r1\",\"roleLevel\":\"7\",\"vipLevel\":\"x\"}";
        app.sdkStatisCreateRole(role);
        app.sdkStatisLogin(role);
        app.sdkStatisLevelup(role);

        String expected = " GameData{roleId=r1, roleName=, roleLevel=7, roleCreateTime=0, serverId=, serverName=, battlePoint=0, vipLevel=0}";
        for (Constants.SUBMIT_TYPE type : Constants.SUBMIT_TYPE.values()) {
            // Each of the three types must have logged its own line, found by its type=1, 2 or 3
            // prefix.
            String start = "submitGameData type=" + type.getValue();
            assertEquals(start + expected, logged("ChannelSDKApi", start));
        }
    }

    @Test
    public void customEventIsRecordedWithItsValuesAsText() {
        launch().sdkStatisCustom("tutorial", "{\"step\":3}");

        // The JSON object's keys become Bundle entries; only the printed form of the Bundle is
        // checked.
        assertEquals("eventRecord tutorial Bundle[{step=3}]", logged("ChannelSDKApi", "eventRecord"));
    }

    @Test
    public void gameStageReachesTheSdk() {
        launch().sdkGameStage(5);

        assertEquals("gameStage 5", logged("ChannelSDKApi", "gameStage"));
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void languageComesFromTheSdk() {
        // With the fr-FR locale, the language reported is the bare code "fr".
        assertEquals("fr", launch().getLanguage());
    }

    @Test
    public void queryPurchaseAnswersForTheIdsAsked() throws Exception {
        launch().queryPurchase("[\"gem.1\",\"gem.2\"]");

        // Each id asked for comes back as one object, in the order asked, so the second one's
        // productId is gem.2.
        JSONArray skus = new JSONArray(unity("OnQueryPurchaseSuccess", 0));
        assertEquals(2, skus.length());
        assertEquals("gem.2", skus.getJSONObject(1).getString("productId"));
    }

    @Test
    public void currencyCodeIsLogged() {
        launch().getCurrencyCode("{}");
        idle();

        String currency = logged(AppActivity.class.getName(), "YoFiSDK getCurrencyCode Success:");
        // The currency result is checked only in AppActivity's log line, by finding USD in its
        // JSON.
        assertTrue(currency, currency.contains("\"currencyCode\":\"USD\""));
    }

    @Test
    public void contactIsShownForTheRole() {
        launch().showContact("{\"roleId\":\"r1\",\"roleName\":\"Ann\",\"serverId\":\"s1\",\"serverName\":\"One\"}");

        assertEquals("showContact roleId=r1 roleName=Ann serverId=s1 serverName=One", logged("ChannelSDKApi", "showContact"));
    }

    @Test
    public void serverStateIsLoggedAndOfflineShowsAToast() {
        AppActivity app = launch();
        app.getServerState();
        idle();
        // While online, the server state result is only logged, with state 0 here; offline, a
        // toast appears instead, and its text is matched exactly.
        assertEquals("YoFiSDK getServerState onSuccess s:0",
                logged(AppActivity.class.getName(), "YoFiSDK getServerState"));

        offline();
        app.getServerState();
        idle();
        assertEquals("网络没打开", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void promotionsAndMessagesFollowTheSdk() {
        // With no promotional packages configured the app reports none; after one package name and
        // new messages are set, a logged-in app reports both, and readNewMessage clears the
        // message flag.
        assertFalse(launch().hasPromotionalPackages());

        ChannelSDKApi.setPromotionalPackages("starter");
        ChannelSDKApi.setNewMessages(true);
        AppActivity app = loggedIn();
        assertTrue(app.hasPromotionalPackages());
        assertTrue(app.hasNewMessage());
        app.readNewMessage();
        assertFalse(app.hasNewMessage());
    }
}
