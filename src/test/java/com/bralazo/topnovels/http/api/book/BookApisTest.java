/*
 * Drives the shelf, book city and search APIs and checks the path and JSON body of each request,
 * with the signed-in token T1 sent as ltk. Each API call is followed by an expect for the request
 * it should send. A final waitUntil holds each test until the shared Rec has received some reply.
 * One test instead converts a parsed BookEntity into a shelf book and reads it back through JSON
 * to see the field names it is written under.
 */
package com.bralazo.topnovels.http.api.book;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bralazo.topnovels.NetTestBase;
import com.bralazo.topnovels.bean.book.BookEntity;
import com.bralazo.topnovels.http.instancecontext.APIContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookApisTest extends NetTestBase {

    /**
     * Shared callback for every call in a test; its data field is what waitUntil polls to see that
     * a reply came back.
     */
    private final Rec rec = new Rec();

    @Before
    public void signIn() {
        login("T1");
        // Every test in this class gets this canned reply for the hot-words path, and the search
        // test waits to see it delivered unchanged.
        reply("/search/x/hot", json("{\"code\":200,\"data\":[\"hot\"]}"));
    }

    @Test
    public void bookbrackApiPostsShelfOperations() throws Exception {
        APIContext.getBookbrackApi().submitBookOperator("add", 1, 7L, rec);
        expect("/user/info/bookshelf", "{ltk:'T1',operator:1,bookId:7}");
        // With operator 2 and a book id of -1 the expected body has no bookId, unlike the add call
        // above; neither body carries the first string argument.
        APIContext.getBookbrackApi().submitBookOperator("clear", 2, -1L, rec);
        expect("/user/info/bookshelf", "{ltk:'T1',operator:2}");
        waitUntil(() -> rec.data != null);
    }

    @Test
    public void getBookCityApiCallsReachTheirPaths() throws Exception {
        GetBookCityAPi api = APIContext.getBookCityApi();
        api.submitBookReadEvent(5, "C1", "store", "open", rec);
        // One read event is expected to post to two paths, both with the same body.
        expect("/book/ShareAct", "{ltk:'T1',bookId:5,from:'store',cmd:'open',code:'C1'}",
                "/book/info", "{ltk:'T1',bookId:5,from:'store',cmd:'open',code:'C1'}");
        // The -1 argument has no field in the expected body, while language en_us is added without
        // being passed.
        api.loadBookCityList(2, "Romance", -1, 3, rec);
        expect("/category/info", "{ltk:'T1',operator:2,category:'Romance',language:'en_us',page:3}");
        api.loadFirstPageBooks(rec);
        expect("/book/recommend", "{ltk:'T1',page:1}");
        // The path comes from the caller and is expected to be used exactly as given.
        api.loadBookCategoryPage("/book/like", 1, 0, "hot", 0, rec);
        expect("/book/like", "{ltk:'T1',language:'en_us',sex:0,page:1,tag:'hot'}");
        // The token passed in, X, is expected as ltk in place of the signed-in T1.
        api.loadChapterWithToken("X", 5, 2, rec);
        expect("/book/chapter/buy", "{ltk:'X',bookId:5,chapterId:2}");
        api.loadBookDetail(5, rec);
        expect("/book/chapter/lists", "{ltk:'T1',bookId:5}");
        api.loadBookChaptersPage(5, "shelf", 2, rec);
        expect("/book/like", "{ltk:'T1',bookId:5,page:2,from:'shelf'}");
        api.loadBooksByAuthor(5, "Ann", rec);
        expect("/author/lists", "{ltk:'T1',bookId:5,author:'Ann'}");
        // Here the false flag is expected to go out as type 1.
        api.loadChapterComments(5, 2, 1, false, rec);
        expect("/comment/lists", "{ltk:'T1',bookId:5,chapterId:2,page:1,type:1}");
        api.postChapterComment(5, 2, 0, "nice", rec);
        expect("/comment", "{ltk:'T1',bookId:5,chapterId:2,pid:0,body:'nice'}");
        api.saveReadingPosition(5, 300, rec);
        expect("/audio/Chapter/playUrl", "{ltk:'T1',bookId:5,position:300}");
        waitUntil(() -> rec.data != null);
    }

    @Test
    public void aBookFromAReplyBecomesAShelfBookUnderTheShelfsNames() {
        BookEntity book = JSON.parseObject("{\"id\":7,\"name\":\"Sea\",\"cover\":\"/c.png\"}", BookEntity.class);
        // Serialising the converted book and parsing it back shows the JSON names it is written
        // under: id goes to content_id, name to book_name and cover to poster.
        JSONObject shelf = JSON.parseObject(JSON.toJSONString(APIContext.getBookCityApi().convertToShelfBook(book)));
        assertEquals("7 Sea /c.png", shelf.get("content_id") + " " + shelf.get("book_name") + " " + shelf.get("poster"));
    }

    @Test
    public void searchBookApiSearchesAndLoadsHotWords() throws Exception {
        APIContext.getSearchBookApi().searchBooks("sea", 2, rec);
        expect("/search/x", "{ltk:'T1',name:'sea',page:2,type:1}");
        APIContext.getSearchBookApi().loadSearchRecommendations(rec);
        expect("/search/x/hot", "{ltk:'T1'}");
        // The test waits for the exact hot-word reply, not just any reply, so it only passes once
        // the canned answer from signIn has reached the callback whole.
        waitUntil(() -> "{\"code\":200,\"data\":[\"hot\"]}".equals(rec.data));
    }
}
