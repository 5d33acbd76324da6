/*
 * Carries one item for the lists and the detail page, and is Serializable so it can travel in an
 * intent. The shipped articles are built in code, and each one's cover and inline picture are
 * named after its type.
 */
package com.pelvoria.ioeyun.nuzai.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An article (title, cover image, HTML body, type 1 or 2) or a wallpaper (title and image).
 */
public class DataModel implements Serializable {
    private static final String ART = "android.resource://com.ewbi.diew.oij/drawable/";
    private static final String HTML_ART = "file:///android_res/drawable/";

    public String title;
    public String image;
    public String content;
    public int type;

    public DataModel(String title, String image, String content, int type) {
        this.title = title;
        this.image = image;
        this.content = content;
        this.type = type;
    }

    /** The articles the app ships. */
    public static List<DataModel> getData() {
        List<DataModel> list = new ArrayList<>();
        list.add(article("每天五分钟的笔记习惯", 1, "<p>把当天最重要的一件事写下来，只需要五分钟。坚持一周，你会发现思路清楚了许多。</p>"
                + "<p><a href=\"https://example.com/habit\">了解更多记录方法</a></p>"));
        list.add(article("旅行手帐怎么写", 1, "<p>记下出发的时间、路上的风景和遇到的人，再配一张照片，就是一页好看的手帐。</p>"
                + "<p><a href=\"https://example.com/travel\">看看手帐模板</a></p>"));
        list.add(article("用清单管理工作", 2, "<p>把任务拆成能在半小时内完成的小步骤，每完成一项就打一个勾。</p>"
                + "<p><a href=\"https://example.com/list\">清单的三个原则</a></p>"));
        list.add(article("复习笔记的三个时间点", 2, "<p>学完当天、三天后和一周后各看一遍笔记，记忆会牢固得多。</p>"
                + "<p><a href=\"https://example.com/review\">遗忘曲线是什么</a></p>"));
        return list;
    }

    private static DataModel article(String title, int type, String body) {
        String art = "article_" + type;
        // A type 2 article, for example, gets the image ART + "article_2" and a body that opens
        // with its title heading and article_2.png, followed by the given paragraphs. So all
        // articles of one type share one picture.
        return new DataModel(title, ART + art, "<h3>" + title + "</h3><img src=\"" + HTML_ART + art
                + ".png\" style=\"width:320px\">" + body, type);
    }
}
