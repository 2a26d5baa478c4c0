package com.bralazo.topnovels.view.adapter;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralazo.common.utils.DialogManager;
import com.bralazo.common.utils.Toaster;
import com.bralazo.net_okgo.callback.BaseCallBack;
import com.bralazo.topnovels.R;
import com.bralazo.topnovels.bean.user.LevelDetailInfo;
import com.bralazo.topnovels.http.instancecontext.APIContext;
import com.bralazo.topnovels.view.dialog.StageRewardsDialog;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Renders level cards, each half the list's width, showing a discount and any bonus coins. The
 * card whose level equals currentLevel is highlighted, shows a tips button that opens a
 * stage-rewards dialog, and offers a button that claims the reward from the server. All other
 * cards are grey and link to the level detail screen.
 */
public class LevelContentAdapter extends BaseQuickAdapter<LevelDetailInfo, BaseViewHolder> {

    /**
     * This is the level whose card is highlighted. It is 0 until setCurrentLevel is called, so
     * before that only a level numbered 0 would match.
     */
    private int currentLevel;

    public LevelContentAdapter() {
        super(R.layout.adapter_level_content, new ArrayList<>());
    }

    public void setCurrentLevel(int level) {
        currentLevel = level;
        // Every card is rebound so the highlight moves at once. Merely changing the field would
        // leave the visible cards styled for the old level.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NotNull BaseViewHolder viewHolder, LevelDetailInfo level) {
        View parent = viewHolder.itemView;
        // Each card is half as wide as the list, truncated, so 1080 gives 540. It is written on
        // every bind because the layout params travel with the recycled view.
        parent.getLayoutParams().width = (int) (getRecyclerView().getWidth() * 0.5);
        TextView discount = parent.findViewById(R.id.discount);
        TextView coin = parent.findViewById(R.id.coin);
        TextView task = parent.findViewById(R.id.task);
        TextView levelTag = parent.findViewById(R.id.level);
        TextView rewardsText = parent.findViewById(R.id.rewardsText);
        View infoParent = parent.findViewById(R.id.infoParent);
        View parentLayout = parent.findViewById(R.id.parent);
        View tips = parent.findViewById(R.id.tips);
        // With rewards above zero, the bonus line and the task button are shown. Otherwise they
        // become INVISIBLE, which hides them but keeps their space in the layout.
        if (level.getRewards() > 0) {
            coin.setVisibility(View.VISIBLE);
            task.setVisibility(View.VISIBLE);
            String title = getContext().getString(R.string.bonusCoins, level.getRewards());
            String text = String.valueOf(level.getRewards());
            // Only the reward number is made bold, by finding its digits inside the formatted
            // title. If the title read "Get 50 coins", start would be 4 and the span would cover 4
            // to 6. indexOf takes the first occurrence.
            int start = title.indexOf(text);
            SpannableString spannableString =
                    new SpannableString(title);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start,
                    start + text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            coin.setText(spannableString);
        } else {
            coin.setVisibility(View.INVISIBLE);
            task.setVisibility(View.INVISIBLE);
        }
        discount.setText(level.getDiscount() + "%");
        // The tips listener is set on every card, but the view is only visible on the current
        // level's card.
        tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String title = getContext().getString(R.string.stage_by_stage_rewards);
                String text = getContext().getString(R.string.stage_rewards);
                DialogManager.showDialog(new StageRewardsDialog(getContext(), title, text));
            }
        });
        // Plain equality with currentLevel picks the one highlighted card. Every visual property
        // touched here is set again in the else branch.
        if (level.getLevel() == currentLevel) {
            levelTag.setText(getContext().getString(R.string.current_privilege));
            levelTag.setTextColor(getContext().getResources().getColor(R.color.color_while));
            discount.setTextColor(getContext().getResources().getColor(R.color.color_while));
            parentLayout.setBackgroundResource(R.drawable.background_white_to_main_round_15);
            infoParent.setBackgroundResource(R.drawable.background_white_round_a_2);
            rewardsText.setTextColor(getContext().getResources().getColor(R.color.color_while));
            tips.setVisibility(View.VISIBLE);
            task.setText(getContext().getString(R.string.get_it));
            task.setBackgroundResource(R.drawable.background_white_round);
            task.setTextColor(getContext().getResources().getColor(R.color.nb_text_normal));
            task.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The fixed argument 6 and this card's level are sent to receiveReward. On
                    // success the response is parsed as JSON and its "msg" field is toasted. On
                    // failure the raw failure text is toasted. The list is not refreshed in either
                    // case.
                    APIContext.getInstance().receiveReward(6, level.getLevel(), new BaseCallBack() {
                        @Override
                        public void success(String data) {

                            JSONObject jsonObject = JSON.parseObject(data);
                            Toaster.show(LevelContentAdapter.this.getContext(), jsonObject.getString("msg"));

                        }

                        @Override
                        public void fail(String data) {
                            Toaster.show(LevelContentAdapter.this.getContext(), data);
                        }
                    });
                }
            });

        } else {
            // Non-current cards reset each style the highlight branch changes, because a recycled
            // view may have been the highlighted card. Their label uses the lv string formatted
            // with the level number.
            tips.setVisibility(View.GONE);
            levelTag.setText(getContext().getString(R.string.lv, level.getLevel()));
            levelTag.setTextColor(getContext().getResources().getColor(R.color.gray_5));
            discount.setTextColor(getContext().getResources().getColor(R.color.gray_5));
            rewardsText.setTextColor(getContext().getResources().getColor(R.color.gray_5));
            parentLayout.setBackgroundResource(R.drawable.background_grey_round_15);
            infoParent.setBackgroundResource(R.drawable.background_grey2_round_15);
            task.setBackgroundResource(R.drawable.background_main_round);
            task.setTextColor(getContext().getResources().getColor(R.color.color_while));
            task.setText(getContext().getString(R.string.learn_more));
            // This replaces any claim listener a recycled view carried, so a grey card's button
            // only opens the level detail route.
            task.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/base/LevelDetailActivity").navigation();
                }
            });
        }
    }
}
