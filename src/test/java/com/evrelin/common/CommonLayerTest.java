/*
 * These Robolectric tests check the shared storage, network, date, unit-conversion, live-data and
 * home-card code that the app's features rely on. Before each test the key-value store is wiped,
 * so every test starts from the defaults that the store's managers return when nothing is saved.
 * The network test builds a real OkHttp client. The app's interceptors sit in front of a final
 * interceptor that answers in place of a server and records each request, so one call checks both
 * what the app sends and how it rewrites the reply. The other tests write through one manager and
 * read back through another.
 */
package com.evrelin.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.evrelin.common.network.BaseResult;
import com.evrelin.common.network.host.EnvEnum;
import com.evrelin.common.network.host.EvnMgr;
import com.evrelin.common.network.interceptor.InterceptorUtil;
import com.evrelin.common.storage.AppConfigManager;
import com.evrelin.common.storage.CacheManager;
import com.evrelin.common.storage.HomeCardManager;
import com.evrelin.common.storage.UserDao;
import com.evrelin.common.storage.model.AppConfig;
import com.evrelin.common.storage.model.HomeCardModel;
import com.evrelin.common.storage.model.UserModel;
import com.evrelin.common.utils.DateUtil;
import com.evrelin.commonui.utils.UnitConvertUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Rules of the shared layers that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class CommonLayerTest {

    @Before
    public void emptyStore() {
        // Wiping the store is what makes the first reads in the tests return defaults: privacy not
        // agreed, the production environment, and the default card list for a new watch.
        CacheManager.INSTANCE.clearAll();
        // A fresh process: no screen of an earlier test listens to the card store.
        HomeCardManager.getInstance().registerListener(null);
    }

    /** A client with the app's interceptors in front of a server that answers with the given status and body. */
    private static Response call(int status, String body, List<Request> seen) throws Exception {
        // Interceptors run in the order they are added. The request recorded by the last one is
        // what the app's interceptors produced, and its response passes back out through them.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(InterceptorUtil.getHeadWakeInterceptor())
                .addInterceptor(InterceptorUtil.getHandleErrorInterceptor())
                .addInterceptor(chain -> {
                    // The list grows by one request per call, so index n holds the nth call made
                    // in a test.
                    seen.add(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(status).message("Status " + status)
                            .body(ResponseBody.create(body, MediaType.get("application/json"))).build();
                })
                .build();
        // The last interceptor answers without calling proceed, so nothing is sent to this
        // loopback address.
        return client.newCall(new Request.Builder().url("http://127.0.0.1/base/user/login").build()).execute();
    }

    private static BaseResult<Object> envelope(Response response) throws Exception {
        // A response body can be read only once, so each response is parsed a single time here.
        return new Gson().fromJson(response.body().string(), new TypeToken<BaseResult<Object>>() {}.getType());
    }

    @Test
    public void interceptorsMapErrorsIntoTheEnvelopeAndSendTheToken() throws Exception {
        List<Request> seen = new ArrayList<>();
        // With no user saved, the request carries no token header, and a 500 reply's JSON
        // "message" ends up as the envelope's msg.
        BaseResult<Object> error = envelope(call(500, "{\"code\":500,\"message\":\"server down\"}", seen));
        assertEquals(500, error.getCode());
        assertEquals("server down", error.getMsg());
        assertFalse(error.isSuccess());
        assertNull(seen.get(0).header("token"));

        UserModel user = new UserModel();
        user.setToken("t-123");
        UserDao.saveUser(user);
        // Once a user with a token is saved, the next request carries it. A 401 whose body is not
        // JSON comes back as HTTP 200 with an envelope holding code 401 and the status line as
        // msg.
        Response expired = call(401, "not json", seen);
        assertEquals(200, expired.code());
        BaseResult<Object> unauthorized = envelope(expired);
        assertEquals(401, unauthorized.getCode());
        assertEquals("Status 401", unauthorized.getMsg());
        assertEquals("t-123", seen.get(1).header("token"));

        BaseResult<Object> ok = envelope(call(200, "{\"code\":200,\"msg\":\"ok\",\"data\":1}", seen));
        assertTrue(ok.isSuccess());
    }

    @Test
    public void appConfigRoundTripsThroughTheStore() {
        // Editing the config makes the change visible on the next read, and removing it brings
        // back the default.
        assertFalse(AppConfigManager.getConfig().isAgreePrivacy());
        AppConfig config = AppConfigManager.getConfig();
        config.setAgreePrivacy(true);
        AppConfigManager.edit(config);
        assertTrue(AppConfigManager.getConfig().isAgreePrivacy());
        AppConfigManager.removeConfig();
        assertFalse(AppConfigManager.getConfig().isAgreePrivacy());
        CacheManager.INSTANCE.saveLong("k", 42L);
        assertEquals(42L, CacheManager.INSTANCE.getLong("k"));
    }

    @Test
    public void dayStartIsLocalMidnightInSeconds() {
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.MAY, 22, 15, 30, 10);
        // For example, 15:30:10 on 22 May, given in seconds, should come back as the seconds of
        // 00:00:00 that same local day. Passing that result in again must return it unchanged.
        long start = DateUtil.getDayStartTime(c.getTimeInMillis() / 1000);
        c.set(2024, Calendar.MAY, 22, 0, 0, 0);
        // Calendar.set leaves the milliseconds from getInstance in place, so they are zeroed here
        // to compare exact seconds.
        c.set(Calendar.MILLISECOND, 0);
        assertEquals(c.getTimeInMillis() / 1000, start);
        assertEquals(start, DateUtil.getDayStartTime(start));
    }

    @Test
    public void unitsConvert() {
        // Each value is chosen to give a round result: 1.609344 km is 1 mile, 100 °C is 212 °F,
        // and 25.4 cm is 10 inches.
        assertEquals(1f, UnitConvertUtils.Km2Mile(1.609344f), 1e-4f);
        assertEquals(212f, UnitConvertUtils.cToF(100f), 1e-4f);
        assertEquals(10f, UnitConvertUtils.CM2Inch(25.4f), 1e-4f);
    }

    @Test
    public void environmentParsesTheStoredNameAndFallsBackToProduction() {
        // With no "env" value stored, production is returned. A stored enum name is parsed, and an
        // unknown name such as "staging" falls back to production. Parsing by number gives null
        // for a number with no match.
        assertEquals(EnvEnum.PRO, EvnMgr.getEnv());
        CacheManager.INSTANCE.saveString("env", "SIT");
        assertEquals(EnvEnum.SIT, EvnMgr.getEnv());
        assertTrue(EvnMgr.isTest());
        CacheManager.INSTANCE.saveString("env", "staging");
        assertEquals(EnvEnum.PRO, EvnMgr.getEnv());
        assertEquals(EnvEnum.SIT, EnvEnum.parse(102));
        assertNull(EnvEnum.parse(7));
    }

    @Test
    public void singleLiveDataHandsEachLaterValueOnceToEveryObserver() {
        SingleLiveData<Integer> data = new SingleLiveData<>();
        data.setValue(1);
        List<Integer> forever = new ArrayList<>(), kept = new ArrayList<>();
        data.observeForever(forever::add); // the value held before is not handed on
        LifecycleOwner left = resumedOwner(), staying = resumedOwner();
        data.observe(left, value -> { });
        data.observe(staying, kept::add);
        data.removeObservers(left); // the other owner's observer still gets the next value
        data.setValue(2);
        // Value 1 was set before any observer was added, so each list holds only 2.
        assertEquals(Arrays.asList(2), forever);
        assertEquals(Arrays.asList(2), kept);
    }

    private static LifecycleOwner resumedOwner() {
        // The owner keeps its own registry. It is moved to RESUMED so that observers added with
        // observe receive values.
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return lifecycle;
            }
        };
        ((LifecycleRegistry) owner.getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
        return owner;
    }

    @Test
    public void homeCardsKeepTheSavedOrderAndHideNegativePositions() {
        HomeCardManager cards = HomeCardManager.getInstance();
        List<HomeCardModel> first = cards.getShowCards("AA:BB", true);
        List<Integer> types = new ArrayList<>();
        for (HomeCardModel m : first) types.add(m.getType());
        // A MAC with nothing saved gets these nine card types as its default shown list.
        assertEquals(Arrays.asList(0, 1, 2, 4, 6, 7, 9, 11, 12), types);

        // Shown cards come back sorted by position (12 at 1, 0 at 2, 2 at 3). Type 4 has position
        // -1, so it is left out of the shown list and appears among the hidden cards.
        cards.forceSave("AA:BB", Arrays.asList(new HomeCardModel(12, 1), new HomeCardModel(0, 2),
                new HomeCardModel(4, -1), new HomeCardModel(2, 3)));
        List<HomeCardModel> shown = cards.getShowCards("AA:BB", true);
        assertEquals(12, shown.get(0).getType());
        assertEquals(0, shown.get(1).getType());
        assertEquals(2, shown.get(2).getType());
        assertEquals(3, shown.size());
        assertEquals(4, cards.getHideCards("AA:BB", true).get(0).getType());
        // a second watch gets its own default cards, and the first one's saved order stays
        assertEquals(9, cards.getShowCards("CC:DD", true).size());
        assertEquals(12, cards.getShowCards("AA:BB", true).get(0).getType());

        // Converting a support list of [5] with false should give three cards, the second being
        // type 2 at position 2.
        List<HomeCardModel> supported = HomeCardManager.convertSupportList(Arrays.asList(5), false);
        assertEquals(3, supported.size());
        assertEquals(2, supported.get(1).getType());
        assertEquals(2, supported.get(1).getPosition());
    }
}
