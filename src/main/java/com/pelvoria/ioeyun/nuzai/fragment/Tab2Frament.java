/*
 * Short-article tab. It lists DataModel.getData() in a vertical list, and two images plus a third
 * button each lead to another screen. Taps only store state, selectedArticle for a list item or
 * pendingType 1, 2 or 3 for the buttons, and then call requestOpenPage. openPendingPage posts to
 * topbar and opens the article detail if one is selected, then MoreActivity or VideoActivity if a
 * type is pending, and clears both afterwards.
 */
package com.pelvoria.ioeyun.nuzai.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ewbi.diew.oij.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvoria.ioeyun.nuzai.activty.ArticleDetailActivity;
import com.pelvoria.ioeyun.nuzai.activty.MoreActivity;
import com.pelvoria.ioeyun.nuzai.activty.VideoActivity;
import com.pelvoria.ioeyun.nuzai.ad.AdFragment;
import com.pelvoria.ioeyun.nuzai.adapter.DataAdapter;
import com.pelvoria.ioeyun.nuzai.entity.DataModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class Tab2Frament extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ic_btn1)
    QMUIRadiusImageView2 ic_btn1;
    @BindView(R.id.ic_btn2)
    QMUIRadiusImageView2 ic_btn2;
    @BindView(R.id.fl)
    FrameLayout fl;
    private DataAdapter listAdapter;
    // 1 or 2 opens MoreActivity with that type, 3 opens VideoActivity, -1 = nothing pending
    private int pendingType = -1;
    /**
     * Set by a list tap and cleared after openPendingPage runs; null means no article is waiting.
     */
    private DataModel selectedArticle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        showBannerAd(fl);
        topbar.setTitle("短文");
        Glide.with(context).load("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fc-ssl.duitang.com%2Fuploads%2Fitem%2F202002%2F04%2F20200204110726_eVsAB.jpeg&refer=http%3A%2F%2Fc-ssl.duitang.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1690701299&t=25dbadebc7e4bd465ebc5a7ded1332d6").into(ic_btn1);
        Glide.with(context).load("https://img1.baidu.com/it/u=2918456584,725850801&fm=253&fmt=auto&app=138&f=JPEG?w=742&h=500").into(ic_btn2);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // The list is filled once at creation from DataModel.getData(); nothing in this fragment
        // reloads it.
        listAdapter = new DataAdapter(DataModel.getData());
        rv.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                // The model itself is captured, not its position, so openPendingPage receives the
                // same item that was tapped.
                selectedArticle = listAdapter.getItem(position);
                requestOpenPage();
            }
        });
    }

    @Override
    protected void openPendingPage() {
        topbar.post(new Runnable() {
            @Override
            public void run() {
                // The article check and the type check are independent, so if both were pending,
                // both screens would start, with the article first.
                if (selectedArticle != null) {
                    ArticleDetailActivity.start(context, selectedArticle);
                }
                selectedArticle = null;
                if (pendingType != -1) {
                    Intent intent;
                    // Example: ic_btn2 sets pendingType to 2, which takes the else branch and
                    // starts MoreActivity with the extra type = 2. Only 3 leads to VideoActivity.
                    if (pendingType == 3) {
                        intent = new Intent(context, VideoActivity.class);
                    } else {
                        intent = new Intent(context, MoreActivity.class);
                        intent.putExtra("type", pendingType);
                    }
                    startActivity(intent);
                }
                // Reset after every run, so the next run opens no screen unless a new tap sets a
                // type.
                pendingType = -1;
            }
        });
    }

    @OnClick({R.id.ic_btn1, R.id.ic_btn2, R.id.zhuanh_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ic_btn1:
                pendingType = 1;
                break;
            case R.id.ic_btn2:
                pendingType = 2;
                break;
            case R.id.zhuanh_btn:
                pendingType = 3;
                break;
        }
        // Runs after the switch for all three bound ids.
        requestOpenPage();
    }
}
