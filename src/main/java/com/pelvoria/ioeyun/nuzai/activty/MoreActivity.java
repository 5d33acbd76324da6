/*
 * Lists the shipped articles whose type matches the one the page was started with, and opens the
 * detail page for the tapped one. The single type value decides both the bar title and the filter,
 * and the adapter owns the filtered list that the click handler reads from.
 */
package com.pelvoria.ioeyun.nuzai.activty;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ewbi.diew.oij.R;
import com.pelvoria.ioeyun.nuzai.adapter.DataAdapter;
import com.pelvoria.ioeyun.nuzai.base.BaseActivity;
import com.pelvoria.ioeyun.nuzai.entity.DataModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The articles of the type in the "type" extra (1 or 2); tapping one opens it.
 */
public class MoreActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initViews() {
        // Without a "type" extra the page shows type 1. Any value other than 1 gets the second
        // title, but only articles with exactly that type are kept, so 3 gives an empty list.
        int type = getIntent().getIntExtra("type", 1);
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(type == 1 ? "生活随笔" : "学习工作");
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.topbar_right_btn).setOnClickListener(v -> finish());
        List<DataModel> articles = new ArrayList<>();
        for (DataModel article : DataModel.getData()) {
            if (article.type == type) {
                articles.add(article);
            }
        }
        DataAdapter adapter = new DataAdapter(articles);
        // The item is read back from the adapter by position, so it is the one shown in the tapped
        // row.
        adapter.setOnItemClickListener((a, view, position) -> ArticleDetailActivity.start(this, adapter.getItem(position)));
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }
}
