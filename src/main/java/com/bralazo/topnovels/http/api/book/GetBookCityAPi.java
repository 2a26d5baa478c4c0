/*
 * Builds the book-related server requests. Each request method fills a JSON object from its
 * arguments, posts it to one endpoint resolved through HttpUrl.buildUrl, and lets OkGo deliver the
 * reply asynchronously to the given callback, so these methods return nothing themselves. The
 * methods share no state and can be called in any order. Several use sentinel arguments (-1, 0 or
 * a false flag) to decide whether a key is sent at all. The last method makes no request; it maps
 * a BookEntity onto a new BookShelf.
 */
package com.bralazo.topnovels.http.api.book;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.bralazo.android.basics.service.app.context.BaseSingleInstanceService;
import com.bralazo.net_okgo.callback.BaseCallBack;
import com.bralazo.topnovels.bean.book.BookEntity;
import com.bralazo.topnovels.bean.book.BookShelf;
import com.bralazo.topnovels.http.bacic_data.HttpUrl;
import com.bralazo.topnovels.utils.JsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class GetBookCityAPi extends BaseSingleInstanceService {

    /**
     * Sends up to two requests built from the same JSON object. When code is non-empty, a share
     * request goes out first; the book info request always goes out afterwards and is the one tied
     * to the callback.
     */
    public void submitBookReadEvent(long bookId, String code, String from, String cmd, final BaseCallBack callback) {
        JSONObject jsonObject = JsonUtils.createJsonObject();
        jsonObject.put("bookId", bookId);
        jsonObject.put("from", from);
        jsonObject.put("cmd", cmd);
        // Code is added to the shared object before either body is serialized, so the book info
        // request also carries code whenever the share request is sent; null and empty code both
        // skip it.
        if (!TextUtils.isEmpty(code)) {
            jsonObject.put("code", code);
            PostRequest request = OkGo.post(HttpUrl.buildUrl(HttpUrl.bookShareAct))
                    .upJson(jsonObject.toJSONString());
            // The share reply is discarded and not awaited, so the callback reflects only the book
            // info request, and the two requests may finish in either order.
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> s) {

                }
            });
        }

        PostRequest request = OkGo.post(HttpUrl.buildUrl(HttpUrl.bookInfo))
                .upJson(jsonObject.toJSONString());

        request.execute(callback);
    }

    public void loadBookCityList(int operator, String category, int bookStatus, int page, final BaseCallBack callback) {

        JSONObject jsonObject = JsonUtils.createJsonObject();
        jsonObject.put("operator", operator);
        jsonObject.put("category", category);
        // Language is fixed to en_us regardless of any caller input.
        jsonObject.put("language", "en_us");

        // -1 leaves bookStatus out of the body; for example, bookStatus -1 with page 2 sends only
        // operator, category, language and page.
        if (bookStatus != -1) {
            jsonObject.put("bookStatus", bookStatus);
        }

        jsonObject.put("page", page);
        PostRequest request = OkGo.post(HttpUrl.buildUrl(HttpUrl.categoryInfo))
                .upJson(jsonObject.toJSONString());

        request.execute(callback);

    }

    public void loadFirstPageBooks(BaseCallBack callback) {

        JSONObject jsonObject = JsonUtils.createJsonObject();
        // Page is fixed at 1, so the callback only ever receives the first page of this list.
        jsonObject.put("page", 1);
        PostRequest request = OkGo.post(HttpUrl.buildUrl(HttpUrl.bookRecommend))
                .upJson(jsonObject.toJSONString());

        request.execute(callback);

    }

    /**
     * The endpoint comes from the caller's url rather than from a fixed constant, so the same body
     * shape can be posted to different list endpoints.
     */
    public void loadBookCategoryPage(String url, int page, int sex, String tag, int id, final BaseCallBack callback) {
        JSONObject jsonObject = JsonUtils.createJsonObject();
        jsonObject.put("language", "en_us");
        jsonObject.put("sex", sex);
        jsonObject.put("page", page);
        jsonObject.put("tag", tag);

        // An id of 0 is treated as absent and not sent, while negative ids are still sent.
        if (id != 0) {
            jsonObject.put("id", id);
        }
        PostRequest request = OkGo.post(HttpUrl.buildUrl(url))
                .upJson(jsonObject.toJSONString());

        request.execute(callback);
    }

    public void loadChapterWithToken(String token, long bookId, int chapterId, final BaseCallBack callback) {
        JSONObject jsonObject = JsonUtils.createJsonObject();
        // The token travels under the key ltk, alongside the book and chapter ids.
        jsonObject.put("ltk", token);
        jsonObject.put("bookId", bookId);
        jsonObject.put("chapterId", chapterId);
        PostRequest request = OkGo.post(HttpUrl.buildUrl(HttpUrl.bookChapterBuy))
                .upJson(jsonObject.toJSONString());
        request.execute(callback);
    }

    public void loadBookDetail(long bookId, final BaseCallBack callback) {
        JSONObject jsonObject = JsonUtils.createJsonObject();
        jsonObject.put("bookId", bookId);
        PostRequest request = OkGo.post(HttpUrl.buildUrl(HttpUrl.bookChapterLists))
                .upJson(jsonObject.toJSONString());
        request.execute(callback);
    }

    public void loadBookChaptersPage(long bookId, String from, int page, final BaseCallBack callback) {
        JSONObject jsonObject = JsonUtils.createJsonObject();
        jsonObject.put("bookId", bookId);
        jsonObject.put("page", page);
        jsonObject.put("from", from);
        PostRequest request = OkGo.post(HttpUrl.buildUrl(HttpUrl.bookLike))
                .upJson(jsonObject.toJSONString());
        request.execute(callback);
    }

    public void loadBooksByAuthor(long bookId, String author, final BaseCallBack callback) {
        JSONObject jsonObject = JsonUtils.createJsonObject();
        jsonObject.put("bookId", bookId);
        jsonObject.put("author", author);
        PostRequest request = OkGo.post(HttpUrl.buildUrl(HttpUrl.authorLists))
                .upJson(jsonObject.toJSONString());
        request.execute(callback);
    }

    public void loadChapterComments(long bookId, long chapterId, int page, boolean isCommentType,
                                    final BaseCallBack callback) {
        JSONObject jsonObject = JsonUtils.createJsonObject();
        jsonObject.put("bookId", bookId);
        jsonObject.put("chapterId", chapterId);
        jsonObject.put("page", page);
        // Only a false isCommentType adds type 1; when it is true, no type key is sent at all.
        if (!isCommentType) {
            jsonObject.put("type", 1);
        }
        PostRequest request = OkGo.post(HttpUrl.buildUrl(HttpUrl.commentLists))
                .upJson(jsonObject.toJSONString());
        request.execute(callback);
    }

    public void postChapterComment(long bookId, long chapterId, long pid, String content,
                                   final BaseCallBack callback) {
        JSONObject jsonObject = JsonUtils.createJsonObject();
        jsonObject.put("bookId", bookId);
        jsonObject.put("chapterId", chapterId);
        jsonObject.put("pid", pid);
        jsonObject.put("body", content);
        PostRequest request = OkGo.post(HttpUrl.buildUrl(HttpUrl.commentCommentAdd))
                .upJson(jsonObject.toJSONString());

        request.execute(callback);
    }

    public void saveReadingPosition(long bookId, long position, final BaseCallBack callback) {
        JSONObject jsonObject = JsonUtils.createJsonObject();
        jsonObject.put("position", position);
        jsonObject.put("bookId", bookId);
        PostRequest request = OkGo.post(HttpUrl.buildUrl(HttpUrl.audioChapterPlayUrl))
                .upJson(jsonObject.toJSONString());
        request.execute(callback);
    }

    /**
     * Copies fields one by one from a BookEntity into a new BookShelf, with no network call.
     * Several keys are renamed along the way: name to book_name, bookNum to word_count, summary to
     * introduction, id to content_id, cover to poster and tag to tags.
     */
    public BookShelf convertToShelfBook(BookEntity bookEntity) {
        BookShelf book = new BookShelf();
        book.setAuthor(bookEntity.getAuthor());
        book.setBook_name(bookEntity.getName());
        book.setWord_count(bookEntity.getBookNum());
        book.setIntroduction(bookEntity.getSummary());
        book.setContent_id((long) bookEntity.getId());
        book.setScore(bookEntity.getScore());
        book.setPoster(bookEntity.getCover());
        book.setTags(bookEntity.getTag());
        book.setReadCount(bookEntity.getReadCount());
        book.setStoreCount(bookEntity.getStoreCount());
        book.setCategoryNameList(bookEntity.getCategoryNameList());
        book.setBookStatus(bookEntity.getBookStatus());
        book.setScore1(bookEntity.getScore1());
        return book;
    }

}
