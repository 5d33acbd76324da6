/*
 * Shows notes stored through LitePal in a two-column staggered grid, filtered by a type string
 * from "1" to "4" that the user picks by tapping one of four images, and keeps four labels showing
 * the count for each type. initViews sets up the banner, the four images and the list, then loads
 * type "1". loadByType refills the adapter and recounts all labels, and onResume repeats it for
 * currentType. Taps on the add button or on a list item only record pendingAction and clickedIndex
 * and then call requestOpenPage; openPendingPage reads that state later to start AddcaipuActivity,
 * then clears it.
 */
package com.pelvoria.ioeyun.nuzai.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ewbi.diew.oij.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvoria.ioeyun.nuzai.activty.AddcaipuActivity;
import com.pelvoria.ioeyun.nuzai.ad.AdFragment;
import com.pelvoria.ioeyun.nuzai.adapter.BijiAdapter;
import com.pelvoria.ioeyun.nuzai.decoration.GridSpacingItemDecoration;
import com.pelvoria.ioeyun.nuzai.entity.BijiModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import org.litepal.LitePal;

public class HomeFrament extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv1)
    QMUIRadiusImageView2 iv1;
    @BindView(R.id.iv2)
    QMUIRadiusImageView2 iv2;
    @BindView(R.id.iv3)
    QMUIRadiusImageView2 iv3;
    @BindView(R.id.iv4)
    QMUIRadiusImageView2 iv4;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.fl)
    FrameLayout fl;
    private BijiAdapter listAdapter;
    // 0 = add a new note, 1 = open the clicked note, -1 = nothing pending
    private int pendingAction = -1;
    /**
     * Adapter position of the tapped note. It is set together with pendingAction = 1 and reset to
     * -1 after openPendingPage runs.
     */
    private int clickedIndex = -1;
    /**
     * Type string of the grid now shown. The image taps change it and onResume reloads it. It
     * starts at "1" to match the first load in initViews.
     */
    private String currentType = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initViews() {
        // Passes fl to showBannerAd as the container for the banner.
        showBannerAd(fl);
        Glide.with(getContext()).load("https://img0.baidu.com/it/u=100591786,151964240&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=500").into(iv1);
        Glide.with(getContext()).load("https://img1.baidu.com/it/u=3051886952,1921630474&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=500").into(iv2);
        Glide.with(getContext()).load("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fc-ssl.duitang.com%2Fuploads%2Fitem%2F202004%2F19%2F20200419024014_pfevk.thumb.1000_0.jpg&refer=http%3A%2F%2Fc-ssl.duitang.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1690697422&t=ab73f573c4b0bc6aaf97d7868724c994").into(iv3);
        Glide.with(getContext()).load("https://pic.rmb.bdstatic.com/7bc6912616aaf7ff08db43aa88c800e9.png").into(iv4);

        topbar.setTitle("首页");
        // Two spans, stacked vertically.
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The 12 dp value is converted to pixels for both spacing arguments.
        rv.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(context, 12), QMUIDisplayHelper.dp2px(context, 12)));
        // Starts with null data; loadByType supplies the list through setNewInstance.
        listAdapter = new BijiAdapter(null);
        rv.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                // The tap is recorded before requestOpenPage so that openPendingPage can find the
                // note by its position.
                pendingAction = 1;
                clickedIndex = position;
                requestOpenPage();
            }
        });
        loadByType("1");
    }

    @Override
    protected void openPendingPage() {
        // Posting to topbar queues the launch on the main thread, so the switch reads
        // pendingAction and clickedIndex at that later moment, not at the time of the tap.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                switch (pendingAction) {
                    case 0:
                        startActivity(new Intent(activity, AddcaipuActivity.class));
                        break;
                    case 1:
                        // Example: tapping the third card sets clickedIndex to 2, so the third
                        // model of the current list is opened by its id.
                        BijiModel bijiModel = listAdapter.getItem(clickedIndex);
                        AddcaipuActivity.Companion.start(activity, bijiModel.id);
                        break;
                }
                // Both fields are reset even when no case matched, so a later call opens nothing
                // unless a new tap sets them again.
                pendingAction = -1;
                clickedIndex = -1;
            }
        });
    }

    @OnClick({R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.add_bj})
    public void onClick(View view) {
        // Each image tap stores currentType before loading, so onResume reloads the same category
        // later.
        switch (view.getId()) {
            case R.id.iv1:
                currentType = "1";
                loadByType(currentType);
                break;
            case R.id.iv2:
                currentType = "2";
                loadByType(currentType);
                break;
            case R.id.iv3:
                currentType = "3";
                loadByType(currentType);
                break;
            case R.id.iv4:
                currentType = "4";
                loadByType(currentType);
                break;
            case R.id.add_bj:
                // Adding a note uses only pendingAction 0; clickedIndex is not read in this case.
                pendingAction = 0;
                requestOpenPage();
                break;
        }
    }

    private void loadByType(String type) {
        // A parameterised query returns every note whose type column equals the given string. An
        // empty result leaves the adapter empty, and the empty layout set below is shown instead.
        List<BijiModel> models = LitePal.where("type = ?", type).find(BijiModel.class);
        listAdapter.setNewInstance(models);
        listAdapter.setEmptyView(R.layout.empty_ui);

        // All four types are counted on every load, so each label stays current whichever type is
        // selected. Example: notes of types 1, 1 and 3 give counts 2, 0, 1 and 0.
        int count1 = LitePal.where("type = 1").count(BijiModel.class);
        int count2 = LitePal.where("type = 2").count(BijiModel.class);
        int count3 = LitePal.where("type = 3").count(BijiModel.class);
        int count4 = LitePal.where("type = 4").count(BijiModel.class);
        tv1.setText("学习（" + count1 + "）");
        tv2.setText("工作（" + count2 + "）");
        tv3.setText("旅行（" + count3 + "）");
        tv4.setText("梦想（" + count4 + "）");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume refreshes both the grid and the counts from the database.
        loadByType(currentType);
    }
}
