/*
 * Renders a home feed of recommendation sections in which each BaseRecommend's item type, from 1
 * to 9, picks a layout and a bindTypeN method. After the type-specific binding, convert sets up an
 * optional view-all control from the item's jlink or link. Book taps from every section go through
 * navigateToDetail, which shares one lastClickTime. Exposure reports from scroll listeners and
 * banner page changes all go through reportBook, whose reportedIds map lives as long as the
 * adapter. Each nested list gets a fresh adapter on every bind, filled from that section's data.
 */
package com.bralazo.topnovels.view.adapter.recommend;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralazo.common.utils.ClickUtil;
import com.bralazo.common.utils.GlideUtils;
import com.bralazo.topnovels.R;
import com.bralazo.topnovels.bean.recommend.BaseRecommend;
import com.bralazo.topnovels.bean.recommend.BaseRecommendData;
import com.bralazo.topnovels.bean.recommend.Recommend1;
import com.bralazo.topnovels.bean.recommend.Recommend2;
import com.bralazo.topnovels.bean.recommend.Recommend3;
import com.bralazo.topnovels.bean.recommend.Recommend4;
import com.bralazo.topnovels.bean.recommend.Recommend5;
import com.bralazo.topnovels.bean.recommend.Recommend6;
import com.bralazo.topnovels.bean.recommend.Recommend7;
import com.bralazo.topnovels.bean.recommend.Recommend8;
import com.bralazo.topnovels.bean.recommend.Recommend9;
import com.bralazo.topnovels.http.instancecontext.APIContext;
import com.bralazo.topnovels.view.weight.IconView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RecommendAdapter extends BaseMultiItemQuickAdapter<BaseRecommend, BaseViewHolder> {
    /**
     * Created lazily on the first report and never cleared. Key and value are both the book id, so
     * the map works as a set.
     */
    private HashMap<Long, Long> reportedIds;
    /**
     * Shared by every row, so a tap in one section within 500 ms of a tap in another section is
     * also dropped.
     */
    private long lastClickTime = 0;

    public RecommendAdapter() {
        // Starts with an empty list. Rows appear only once data is given to the adapter.
        super(new ArrayList());
        // The type number, not the layout, decides which bindTypeN runs. Types 2, 3 and 8 share
        // recommend_type_2, and types 5 and 7 share recommend_type_6.
        addItemType(1, R.layout.recommend_type_1);
        addItemType(2, R.layout.recommend_type_2);
        addItemType(3, R.layout.recommend_type_2);
        addItemType(4, R.layout.recommend_type_4);
        addItemType(5, R.layout.recommend_type_6);
        addItemType(6, R.layout.recommend_type_5);
        addItemType(7, R.layout.recommend_type_6);
        addItemType(8, R.layout.recommend_type_2);
        addItemType(9, R.layout.recommend_type_9);
    }
    
    // Ignores clicks that come within 500 ms of the previous one
    private void navigateToDetail(long bookId) {
        long currentTime = System.currentTimeMillis();
        // Example: a tap at 1000 ms sets lastClickTime to 1000. A tap at 1400 is dropped and
        // leaves lastClickTime at 1000. A tap at 1500 passes.
        if (currentTime - lastClickTime < 500) {
            return;
        }
        lastClickTime = currentTime;
        
        ARouter.getInstance().build("/base/DetailActivity")
                .withLong("bookId", bookId)
                .navigation();
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, BaseRecommend item) {
        // Each item must be the RecommendN class that matches its type, or the cast throws
        // ClassCastException. A type outside 1 to 9 binds nothing but still gets the view-all
        // handling below.
        switch (holder.getItemViewType()) {
            case 1:
                bindType1(holder.itemView, (Recommend1) item);
                break;
            case 2:
                bindType2(holder.itemView, (Recommend2) item);
                break;
            case 3:
                bindType3(holder.itemView, (Recommend3) item);
                break;
            case 4:
                bindType4(holder.itemView, (Recommend4) item);
                break;
            case 5:
                bindType5(holder.itemView, (Recommend5) item);
                break;
            case 6:
                bindType6(holder.itemView, (Recommend6) item);
                break;
            case 7:
                bindType7(holder.itemView, (Recommend7) item);
                break;
            case 8:
                bindType8(holder.itemView, (Recommend8) item);
                break;
            case 9:
                bindType9(holder.itemView, (Recommend9) item);
                break;
        }
        // Only layouts that contain R.id.viewAll get this control. jumpUrl and link are read once
        // here and captured by the click handler.
        View viewAll = holder.itemView.findViewById(R.id.viewAll);
        if (viewAll != null) {
            String jumpUrl = item.getJlink();
            String link = item.getLink();
            // The control is hidden only when both links are empty. When both are set, jlink wins
            // in the handler below.
            if (TextUtils.isEmpty(jumpUrl) && TextUtils.isEmpty(link)) {
                viewAll.setVisibility(View.GONE);
            } else {
                viewAll.setVisibility(View.VISIBLE);
            }
            // This 500 ms throttle is ClickUtil's own and is separate from lastClickTime.
            ClickUtil.setThrottledClickListener(viewAll, 500, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(jumpUrl)) {
                        // The type extra carries the section's id, not its item type.
                        ARouter.getInstance()
                                .build("/base/ViewAllActivity")
                                .withString("url", jumpUrl)
                                .withString("title", item.getTitle())
                                .withInt("type", item.getId())
                                .navigation(getContext());
                    } else if (!TextUtils.isEmpty(link)) {
                        // A plain link leaves the in-app router and asks the system to handle the
                        // URI with ACTION_VIEW.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink()));
                        getContext().startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Shows a single image. A tap hands its link to the system with ACTION_VIEW rather than
     * opening a book.
     */
    private void bindType1(View view, Recommend1 recommend1) {
        ImageView imageView = view.findViewById(R.id.image);
        GlideUtils.loadImage(getContext(), recommend1.getCover(), imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(recommend1.getLink()));
                getContext().startActivity(intent);
            }
        });
    }

    private void bindType2(View view, Recommend2 recommend2) {
        TextView titleTv = view.findViewById(R.id.title);
        titleTv.setText(recommend2.getTitle());
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // A three-column grid. GridLayoutManager extends LinearLayoutManager, so the same
        // visibility listener serves it.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        BaseQuickAdapter<Recommend2.Data, BaseViewHolder> adapter = new Recommend2Adapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Positions line up with recommend2.getData() because the inner adapter is filled
                // from that same list.
                BaseRecommendData data = recommend2.getData().get(position);
                navigateToDetail(data.getId());
            }
        });
        // The copy fixes the list as it is at bind time and widens its elements to
        // BaseRecommendData for the helper. A reused row drops the listener of its last bind first.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(createCompletelyVisibleListener(new ArrayList<>(recommend2.getData()), gridLayoutManager));
        adapter.addData(recommend2.getData());
    }

    /**
     * Same pattern as type 2, but with one horizontal row and its own item adapter.
     */
    private void bindType3(final View view, Recommend3 recommend3) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        TextView titleTv = view.findViewById(R.id.title);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        BaseQuickAdapter<Recommend3.Data, BaseViewHolder> adapter = new Recommend3Adapter();
        recyclerView.setAdapter(adapter);
        titleTv.setText(recommend3.getTitle());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                navigateToDetail(recommend3.getData().get(position).getId());
            }
        });
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(createCompletelyVisibleListener(new ArrayList<>(recommend3.getData()), linearLayoutManager));
        adapter.addData(recommend3.getData());
    }

    private void bindType4(View view, Recommend4 recommend4) {
        Banner banner = view.findViewById(R.id.store_banner);
        // Click and page positions index recommend4.getData(), the same list the banner adapter is
        // built from.
        RecommendBannerAdapter adapter = new RecommendBannerAdapter(getContext(), recommend4.getData());
        banner.setAdapter(adapter);
        banner.setIndicator(new RectangleIndicator(getContext()));
        banner.start();
        adapter.setBannerClickListener(new RecommendBannerAdapter.BannerClickListener() {
            @Override
            public void onBannerClick(int position) {
                navigateToDetail(recommend4.getData().get(position).getId());
            }
        });
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reports the book on the page that becomes selected. reportBook drops repeats as
                // the banner cycles back.
                BaseRecommendData data = recommend4.getData().get(position);
                reportBook(data.getId());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void bindType5(View view, Recommend5 recommend5) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        BaseQuickAdapter<Recommend5.Data, BaseViewHolder> adapter = new Recommend5Adapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                navigateToDetail(recommend5.getData().get(position).getId());
            }
        });
        TextView titleTv = view.findViewById(R.id.title);
        titleTv.setText(recommend5.getTitle());
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(createCompletelyVisibleListener(new ArrayList<>(recommend5.getData()), linearLayoutManager));
        adapter.addData(recommend5.getData());
    }

    /**
     * Recommend6BookAdapter takes the raw list and exposes it in groups. Each horizontal position
     * is a group, so its scroll listener reports every book in each visible group.
     */
    private void bindType6(View view, Recommend6 recommend6) {
        //横向排列的列表
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        TextView titleTv = view.findViewById(R.id.title);
        titleTv.setText(recommend6.getTitle());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        Recommend6BookAdapter bookAdapter = new Recommend6BookAdapter(recommend6.getData());
        bookAdapter.setOnItemClickListener(new Recommend6BookAdapter.BookClickListener() {
            @Override
            public void onBookClick(long bookId) {
                navigateToDetail(bookId);
            }
        });
        recyclerView.clearOnScrollListeners();
        // Uses the partially-visible variant, so a group counts as seen as soon as any part of it
        // shows.
        recyclerView.addOnScrollListener(createVisibleListener(linearLayoutManager, bookAdapter));
        recyclerView.setAdapter(bookAdapter);
    }

    /**
     * Tag chips rather than books. A tap opens ViewAllActivity with the chip's jlink, and this
     * section makes no exposure reports.
     */
    private void bindType7(View view, Recommend7 recommend7) {
        TextView textView = view.findViewById(R.id.title);
        textView.setText(recommend7.getTitle());
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        BaseQuickAdapter<Recommend7.Data, BaseViewHolder> adapter = new Recommend7Adapter();
        recyclerView.setAdapter(adapter);
        adapter.addData(recommend7.getData());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Recommend7.Data data = recommend7.getData().get(position);
                ARouter.getInstance()
                        .build("/base/ViewAllActivity")
                        .withString("url", data.getJlink())
                        .withString("title", data.getTag())
                        .withString("data", data.getTag())
                        .navigation();
            }
        });
    }


    private void bindType8(View view, Recommend8 recommend8) {
        TextView titleTv = view.findViewById(R.id.title);
        titleTv.setText(recommend8.getTitle());
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        // The third argument false keeps left-to-right order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        BaseQuickAdapter<Recommend8.Data, BaseViewHolder> adapter = new Recommend8Adapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                navigateToDetail(recommend8.getData().get(position).getId());
            }
        });
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(createCompletelyVisibleListener(new ArrayList<>(recommend8.getData()), linearLayoutManager));
        adapter.addData(recommend8.getData());
    }

    //单个
    private void bindType9(View view, Recommend9 recommend9) {
        TextView titleTv = view.findViewById(R.id.title);
        titleTv.setText(recommend9.getTitle());

        ImageView cover = view.findViewById(R.id.cover);
        TextView bookName = view.findViewById(R.id.bookName);
        TextView descriptionTv = view.findViewById(R.id.descParent);
        TextView author = view.findViewById(R.id.author);
        IconView iconView = view.findViewById(R.id.iconView);
        // With no data only the title is set. The book views and the row click are left as they
        // are.
        if (recommend9.getData() != null) {
            bookName.setText(recommend9.getData().getName());
            descriptionTv.setText(recommend9.getData().getSummary());
            author.setText(recommend9.getData().getAuthor());
            iconView.setIcon(null, recommend9.getData().getAuthor());
            GlideUtils.loadWithCorners(getContext(), recommend9.getData().getCover(), cover, 8);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads recommend9.getData() again at tap time instead of keeping the id
                    // captured at bind.
                    navigateToDetail(recommend9.getData().getId());
                }
            });
        }
    }

    /**
     * Reports each item between the first and last completely visible positions, both ends
     * included. RecyclerView also calls onScrolled with dx and dy of zero after a layout pass, so
     * the items shown first are reported without any user scrolling. Example: if positions 2 to 4
     * are fully visible, items 2, 3 and 4 are reported, and later calls for the same ids stop in
     * reportBook.
     */
    private RecyclerView.OnScrollListener createCompletelyVisibleListener(List<BaseRecommendData> items, LinearLayoutManager layoutManager) {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    int firstCompletePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    int lastCompletePosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    // -1 means no item is completely visible, for example when every item is cut
                    // off at an edge.
                    if (firstCompletePosition != -1 && lastCompletePosition != -1) {
                        for (int position = firstCompletePosition; position <= lastCompletePosition; position++) {
                            // items is the bind-time copy, so positions are checked against the
                            // list as it was when bound. An index beyond it throws and is caught
                            // below.
                            BaseRecommendData data = items.get(position);
                            reportBook(data.getId());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    private RecyclerView.OnScrollListener createVisibleListener(LinearLayoutManager layoutManager, Recommend6BookAdapter bookAdapter) {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                try {
                    int firstPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastPosition = layoutManager.findLastVisibleItemPosition();
                    // Both ends inclusive; with nothing laid out both are -1 and get(-1) throws, caught below.
                    for (int itemPosition = firstPosition; itemPosition <= lastPosition; itemPosition++) {
                        // Each adapter position maps to one group list, and every book in that
                        // group is reported.
                        List<Recommend6.Data> data = bookAdapter.getGroupedData().get(itemPosition);
                        for (int position = 0; position < data.size(); position++) {
                            reportBook(data.get(position).getId());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    // Reports each book id only once for the lifetime of this adapter
    private void reportBook(long bookId) {
        if (this.reportedIds == null) {
            this.reportedIds = new HashMap<>();
        }
        // The id is recorded before the API call, so it counts as reported even if reportBookOpen
        // throws.
        if (this.reportedIds.get(bookId) == null) {
            this.reportedIds.put(bookId, bookId);
            APIContext.getReportApi().reportBookOpen(bookId);
        }
    }
}
