/*
 * Shows one article in a web view. start packs the DataModel as a Serializable "model" extra;
 * initViews reads it back, converts its content with DataUtils and passes the HTML to loadHtml,
 * which cleans it on a worker thread and then loads it on the main thread.
 */
package com.pelvoria.ioeyun.nuzai.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ewbi.diew.oij.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvoria.ioeyun.nuzai.ad.AdBaseActivity;
import com.pelvoria.ioeyun.nuzai.entity.DataModel;
import com.pelvoria.ioeyun.nuzai.util.DataUtils;
import com.pelvoria.ioeyun.nuzai.view.ProgressWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdBaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;




    public static void start(Context context, DataModel item) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model",item);
        context.startActivity(intent);
    }


    /**
     * Jsoup parsing runs off the main thread, and the result is posted back through topBar because
     * the web view and the loading indicator must be touched on the main thread.
     */
    private void loadHtml(String html) {

        showLoading("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                Document parse = Jsoup.parse(html);
                parse.getElementsByClass("single-content");

                Elements elements = parse.getElementsByTag("img");

                for (Element img : elements) {
                    // Inline styles are dropped and each image is set to full width with auto
                    // height, so it fits the screen width.
                    img.removeAttr("style");
                    img.attr("width", "100%").attr("height", "auto");
                }

                Elements links = parse.getElementsByTag("a");
                for (Element link : links) {
                    // Removing href leaves the link text in place but makes it unclickable.
                    link.removeAttr("href");
                }

                Elements reply = parse.getElementsByClass("reply-read");
                if (reply != null) {
                    // Drops every element with class reply-read from the page.
                    reply.remove();
                }

                String body = parse.html();

                topBar.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // With a null base URL, relative links and images in the HTML have no page
                        // address to resolve against.
                        webView.loadDataWithBaseURL(null,body, "text/html", "utf-8", null);
                    }
                });
            }
        }.start();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initViews() {
        topBar.addLeftImageButton(R.mipmap.back_icon,R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Expects the extra set by start. Its content is converted by DataUtils before parsing.
        DataModel item = (DataModel) this.getIntent().getSerializableExtra("model");

        topBar.setTitle("详情");
        loadHtml(DataUtils.parseContent(item.content));

    }
}
