/*
 * Shows a paged leaderboard in a RecyclerView inside a NestedScrollView, wrapped by a
 * SmartRefreshLayout, with a header for the first-ranked user and a card for the current user.
 * Refresh resets pageNum to 1 and load-more increments it; loadData then asks the view model for
 * that page, and the rank observer either replaces the list (page 1, which also fills the header
 * through showCover) or appends to it. Like taps go through setLike, which queues the target
 * position in pendingClickPos; the praise observer takes positions from that queue and toggles the
 * matching row, or the user's own card for -1. The scroll and header-drag callbacks share mOffset
 * and mScrollY to move the parallax image. share trims the list to five rows, snapshots the scroll
 * view after a short delay, and passes the saved image and the user's rank to
 * RankingShareActivity.
 */
package com.evrelin.feature.user.ranking;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.network.entity.RankingModel;
import com.evrelin.common.storage.UserDao;
import com.evrelin.common.utils.AppPath;
import com.evrelin.commonui.utils.ImageUtil;
import com.evrelin.commonui.utils.ImageUtils;
import com.evrelin.commponent.module.bi.PageEventConstants;
import com.evrelin.commponent.module.bi.PageEventManager;
import com.evrelin.feature.user.R;
import com.evrelin.feature.user.databinding.ActivityRankBinding;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * @description 排行榜
 */
public class RankActivity extends BaseActivity<RankViewModel, ActivityRankBinding> {
    private final RankAdapter mAdapter = new RankAdapter();
    /**
     * One-based page last requested; the rank observer reads it to choose between replacing and
     * appending, so it must still match the page when that page's result arrives.
     */
    private int pageNum = 1;
    /**
     * Replaced by every rank result, so after a load-more it holds the latest page's myRanking.
     */
    private RankingModel rankModel;
    /**
     * -1 stands for the user's own card, any other value is an adapter position; the praise
     * observer uses it only when the queue is empty.
     */
    private int clickPos = -1;
    /**
     * Target positions of like requests in the order they were sent.
     */
    private final ArrayDeque<Integer> pendingClickPos = new ArrayDeque<>();
    /**
     * Half of the header drag distance; the parallax translation is always mOffset - mScrollY, set
     * from both the scroll and the header callbacks.
     */
    private int mOffset = 0;
    private int mScrollY = 0;

