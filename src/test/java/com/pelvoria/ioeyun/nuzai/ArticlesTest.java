/*
 * Tests the second tab. Its article list must match DataModel.getData(), and a tapped article must
 * open a detail screen whose WebView receives rewritten HTML. The two category buttons must open
 * filtered lists, and a third button must open the voice screen. Each test starts MainActivity
 * through Robo with the privacy terms already agreed, then turns each started intent into a live
 * activity with Robo.next.
 */
package com.pelvoria.ioeyun.nuzai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.ewbi.diew.oij.R;
import com.pelvoria.ioeyun.nuzai.activty.ArticleDetailActivity;
import com.pelvoria.ioeyun.nuzai.activty.MoreActivity;
import com.pelvoria.ioeyun.nuzai.activty.VideoActivity;
import com.pelvoria.ioeyun.nuzai.entity.DataModel;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    @Test
    public void listOpensDetailWithCleanedHtml() throws Exception {
        MainActivity main = Robo.startMain();
        View page = Robo.page(main, 1).getView();
        List<DataModel> articles = DataModel.getData();
        // This list shows every article, so the adapter count must equal the size of the full data
        // list.
        assertEquals(articles.size(), ((RecyclerView) page.findViewById(R.id.rv)).getAdapter().getItemCount());

        Robo.cell(page.findViewById(R.id.rv), 1).performClick();
        Robo.idle();
        ArticleDetailActivity detail = Robo.next(main, ArticleDetailActivity.class);
        assertEquals("详情", Robo.title(detail.getWindow().getDecorView()).toString());
        WebView web = detail.findViewById(R.id.webView);
        // The HTML reaches the WebView asynchronously, so the test polls for up to about 5 seconds
        // until loadDataWithBaseURL has been called.
        Robo.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        Document html = Jsoup.parse(shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertTrue(html.text().contains(articles.get(1).title));
        assertTrue(html.select("img").size() > 0);
        // Every image must be set to full width with automatic height and have its inline style
        // removed. At least one link must remain, but none may keep an href.
        for (Element img : html.select("img")) {
            assertEquals("100%", img.attr("width"));
            assertEquals("auto", img.attr("height"));
            assertEquals("", img.attr("style"));
        }
        assertTrue(html.select("a").size() > 0);
        assertTrue(html.select("a[href]").isEmpty());

        // The top bar's right button must close the detail screen.
        detail.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void moreListsOneTypeAndOpensDetail() {
        MainActivity main = Robo.startMain();
        View page = Robo.page(main, 1).getView();
        // ic_btn1 lists type 1 and ic_btn2 lists type 2. The expected count is the number of
        // articles of that type, and it must be nonzero so that cell 0 exists.
        int[] buttons = {R.id.ic_btn1, R.id.ic_btn2};
        for (int type = 1; type <= 2; type++) {
            page.findViewById(buttons[type - 1]).performClick();
            Robo.idle();
            MoreActivity more = Robo.next(main, MoreActivity.class);
            RecyclerView rv = more.findViewById(R.id.rv);
            int count = 0;
            for (DataModel article : DataModel.getData()) {
                count += article.type == type ? 1 : 0;
            }
            assertTrue(count > 0);
            assertEquals(count, rv.getAdapter().getItemCount());
            Robo.cell(more.findViewById(R.id.rv), 0).performClick();
            Robo.idle();
            // The detail intent carries the article as the serializable extra "model", so its type
            // shows that the list held only the requested category.
            DataModel opened = (DataModel) Robo.next(more, ArticleDetailActivity.class).getIntent().getSerializableExtra("model");
            assertEquals(type, opened.type);
        }
    }

    @Test
    public void voiceButtonOpensVoiceToText() {
        MainActivity main = Robo.startMain();
        Robo.page(main, 1).getView().findViewById(R.id.zhuanh_btn).performClick();
        Robo.idle();
        Activity voice = Robo.next(main, VideoActivity.class);
        assertEquals("录音转文字", ((com.qmuiteam.qmui.widget.QMUITopBarLayout) voice.findViewById(R.id.topBar)).getTopBar().getTitle().toString());
    }
}
