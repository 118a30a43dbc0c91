/*
 * Lets the user pick a feedback category from a fixed list and returns the choice to the calling
 * screen. Five entries are built, each with a name string, an optional second string and a type
 * number, and they are shown in a vertical list. A tap hands back the name and number in the
 * result intent and closes the screen.
 */
package com.evrelin.fit.view.user.user;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.base.BaseViewModel;
import com.evrelin.common.utils.StringUtils;
import com.evrelin.commonui.MyTitleBar;
import com.evrelin.fit.R;
import com.evrelin.fit.databinding.ActivityFeedbacktypeBinding;
import com.evrelin.fit.view.adapter.FeedBackTypeAdapter;
import com.evrelin.fit.view.user.bean.FeedBackTypeModel;

import java.util.ArrayList;
import java.util.List;

public class FeedBackTypeActivity extends BaseActivity<BaseViewModel, ActivityFeedbacktypeBinding> implements FeedBackTypeAdapter.OnFeedBackTypeCallBack {
    private FeedBackTypeAdapter adapter;
    private List<FeedBackTypeModel> mList;

    @Override
    protected void initData() {
        mList = new ArrayList<>();
        // The numbers do not follow list order: position 0 carries 5 and the last position carries
        // 1.
        mList.add(new FeedBackTypeModel(StringUtils.getString(R.string.tip_21_0619_04), StringUtils.getString(R.string.tip_21_0619_01), 5));
        mList.add(new FeedBackTypeModel(StringUtils.getString(R.string.tip_21_0619_05), StringUtils.getString(R.string.tip_21_0619_02), 3));
        // This and the two entries after it have no second string.
        mList.add(new FeedBackTypeModel(StringUtils.getString(R.string.tip_21_0619_06), null, 4));
        mList.add(new FeedBackTypeModel(StringUtils.getString(R.string.tip_21_0619_09), null, 2));
        mList.add(new FeedBackTypeModel(StringUtils.getString(R.string.tip_21_0619_10), null, 1));

        adapter = new FeedBackTypeAdapter(mList, this);
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.tip_21_0618_09));
        mBinding.tv1.setText(StringUtils.getString(R.string.tip_21_0619_03));
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                // Closing from the back button sets no result, so the caller receives the default
                // canceled result.
                finish();
            }

            @Override
            public void onClickMenu() {
            }
        });
    }

    @Override
    public void toFeedBackType(int position, FeedBackTypeModel itemBean) {
        Intent intent = new Intent();
        // Values are read from mList by position rather than from itemBean, so the position must
        // index the list the adapter was given; tapping the first row returns problemTypeNum 5.
        intent.putExtra("typeName", mList.get(position).getTypeName());
        intent.putExtra("problemTypeNum", mList.get(position).getProblemTypeNum());
        setResult(RESULT_OK, intent);
        finish();
    }
}
