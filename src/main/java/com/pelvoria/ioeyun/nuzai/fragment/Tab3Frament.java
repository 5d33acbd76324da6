/*
 * Builds a wallpaper screen with a horizontal row of nine category names above a two-column grid
 * that starts with the first 90 wallpapers of the first category. Tapping a category swaps the
 * grid data. Tapping a wallpaper or the drawing button does not act at once: it records what was
 * tapped in fields and calls showAd. handlePendingActions later reads those fields, performs the
 * recorded action on the top bar's queue and resets the fields to -1, so each tap is handled once.
 */
package com.pelvoria.ioeyun.nuzai.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ewbi.diew.oij.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvoria.ioeyun.nuzai.activty.WhiteBoardActivity;
import com.pelvoria.ioeyun.nuzai.ad.AdFragment;
import com.pelvoria.ioeyun.nuzai.adapter.CategoryAdapter;
import com.pelvoria.ioeyun.nuzai.adapter.WallpaperAdapter;
import com.pelvoria.ioeyun.nuzai.decoration.GridSpacingItemDecoration;
import com.pelvoria.ioeyun.nuzai.entity.DataModel;
import com.pelvoria.ioeyun.nuzai.data.WallpaperRepository;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class Tab3Frament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.rv1)
    RecyclerView rv1;

    @BindView(R.id.rv2)
    RecyclerView rv2;

    @BindView(R.id.drawble_btn)
    QMUIAlphaImageButton drawble_btn;

    private CategoryAdapter categoryAdapter;
    private WallpaperAdapter wallpaperAdapter;
    /**
     * Holds the slice chosen through the category row. It stays null until the first category tap,
     * because the initial grid data goes straight to the adapter.
     */
    private List<DataModel> currentWallpapers;

    /**
     * Index of the tapped wallpaper that is waiting to be opened, or -1 when none is pending. The
     * grid click sets it and handlePendingActions clears it.
     */
    private int selectedPosition = -1;
    /**
     * One URL per grid item at the time of the tap, so selectedPosition indexes this list
     * directly.
     */
    private List<String> selectedUrls;
    /**
     * Id of the tapped button that is waiting for handlePendingActions, or -1 when none is
     * pending.
     */
    private int clickedViewId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {
        // 1. 初始化分类数据
        List<String> categories = new ArrayList<>();
        // The order here must match the switch in the category click handler, which maps position
        // 0 to this first name and position 8 to the last.
        categories.add("风景");
        categories.add("动物");
        categories.add("明星");
        categories.add("汽车");
        categories.add("游戏");
        categories.add("科幻");
        categories.add("美女");
        categories.add("动漫");
        categories.add("其他");

        // 2. 设置标题栏
        topbar.setTitle("壁纸");
        // 3. 初始化横向分类列表
        rv1.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        categoryAdapter = new CategoryAdapter(categories);
        rv1.setAdapter(categoryAdapter);

        // 4. 初始化壁纸网格
        rv2.setLayoutManager(new GridLayoutManager(context, 2));
        rv2.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(context,15),QMUIDisplayHelper.dp2px(context,17)));
        // Each category must hold at least 90 wallpapers, or subList throws
        // IndexOutOfBoundsException. Every category tap takes the same 0 to 90 slice.
        wallpaperAdapter = new WallpaperAdapter(WallpaperRepository.getByCategory("风景").subList(0,90));
        rv2.setAdapter(wallpaperAdapter);

        // 5. 设置点击事件
        categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Marks the tapped position in the category adapter before the grid is refilled.
                categoryAdapter.setSelectedPosition(position);
                switch (position) {
                    case 0:
                         currentWallpapers = WallpaperRepository.getByCategory("风景").subList(0,90);
                        break;
                    case 1:
                        currentWallpapers = WallpaperRepository.getByCategory("动物").subList(0,90);
                        break;
                    case 2:
                        currentWallpapers = WallpaperRepository.getByCategory("明星").subList(0,90);
                        break;
                    case 3:
                        currentWallpapers = WallpaperRepository.getByCategory("汽车").subList(0,90);
                        break;
                    case 4:
                        currentWallpapers = WallpaperRepository.getByCategory("游戏").subList(0,90);
                        break;
                    case 5:
                        currentWallpapers = WallpaperRepository.getByCategory("科幻").subList(0,90);
                        break;
                    case 6:
                        currentWallpapers = WallpaperRepository.getByCategory("美女").subList(0,90);
                        break;
                    case 7:
                        currentWallpapers = WallpaperRepository.getByCategory("动漫").subList(0,90);
                        break;
                    case 8:
                        currentWallpapers = WallpaperRepository.getByCategory("其他").subList(0,90);
                        break;
                }
                // Replaces the grid contents with the chosen category's slice.
                wallpaperAdapter.setNewInstance(currentWallpapers);
            }
        });
        wallpaperAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selectedPosition = position;
                // Collects the image of every item now in the grid, so tapping the third tile
                // gives position 2 and a list with one URL per tile.
                selectedUrls = new ArrayList<>();
                for (DataModel wallpaper : wallpaperAdapter.getData()) {
                    selectedUrls.add(wallpaper.image);
                }
                // Nothing is opened here; handlePendingActions uses the recorded position and
                // URLs.
                showAd();
            }
        });
        drawble_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id serves only as a non -1 marker. handlePendingActions opens
                // WhiteBoardActivity for any value other than -1.
                clickedViewId = v.getId();
                showAd();
            }
        });
    }

    // 处理点击时记下的待办操作
    @Override
    protected void handlePendingActions() {
        // The work is posted to the top bar so it runs from the message queue, not inside the
        // caller.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (selectedPosition != -1) {
                    // Passes the context, the tapped index and the full URL list to the object
                    // from f.a.a.a.l(), sets two flags to true, then calls K() last.
                    f.a.a.a viewer = f.a.a.a.l();
                    viewer.F(context);
                    viewer.H(selectedPosition);
                    viewer.G(selectedUrls);
                    viewer.I(true);
                    viewer.J(true);
                    viewer.K();
                }
                // Both markers are reset after their checks, whether or not they were set, so a
                // later call does nothing until another tap.
                selectedPosition = -1;
                if (clickedViewId != -1) {
                    Intent intent = new Intent(context, WhiteBoardActivity.class);
                    startActivity(intent);
                }
                clickedViewId = -1;
            }
        });
    }


}
