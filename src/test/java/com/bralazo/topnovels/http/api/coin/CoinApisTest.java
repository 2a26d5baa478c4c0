/*
 * Checks that the coin, recharge and purchase APIs send the expected path and JSON body, with T1
 * as ltk after signIn. The product-list test sets the SIM country through Robolectric's
 * TelephonyManager shadow. It checks that the country field goes out upper-cased and is left out
 * when the SIM gives an empty code. A shared Rec gathers replies, and each group of calls ends by
 * waiting until it holds some data.
 */
package com.bralazo.topnovels.http.api.coin;

import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;

import com.bralazo.topnovels.NetTestBase;
import com.bralazo.topnovels.http.instancecontext.APIContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoinApisTest extends NetTestBase {

    private final Rec rec = new Rec();

    @Before
    public void signIn() {
        login("T1");
    }

    @Test
    public void coinApiCallsReachTheirPaths() throws Exception {
        CoinApi api = APIContext.getCoinApi();
        api.loadCoinInfo(rec);
        expect("/user/info/getReadTime", "{ltk:'T1'}");
        api.loadBookCoinRecords(5, 2, rec);
        expect("/gift/ranking", "{ltk:'T1',bookId:5,page:2}");
        // The first argument has no field in the expected body; only type goes out.
        api.loadRechargeOptions("any", 3, rec);
        expect("/saldo/addGoldCoins", "{ltk:'T1',type:3}");
        api.loadCoinLevelConfig(4, 1, rec);
        expect("/user/Privilege/addGold", "{ltk:'T1',type:4,level:1}");
        api.loadCoinRules(rec);
        expect("/gift/info", "{ltk:'T1'}");
        api.loadBookCoinDetail(5, 2, rec);
        expect("/gift", "{ltk:'T1',bookId:5,type:2}");
        waitUntil(() -> rec.data != null);
    }

    @Test
    public void productListSendsTheCountryUpperCasedOrLeavesItOut() throws Exception {
        TelephonyManager tm = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        // A lower-case SIM code is expected as country US.
        shadowOf(tm).setSimCountryIso("us");
        APIContext.getCoinApi().loadCoinProductList(RuntimeEnvironment.getApplication(), rec);
        expect("/goods/lists", "{ltk:'T1',payType:1,skuType:1,country:'US'}");
        shadowOf(tm).setSimCountryIso("");
        // With an empty SIM country and a locale qualifier that names only a language and no
        // region, no country field is expected at all.
        RuntimeEnvironment.setQualifiers("en");
        APIContext.getCoinApi().loadCoinProductList(RuntimeEnvironment.getApplication(), rec);
        expect("/goods/lists", "{ltk:'T1',payType:1,skuType:1}");
    }

    @Test
    public void consumerCoinApiCallsReachTheirPaths() throws Exception {
        ConsumerCoinAPI api = APIContext.getConsumerCoinApi();
        // The expected body carries bookId 0, which is not among the arguments.
        api.submitGooglePurchase("O1", 1, 1, 1, "sku1", "pt", "pkg", "data", "sig", rec);
        expect("/order/verify", "{ltk:'T1',orderNo:'O1',status:1,bookId:0,payType:1,skuType:1,sku:'sku1',"
                + "purchaseToken:'pt',packageName:'pkg',inAppPurchaseData:'data',inAppPurchaseDataSignature:'sig'}");
        api.createPurchaseOrder("t", 1, 2, "sku1", "pkg", rec);
        expect("/order/create", "{ltk:'T1',payType:1,skuType:2,sku:'sku1',packageName:'pkg'}");
        // consumeOrder takes no callback, so only the request it sends is checked.
        api.consumeOrder("O1");
        expect("/order/cancel", "{ltk:'T1',orderNo:'O1'}");
        api.loadFirstTimeOffers(2, rec);
        // Besides onceOrTwice, skuType and payType of 1 are expected even though they are not
        // passed.
        expect("/goods/disRechargeLists", "{ltk:'T1',onceOrTwice:2,skuType:1,payType:1}");
        api.reportRevenue(1, 3, rec);
        // Revenue 1 and cmd 3 are passed; page 1 is expected in the body without being an
        // argument.
        expect("/goods/history", "{ltk:'T1',revenue:1,page:1,cmd:3}");
        waitUntil(() -> rec.data != null);
    }
}