    @Override
    public void initViews() {
        mBinding.btnBack.setOnClickListener((v) -> {
            finish();
        });
        mBinding.btnShare.setOnClickListener(v -> {
            share();
        });
        mBinding.llLike.setOnClickListener((v) -> {
            // The guard requires a non-null first myRanking entry, which the praise observer later
            // modifies for position -1.
            if (rankModel != null && CollectionUtils.isNotEmpty(rankModel.getMyRanking()) && rankModel.getMyRanking().get(0) != null) {
                clickPos = -1;
                setLike(rankModel.getMyRanking().get(0));
            }
        });
        mBinding.recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            clickPos = position;
            setLike(mAdapter.getItem(position));
        });
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number moves forward before the request, so the observer sees pageNum >
                // 1 and appends.
                pageNum++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                loadData();
            }
        });
        mBinding.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private int lastScrollY = 0;
            private int maxOffset = SizeUtils.dp2px(170);

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Updates run only while the previous position was under maxOffset; e.g. with
                // maxOffset 510 px, scrolling from 400 to 700 clamps to 510 (alpha 1), and a
                // following move from 700 to 800 is skipped.
                if (lastScrollY < maxOffset) {
                    scrollY = Math.min(maxOffset, scrollY);
                    //滚动距离，如果超过最大可移动距离，以最大可移动距离为准
                    mScrollY = Math.min(scrollY, maxOffset);
                    mBinding.parallax.setTranslationY(mOffset - mScrollY);
                    float alpha = mScrollY * 1.0f / maxOffset;
                    // At scroll 0 the alpha is 0 and is replaced by 1; at 51 of 510 px it is 0.1
                    // on a transparent background, and above 0.2 (102 px) the background turns
                    // white.
                    mBinding.toolbar.setAlpha(alpha != 0 ? alpha : 1);
                    mBinding.toolbar.setBackgroundColor(getResources().getColor(alpha > 0.2 ? R.color.white : R.color.transp));
                }
                lastScrollY = scrollY;
            }
        });

        mBinding.smartRefreshLayout.setOnMultiListener(new OnMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // Halving makes the image follow the drag at half speed; an offset of 200 with
                // mScrollY 0 gives a translation of 100.
                mOffset = offset / 2;
                mBinding.parallax.setTranslationY(mOffset - mScrollY);
                // Capping percent at 1 keeps the alpha from going negative during an over-pull; at
                // a full pull flToolBar is invisible.
                mBinding.flToolBar.setAlpha(1 - Math.min(percent, 1));
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

            }
        });
    }

    @Override
    public void loadData() {
        mViewModel.rank(pageNum);
    }

    @Override
    public void addObserve() {
        mViewModel.getRankResult().observe(this, rankModel -> {
            this.rankModel = rankModel;
            // Page 1 replaces the list and redraws the header; later pages append their
            // globalRanking to the rows already shown.
            if (pageNum == 1) {
                mAdapter.setNewInstance(rankModel.getGlobalRanking());
                showCover(rankModel);
                // Ends the matching spinner so the layout accepts the next pull or load-more.
                mBinding.smartRefreshLayout.finishRefresh();
            } else {
                mAdapter.addData(rankModel.getGlobalRanking());
                mBinding.smartRefreshLayout.finishLoadMore();
            }
        });
        mViewModel.getRankPraiseResult().observe(this, result -> {
            // Responses are paired with positions in send order; an empty queue yields null, and
            // clickPos is used instead.
            Integer pending = pendingClickPos.poll();
            int pos = pending != null ? pending : clickPos;
            if (pos == -1) {
                // Position -1 updates the user's own entry and its header views directly, since
                // that card is not an adapter row.
                RankingModel.ListBean listBean = this.rankModel.getMyRanking().get(0);
                // The response value is not read; each result flips the local state once, e.g.
                // isPraise 0 with count 7 becomes 1 with 8, and 1 with 8 becomes 0 with 7.
                listBean.setIsPraise(listBean.getIsPraise() == 0 ? 1 : 0);
                listBean.setPraiseCount(listBean.getPraiseCount() + (listBean.getIsPraise() == 1 ? 1 : -1));
                mBinding.ivLike.setImageResource(listBean.getIsPraise() == 1 ? R.drawable.like : R.drawable.like_not);
                mBinding.tvLike.setText(String.valueOf(listBean.getPraiseCount()));
            } else {
                // The position recorded when the request was sent selects the row to update.
                RankingModel.ListBean listBean = this.mAdapter.getItem(pos);
                listBean.setIsPraise(listBean.getIsPraise() == 0 ? 1 : 0);
                listBean.setPraiseCount(listBean.getPraiseCount() + (listBean.getIsPraise() == 1 ? 1 : -1));
                // Rebinds only the changed row.
                this.mAdapter.notifyItemChanged(pos);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_MINE_RANK);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_MINE_RANK);
    }

    /**
     * 点赞
     */
    private void setLike(RankingModel.ListBean listBean) {
        // A call within 500 ms of the last accepted one under the same key returns before queuing
        // or sending, so each queued position has exactly one request.
        if (!DebouncingUtils.isValid("setLikeClickListener", 500)) return;
        // Queued before the request goes out, so the observer can match the response to this
        // position.
        pendingClickPos.add(clickPos);
        // Asks for the opposite of the current state: "0" for a liked entry, "1" otherwise, with
        // the user id as a string.
        mViewModel.rankPraise(listBean.getIsPraise() == 1 ? "0" : "1", listBean.getUserId() + "");
    }

    /**
     * 设置数据
     */
    private void showCover(RankingModel rankModel) {
        // INVISIBLE keeps the icon's space in the layout.
        mBinding.ivVip.setVisibility(UserDao.isVip() ? View.VISIBLE : View.INVISIBLE);
        //第一名数据
        if (pageNum == 1 && rankModel.getGlobalRanking() != null && !rankModel.getGlobalRanking().isEmpty()) {
            RankingModel.ListBean listBean = rankModel.getGlobalRanking().get(0);
            ImageUtil.load(mBinding.parallax, listBean.getAvatar());
            ImageUtil.loadImageWithCircleCrop(mBinding.ivCoverAvatar, listBean.getAvatar());
            mBinding.tvCoverName.setText(listBean.getNickName());
        }

        //我的数据
        List<RankingModel.ListBean> list = rankModel.getMyRanking();
        if (CollectionUtils.isEmpty(list)) {
            LogUtils.w(TAG, "showCover myRanking is empty");
            return;
        }
        RankingModel.ListBean listBean = list.get(0);
        if (listBean == null) {
            LogUtils.w(TAG, "showCover ListBean is null");
            return;
        }
        // The rank is shown only from 0 to 500 inclusive; at 501 the text is still set but the
        // view is GONE.
        mBinding.tvRank.setVisibility(listBean.getRankingNumber() >= 0 && listBean.getRankingNumber() <= 500 ? View.VISIBLE : View.GONE);
        mBinding.tvRank.setText(String.valueOf(listBean.getRankingNumber()));
        ImageUtil.loadImageWithCircleCrop(mBinding.ivAvatar, listBean.getAvatar());
        mBinding.tvName.setText(listBean.getNickName());
        mBinding.tvStepCount.setText(String.valueOf(listBean.getStepCount()));
        mBinding.tvLike.setText(String.valueOf(listBean.getPraiseCount()));
        mBinding.ivLike.setImageResource(listBean.getIsPraise() == 1 ? R.drawable.like : R.drawable.like_not);
        // The area string is passed as the image source for the country icon; a null or empty
        // value hides it.
        if (!TextUtils.isEmpty(listBean.getArea())) {
            mBinding.ivCountry.setVisibility(View.VISIBLE);
            ImageUtil.load(this, listBean.getArea(), mBinding.ivCountry);
        } else {
            mBinding.ivCountry.setVisibility(View.GONE);
        }
    }

    /**
     * 分享
     */
    private void share() {
        // Hidden so the top bar is not in the snapshot; it is shown again after the share screen
        // starts.
        mBinding.rlTop.setVisibility(View.GONE);
        int size = mAdapter.getData().size();
        // Caps the rows at five: 20 rows give 5, 3 rows give 3.
        size = size > 5 ? 5 : size;
        // Holds the full list so it can be restored once the snapshot is taken.
        List<RankingModel.ListBean> data = mAdapter.getData();
        List<RankingModel.ListBean> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            list.add(data.get(i));
        }
        mAdapter.setNewInstance(list);

        // The 50 ms delay gives the RecyclerView time to lay out the shortened list before the
        // view is drawn into a bitmap.
        ThreadUtils.getMainHandler().postDelayed(() -> {
            Bitmap bitmap = ImageUtils.getBitmapFromView(mBinding.nestedScrollView);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // The timestamp makes each snapshot a new file in the image cache.
            String path = AppPath.getAppImageCache() + System.currentTimeMillis() + "_rank_share.jpg";
            com.blankj.utilcode.util.ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG);
            ImageModel shareBitmap = new ImageModel(path, width, height);
            // Stays 0 when the user's own entry is missing.
            int ranking = 0;
            if (rankModel != null && CollectionUtils.isNotEmpty(rankModel.getMyRanking()) && rankModel.getMyRanking().get(0) != null) {
                ranking = rankModel.getMyRanking().get(0).getRankingNumber();
            }
            startActivity(new Intent(getContext(), RankingShareActivity.class)
                    .putExtra("contentImage", shareBitmap)
                    .putExtra("ranking", ranking));
            mBinding.rlTop.setVisibility(View.VISIBLE);
            mAdapter.setNewInstance(data);
        }, 50);
    }
}
