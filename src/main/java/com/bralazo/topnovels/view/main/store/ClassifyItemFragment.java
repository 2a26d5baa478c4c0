/*
 * Shows a paged list of books filtered by category and status. The first time the fragment becomes
 * visible it fetches the category list, selects the first category and requests page one of books.
 * Category chips, status chips, pull-to-refresh, load-more and the empty view's retry each set the
 * shared fields currentCategory, classStatus, page and refreshMode, then call loadBooks. The
 * loadBooks callback replaces or appends adapter data according to refreshMode. When the app bar
 * is fully collapsed, the active filters appear as a horizontal chip row, and scrolling reports
 * each fully visible book id once per fragment instance.
 */
package com.bralazo.topnovels.view.main.store;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.bralazo.common.utils.Toaster;
import com.bralazo.net_okgo.callback.ListCallBack;
import com.bralazo.topnovels.R;
import com.bralazo.topnovels.bean.BaseDataBean;
import com.bralazo.topnovels.bean.book.BookEntity;
import com.bralazo.topnovels.bean.updata.UpdateData;
import com.bralazo.topnovels.config.ConfigManager;
import com.bralazo.topnovels.http.instancecontext.APIContext;
import com.bralazo.topnovels.report.FirebaseAnalyticsReport;
import com.bralazo.topnovels.view.BaseFragment;
import com.bralazo.topnovels.view.adapter.CategoryAdapter;
import com.bralazo.topnovels.view.adapter.GenresAdapter;
import com.bralazo.topnovels.view.adapter.SelectResultAdapter;
import com.bralazo.topnovels.view.adapter.StatusAdapter;
import com.bralazo.topnovels.view.layoutmanager.FlowLayoutManager;
import com.bralazo.topnovels.view.weight.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ClassifyItemFragment extends BaseFragment {
    private static final String TAG = "ClassifyItemFragment";//书籍分类
    private AppBarLayout appBarLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView statusRecycler;
    private RecyclerView selectResultRecycler;
    private RecyclerView rankingDataRecycler;
    private View selectResultParent;
    private PopupWindow popupWindow;
    private View popupView, searchView;
    private SelectResultAdapter selectResultAdapter;
    private GenresAdapter genresAdapter;
    private CategoryAdapter categoryAdapter;
    private LinearLayoutManager layoutManager;
    private List<String> categories = new ArrayList<>();
    private List<BaseDataBean> beans = new ArrayList<>();
    private EmptyView emptyView;
    private int selectedCategoryIndex = 0;
    /**
     * Status filter sent with every book request. The status click sets it to -1, 0 or 1 for
     * positions 0, 1 and 2, so the default -1 matches the first status chip.
     */
    private int classStatus = -1;
    private String[] statusNames;
    /**
     * Index into statusNames, set together with classStatus so the collapsed-bar chip row can show
     * the chosen status name.
     */
    private int statusIndex = 0;
    private boolean hasLoaded = false;
    private String currentCategory;
    /**
     * Becomes true only after a category request succeeds; visibility, refresh and retry use it to
     * choose between loadCategories and loadBooks.
     */
    private boolean categoriesLoaded = false;
    private int sortIndex;
    /**
     * 1 makes the next successful book page replace the list, 2 makes it append; the initial 0
     * appends, which is harmless because the adapter starts empty.
     */
    private int refreshMode = 0;
    /**
     * Next page to request. It is reset to 1 whenever the filter changes or a refresh starts, and
     * incremented only on success, so a failed load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Used only as a set of ids already reported; key and value are the same id.
     */
    private HashMap<Long, Long> reportedIds = new HashMap<>();

    private String buildKey(String key) {
        return key + "-" + classStatus;
    }

    public static ClassifyItemFragment newInstance() {
        return new ClassifyItemFragment();
    }

    @Override
    public void onReceive(UpdateData data) {
        super.onReceive(data);
        // A pushed update with isSearch equal to 1 shows the search entry and any other value
        // hides it, overriding the initial config-based visibility.
        if (data.getIsSearch() == 1) {
            searchView.setVisibility(View.VISIBLE);
        } else {
            searchView.setVisibility(View.GONE);
        }
    }

    private void loadBooks() {
        // Request type 2 fetches books for the current category, status and page; the list is read
        // from the "bookList" key of the response.
        APIContext.getBookCityApi().loadBookCityList(
                2, currentCategory, classStatus, page, new ListCallBack<BookEntity>(BookEntity.class, "bookList") {
                    @Override
                    public void onListSuccess(List<BookEntity> entities) {
                        // The page is advanced before the data is applied, so a following
                        // load-more asks for the next page.
                        page++;
                        if (refreshMode == 1)
                            genresAdapter.getData().clear();
                        genresAdapter.addData(entities);
                    }

                    @Override
                    public void fail(String error) {
                        Toaster.show(getContext(), error);
                        // Either indicator may be running, because this request is started from
                        // both refresh and load-more.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        emptyView.setMode(EmptyView.MODE.NON_DATA);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                });
    }

    private void loadCategories() {
        APIContext.getBookCityApi().loadBookCityList(
                1, null, 0, 1, new ListCallBack<String>(String.class, "categoryList") {
                    @Override
                    public void onListSuccess(List<String> values) {
                        categoriesLoaded = true;
                        categories = values;
                        categoryAdapter.addData(categories);
                        // The first category becomes the selection and its books are requested at
                        // once, so the book list fills without any user action after the
                        // categories arrive.
                        selectedCategoryIndex = 0;
                        currentCategory = categories.get(0);
                        loadBooks();
                    }

                    @Override
                    public void fail(String error) {
                        Toaster.show(getContext(), error);
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        emptyView.setMode(EmptyView.MODE.NON_DATA);
                    }
                });
    }


    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classify_item, container, false);
        selectResultParent = view.findViewById(R.id.select_result_parent);
        refreshLayout = view.findViewById(R.id.SwipeRefreshLayout);
        statusRecycler = view.findViewById(R.id.status_recycle);
        selectResultRecycler = view.findViewById(R.id.select_result);
        appBarLayout = view.findViewById(R.id.appBarLayout);
        searchView = view.findViewById(R.id.search);
        rankingDataRecycler = view.findViewById(R.id.ranking_data_recycle);
        RecyclerView rankingMenuRecycler = view.findViewById(R.id.ranking_menu_recycle);
        RecyclerView.LayoutManager statusRecyclerLayoutManager = new FlowLayoutManager();
        statusRecyclerLayoutManager.setAutoMeasureEnabled(true);
        statusRecycler.setLayoutManager(statusRecyclerLayoutManager);
        layoutManager = new LinearLayoutManager(getLifecycleActivity());
        rankingDataRecycler.setLayoutManager(layoutManager);
        statusNames = getResources().getStringArray(R.array.book_status);
        StatusAdapter statusAdapter = new StatusAdapter(getContext(), Arrays.asList(statusNames));
        statusRecycler.setAdapter(statusAdapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        genresAdapter = new GenresAdapter();
        rankingDataRecycler.setAdapter(genresAdapter);
        RecyclerView.LayoutManager flowLayoutManager = new FlowLayoutManager();
        flowLayoutManager.setAutoMeasureEnabled(true);
        rankingMenuRecycler.setLayoutManager(flowLayoutManager);
        categoryAdapter = new CategoryAdapter(getLifecycleActivity(), categories);
        rankingMenuRecycler.setAdapter(categoryAdapter);
        selectResultAdapter = new SelectResultAdapter();
        LinearLayoutManager selectResultLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        selectResultRecycler.setLayoutManager(selectResultLayoutManager);
        selectResultRecycler.setAdapter(selectResultAdapter);
        // Sets the initial search visibility from configuration; later updates in onReceive can
        // change it.
        if (ConfigManager.getInstance().isSearchEnabled()) {
            searchView.setVisibility(View.VISIBLE);
        } else {
            searchView.setVisibility(View.GONE);
        }
        categoryAdapter.setOnitemClickListener(new CategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectedCategoryIndex = position;
                currentCategory = categories.get(position);
                // A new category restarts paging at page 1 and uses replace mode, so old books are
                // cleared when the new page arrives.
                page = 1;
                refreshMode = 1;
                loadBooks();
                Bundle b = new Bundle();
                b.putString("page", ClassifyItemFragment.this.getClass().getName());
                b.putString("clsasName", categories.get(position));
                b.putInt("classStatus", classStatus);
                FirebaseAnalyticsReport.reportEvent(getContext(), "ClassClick", b);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshMode = 1;
                page = 1;
                // If categories have never loaded, a refresh retries them instead; their success
                // then loads page one of books.
                if (categoriesLoaded) loadBooks();
                else loadCategories();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps the current page value, which the last success already advanced.
                refreshMode = 2;
                loadBooks();
            }
        });

        statusAdapter.setOnitemClickListener(new StatusAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions 0, 1 and 2 map to statuses -1, 0 and 1. Any other position leaves
                // classStatus unchanged but still records statusIndex and reloads.
                switch (position) {
                    case 0:
                        classStatus = -1;
                        break;
                    case 1:
                        classStatus = 0;
                        break;
                    case 2:
                        classStatus = 1;
                        break;
                }
                refreshMode = 1;
                statusIndex = position;
                page = 1;
                loadBooks();
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The integer cast makes per 1 only when the bar has scrolled its full height,
                // e.g. offset -300 with height 300 gives 1, while -299 gives 0.99 and truncates to
                // 0.
                int per = (int) (Math.abs(verticalOffset * 1.0f) / (appBarLayout.getHeight() * 1.0f));
                // Shows the chips only once per collapse (while the row is hidden) and only after
                // categories exist, since selectedCategoryIndex indexes into categories.
                if (per >= 1 && (selectResultParent.getVisibility() == View.GONE) && categories.size() > 0) {
                    String category = categories.get(selectedCategoryIndex);
                    String status = statusNames[statusIndex];

                    StringBuilder stringBuilder = new StringBuilder();
                    if (!TextUtils.isEmpty(category)) {
                        stringBuilder.append(category);
                    }
                    // Only classStatus 1 (third status chip) adds the status name; -1 and 0 show
                    // the category alone.
                    if (classStatus > 0) {
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append(",");
                        }
                        stringBuilder.append(status);
                    }
                    if (stringBuilder.length() > 0) {
                        Animation ani = AnimationUtils.loadAnimation(getContext(), R.anim.top_in);
                        selectResultParent.startAnimation(ani);
                        selectResultAdapter.getData().clear();
                        // The joined text is split back on commas into one chip per part, so a
                        // category name containing a comma would become several chips.
                        selectResultAdapter.addData(Arrays.asList(stringBuilder.toString().split(",")));
                        selectResultParent.setVisibility(View.VISIBLE);
                    } else {
                        selectResultParent.setVisibility(View.GONE);
                    }
                } else if (per < 1 && selectResultParent.getVisibility() == View.VISIBLE) {
                    Animation ani = AnimationUtils.loadAnimation(getContext(), R.anim.top_out);
                    selectResultParent.startAnimation(ani);
                    selectResultParent.setVisibility(View.GONE);
                }
            }
        });
        emptyView = new EmptyView(getContext());
        // Shows nothing until a load fails and switches it to NON_DATA.
        emptyView.setMode(EmptyView.MODE.NONE);
        genresAdapter.setEmptyView(emptyView);
        emptyView.setRequestListener(new EmptyView.RequestListener() {
            @Override
            public void onRetry() {
                // Retries whichever step has not yet succeeded; a category success also loads
                // books.
                if (!categoriesLoaded) {
                    loadCategories();
                } else {
                    loadBooks();
                }
            }
        });
        rankingDataRecycler.addOnScrollListener(scrollListener);
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/base/SerchActivityMain").navigation();
            }
        });
        return view;
    }

    @Override
    protected void onVisibleChanged(Boolean isVisible) {
        super.onVisibleChanged(isVisible);
        if (isVisible) {
            if (!categoriesLoaded) {
                loadCategories();
            }
        }
    }

    private void reportBook(long id) {
        // Reports each id only the first time it is seen; the map is never cleared, so the limit
        // lasts for the life of this fragment instance.
        if (reportedIds.get(id) == null) {
            reportedIds.put(id, id);
            APIContext.getReportApi().reportBookOpen(id);
        }
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            try {
                // When no item is fully visible, both positions are RecyclerView.NO_POSITION (-1),
                // so list.get throws and the catch below swallows it; any other index error is
                // handled the same way.
                int begin = layoutManager.findFirstCompletelyVisibleItemPosition();
                int end = layoutManager.findLastCompletelyVisibleItemPosition();
                List<?> list = genresAdapter.getData();
                for (int i = begin; i <= end; i++) {
                    if (list.get(i) instanceof BookEntity) {
                        BookEntity bookEntity = (BookEntity) list.get(i);
                        reportBook(bookEntity.getId());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
