/*
 * Builds request addresses by joining a base address with one of the relative API paths held here.
 * The base comes from a system property when that is set, and from the default field otherwise.
 * Every path field begins with a slash, so the join needs no separator.
 */
package com.bralazo.topnovels.http.bacic_data;

public class HttpUrl {
    /**
     * This is plain concatenation with no slash handling, so the path must start with "/" because
     * the default base has no trailing slash; buildUrl(bookInfo) appends "/book/info" to the base.
     */
    public static String buildUrl(String apiPath) {
        return getBaseUrl() + apiPath;
    }

    /**
     * This is only a fallback: getBaseUrl returns it just when the system property is unset.
     */
    private static String baseUrl = "https://api.reader.example";

    /** The Java system property "topnovels.baseUrl", read on each call, overrides the default. */
    public static String getBaseUrl() {
        // Because the property is read on each call, setting it at run time changes every URL
        // built afterward.
        return System.getProperty("topnovels.baseUrl", baseUrl);
    }

    /**
     * The path fields are public and non-final, so any code can reassign them, and buildUrl sees
     * the current value at call time. Some paths differ from their field names, as with searchHot
     * and commentCommentAdd.
     */
    public static String appUpdate = "/app/update";
    public static String authorLists = "/author/lists";
    public static String bookChapterLists = "/book/chapter/lists";
    public static String bookChapterTxt = "/book/chapter/txt";
    public static String bookInfo = "/book/info";
    public static String bookLike = "/book/like";
    public static String bookRecommend = "/book/recommend";
    public static String bookShareAct = "/book/ShareAct";
    public static String categoryInfo = "/category/info";
    public static String commentLists = "/comment/lists";
    public static String gift = "/gift";
    public static String giftInfo = "/gift/info";
    public static String giftRanking = "/gift/ranking";
    public static String goodsLists = "/goods/lists";
    public static String orderCreate = "/order/create";
    public static String orderVerify = "/order/verify";
    public static String reportDataUpload = "/report/data/upload";
    public static String reportFeedback = "/report/feedback";
    public static String bookChapterGetCoins = "/book/chapter/getCoins";
    public static String bookChapterBuy = "/book/chapter/buy";
    public static String reportInfoBindToken = "/report/info/bindToken";
    public static String userInfoBookshelf = "/user/info/bookshelf";
    public static String userInfo = "/user/info";
    public static String pushGetCover = "/push/getCover";
    public static String searchHot = "/search/x/hot";
    public static String searchX = "/search/x";
    public static String saldoGetSaldo = "/saldo/getSaldo";
    public static String saldoAddGoldCoins = "/saldo/addGoldCoins";
    public static String reportDataClick = "/report/data/click";
    public static String reportInfoReadTime = "/report/info/readTime";
    public static String reportUserSex = "/report/user/sex";
    public static String goodsHistory = "/goods/history";
    public static String userInfoGetReadTime = "/user/info/getReadTime";
    public static String orderCancel = "/order/cancel";
    public static String commentCommentAdd = "/comment";
    public static String privilegeLevelMap = "/user/Privilege/levelMap";
    public static String userInfoModify="/user/info/modify";
    public static String privilege="/user/Privilege";
    public static String goodsDisRechargeLists="/goods/disRechargeLists";
    public static String privilegeAddGold="/user/Privilege/addGold";
    public static String audioChapterPlayUrl="/audio/Chapter/playUrl";



}
