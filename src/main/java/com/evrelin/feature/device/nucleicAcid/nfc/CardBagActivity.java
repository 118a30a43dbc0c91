/*
 * Shows every stored card from CardInfoDao in a vertical list and reloads it on each resume, so
 * changes made on other screens appear on return. When no card is stored the screen closes itself.
 * The top-bar menu opens the add-card screen, and a row click sends that card, as a Serializable
 * under "cardInfo", to the edit screen. The adapter picks each row's background from the card's
 * bgID, from 1 to 12.
 */
package com.evrelin.feature.device.nucleicAcid.nfc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.base.BaseViewModel;
import com.evrelin.common.log.LogUtils;
import com.evrelin.common.storage.CardInfoDao;
import com.evrelin.common.storage.model.CardInfo;
import com.evrelin.commonui.MyTitleBar;
import com.evrelin.commponent.Navigator;
import com.evrelin.feature.device.R;
import com.evrelin.feature.device.databinding.ActivityCardBagBinding;

import java.util.List;

public class CardBagActivity extends BaseActivity<BaseViewModel, ActivityCardBagBinding> {
    private RecyclerView rvCardBag;
    private CardBagAdapter cardBagAdapter;
    private List<CardInfo> cardInfoList;
    private static final String TAG = "CardBagActivity";

    /**
     * initCardBag() dereferences rvCardBag, so this setup must run before the first onResume().
     */
    @Override
    protected void initData() {
        super.initData();
        setStatusBarColor(false);
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        initLisenter();
        LinearLayoutManager llm = new LinearLayoutManager(CardBagActivity.this, LinearLayoutManager.VERTICAL, false);
        rvCardBag = mBinding.rvCardBag;
        rvCardBag.setLayoutManager(llm);

    }

    /**
     * Builds a new adapter over a fresh query each time rather than updating the old one. Any
     * exception, such as a null list, is printed and the previous adapter is left in place.
     */
    public void initCardBag(){
        try {
            cardInfoList = CardInfoDao.queryAllCard();
            for (int i = 0; i < cardInfoList.size(); i++) {
                LogUtils.d(TAG,"cardInfoList:"+cardInfoList.get(i).getBgID());
            }
            // Zero cards closes the screen instead of showing an empty list.
            if (cardInfoList.size()<1){
                this.finish();
            }else {
                cardBagAdapter = new CardBagAdapter(cardInfoList);
                rvCardBag.setAdapter(cardBagAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads on every resume, including returning from the edit and add screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.d(TAG,"onResume");
        initCardBag();
    }

    public void initLisenter() {
            mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {

                @Override
                public void onClickBack() {

                    finish();
                }

                @Override
                public void onClickMenu() {
                    //添加卡套
                    Navigator.INSTANCE.start(context, CardBagNoCardActivity.class);
                }
            });
    }

    /**
     * The view must be a row's root view, because getChildAdapterPosition gives the adapter
     * position only for direct children of rvCardBag. cardInfoList is the same list the adapter
     * holds, so the position indexes it directly.
     */
    public void itemClick(View view) {

        int position = rvCardBag.getChildAdapterPosition(view);
        CardInfo cardInfo = cardInfoList.get(position);
        LogUtils.d(TAG,"cardInfo :" + cardInfo.toString());
        Bundle bundle = new Bundle();
        bundle.putSerializable("cardInfo", cardInfo);
        Navigator.INSTANCE.start(context, CardEditActivity.class, bundle);
    }


    /**
     * Keeps a reference to the activity's list, not a copy, so positions match cardInfoList.
     */
    public class CardBagAdapter extends RecyclerView.Adapter<CardBagViewHolder> {

        private final List<CardInfo> cardInfos;


        public CardBagAdapter(List<CardInfo> cardInfos) {
            this.cardInfos = cardInfos;
        }

        @Override
        public CardBagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CardBagViewHolder(LayoutInflater.from(CardBagActivity.this).inflate(R.layout.item_cardbag, parent, false));
        }

        @Override
        public void onBindViewHolder(CardBagViewHolder holder, int position) {
            if (cardInfos != null) {
                holder.tv_card_name.setText(cardInfos.get(position).getCardName());
                // Maps bgID 1 to 12 onto ic_card_color1 to ic_card_color12; any other value sets
                // no background.
                switch (cardInfos.get(position).getBgID()) {
                    case 1:
                        holder.iv_card_bg.setBackgroundResource(R.drawable.ic_card_color1);
                        break;
                    case 2:
                        holder.iv_card_bg.setBackgroundResource(R.drawable.ic_card_color2);
                        break;
                    case 3:
                        holder.iv_card_bg.setBackgroundResource(R.drawable.ic_card_color3);
                        break;
                    case 4:
                        holder.iv_card_bg.setBackgroundResource(R.drawable.ic_card_color4);
                        break;
                    case 5:
                        holder.iv_card_bg.setBackgroundResource(R.drawable.ic_card_color5);
                        break;
                    case 6:
                        holder.iv_card_bg.setBackgroundResource(R.drawable.ic_card_color6);
                        break;
                    case 7:
                        holder.iv_card_bg.setBackgroundResource(R.drawable.ic_card_color7);
                        break;
                    case 8:
                        holder.iv_card_bg.setBackgroundResource(R.drawable.ic_card_color8);
                        break;
                    case 9:
                        holder.iv_card_bg.setBackgroundResource(R.drawable.ic_card_color9);
                        break;
                    case 10:
                        holder.iv_card_bg.setBackgroundResource(R.drawable.ic_card_color10);
                        break;
                    case 11:
                        holder.iv_card_bg.setBackgroundResource(R.drawable.ic_card_color11);
                        break;
                    case 12:
                        holder.iv_card_bg.setBackgroundResource(R.drawable.ic_card_color12);
                        break;
                }


            }
        }


        @Override
        public int getItemCount() {
            return cardInfos.size();
        }
    }


    /**
     * Looks up the row views from item_cardbag once, so binding reuses them.
     */
    public class CardBagViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_card_name;
        private final ImageView iv_card_bg;
        private final ConstraintLayout cl_item;

        public CardBagViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_card_name = (TextView) itemView.findViewById(R.id.tv_card_name);
            iv_card_bg = (ImageView) itemView.findViewById(R.id.iv_card_bg);
            cl_item = (ConstraintLayout) itemView.findViewById(R.id.cl_item);

        }
    }
}
