// Stand-in for a media picker library's picker result (not the real library).
package com.quexin.pickmedialib;

import java.util.ArrayList;

public class o {
    private final boolean success;
    private final int requestCode;
    private final ArrayList<MediaModel> items;

    public o(boolean success, int requestCode, ArrayList<MediaModel> items) {
        this.success = success;
        this.requestCode = requestCode;
        this.items = items;
    }

    public boolean d() { return success; }
    public int b() { return requestCode; }
    public ArrayList<MediaModel> c() { return items; }
}
