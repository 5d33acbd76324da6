/*
 * LitePal stores each note as a row, mapping the public fields to its columns.
 */
package com.pelvoria.ioeyun.nuzai.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A note: its text, date (yyyy-MM-dd) and time (HH:mm), type 1 to 4 and its image paths joined by
 * DataUtils.joinImages.
 */
public class BijiModel extends LitePalSupport {
    public long id;
    public String content;
    public String time;
    public String timems;
    public int type;
    public String image;
}
