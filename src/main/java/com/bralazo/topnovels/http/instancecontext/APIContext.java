/*
 * Static accessors that fetch each HTTP API interface from the shared InstanceContext registry by
 * its class. Nothing is cached or held here: each call asks the registry anew, so whether callers
 * share one object depends on InstanceContext.
 */
package com.bralazo.topnovels.http.instancecontext;

import com.bralazo.android.basics.service.app.context.InstanceContext;
import com.bralazo.topnovels.http.api.book.BookbrackApi;
import com.bralazo.topnovels.http.api.book.GetBookCityAPi;
import com.bralazo.topnovels.http.api.book.SearchBookApi;
import com.bralazo.topnovels.http.api.coin.CoinApi;
import com.bralazo.topnovels.http.api.coin.ConsumerCoinAPI;
import com.bralazo.topnovels.http.api.push.PushApi;
import com.bralazo.topnovels.http.api.user.GetUserAPI;
import com.bralazo.topnovels.http.api.user.LoginAPI;
import com.bralazo.topnovels.http.api.user.ReportAPI;
import com.bralazo.topnovels.http.api.user.UpdataUserAPI;

public class APIContext {
    /**
     * Each accessor below follows this pattern and differs only in the class token passed to
     * getService, which also fixes the return type.
     */
    public static GetUserAPI getUserApi() {
        return InstanceContext.getInstance().getService(GetUserAPI.class);
    }

    public static LoginAPI getLoginApi() {
        return InstanceContext.getInstance().getService(LoginAPI.class);
    }

    public static PushApi getPushApi() {
        return InstanceContext.getInstance().getService(PushApi.class);
    }

    public static SearchBookApi getSearchBookApi() {
        return InstanceContext.getInstance().getService(SearchBookApi.class);
    }

    public static ReportAPI getReportApi() {
        return InstanceContext.getInstance().getService(ReportAPI.class);
    }

    public static BookbrackApi getBookbrackApi() {
        return InstanceContext.getInstance().getService(BookbrackApi.class);
    }

    public static CoinApi getCoinApi() {
        return InstanceContext.getInstance().getService(CoinApi.class);
    }

    public static UpdataUserAPI getUpdataUserApi() {
        return InstanceContext.getInstance().getService(UpdataUserAPI.class);
    }

    public static ConsumerCoinAPI getConsumerCoinApi() {
        return InstanceContext.getInstance().getService(ConsumerCoinAPI.class);
    }
    /**
     * A new API needs one more method of this shape, and its class literal and its return type
     * must name the same interface.
     */
    public static GetBookCityAPi getBookCityApi() {
        return InstanceContext.getInstance().getService(GetBookCityAPi.class);
    }
}
